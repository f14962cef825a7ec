/*
 * Commenter profile held by a CommentsInfo. Because it is Serializable, it can be serialized along
 * with the review that holds it. Every value, including age, is a string.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

/**
 * Description:<CommentUser> <br>
 */

public class CommentUser implements Serializable {

    public String id;
    public String name;
    public String age;
    public String gender;
    public String icon;
    public String easemobName;

}
