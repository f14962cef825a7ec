// Stand-in for the Kakao SDK's MyStoryInfo: a posted story.
package com.kakao.kakaostory.response.model;

public class MyStoryInfo {
}
