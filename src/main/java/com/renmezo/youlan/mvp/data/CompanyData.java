package com.renmezo.youlan.mvp.data;

public class CompanyData {
    private String companyName;

    public String getCompanyName() {
        return companyName;
    }
}
