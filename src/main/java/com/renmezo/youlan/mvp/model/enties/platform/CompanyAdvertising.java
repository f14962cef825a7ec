/*
 * Response holding one company's advertising profile, with getters that combine fields or fall
 * back between them for display.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import android.text.TextUtils;

import java.util.List;

public class CompanyAdvertising {
    public String status;
    public CompanyAdvertisingInfo data;
    public static class CompanyAdvertisingInfo {
        public String id ;
        public String coverImagePath ;
        public String companyName ;
        public String abbreviation ;
        public String labels ;
        public String companyCode ;
        public String nature ;
        public String companyStaffscale;
        /**
         * The int staffscale sits next to the text companyStaffscale; only the text is used by the
         * getters.
         */
        public int staffscale;
        public List<String> jobType ;


        /**
         * Joins nature and staff scale with " | " and drops the separator when either one is
         * empty. "A" and "B" give "A | B", only "A" gives "A", and both empty give "".
         */
        public String getNatureAndCompanyStaffscale() {
            if (TextUtils.isEmpty(nature)) return getCompanyStaffscale();
            if (TextUtils.isEmpty(companyStaffscale)) return nature;

            return nature + " | " + getCompanyStaffscale();
        }

        public String getCompanyStaffscale() {
            return companyStaffscale == null ? "" : companyStaffscale;
        }

        /**
         * Falls back to the full company name when the abbreviation is empty, and to "" when both
         * are empty.
         */
        public String getAbbreviation() {
            if (TextUtils.isEmpty(abbreviation)) {
                return TextUtils.isEmpty(companyName) ? "" : companyName;
            }
            return abbreviation;
        }
    }
}
