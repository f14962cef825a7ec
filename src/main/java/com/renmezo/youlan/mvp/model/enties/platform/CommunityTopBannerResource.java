/*
 * Wraps a single thumbnail image URL string behind a getter.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class CommunityTopBannerResource implements Serializable {
    private String thumbImageUrl;

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }
}
