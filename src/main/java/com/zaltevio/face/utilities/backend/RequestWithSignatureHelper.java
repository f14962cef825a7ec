/*
 * Sends JSON requests with access id, device id, timestamp and signature headers, and returns the
 * parsed JSON reply. setupCA, if called first, stores one SSL socket factory that every later
 * HTTPS request uses; until then the platform's default trust applies. requestWithSignature
 * serializes the body once and uses those same bytes for the digest, the declared length and the
 * write. This keeps the signature tied to exactly what is sent.
 */
package com.zaltevio.face.utilities.backend;

import com.zaltevio.face.utilities.algorithms.CipherHelper;
import com.zaltevio.face.utilities.algorithms.HexConverter;
import com.zaltevio.face.utilities.datatype.AccessInfo;
import com.zaltevio.face.utilities.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 带签名的JSON请求。签名 = hex(AES128CBC(accessKey, accessId + "\n" + deviceId + "\n" + timestamp + "\n" + md5(body)))
 */
public class RequestWithSignatureHelper {
    private static final String TAG = "RequestWithSignatureHelper";

    // setupCA 之后HTTPS请求只信任该证书
    private static SSLSocketFactory sslSocketFactory;

    /**
     * Builds a key store holding only the given certificate under alias, and a TLS context whose
     * trust managers accept chains ending at it. The input stream is closed even if parsing fails.
     * A second call replaces the earlier factory for all later requests.
     */
    public static void setupCA(InputStream caInput, String alias) throws CertificateException,
            NoSuchAlgorithmException, KeyStoreException, KeyManagementException, IOException {
        Certificate ca;
        try {
            ca = CertificateFactory.getInstance("X.509").generateCertificate(caInput);
        } finally {
            caInput.close();
        }
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // load(null, null) starts an empty in-memory store; entries cannot be set on a store that
        // was never loaded.
        keyStore.load(null, null);
        keyStore.setCertificateEntry(alias, ca);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        SSLContext context = SSLContext.getInstance("TLS");
        // No key managers, so no client certificate is offered; null randomness means the default
        // source.
        context.init(null, tmf.getTrustManagers(), null);
        sslSocketFactory = context.getSocketFactory();
    }

    /**
     * Checked digest and encoding failures become IllegalStateException. An access key that is not
     * valid hex makes hexToBytes throw IllegalArgumentException, which passes through unchanged.
     */
    public static String sign(AccessInfo accessInfo, String deviceId, String timestamp, byte[] body) {
        try {
            // The digest covers these exact body bytes, so the caller must send the same bytes it
            // signed.
            String digest = HexConverter.bytesToHex(MessageDigest.getInstance("MD5").digest(body));
            String content = accessInfo.getAccessId() + "\n" + deviceId + "\n" + timestamp + "\n" + digest;
            byte[] cipher = CipherHelper.encryptAES128CBC(content.getBytes("UTF-8"),
                    HexConverter.hexToBytes(accessInfo.getAccessKey()));
            return HexConverter.bytesToHex(cipher);
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException("cannot sign request", e);
        }
    }

    public static JSONObject requestWithSignature(URL url, String method, AccessInfo accessInfo,
                                                  String deviceId, JSONObject params,
                                                  int connectTimeout, int readTimeout)
            throws IOException, JSONException {
        byte[] body = params.toString().getBytes("UTF-8");
        // Whole seconds, e.g. 12345678 ms becomes "12345"; the same string goes into the header
        // and the signature.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);

        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Only HTTPS connections get the stored factory, and only after setupCA has run.
        if (connection instanceof HttpsURLConnection && sslSocketFactory != null) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);
        }
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setRequestProperty("x-access-id", accessInfo.getAccessId());
            // String.valueOf turns a null deviceId into "null", and that same text is signed on
            // the next line, so header and signature agree.
            connection.setRequestProperty("x-device-id", String.valueOf(deviceId));
            connection.setRequestProperty("x-timestamp", timestamp);
            connection.setRequestProperty("x-signature", sign(accessInfo, String.valueOf(deviceId), timestamp, body));
            // Sends a Content-Length and streams the body without buffering; writing a different
            // byte count would fail.
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();

            // Reading the status completes the request; any code other than 200, including other
            // 2xx codes, is logged and raised as IOException.
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                LogUtil.e(TAG, "http status " + code + " from " + url);
                throw new IOException("http status " + code);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                response.write(buffer, 0, read);
            }
            in.close();
            // The whole reply is buffered and parsed as one JSON object; a reply that is not an
            // object throws JSONException.
            return new JSONObject(response.toString("UTF-8"));
        } finally {
            // Runs on every path, including errors.
            connection.disconnect();
        }
    }
}
