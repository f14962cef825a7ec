// Stand-in for the customer-service chat SDK's Message (com.hyphenate.chat): a chat message as
// that SDK's listeners get it; it reads like an EMMessage.
package com.hyphenate.chat;

public class Message extends EMMessage {

    public Message(Type type, Direct direct, String from, String to, EMMessageBody body) {
        super(type, direct, from, to, body);
    }

    public String from() {
        return getFrom();
    }
}
