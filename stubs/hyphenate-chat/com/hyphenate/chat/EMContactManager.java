// Stand-in for the chat SDK's (Hyphenate) EMContactManager: the signed-in user's contacts and
// black list, in memory. The chat server is not here, so the contact list is the one on this
// device: empty.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {
    private final List<String> contacts = new ArrayList<>();
    private final List<String> blackList = new ArrayList<>();

    EMContactManager() {
    }

    public synchronized List<String> getAllContactsFromServer() throws HyphenateException {
        return new ArrayList<>(contacts);
    }

    public synchronized List<String> getBlackListUsernames() {
        return new ArrayList<>(blackList);
    }

    public synchronized void saveBlackList(List<String> usernames) {
        blackList.clear();
        blackList.addAll(usernames);
    }
}
