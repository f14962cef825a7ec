/*
 * Holds a paged list of company and position entries inside a response envelope of message,
 * success flag and code. DataBean carries the paging counters and the rows, and each CompanyModel
 * row turns stored values into display text on read. Most string getters turn null or empty into
 * "", while nature, staffscale and salaryStandardUnit are stored as raw codes by their setters and
 * mapped to Chinese labels by their getters. Unknown codes come back as "".
 */
package com.renmezo.youlan.rxmvp.data.model;

import android.text.TextUtils;

import com.renmezo.youlan.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class CompanyDataModel implements Serializable {

    /**
     * The envelope fields are stored and returned as given; nothing here interprets success or
     * code.
     */
    private String message;
    private boolean success;
    private String code;
    /**
     * Null until set, and getData returns it unchanged, so callers must check it before reading
     * rows.
     */
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The ints pageNo, pageSize and totalRows read 0 when never set, and rows stays null when
     * never set.
     */
    public static class DataBean  implements Serializable{

        private int pageNo;
        private int pageSize;
        private int totalRows;
        private List<CompanyModel> rows;

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalRows() {
            return totalRows;
        }

        public void setTotalRows(int totalRows) {
            this.totalRows = totalRows;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this object
         * too.
         */
        public List<CompanyModel> getRows() {
            return rows;
        }

        public void setRows(List<CompanyModel> rows) {
            this.rows = rows;
        }

    }

    /**
     * Every String getter here returns "" rather than null, so row text can be used without null
     * checks.
     */
    public static class CompanyModel implements Serializable{
        private String companyId;//公司ID
        private String name;//公司名称
        private String logoImgPath;//logo
        private String nature;//公司性质
        private String salaryStandardUnit;//工资单位
        private String staffscale;//人员规模
        private String industry;//行业类型
        private String industryid;//行业类型ID
        private String jobId;//企业合作职位ID
        private String jobLabel;//企业合作职位的标签
        private String groupId;//集团ID
        private String distance;//距离
        private String title;//职位名称
        private String entryCount;//已报名人数
        private String showSalaryTo;//工资

        /**
         * TextUtils.isEmpty is true for both null and "", so either comes back as ""; any other
         * value, even whitespace, is returned as is.
         */
        public String getCompanyId() {
            return TextUtils.isEmpty(companyId) ? "":companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getName() {
            return TextUtils.isEmpty(name)? "":name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogoImgPath() {
            return TextUtils.isEmpty(logoImgPath)? "":logoImgPath;
        }

        public void setLogoImgPath(String logoImgPath) {
            this.logoImgPath = logoImgPath;
        }

        /**
         * Maps the codes "1" to "10" to ownership labels, for example "4" gives "民营"; a code
         * outside that set, such as "11", or a label passed in as text, such as "国企", falls to
         * default and gives "".
         */
        public String getNature() {
            // The switch below throws NullPointerException on a null String, so a null has to be
            // filtered out before it.
            if (!StringUtils.isEmpty(nature)){
                switch (nature){
                    case "1":
                        return "国企";
                    case "2":
                        return "合资";
                    case "3":
                        return "外资";
                    case "4":
                        return "民营";
                    case "5":
                        return "政府机关";
                    case "6":
                        return "事业单位";
                    case "7":
                        return "上市公司";
                    case "8":
                        return  "代表处";
                    case "9":
                        return "非营利性组织";
                    case "10":
                        return "其他";
                    default:
                        return "";
                }
            }
            return "";
        }

        public void setNature(String nature) {
            this.nature = nature;
        }

        public String getStaffscale() {
            if (!StringUtils.isEmpty(staffscale)){
                // Values that already contain 人 count as ready-made text and skip the code table,
                // so "200人" comes back unchanged.
                if (staffscale.contains("人")){
                    return staffscale;
                }
                // The codes are not in size order: "6" is the smallest band, "10人以下", "1" is
                // "1001～5000人" and "8" is the largest; an unknown code such as "10" gives "".
                switch (staffscale){
                    case "1":
                        return "1001～5000人";
                    case "2":
                        return "501～1000人";
                    case "3":
                        return "201～500人";
                    case "4":
                        return "51～200人";
                    case "5":
                        return  "11～50人";
                    case "6":
                        return "10人以下";
                    case "7":
                        return "5001~10000人";
                    case "8":
                        return "10000人以上";
                    case "9":
                        return "3001~5000人";
                    default:
                        return "";
                }
            }
            return "";
        }

        public void setStaffscale(String staffscale) {
            this.staffscale = staffscale;
        }

        public String getIndustry() {
            return TextUtils.isEmpty(industry)? "":industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getIndustryid() {
            return TextUtils.isEmpty(industryid)? "":industryid;
        }

        public void setIndustryid(String industryid) {
            this.industryid = industryid;
        }

        public String getJobId() {
            return TextUtils.isEmpty(jobId)? "":jobId;
        }

        public void setJobId(String jobId) {
            this.jobId = jobId;
        }

        public String getGroupId() {
            return TextUtils.isEmpty(groupId)? "":groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getDistance() {
            return TextUtils.isEmpty(distance)? "":distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getTitle() {
            return TextUtils.isEmpty(title)? "":title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getEntryCount() {
            return TextUtils.isEmpty(entryCount)? "":entryCount;
        }

        public void setEntryCount(String entryCount) {
            this.entryCount = entryCount;
        }

        public String getJobLabel() {
            return TextUtils.isEmpty(jobLabel)? "":jobLabel;
        }

        public void setJobLabel(String jobLabel) {
            this.jobLabel = jobLabel;
        }

        public String getShowSalaryTo() {
            return TextUtils.isEmpty(showSalaryTo)? "":showSalaryTo;
        }

        public void setShowSalaryTo(String showSalaryTo) {
            this.showSalaryTo = showSalaryTo;
        }

        /**
         * Maps the codes "1" to "7" to a pay-unit suffix, for example "1" gives "元/月" and "6"
         * gives "元/天"; an empty or unknown code gives "".
         */
        public String getSalaryStandardUnit() {
            if (!StringUtils.isEmpty(salaryStandardUnit)){
               switch (salaryStandardUnit){
                   case "1":
                       return "元/月";
                   case "2":
                       return "元/周";
                   case "3":
                       return "元/小时";
                   case "4":
                       return "元/件";
                   case "5":
                       return "元/吨";
                   case "6":
                       return "元/天";
                   case "7":
                       return "元/项目";
                    default:
                        return "";
               }
            }
            return "";
        }

        public void setSalaryStandardUnit(String salaryStandardUnit) {
            this.salaryStandardUnit = salaryStandardUnit;
        }
    }
}
