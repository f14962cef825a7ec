package com.renmezo.youlan.mvp.data;

public class VotePlus {
    private int type;
    private String voteId;

    public int getType() {
        return type;
    }

    public String getVoteId() {
        return voteId;
    }
}
