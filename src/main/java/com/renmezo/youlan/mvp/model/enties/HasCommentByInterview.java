/*
 * Wraps one boolean data flag, read through isData; it is false when unset.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class HasCommentByInterview implements Serializable {
    private boolean data;

    public boolean isData() {
        return data;
    }
}
