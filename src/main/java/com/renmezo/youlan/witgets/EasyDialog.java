package com.renmezo.youlan.witgets;

/**
 * 带箭头的气泡弹框；消息页只持有它的引用，尚未弹出过
 */
public class EasyDialog {
}
