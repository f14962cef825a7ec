/*
 * Holds a status string, a game URL and a message. Status is text, so callers compare strings
 * rather than numeric codes.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class GamesInfoData implements Serializable {
    private String status;
    private String gameUrl;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public String getMsg() {
        return msg;
    }
}
