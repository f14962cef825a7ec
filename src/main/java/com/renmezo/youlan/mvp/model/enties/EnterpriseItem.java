/*
 * Holds one enterprise record as plain fields with getters and setters, and is Serializable so it
 * can be passed around as a whole. Most getters return the stored value as is. Several turn null
 * into an empty string, getAddress turns null into a fixed placeholder text, and getAbbreviation
 * and getConverImagePath build a display value by falling back across several fields. The
 * longitude field and the validation field each have two accessor pairs that read and write the
 * same field. Nothing is checked on set, so callers of the plain getters must handle null.
 */
package com.renmezo.youlan.mvp.model.enties;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class EnterpriseItem implements Serializable {

    private String id;
    private String status;
    private String msg;
    /**
     * 公司名称
     */
    private String enterpriseName;
    /**
     * 公司id
     */
    private String ylCompanyId;
    /**
     * 公司所在省
     */
    private String provinceId;
    /**
     * 公司所在市
     */
    private String cityId;
    /**
     * 公司所在县
     */
    private String districtId;
    private String provinceName;
    private String cityName;
    private String districtName;

    /**
     * 公司地址
     */
    private String address;
    /**
     * A separate identifier from id and ylCompanyId. The three are stored and read independently,
     * so set the one the caller expects.
     */
    private String enterpriseId;

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    /**
     * 是否附近
     */
    private boolean isAttarch;

    /**
     * Primitive boolean, so it reads false until setAttarch is called. The accessor names follow
     * the JavaBeans is/set pattern for a field named isAttarch.
     */
    public boolean isAttarch() {
        return isAttarch;
    }

    public void setAttarch(boolean attarch) {
        isAttarch = attarch;
    }

    /**
     * 默认圈子
     */
    private String defaultCircleId;
    /**
     * 是否认证
     */
    private Boolean isValidate;
    /**
     * 企业性质
     */
    private String enterpriseNature;
    /**
     * 企业规模
     */
    private String enterpriseScale;
    /**
     * 行业
     */
    private String enterpriseIndustry;
    /**
     * 企业logo
     */
    private String logo;
    /**
     * 网站
     */
    private String webUrl;
    /**
     * 简介
     */
    private String description;
    /**
     * 圈子数量
     */
    private String circleCount;
    /**
     * 文章数量
     */
    private String articleCount;
    /**
     * 推广总数
     */
    private String memberCount;
    /**
     * 推广权重
     */
    private String promotionWeight;
    /**
     * 公司简称
     */
    private String abbreviation;
    /**
     * 排序
     */
    private String sorting;
    /**
     * 广告url
     */
    private String banner;
    /**
     * 经度
     */
    private String longitude;
    /**
     * 纬度
     */
    private String latitude;
    /**
     * 是否加入bbs-管家（-：没有加入，+:加入）
     */
    private String bbs;
    /**
     * 关联内部圈子
     */
    private String enterpriseDefaultCircleId;
    /**
     * 公司福利
     */
    private String welfare;
    /**
     * 企业综合评价
     */
    private String comixEvaluation;
    //工作氛围
    private String evaluationExt1;
    //晋升空间
    private String evaluationExt2;
    //管理氛围
    private String evaluationExt3;
    /**
     * 距离
     */
    private String distance;
    /**
     * 是否有保证金 0  没有保证金
     */
    private String hasKickback;
    /**
     * Never returned raw: getConverImagePath substitutes logo when this is null or empty.
     */
    private String converImagePath;
    /**
     * getAbbreviation joins this to the name with a hyphen and does not trim it. getOnceSentence
     * returns it raw and may return null.
     */
    private String onceSentence;

    /**
     * Like the other primitive flags in this class, defaults to false and is changed only through
     * its setter.
     */
    private boolean isFirst;

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Builds a display title from the first non-empty of abbreviation or enterpriseName, trimmed,
     * followed by a hyphen and onceSentence when that is non-empty. With neither name it returns
     * onceSentence alone, and with nothing set it returns an empty string, never null.
     * TextUtils.isEmpty treats only null and zero length as empty, so a name of three spaces is
     * still chosen and trims to "", giving "-x" when onceSentence is "x". Example: abbreviation "
     * ACME " with onceSentence "hiring" gives "ACME-hiring"; abbreviation null, enterpriseName
     * "Acme Ltd" and onceSentence null gives "Acme Ltd".
     */
    public String getAbbreviation() {
        if (!TextUtils.isEmpty(abbreviation)) {
            if (!TextUtils.isEmpty(onceSentence)) {
                return abbreviation.trim() + "-" + onceSentence;
            }
            return abbreviation.trim();
        } else if (!TextUtils.isEmpty(enterpriseName)) {
            if (!TextUtils.isEmpty(onceSentence)) {
                return enterpriseName.trim() + "-" + onceSentence;
            }
            return enterpriseName.trim();
        } else if (!TextUtils.isEmpty(onceSentence)) {
            return onceSentence;
        }

        return "";
    }

    /**
     * Stores the raw value, but getAbbreviation returns the derived title, so setting a value and
     * reading it back can give a different string.
     */
    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEnterpriseName() {
        // Turns null into an empty string so callers can display or concatenate it without a null
        // check. An empty value passes through unchanged.
        return enterpriseName == null ? "" : enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getYlCompanyId() {
        return ylCompanyId;
    }

    public void setYlCompanyId(String ylCompanyId) {
        this.ylCompanyId = ylCompanyId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        // Same null-to-empty rule as getEnterpriseName, while getProvinceName and getCityName
        // return null as stored.
        return districtName == null ? "" : districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getAddress() {
        // Returns a fixed placeholder text instead of null, but an empty string is returned as is,
        // not replaced.
        return address == null ? "未知" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDefaultCircleId() {
        return defaultCircleId;
    }

    public void setDefaultCircleId(String defaultCircleId) {
        this.defaultCircleId = defaultCircleId;
    }

    /**
     * Boxed Boolean, so it can be null, and unboxing it into a boolean then throws
     * NullPointerException. getValidate and setValidate read and write this same field.
     */
    public Boolean getIsValidate() {
        return isValidate;
    }

    public void setIsValidate(Boolean isValidate) {
        this.isValidate = isValidate;
    }

    public String getEnterpriseNature() {
        return enterpriseNature == null ? "" : enterpriseNature;
    }

    public void setEnterpriseNature(String enterpriseNature) {
        this.enterpriseNature = enterpriseNature;
    }

    public String getEnterpriseScale() {
        return enterpriseScale;
    }

    public void setEnterpriseScale(String enterpriseScale) {
        this.enterpriseScale = enterpriseScale;
    }

    public String getEnterpriseIndustry() {
        return enterpriseIndustry == null ? "" : enterpriseIndustry;
    }

    public void setEnterpriseIndustry(String enterpriseIndustry) {
        this.enterpriseIndustry = enterpriseIndustry;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCircleCount() {
        return circleCount;
    }

    public void setCircleCount(String circleCount) {
        this.circleCount = circleCount;
    }

    public String getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(String articleCount) {
        this.articleCount = articleCount;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(String memberCount) {
        this.memberCount = memberCount;
    }

    public String getPromotionWeight() {
        return promotionWeight;
    }

    public void setPromotionWeight(String promotionWeight) {
        this.promotionWeight = promotionWeight;
    }

    public String getSorting() {
        return sorting;
    }

    public void setSorting(String sorting) {
        this.sorting = sorting;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    /**
     * Despite its name, this pair reads and writes the longitude field, the same one getLongitude
     * and setLongitude use, so a value set through either pair is seen by both.
     */
    public String getStringitude() {
        return longitude;
    }

    public void setStringitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getBbs() {
        return bbs;
    }

    /**
     * Backed by the name field declared just below, with null turned into an empty string. It is
     * independent of enterpriseName, which is the field getAbbreviation falls back to.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String name;

    public void setBbs(String bbs) {
        this.bbs = bbs;
    }

    public String getEnterpriseDefaultCircleId() {
        return enterpriseDefaultCircleId;
    }

    public void setEnterpriseDefaultCircleId(String enterpriseDefaultCircleId) {
        this.enterpriseDefaultCircleId = enterpriseDefaultCircleId;
    }

    public String getWelfare() {
        return welfare;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }

    public String getComixEvaluation() {
        return comixEvaluation;
    }

    public void setComixEvaluation(String comixEvaluation) {
        this.comixEvaluation = comixEvaluation;
    }

    public String getEvaluationExt1() {
        return evaluationExt1;
    }

    public void setEvaluationExt1(String evaluationExt1) {
        this.evaluationExt1 = evaluationExt1;
    }

    public String getEvaluationExt2() {
        return evaluationExt2;
    }

    public void setEvaluationExt2(String evaluationExt2) {
        this.evaluationExt2 = evaluationExt2;
    }

    public String getEvaluationExt3() {
        return evaluationExt3;
    }

    public void setEvaluationExt3(String evaluationExt3) {
        this.evaluationExt3 = evaluationExt3;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * A second accessor pair for isValidate, identical in effect to getIsValidate and
     * setIsValidate.
     */
    public Boolean getValidate() {
        return isValidate;
    }

    public void setValidate(Boolean validate) {
        isValidate = validate;
    }

    /**
     * 是否可以私人贷款 "1","0"
     */
    private String isLoan;
    private String isRecruit;

    public String getIsLoan() {
        // Null becomes an empty string, so a value never set is neither of the documented "1" or
        // "0". Checks should compare against those literals.
        return isLoan == null ? "" : isLoan;
    }

    public void setIsLoan(String isLoan) {
        this.isLoan = isLoan;
    }

    public String getIsRecruit() {
        return isRecruit == null ? "" : isRecruit;
    }

    public void setIsRecruit(String isRecruit) {
        this.isRecruit = isRecruit;
    }

    /**
     * adv1 and adv2 are separate slots that are set and read independently. Serializing this
     * object with either one set needs InnerAdvert to be serializable, or writing throws
     * NotSerializableException.
     */
    private InnerAdvert adv1;

    private InnerAdvert adv2;

    public InnerAdvert getAdv1() {
        return adv1;
    }

    public void setAdv1(InnerAdvert adv1) {
        this.adv1 = adv1;
    }

    public InnerAdvert getAdv2() {
        return adv2;
    }

    public void setAdv2(InnerAdvert adv2) {
        this.adv2 = adv2;
    }

    private boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    private boolean isNoData;

    public boolean isNoData() {
        return isNoData;
    }

    public void setNoData(boolean noData) {
        isNoData = noData;
    }

    /**
     * Returns the stored list itself, possibly null, so changes the caller makes to it change this
     * item.
     */
    public List<JobListData> getJobList() {
        return jobList;
    }

    public void setJobList(List<JobListData> jobList) {
        this.jobList = jobList;
    }

    private List<JobListData> jobList;

    public String getEnterpriseLogoUrl() {
        // Null becomes an empty string. This field is separate from logo, which is what
        // getConverImagePath uses as its fallback.
        return enterpriseLogoUrl == null ? "" : enterpriseLogoUrl;
    }

    public void setEnterpriseLogoUrl(String enterpriseLogoUrl) {
        this.enterpriseLogoUrl = enterpriseLogoUrl;
    }

    private String enterpriseLogoUrl;

    public String getLabels() {
        // Returns labels as one string with null mapped to empty. Any splitting into single labels
        // is left to the caller.
        return labels == null ? "" : labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    private String labels;

    public String getHasKickback() {
        // Null becomes an empty string. The field note documents "0" as one value, and an empty
        // result is a separate case that callers must handle.
        return hasKickback == null ? "" : hasKickback;
    }

    public void setHasKickback(String hasKickback) {
        this.hasKickback = hasKickback;
    }

    public String getConverImagePath() {
        // Returns converImagePath when it is non-null and non-empty, otherwise logo, with a null
        // logo mapped to an empty string. Example: converImagePath "" and logo "a.png" gives
        // "a.png"; both null gives "".
        if (!TextUtils.isEmpty(converImagePath))
            return converImagePath;
        else return logo == null ? "" : logo;
    }

    public void setConverImagePath(String converImagePath) {
        this.converImagePath = converImagePath;
    }

    public String getOnceSentence() {
        // Raw value, possibly null, unlike getAbbreviation, which builds it into the title.
        return onceSentence;
    }

    public void setOnceSentence(String onceSentence) {
        this.onceSentence = onceSentence;
    }
}
