// Stand-in for the chat SDK's (Hyphenate) EMGroup.
package com.hyphenate.chat;

public class EMGroup {
    private final String groupName;

    public EMGroup(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }
}
