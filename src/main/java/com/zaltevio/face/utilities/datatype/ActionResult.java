/*
 * Per-action record; both result codes start at 1, so an action counts as not passed until they
 * are set to 0.
 */
package com.zaltevio.face.utilities.datatype;

/**
 * 一个动作的结果: actionResult 0 为动作通过; verifyResult 0 为比对通过
 */
public class ActionResult {
    public int actionOrder;
    public int actionType;
    public int actionResult = 1;
    public int verifyResult = 1;
    public double verifyScore;
}
