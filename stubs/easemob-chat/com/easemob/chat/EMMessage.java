// Stand-in for the older chat SDK's (easemob 2.x) EMMessage: one message held on this device.
package com.easemob.chat;

public class EMMessage {
    private final long msgTime = System.currentTimeMillis();

    public long getMsgTime() {
        return msgTime;
    }
}
