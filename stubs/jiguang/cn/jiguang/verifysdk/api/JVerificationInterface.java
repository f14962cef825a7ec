// Stand-in for the JiGuang verification SDK (JVerificationInterface). One-tap login needs the
// carrier's gateway, which this device cannot reach, so every pre-login and every login
// authorization (the login token the app's server signs in with) reports "not available".
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {

    /** The code a pre-login reports when one-tap login is not available on this device. */
    private static final int CODE_NOT_AVAILABLE = 7001;
    /** The code a login authorization reports when it gets no login token. */
    private static final int CODE_NO_TOKEN = 6001;

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debugMode) {
    }

    /**
     * Reports on the main thread, as soon as it can: the timeout is never reached.
     */
    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_NOT_AVAILABLE, "one-tap login is not available on this device");
            }
        });
    }

    /** Reports on the main thread, as preLogin does. */
    public static void loginAuth(Context context, final VerifyListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_NO_TOKEN, "one-tap login is not available on this device", null);
            }
        });
    }
}
