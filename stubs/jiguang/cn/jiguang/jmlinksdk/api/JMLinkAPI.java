// Stand-in for the JiGuang deep-link SDK (JMLinkAPI). Short links are resolved by the vendor's
// server, which is not here: a routed uri is read on this device, its query parameters handed to
// the registered response.
package cn.jiguang.jmlinksdk.api;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class JMLinkAPI {

    private static JMLinkAPI sInstance;
    private JMLinkResponse response;

    public static synchronized JMLinkAPI getInstance() {
        if (sInstance == null) {
            sInstance = new JMLinkAPI();
        }
        return sInstance;
    }

    public void register(JMLinkResponse response) {
        this.response = response;
    }

    /**
     * Without a registered response the uri is dropped.
     */
    public void routerV2(Uri uri) {
        if (response == null || uri == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        JMLinkResponseObj obj = new JMLinkResponseObj();
        obj.paramMap = params;
        obj.uri = uri;
        obj.source = uri.getHost();
        obj.type = "router";
        response.response(obj);
    }
}
