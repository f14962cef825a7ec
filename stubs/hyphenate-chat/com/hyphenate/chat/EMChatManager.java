// Stand-in for the chat SDK's (Hyphenate) EMChatManager: this device's conversations, by user
// name, in memory (ChatManager.sendMessage adds to them). The chat server is not here, so no
// message arrives and nothing is loaded.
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

    /** The conversation with this user, begun when there is none yet. */
    EMConversation conversation(String username) {
        synchronized (conversations) {
            EMConversation conversation = conversations.get(username);
            if (conversation == null) {
                conversation = new EMConversation(username);
                conversations.put(username, conversation);
            }
            return conversation;
        }
    }

    /** deleteMessages is moot: messages live only in the conversation. */
    public boolean deleteConversation(String username, boolean deleteMessages) {
        return conversations.remove(username) != null;
    }
}
