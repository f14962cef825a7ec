/*
 * Declares an empty class with no fields; only its type is available.
 */
package com.renmezo.youlan.mvp.data;

public class RefreshUserTopic {//刷新圈子数据
}
