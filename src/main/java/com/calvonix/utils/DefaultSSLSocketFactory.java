/*
 * Builds a TLS SSLContext for the Apache HttpClient SSLSocketFactory API. Its trust manager first
 * runs the platform's default validation of the server chain, then requires the leaf certificate's
 * subject and issuer names to equal one fixed string. Both createSocket overrides go through this
 * context's socket factory, so this trust manager decides which servers are accepted.
 */
package com.calvonix.utils;

import android.text.TextUtils;

import com.calvonix.util.LogUtils;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

// 这里是sslsocket的工厂模式
public class DefaultSSLSocketFactory extends SSLSocketFactory {

    /**
     * Field initializers run after super(...) returns and before the rest of the constructor, so
     * sslContext exists when init is called at the end.
     */
    private SSLContext sslContext = SSLContext.getInstance("TLS");

    public DefaultSSLSocketFactory() throws NoSuchAlgorithmException,
            CertificateException, NoSuchProviderException, KeyStoreException,
            IOException, UnrecoverableKeyException, KeyManagementException {

        super(KeyStore.getInstance(KeyStore.getDefaultType()));
        // 系统信任库（javax.net.ssl.trustStore）校验证书链、签名和有效期
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trust store.
        tmf.init((KeyStore) null);
        // The first manager from the default factory is cast to X509TrustManager and reused as the
        // first step of the server check.
        final X509TrustManager platformTrust = (X509TrustManager) tmf.getTrustManagers()[0];
        TrustManager tm = new X509TrustManager() {

            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType)
                    throws CertificateException {

            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType)
                    throws CertificateException {

                // If the platform check throws, the name checks never run; a connection needs both
                // to pass.
                platformTrust.checkServerTrusted(chain, authType);
                if (chain != null && chain.length > 0) {
                    X509Certificate cert = chain[0];
                    // Only chain[0], the server's own certificate, is compared by name;
                    // intermediate certificates are checked by the platform step alone.
                    checkCert(cert);
                }
            }

            /**
             * 验证证书是否可以用
             *
             * @param cert
             * @throws CertificateException
             */
            private void checkCert(X509Certificate cert) throws CertificateException {

                // These details are written only when logging is enabled through LogUtils.
                LogUtils.d("cert.getSubjectDN().getName()---> ", cert.getSubjectDN().getName());
                LogUtils.d("cert.getIssuerDN().getName()---> ", cert.getIssuerDN().getName());
                LogUtils.d("cert.getSigAlgOID()---> ", cert.getSigAlgOID());
                LogUtils.d("cert.getSigAlgName()---> ", cert.getSigAlgName());
                LogUtils.d("cert.getSerialNumber()---> ", cert.getSerialNumber() + "");
                LogUtils.d("cert.getSigAlgName().getBytes().toString()---> ", cert.getSigAlgName().getBytes().toString()
                );
                // The whole distinguished-name string must match exactly, so a different attribute
                // order or encoding in the server certificate fails.
                boolean check = TextUtils.equals(cert.getSubjectDN().getName(), "1.2.840.113549.1.9.1=#161a726f6f74406c6f63616c686f73742e6c6f63616c646f6d61696e,CN=localhost.localdomain,OU=IT,O=MyCompany,L=Seattle,ST=WA,C=US");
                if (!check) {
                    // SSL pinning failed!
                    throw (new CertificateException("checkCertError"));
                }
                // Subject and issuer are compared with the same string, so only a leaf whose
                // issuer name equals its own subject name passes.
                boolean check2 = TextUtils.equals(cert.getIssuerDN().getName(), "1.2.840.113549.1.9.1=#161a726f6f74406c6f63616c686f73742e6c6f63616c646f6d61696e,CN=localhost.localdomain,OU=IT,O=MyCompany,L=Seattle,ST=WA,C=US");
                if (!check2) {
                    // SSL pinning failed!
                    throw (new CertificateException("checkCertError"));
                }
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {

                return null;
            }
        };

        // Null key managers mean no client certificate is offered, and a null SecureRandom leaves
        // the default source in use.
        sslContext.init(null, new TrustManager[]{tm}, null);

    }

    @Override
    public Socket createSocket(Socket socket, String host, int port,
                               boolean autoClose) throws IOException {

        // Layers TLS over an existing connected socket; autoClose decides whether closing the TLS
        // socket also closes the underlying one.
        return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
    }

    @Override
    public Socket createSocket() throws IOException {

        return sslContext.getSocketFactory().createSocket();
    }

}
