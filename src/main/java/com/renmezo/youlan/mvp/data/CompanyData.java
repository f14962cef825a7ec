/*
 * Immutable holder of one company name, set only in the constructor.
 */
package com.renmezo.youlan.mvp.data;

public class CompanyData {
    private String companyName;

    public CompanyData(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyName() {
        return companyName;
    }
}
