/*
 * Read-only record of a company's name, nature, industry, district, evaluation, logo path and
 * cooperation type. It also holds a list of job entries, each with a title and a total salary
 * string.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class FamousEnterpriseData implements Serializable {
    private String name;
    private String nature;
    private String industry;
    private String districtName;
    /**
     * May be null or empty; each element is a nested serializable job record.
     */
    private List<JobBaseBean> jobBaseList;
    private String comixEvaluation;
    private String logoImgPath;
    private String cooperationType;

    public String getName() {
        return name;
    }

    public String getNature() {
        return nature;
    }

    public String getIndustry() {
        return industry;
    }

    public String getDistrictName() {
        return districtName;
    }

    public List<JobBaseBean> getJobBaseList() {
        return jobBaseList;
    }

    public String getComixEvaluation() {
        return comixEvaluation;
    }

    public String getLogoImgPath() {
        return logoImgPath;
    }

    public String getCooperationType() {
        return cooperationType;
    }

    public static class JobBaseBean implements Serializable {
        private String title;
        /**
         * Salary text as received. It is not parsed, so its format is whatever the source sent.
         */
        private String totalsalary;

        public String getTitle() {
            return title;
        }

        public String getTotalsalary() {
            return totalsalary;
        }
    }
}
