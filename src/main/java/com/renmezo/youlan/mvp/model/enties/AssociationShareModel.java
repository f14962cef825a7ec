/*
 * Serializable holder of two private strings, title1 and title2, with getters and no setters.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class AssociationShareModel implements Serializable {
    private String title1;
    private String title2;

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }
}
