// Stand-in for the Yixin SDK's BaseResp: the Yixin app's answer (errCode 0 ok, -2 cancelled).
package im.yixin.sdk.api;

public abstract class BaseResp {
    public int errCode;
    public String errStr;

    /** 1 for the answer to a send-message request. */
    public abstract int getType();
}
