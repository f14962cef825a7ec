/*
 * Immutable holder of a single follow flag set at construction.
 */
package com.renmezo.youlan.mvp.data;

public class UpdateFollowStatus {
    private boolean follow;

    public UpdateFollowStatus(boolean follow) {
        this.follow = follow;
    }

    public boolean isFollow() {
        return follow;
    }
}
