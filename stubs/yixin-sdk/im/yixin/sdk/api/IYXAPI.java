// Stand-in for the Yixin SDK's IYXAPI.
package im.yixin.sdk.api;

public interface IYXAPI {
    boolean registerApp();

    boolean isYXAppInstalled();

    boolean sendRequest(BaseReq req);
}
