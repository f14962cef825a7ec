/*
 * Immutable pair of a post string and an enterprise string. Both are set once in the constructor
 * and exposed only through getters, with no setters.
 */
package com.renmezo.youlan.mvp.model.enties;

public class HomePostData {

    public HomePostData(String post, String enterprise) {
        this.post = post;
        this.enterprise = enterprise;
    }

    private String post;
    private String enterprise;

    public String getPost() {
        return post;
    }

    public String getEnterprise() {
        return enterprise;
    }
}
