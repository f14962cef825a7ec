// Stand-in for the chat SDK's (Hyphenate) EMGroupManager: this device belongs to no chat group.
package com.hyphenate.chat;

public class EMGroupManager {
    EMGroupManager() {
    }

    public void loadAllGroups() {
    }

    /** The group with that id, or null: there are none. */
    public EMGroup getGroup(String groupId) {
        return null;
    }
}
