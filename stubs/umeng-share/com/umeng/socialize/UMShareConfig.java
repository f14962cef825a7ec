// Stand-in for the Umeng share SDK's UMShareConfig: per-platform options. The app sets none, so
// each holds its default.
package com.umeng.socialize;

public class UMShareConfig {
    private boolean kakaoAuthWithTalk;
    private boolean kakaoAuthWithStory;
    private boolean linkedInProfileBase;
    private boolean linkedInShareToAnyone;

    public boolean isKakaoAuthWithTalk() {
        return kakaoAuthWithTalk;
    }

    public boolean isKakaoAuthWithStory() {
        return kakaoAuthWithStory;
    }

    public boolean isLinkedInProfileBase() {
        return linkedInProfileBase;
    }

    public boolean isLinkedInShareToAnyone() {
        return linkedInShareToAnyone;
    }
}
