// Stand-in for the Kakao SDK's KakaoStoryService. Its requests need a Kakao session opened by
// Kakao's servers, which are not here: each request ends in onSessionClosed. A post with nothing
// to post throws KakaoParameterException, as a bad argument does.
package com.kakao.kakaostory;

import com.kakao.kakaostory.callback.StoryResponseCallback;
import com.kakao.kakaostory.request.PostRequest;
import com.kakao.kakaostory.response.ProfileResponse;
import com.kakao.kakaostory.response.model.MyStoryInfo;
import com.kakao.network.ErrorResult;
import com.kakao.util.KakaoParameterException;

import java.io.File;
import java.util.List;

public class KakaoStoryService {

    private static final String NO_SESSION = "no open Kakao session on this device";

    public static void requestProfile(StoryResponseCallback<ProfileResponse> callback) {
        // Reports at once, on the calling thread, without sending any request; the SDK sends the
        // request to Kakao's servers and reports through the callback later.
        callback.onSessionClosed(new ErrorResult(NO_SESSION));
    }

    public static void requestPostPhoto(StoryResponseCallback<MyStoryInfo> callback, List<File> files, String content,
                                        PostRequest.StoryPermission permission, boolean sharable,
                                        String androidExecParam, String iosExecParam,
                                        String androidMarketParam, String iosMarketParam) throws KakaoParameterException {
        if (files == null || files.isEmpty() || files.contains(null)) {
            throw new KakaoParameterException("no image file to post");
        }
        callback.onSessionClosed(new ErrorResult(NO_SESSION));
    }

    public static void requestPostLink(StoryResponseCallback<MyStoryInfo> callback, String url, String content,
                                       PostRequest.StoryPermission permission, boolean sharable,
                                       String androidExecParam, String iosExecParam,
                                       String androidMarketParam, String iosMarketParam) throws KakaoParameterException {
        if (url == null || url.length() == 0) {
            throw new KakaoParameterException("no link to post");
        }
        callback.onSessionClosed(new ErrorResult(NO_SESSION));
    }

    public static void requestPostNote(StoryResponseCallback<MyStoryInfo> callback, String content,
                                       PostRequest.StoryPermission permission, boolean sharable,
                                       String androidExecParam, String iosExecParam,
                                       String androidMarketParam, String iosMarketParam) throws KakaoParameterException {
        if (content == null || content.length() == 0) {
            throw new KakaoParameterException("no text to post");
        }
        callback.onSessionClosed(new ErrorResult(NO_SESSION));
    }
}
