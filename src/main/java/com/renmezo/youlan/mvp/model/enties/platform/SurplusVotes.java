/*
 * Vote balance reply with an int code, a message and a nested Data holding vote, coin and day
 * counts plus an endDate string; each int defaults to 0.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

public class SurplusVotes {

    public int code;
    public Data data;
    public String msg;

    public static class Data {

        public int allVoteCount;
        public int freeVotes;
        public int allFreeVotes;
        public int coinToVote;
        public int surplusDays;
        public int surplusCoin;
        public String endDate;
    }
}
