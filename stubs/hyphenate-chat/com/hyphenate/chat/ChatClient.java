// Stand-in for the customer-service chat SDK's ChatClient (com.hyphenate.chat). It signs in with
// the same chat account as EMClient on this device, so it reports EMClient's session.
package com.hyphenate.chat;

public class ChatClient {
    private static ChatClient sInstance;

    public static synchronized ChatClient getInstance() {
        if (sInstance == null) {
            sInstance = new ChatClient();
        }
        return sInstance;
    }

    public boolean isLoggedInBefore() {
        return EMClient.getInstance().isLoggedInBefore();
    }
}
