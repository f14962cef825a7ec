/*
 * A job-listing record stored in the "job_details" table through LiteOrm annotations, and
 * Serializable so it can be passed around as a whole object. The id is the auto-increment primary
 * key, and companyId and jobId are mapped to the named column constants. Most String getters turn
 * null or the literal text "null" into an empty string, so callers get a printable value.
 * educationName and cityName instead fall back to "0", and education does too.
 */
package com.player.newRecycler.newActivityTry;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * desc   : 首页 item 实体
 */
@Table("job_details")
public class HomeJobListItemtry implements Serializable{

    // 表列名
    public static final String COL_ID = "_id";
    /**
     * The stored column name for companyId carries a leading underscore, unlike the field name.
     */
    public static final String COL_COMPANYID = "_companyId";
    public static final String COL_JOBID="jobId";
    /**
     * This is fixed at 1L so serialization does not depend on a computed class hash; changing it
     * makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The database assigns id on insert, so a new unsaved item keeps the int default of 0 until
     * then.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    @Column(COL_COMPANYID)
    private String companyId;
    private String counterpartMajor;
    private String cityName;
    private String proName;
    private String hotStringID;
    private String companyName;
    private String abbreviation;
    private String logoPath;
    private String monthSalaryFrom;
    private String jobType;
    private String recruitCount;
    private String monthSalaryTo;
    /**
     * The jobId field keeps its own name as its column name.
     */
    @Column(COL_JOBID)
    private String jobId;
    private String title;
    private String jobLabel;
    private int recommend;
    private String education;
    private String probation;
    private String educationName;

    public String getProbation() {
        return probation;
    }

    public String getCompanyId() {
        return companyId;
    }

    public int getRecommend() {
        return recommend;
    }

    /**
     * The literal "null" is treated like a real null. For example, a stored "null" returns "", and
     * "abc" returns "abc".
     */
    public String getHotStringID() {
        if (hotStringID == null)
            return "";
        else if (hotStringID.equals("null"))
            return "";
        else
            return hotStringID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getJobType() {
        return jobType;
    }

    public String getTitle() {
        return title;
    }

    public String getJobLabel() {
        if (jobLabel == null)
            return "";
        else if (jobLabel.equals("null"))
            return "";
        else
            return jobLabel;
    }

    public String getMonthSalaryFrom() {
        if (monthSalaryFrom == null)
            return "";
        else if (monthSalaryFrom.equals("null"))
            return "";
        else
            return monthSalaryFrom;
    }

    public String getMonthSalaryTo() {
        if (monthSalaryTo == null)
            return "";
        else if (monthSalaryTo.equals("null"))
            return "";
        else
            return monthSalaryTo;
    }

    public String getRecruitCount() {
        if (recruitCount == null)
            return "";
        else if (recruitCount.equals("null"))
            return "";
        else
            return recruitCount;
    }

    public String getLogoPath() {
        if (logoPath == null)
            return "";
        else if (logoPath.equals("null"))
            return "";
        else
            return logoPath;
    }

    /**
     * Here the fallback is "0" rather than "", so null and "null" both come back as "0". Any other
     * text, including "", is returned unchanged.
     */
    public String getEducation() {
        if (education == null)
            return "0";
        else if (education.equals("null"))
            return "0";
        else
            return education;
    }

    public String getEducationName() {
        if (educationName == null)
            return "0";
        else if (educationName.equals("null"))
            return "0";
        else
            return educationName;
    }

    /**
     * This uses the same "0" fallback as education, so a missing city returns "0" and not an empty
     * string.
     */
    public String getCityName() {
        if (cityName == null)
            return "0";
        else if (cityName.equals("null"))
            return "0";
        else
            return cityName;
    }

    /**
     * An absent jobId comes back as "" rather than null, so callers can compare it without a null
     * check.
     */
    public String getJobId() {
        if (jobId == null)
            return "";
        else if (jobId.equals("null"))
            return "";
        else
            return jobId;
    }

    public String getProName() {
        if (proName == null)
            return "";
        else if (proName.equals("null"))
            return "";
        else
            return proName;
    }

    public String getCounterpartMajor() {
        if (counterpartMajor == null)
            return "";
        else if (counterpartMajor.equals("null"))
            return "";
        else
            return counterpartMajor;
    }
}
