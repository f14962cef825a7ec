// Stand-in for the customer-service chat SDK's ChatManager (com.hyphenate.chat): holds the
// message listeners in memory. The chat server is not here, so no message arrives for them.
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
}
