/*
 * One bot entry in the recommendation response, with its name, icon and vote count.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

/**
 * Description:<CommunityRecommendBot> <br>
 */

public class CommunityRecommendBot {
    /**
     * bot_name :
     * vote_count : 13524
     * icon :
     */

    private String bot_name;
    /**
     * An int count, so a value must fit the int range; the sample is 13524.
     */
    private int vote_count;
    private String icon;

    public String getBot_name() {
        return bot_name;
    }

    public void setBot_name(String bot_name) {
        this.bot_name = bot_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getVote_count() {
        return vote_count;
    }

    public void setVote_count(int vote_count) {
        this.vote_count = vote_count;
    }
}
