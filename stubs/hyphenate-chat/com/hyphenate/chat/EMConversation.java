// Stand-in for the chat SDK's (Hyphenate) EMConversation: the messages with one user, oldest
// first, held on this device.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String conversationId;
    private final List<EMMessage> messages = new ArrayList<>();
    private int unreadMsgCount;

    EMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    synchronized void add(EMMessage message) {
        messages.add(message);
    }

    /** The newest message, or null for an empty conversation. */
    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public synchronized void removeMessage(String msgId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(msgId)) {
                messages.remove(i);
                return;
            }
        }
    }
}
