// Stand-in for the chat SDK's (Hyphenate) EMChatManager: this device's conversations, by user
// name, in memory. The chat server is not here, so no message arrives and nothing is loaded.
package com.hyphenate.chat;

import java.util.Hashtable;
import java.util.Map;

public class EMChatManager {
    private final Hashtable<String, EMConversation> conversations = new Hashtable<>();

    EMChatManager() {
    }

    /** Conversations live only in memory: there is nothing stored to load. */
    public void loadAllConversations() {
    }

    /** The live table (a Hashtable): hold its lock while walking it. */
    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    /** deleteMessages is moot: messages live only in the conversation. */
    public boolean deleteConversation(String username, boolean deleteMessages) {
        return conversations.remove(username) != null;
    }
}
