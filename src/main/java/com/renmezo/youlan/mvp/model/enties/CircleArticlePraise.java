/*
 * Serializable holder of a single public icon string, with no methods.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class CircleArticlePraise implements Serializable {
    public String icon;
}
