/*
 * Builds an OkHttpClient whose TLS checks use the platform's default trust store.
 * defaultTrustManager takes the first X509TrustManager from the default TrustManagerFactory, and
 * that manager initializes an SSLContext. The context's socket factory and the same manager then
 * go to the OkHttp builder from the instrumentation agent, along with 20-second connect and read
 * timeouts.
 */
package com.player.recyclervideo;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * <p>
 * 描述：使用系统默认证书校验的 OkHttpClient
 * </p>
 */

@NBSInstrumented
public class UnsafeOkHttpClient {
    public static OkHttpClient getUnsafeOkHttpClient() {
        try {
            // Use the platform's default trust manager
            final X509TrustManager trustManager = defaultTrustManager();

            // Install the default trust manager
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            // Null key managers mean no client certificate is offered.
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            // Create an ssl socket factory with the default trust manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            OkHttpClient.Builder builder = NBSOkHttp3Instrumentation.builderInit() ;
            builder.sslSocketFactory(sslSocketFactory, trustManager);
            builder.connectTimeout(20, TimeUnit.SECONDS);
            builder.readTimeout(20, TimeUnit.SECONDS);
            return builder.build();
        } catch (Exception e) {
            // Any failure in trust or context setup, including a missing X509 trust manager,
            // reaches the caller as an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }

    private static X509TrustManager defaultTrustManager() throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the system's default trusted certificates.
        factory.init((KeyStore) null);
        for (TrustManager tm : factory.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new IllegalStateException("No X509TrustManager available");
    }
}
