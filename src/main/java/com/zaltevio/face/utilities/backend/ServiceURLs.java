/*
 * Holds the backend endpoint strings the app uses for face-image upload, upload checks,
 * verification sessions, user status and usage-mark uploads. Each starts as
 * BuildVariables.ServiceAddress joined with a fixed path when the class loads, and the static
 * setters replace it for every later caller in the process. Setters reject null or empty input
 * through checkNotEmpty; the image-upload and audio getters throw NullPointerException on a null
 * field, while the session and status getters return the field as it stands.
 */
package com.zaltevio.face.utilities.backend;

import com.zaltevio.face.utilities.configs.BuildVariables;

/*
移动端的业务链接与后端的服务链接,做一层再应用层的封装
 */
public class ServiceURLs {
    /**
     * String concatenation never yields null, so every field starts non-null; the setters' checks
     * keep it that way.
     */
    private static String userImageUploadServiceUrl = BuildVariables.ServiceAddress + "/face/v1/application/identity_verification/user/upload_database_image";
    private static String userImageUploadCheckServiceUrl = BuildVariables.ServiceAddress + "/face/v1/application/identity_verification/user";
    private static String startPairVerifySessionUrl = BuildVariables.ServiceAddress + "/face/v1/application/identity_verification/session_start";

    private static String pairVerifySessionUrl = BuildVariables.ServiceAddress + "/face/v1/application/identity_verification/face_verification";
    private static String endPairVerifySessionUrl = BuildVariables.ServiceAddress + "/face/v1/application/identity_verification/session_finish";

    private static String statusUploadUrl = BuildVariables.ServiceAddress +"/face/v1/application/upload_user_status";

    private static String audioUploadServiceUrl = BuildVariables.ServiceAddress + "/face/v1/service/user_usage_mark";


    //************************get url*************************
    //************************begin image upload url*************************
    public static String getUserImageUploadServiceUrl(){
        if(userImageUploadServiceUrl == null) {
            throw new NullPointerException("user image upload service url not set");
        }
        return userImageUploadServiceUrl;
    }

    /**
     * Throws NullPointerException for null and IllegalArgumentException for an empty string; both
     * are unchecked, so callers are not forced to catch them.
     */
    public static void setUserImageUploadServiceUrl(final String userUploadImageServiceURL) throws IllegalArgumentException{
        checkNotEmpty(userUploadImageServiceURL, "userUploadImageServiceURL");
        userImageUploadServiceUrl = userUploadImageServiceURL;
    }

    public static String getUserImageUploadCheckServiceURL(){
        if(userImageUploadCheckServiceUrl == null) {
            throw new NullPointerException("user image upload check service url not set");
        }
        return userImageUploadCheckServiceUrl;
    }

    public static void setUserImageUploadCheckServiceURL(final String userImageUploadCheckServiceURL){
        checkNotEmpty(userImageUploadCheckServiceURL,"userImageUploadCheckServiceURL");
        userImageUploadCheckServiceUrl = userImageUploadCheckServiceURL;
    }
    //************************end image upload url*************************
    //************************begin session url*************************
    public static String getStartPairVerifySessionURL(){
        // No null guard here, unlike the upload getters; the value is returned as stored.
        return startPairVerifySessionUrl;
    }

    public static String getPairVerifySesionURL(){
        return pairVerifySessionUrl;
    }

    public static String getEndPairVerifySessionURL(){
        return endPairVerifySessionUrl;
    }

    /**
     * Its setter is named setUserStatusUploadURL.
     */
    public static String getStatusUploadURL() {
        return statusUploadUrl;
    }

    public static void setUserStatusUploadURL(final String statusUploadURL){
        // The name passed in becomes the start of the error message, so a null value fails with
        // "status upload url is null".
        checkNotEmpty(statusUploadURL,"status upload url");
        statusUploadUrl = statusUploadURL;
    }

    public static void setStartPairVerifySessionURL(final String startSessionURL){
        checkNotEmpty(startSessionURL,"start session url");
        startPairVerifySessionUrl = startSessionURL;
    }

    public static void setPairVerifySessionURL(final  String pairVerifySessionURL){
        checkNotEmpty(pairVerifySessionURL,"pair verify session url");
        pairVerifySessionUrl = pairVerifySessionURL;
    }

    public static void setEndPairVerifySessionURL(final  String endPairVerifySessionURL){
        checkNotEmpty(endPairVerifySessionURL,"end pair verify session URL");
        endPairVerifySessionUrl = endPairVerifySessionURL;
    }

    //************************end session url*************************
    //************************begin audio upload url*************************
    public static String getUserAudioUploadServiceURL() {
        // Same guard as the image getters, with a message naming the audio URL.
        if(audioUploadServiceUrl == null) {
            throw new NullPointerException("Audio upload service URL not set");
        }
        return audioUploadServiceUrl;
    }

    public static void setUserAudioUploadServiceURL(final String audioUploadServiceURL) {
        checkNotEmpty(audioUploadServiceURL,"audioUploadServiceURL");
        audioUploadServiceUrl = audioUploadServiceURL;
    }
    //************************ audio upload url*************************

    private static void checkNotEmpty(String value, String errorMsg) {
        if(value == null){
            throw new NullPointerException(errorMsg + " is null");
        }
        if(value.isEmpty())
            throw new IllegalArgumentException(errorMsg + " is empty");
    }

}
