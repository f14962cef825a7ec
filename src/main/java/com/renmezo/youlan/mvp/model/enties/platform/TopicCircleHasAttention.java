/*
 * Reply pairing a status string with a boolean data flag, which is false by default.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

public class TopicCircleHasAttention {

    public String status;
    public boolean data;
}
