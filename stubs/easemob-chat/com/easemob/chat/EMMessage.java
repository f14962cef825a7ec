// Stand-in for the older chat SDK's (easemob 2.x) EMMessage: one message held on this device. It
// is the current SDK's message under its old name, so it goes wherever the current SDK's
// com.hyphenate.chat.Message goes (the notifier, for one).
package com.easemob.chat;

import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.Message;

public class EMMessage extends Message {

    public EMMessage(Type type, Direct direct, String from, String to, EMMessageBody body) {
        super(type, direct, from, to, body);
    }
}
