/*
 * Reply with an int code, a single int data value and a message.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

public class SurplusVotesShare {

    public int code;
    public int data;
    public String msg;
}
