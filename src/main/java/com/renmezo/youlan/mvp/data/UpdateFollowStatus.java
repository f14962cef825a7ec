package com.renmezo.youlan.mvp.data;

public class UpdateFollowStatus {
    private boolean follow;

    public boolean isFollow() {
        return follow;
    }
}
