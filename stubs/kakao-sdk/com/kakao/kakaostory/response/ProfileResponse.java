// Stand-in for the Kakao SDK's ProfileResponse: a KakaoStory profile.
package com.kakao.kakaostory.response;

/**
 * Only two fields here; the SDK's ProfileResponse carries more.
 */
public class ProfileResponse {
    private final String nickName;
    private final String profileImageURL;

    public ProfileResponse(String nickName, String profileImageURL) {
        this.nickName = nickName;
        this.profileImageURL = profileImageURL;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProfileImageURL() {
        return profileImageURL;
    }
}
