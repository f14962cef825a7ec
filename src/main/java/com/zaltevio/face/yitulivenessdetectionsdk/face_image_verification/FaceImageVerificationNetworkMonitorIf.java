/*
 * Reports round-trip times as longs: an average one and the last one.
 */
package com.zaltevio.face.yitulivenessdetectionsdk.face_image_verification;

public interface FaceImageVerificationNetworkMonitorIf {
    long getAverageRTT();

    long getLastRTT();
}
