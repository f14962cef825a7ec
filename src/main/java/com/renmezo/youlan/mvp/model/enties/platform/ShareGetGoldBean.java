/*
 * Holds only a success flag, false unless the response sets it.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class ShareGetGoldBean implements Serializable {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
