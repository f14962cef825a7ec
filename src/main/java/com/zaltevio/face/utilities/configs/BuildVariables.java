/*
 * Reads the service address once at class load, falling back to a fixed default when the property
 * is unset.
 */
package com.zaltevio.face.utilities.configs;

/**
 * 后端服务地址: 由设置 zaltevio.face.host 给出
 */
public class BuildVariables {
    public static final String ServiceAddress = System.getProperty("zaltevio.face.host", "https://face-api.example");
}
