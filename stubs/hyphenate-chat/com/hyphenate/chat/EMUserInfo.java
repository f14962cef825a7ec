// Stand-in for the chat SDK's (Hyphenate) EMUserInfo: only the profile fields.
package com.hyphenate.chat;

public class EMUserInfo {
    public enum EMUserInfoType {
        NICKNAME
    }
}
