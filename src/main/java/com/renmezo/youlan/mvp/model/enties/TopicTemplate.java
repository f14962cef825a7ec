/*
 * Two public strings: a default URL and a first button name.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class TopicTemplate implements Serializable {
    public String defaultUrl;
    public String btnName1;
}
