// Stand-in for the Tingyun (networkbench) OkHttp 3 hook: hands out a plain OkHttpClient.Builder,
// with no interceptor of its own.
package com.networkbench.agent.impl.instrumentation;

import okhttp3.OkHttpClient;

public class NBSOkHttp3Instrumentation {

    public static OkHttpClient.Builder builderInit() {
        return new OkHttpClient.Builder();
    }
}
