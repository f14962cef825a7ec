// Stand-in for the customer-service chat SDK's ChatManager (com.hyphenate.chat): holds the
// message listeners in memory and sends messages. The chat server is not here: a sent message is
// kept in this device's conversation with its receiver (EMClient's, the same chat account) and
// ends as sent while that account is signed in, as failed otherwise; no message arrives.
package com.hyphenate.chat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatManager {

    public interface MessageListener {
        void onMessage(List<Message> messages);

        void onCmdMessage(List<Message> messages);

        void onMessageSent();

        void onMessageStatusUpdate();
    }

    private static ChatManager sInstance;
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized ChatManager getInstance() {
        if (sInstance == null) {
            sInstance = new ChatManager();
        }
        return sInstance;
    }

    /** A listener already held is not added twice. */
    public void addMessageListener(MessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(MessageListener listener) {
        listeners.remove(listener);
    }

    public void sendMessage(Message message) {
        EMClient client = EMClient.getInstance();
        message.setStatus(client.isLoggedInBefore() ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL);
        client.chatManager().conversation(message.getTo()).add(message);
        for (MessageListener listener : listeners) {
            listener.onMessageSent();
        }
    }
}
