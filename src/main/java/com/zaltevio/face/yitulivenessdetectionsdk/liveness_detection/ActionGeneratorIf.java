package com.zaltevio.face.yitulivenessdetectionsdk.liveness_detection;

/**
 * 动作序列生成器 (LivenessDetectionSDK.setActionGenerator 尚未实现)
 */
public interface ActionGeneratorIf {
}
