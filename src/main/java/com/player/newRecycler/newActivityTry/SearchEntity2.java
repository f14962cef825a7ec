/*
 * A hot-search entry whose four values are set only through the constructor. getSearchType returns
 * the constant "4" whatever type was passed in.
 */
package com.player.newRecycler.newActivityTry;

/**
 * desc   : 热搜 实体
 */
public class SearchEntity2 {
    
    
    private String searchType;
    private String searchStr;
    private String searchTypeStr;
    private int recommend;

    public int getRecommend() {
        return recommend;
    }
    public SearchEntity2(String searchType, String searchStr, String searchTypeStr, int recommend) {
        this.searchType = searchType;
        this.searchStr = searchStr;
        this.searchTypeStr = searchTypeStr;
        this.recommend = recommend;
    }
    public String getSearchTypeStr() {
        return searchTypeStr;
    }

    public String getSearchStr() {
        return searchStr;
    }

    /**
     * The searchType given to the constructor is not read here.
     */
    public String getSearchType() {
        return "4";
    }

}
