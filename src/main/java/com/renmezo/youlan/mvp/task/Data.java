/*
 * Immutable result of a synchronous Task: a success flag together with either a SUCCESS value or a
 * FAIL value, built only through the two factory methods.
 */
package com.renmezo.youlan.mvp.task;

/**
 * Task同步执行的结果: 成功时带SUCCESS, 失败时带FAIL
 */
public class Data<SUCCESS, FAIL> {

    private final boolean success;
    private final SUCCESS successData;
    private final FAIL failData;

    private Data(boolean success, SUCCESS successData, FAIL failData) {
        this.success = success;
        this.successData = successData;
        this.failData = failData;
    }

    public static <SUCCESS, FAIL> Data<SUCCESS, FAIL> madeSuccess(SUCCESS success) {
        // FAIL is null on success and SUCCESS is null on failure. TaskHelper treats a failed Data
        // like a null one and passes getFail on.
        return new Data<SUCCESS, FAIL>(true, success, null);
    }

    public static <SUCCESS, FAIL> Data<SUCCESS, FAIL> madeFail(FAIL fail) {
        return new Data<SUCCESS, FAIL>(false, null, fail);
    }

    public boolean isSuccess() {
        return success;
    }

    public SUCCESS getSuccess() {
        return successData;
    }

    public FAIL getFail() {
        return failData;
    }
}
