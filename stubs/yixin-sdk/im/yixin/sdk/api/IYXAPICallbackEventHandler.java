// Stand-in for the Yixin SDK's callback handler.
package im.yixin.sdk.api;

public interface IYXAPICallbackEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
