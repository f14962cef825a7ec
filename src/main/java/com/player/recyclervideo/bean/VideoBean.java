/*
 * Holder for one company video. All eight fields are set once by the constructor and never
 * reassigned, and getters expose six of them.
 */
package com.player.recyclervideo.bean;

/**
 * 一条公司视频: 标题(城市), 封面, 视频地址, like 中是公司id (用来加载该公司的岗位)
 */
public class VideoBean {
    private String title;
    private String thumb;
    private String url;
    private String like;
    private String id;
    private String nextData;
    private String companyName;
    private String companyLogo;

    /**
     * Callers must pass arguments in exactly this order, because all eight parameters are Strings
     * and a swapped pair still compiles.
     */
    public VideoBean(String title, String thumb, String url, String like, String id, String nextData,
                     String companyName, String companyLogo) {
        this.title = title;
        this.thumb = thumb;
        this.url = url;
        this.like = like;
        this.id = id;
        this.nextData = nextData;
        this.companyName = companyName;
        this.companyLogo = companyLogo;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUrl() {
        return url;
    }

    public String getLike() {
        return like;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }
}
