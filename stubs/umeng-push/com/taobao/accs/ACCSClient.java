// Stand-in for the ACCS channel client that the Umeng push SDK carries (Taobao ACCS): keeps the
// configurations by tag. The channel's server is not here, so no connection is opened.
package com.taobao.accs;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ACCSClient {
    private static final Map<String, AccsClientConfig> configs = new HashMap<>();

    public static synchronized void init(Context context, AccsClientConfig config) {
        configs.put(config.getTag(), config);
    }
}
