/*
 * Minimal view contract: an implementer shows a short message to the user.
 */
package com.renmezo.youlan.rxmvp.base;

/**
 * 基础View接口
 */
public interface IView {
    void showToast(String message);
}
