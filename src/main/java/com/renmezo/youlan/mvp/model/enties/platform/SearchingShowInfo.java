/*
 * Holds hot-search data: job labels, welfare labels, a list of popular companies, the job seeker's
 * intended job and a status. IntentonJob does the work. isInfoFull checks, and caches, that a
 * salary bound, the province, the city and the positions are present. getSalaryFrom2To turns the
 * two salary bounds into a monthly text, and getCombinedInfo joins the city, up to three positions
 * and that salary text for display.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import android.text.TextUtils;

import java.util.List;

/**
 * 热搜信息
 */
public class SearchingShowInfo {

    public List<String> jobLable;
    /**
     * 求职者意图岗位
     */
    public IntentonJob intentonJob;
    /**
     * 热门公司
     */
    public List<HotCompanyInfo> hotCompany;
    /**
     * 福利标签
     */
    public List<String> welfareLable;

    public String status;




    /**
     * 求职者意图岗位类
     */
    public  static class IntentonJob {

        /**
         * 意图岗位
         */
        public List<String> intentionPosition;
        /**
         * 意图城市
         */
        public String intentionCityName;
        public String intentionProvinceName;


        public String salaryFrom;
        public String salaryTo;

        /**
         * 已判定为完整后缓存的标记
         */
        public boolean isInfoFull;

        /**
         * 期望薪资、省份、城市及职位均有值时视为完整
         */
        public boolean isInfoFull() {
            // Once set to true the flag is never cleared, so clearing a field afterwards still
            // reports complete. Because the flag is public, setting it to true directly skips all
            // checks. Only one salary bound is required: salaryFrom "3000" with an empty salaryTo
            // still passes.
            if (isInfoFull)
                return isInfoFull;
            if (TextUtils.isEmpty(salaryFrom) && TextUtils.isEmpty(salaryTo))
                return false;
            if (TextUtils.isEmpty(intentionProvinceName))
                return false;
            if (TextUtils.isEmpty(intentionCityName))
                return false;
            if (intentionPosition == null || intentionPosition.size() == 0)
                return false;
            isInfoFull = true;
            return true;
        }

        /**
         * 薪资格式
         *
         * @return 薪资格式
         */

        public String getSalaryFrom2To() {
            // Checks run in this order: both empty gives 暂无; both "0" gives 不限; an empty lower
            // bound gives 小于<to>元/月; an upper bound of "0" or empty gives <from>元以上/月; otherwise a
            // range. For example, "3000" and "0" give "3000元以上/月", and "3000" and "5000" give
            // "3000~5000元/月".
            if (TextUtils.isEmpty(salaryFrom) && TextUtils.isEmpty(salaryTo))
                return "暂无";
            else if (TextUtils.equals("0", salaryFrom) && TextUtils.equals("0", salaryTo)) {
                return "不限";
            } else if (TextUtils.isEmpty(salaryFrom)) {
                return "小于" + salaryTo + "元/月";
            } else if (TextUtils.equals("0", salaryTo) || TextUtils.isEmpty(salaryTo)) {
                return salaryFrom + "元以上/月";
            } else
                return salaryFrom + "~" + salaryTo + "元/月";


        }
        /**
         * 联合显示结果：期望城市 | 求职职位 | 期望薪资
         *
         * @return 期望城市 | 求职职位 | 期望薪资
         */
        public String getCombinedInfo(){
            String  intenJobInfo = "";
            if (!TextUtils.isEmpty(intentionCityName)) {
                intenJobInfo = intentionCityName + " | ";
            }
            if (intentionPosition != null && intentionPosition.size() > 0) {
                //求职视图中最多只显示 3个职位
                List<String> shownPosition = intentionPosition;
                if (intentionPosition.size() > 3) {
                    // Only a local subList view of the first three entries is used for display;
                    // the field itself keeps every position.
                    shownPosition = intentionPosition.subList(0, 3);
                }
                // The last shown position is followed by " | " and the others by a space. So city
                // "Beijing", positions [A, B, C, D] and bounds 3000 and 5000 give "Beijing | A B C
                // | 3000~5000元/月".
                for (int i = 0; i < shownPosition.size(); i++) {
                    if (i == shownPosition.size() - 1)
                        intenJobInfo = intenJobInfo + shownPosition.get(i) + " | ";
                    else
                        intenJobInfo = intenJobInfo + shownPosition.get(i) + " ";
                }
            }
            // With no city and no positions, only the salary text remains.
            return intenJobInfo + getSalaryFrom2To();
        }

        public String  getStringIntentionPosition(){
            // Unlike getCombinedInfo, this joins every position with commas and applies no cap:
            // [A, B] gives "A,B", and null or empty gives "".
            String  intentionPositionString = "";
            if (intentionPosition != null && intentionPosition.size() > 0) {

                for (int i = 0; i < intentionPosition.size(); i++) {
                    if (i == intentionPosition.size() - 1)
                        intentionPositionString = intentionPositionString + intentionPosition.get(i);
                    else
                        intentionPositionString = intentionPositionString + intentionPosition.get(i) + ",";
                }
            }
            return intentionPositionString;
        }
    }

    /**
     * 热门公司类
     */
    public  static class HotCompanyInfo {

        public int companyId;
        public String companyName;

        public String companyCode;
        public long updateTime;

        public String getCompanyName(){
            return companyName;
        }

    }
}
