// Stand-in for the older chat SDK's (easemob 2.x) EMChatManager: conversations, the user's
// nickname and the event listeners, in memory. The chat server is not here, so no message arrives
// and no event is sent.
package com.easemob.chat;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EMChatManager {
    private static EMChatManager sInstance;

    private final Hashtable<String, EMConversation> conversations = new Hashtable<>();
    private final Map<EMEventListener, List<EMNotifierEvent.Event>> listeners = new ConcurrentHashMap<>();
    private volatile String currentUserNick;

    public static synchronized EMChatManager getInstance() {
        if (sInstance == null) {
            sInstance = new EMChatManager();
        }
        return sInstance;
    }

    /** The live table: hold its lock while walking it. */
    public Hashtable<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public boolean updateCurrentUserNick(String nick) {
        currentUserNick = nick;
        return true;
    }

    /** Registering again replaces the events a listener wants. */
    public void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        listeners.put(listener, Arrays.asList(events));
    }

    public void unregisterEventListener(EMEventListener listener) {
        listeners.remove(listener);
    }
}
