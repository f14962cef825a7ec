// Stand-in for the older chat SDK's (easemob 2.x) EMNotifierEvent: one chat event and its data
// (the message, for a message event).
package com.easemob;

public class EMNotifierEvent {

    public enum Event {
        EventNewMessage, EventOfflineMessage
    }

    private final Event event;
    private final Object data;

    public EMNotifierEvent(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }
}
