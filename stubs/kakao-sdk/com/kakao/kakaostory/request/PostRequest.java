// Stand-in for the Kakao SDK's PostRequest: only who may see a story.
package com.kakao.kakaostory.request;

public class PostRequest {
    public enum StoryPermission {
        PUBLIC, FRIEND, ONLY_ME
    }
}
