/*
 * Read-only record of a company name, abbreviation, total amount and reward time. The amount and
 * time stay strings, so any sum or date handling must parse them first.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class HomeMidBannerData implements Serializable {
    private String companyName;
    private String abbreviation;
    private String totalAmount;
    private String rewardTime;

    public String getCompanyName() {
        return companyName;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getRewardTime() {
        return rewardTime;
    }
}
