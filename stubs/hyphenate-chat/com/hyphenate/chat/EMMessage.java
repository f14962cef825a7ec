// Stand-in for the chat SDK's (Hyphenate) EMMessage: one chat message held on this device.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Built directly through its public constructor, with attributes in a plain map, unlike
 * Hyphenate's EMMessage, which comes from static create methods. Its id is a fresh random UUID,
 * and its time is when this object was created.
 */
public class EMMessage {

    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    private final String msgId = UUID.randomUUID().toString();
    private final long msgTime = System.currentTimeMillis();
    private final Type type;
    private final Direct direct;
    private final String from;
    private final String to;
    private final EMMessageBody body;
    private final Map<String, Object> attributes = new HashMap<>();
    private Status status = Status.CREATE;

    public EMMessage(Type type, Direct direct, String from, String to, EMMessageBody body) {
        this.type = type;
        this.direct = direct;
        this.from = from;
        this.to = to;
        this.body = body;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    void setStatus(Status status) {
        this.status = status;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /** The other party: the receiver of a sent message, the sender of a received one. */
    public String getUserName() {
        return direct == Direct.SEND ? to : from;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }

    public String getStringAttribute(String name, String defaultValue) {
        Object value = attributes.get(name);
        return value instanceof String ? (String) value : defaultValue;
    }

    public boolean getBooleanAttribute(String name, boolean defaultValue) {
        Object value = attributes.get(name);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /**
     * A JSON attribute, given as an object or as its text; throws when it is absent or not JSON.
     */
    public JSONObject getJSONObjectAttribute(String name) throws HyphenateException {
        Object value = attributes.get(name);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value instanceof String) {
            try {
                return new JSONObject((String) value);
            } catch (JSONException e) {
                throw new HyphenateException(name + " is not JSON");
            }
        }
        throw new HyphenateException("no attribute " + name);
    }
}
