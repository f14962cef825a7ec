/*
 * Immutable access id and key pair read by the request signer: the id goes into a header and into
 * the signed text, and the key is hex-decoded as the encryption key.
 */
package com.zaltevio.face.utilities.datatype;

/**
 * 接入凭证: accessId 标识接入方, accessKey 为16字节密钥的十六进制形式, 用于请求签名和会话令牌解密
 */
public class AccessInfo {
    private String accessId;
    private String accessKey;

    public AccessInfo(String accessId, String accessKey) {
        this.accessId = accessId;
        this.accessKey = accessKey;
    }

    public String getAccessId() {
        return accessId;
    }

    public String getAccessKey() {
        return accessKey;
    }
}
