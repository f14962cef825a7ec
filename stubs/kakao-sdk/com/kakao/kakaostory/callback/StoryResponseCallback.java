// Stand-in for the Kakao SDK's StoryResponseCallback: how one KakaoStory request ends.
package com.kakao.kakaostory.callback;

import com.kakao.network.ErrorResult;

public abstract class StoryResponseCallback<T> {
    public abstract void onSessionClosed(ErrorResult errorResult);

    public abstract void onNotSignedUp();

    public abstract void onNotKakaoStoryUser();

    public abstract void onSuccess(T result);

    public void onFailure(ErrorResult errorResult) {
    }
}
