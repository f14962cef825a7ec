// Stand-in for the Yixin SDK's YXAPIFactory. The Yixin app's request protocol is not part of this
// stand-in: the API sees whether the app is installed, and delivers no request (sendRequest
// answers false, which the share handler reports as a failed share).
package im.yixin.sdk.api;

import android.content.Context;
import android.content.pm.PackageManager;

public class YXAPIFactory {

    private static final String YIXIN_PACKAGE = "im.yixin";

    public static IYXAPI createYXAPI(final Context context, final String appId) {
        return new IYXAPI() {
            @Override
            public boolean registerApp() {
                return appId != null;
            }

            @Override
            public boolean isYXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(YIXIN_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendRequest(BaseReq req) {
                return false;
            }
        };
    }
}
