/*
 * Models one entry of a product list, built in one of three ways chosen by constructor: an empty
 * group carrying a financeList for child entries, a single product parsed from a JSONObject, or a
 * row of FinanceCellVo cells parsed from a JSONArray. Every constructor stores the int type
 * exactly as passed. Static helpers turn a board code from the letter constants into a display
 * name and a drawable resource id. Each list field is non-null only after the constructor that
 * creates it, or after its setter.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 理财产品列表VO
 */
public class FinanceProductVo implements Serializable {
    /**
     * Board codes stored in LCBK and matched by getShowName and getShowIcon through exact,
     * case-sensitive String equality.
     */
    public static final String A = "A";//理财精选
    public static final String B = "B";//银行理财
    public static final String C = "C";//定期理财
    public static final String D = "D";//保险理财
    public static final String E = "E";//随薪借
    public static final String F = "F";//理财宝
    public static final String G = "G";//短期理财
    public static final String H = "H";//信用卡代还
    public static final String Z = "Z";//慧金融保险

    /**
     * Values meant for the type field; the constructors store whatever int is passed and do not
     * check it against these.
     */
    public static final int AD = 1;
    public static final int FINANCE = 2;
    public static final int BANNER = 3;
    public static final int NOTICE = 4;

    /**
     * Stays an empty string unless a constructor assigns it: the group constructor sets C, and the
     * JSONArray constructor leaves it empty.
     */
    private String LCBK = ""; // 理财板块.非空:A.理财精选B.银行理财C.定期理财D.保险理财G.短期理财F.理财宝 E.随薪借
    // H.信用卡代还
    // Z.慧金融保险
    private String CPLX = ""; // 产品类型

    private String CPDM = ""; // 产品代码

    private String CPMC = ""; // 产品名称

    private String CPWA = ""; // 产品文案

    private String CXRQ = "";

    private String CPBQ1 = ""; // 产品标签1

    private String CPBQ2 = ""; // 产品标签2

    private String DBBQ = ""; // 担保标签

    private String SYWA = ""; // 收益文案

    private String DQRQ = ""; // 到期日期

    private String CPPX = ""; // 产品排序

    private String LCJG = ""; // 理财机构

    private String LCSH = ""; // 理财机构识别号

    private String CPZT = ""; // 产品状态

    private String SFFX = "";//是否可分享

    private double SYLL; // 收益率

    private long QSJE; // 起售金额

    private String MJKS = "";//募集开始时间

    private long ZED = 0;//总额度

    private long SYED = 0;//剩余额度

    /**
     * 是否可见 0 不可见  1 可见
     */
    private boolean SFJR = true;

    private String BJRDZ = "";//变价后的URL地址


    private long ZZC = 0;//总资产

    /**
     * 是否可预约 0 不可预约  1 可预约
     */
    private boolean SFKH = false;

    /**
     * Starts at 0, which matches none of AD to NOTICE, but every constructor overwrites it.
     */
    private int type = 0;

    /**
     * financeList exists only after the group constructor and financeCell only after the JSONArray
     * constructor; otherwise each stays null until its setter is called, so callers must check for
     * null before iterating.
     */
    private List<FinanceProductVo> financeList = null;
    private List<FinanceCellVo> financeCell = null;

    /**
     * Builds an empty container: LCBK is fixed to C, financeList is a new empty list that children
     * can be added to through getFinanceList, and every product field keeps its initializer.
     */
    public FinanceProductVo(int type) {
        this.type = type;
        this.LCBK = C;
        financeList = new ArrayList<FinanceProductVo>();
    }

    /**
     * Parses one product. If StringUtil.isNull rejects val, every field keeps its initializer and
     * both lists stay null. Keys are read with no cross-field checks, and each String field takes
     * whatever optString yields for a missing key.
     */
    public FinanceProductVo(int type, JSONObject val) {
        this.type = type;
        if (!StringUtil.isNull(val)) {
            this.LCBK = val.optString("LCBK");
            this.CPLX = val.optString("CPLX");
            this.CPDM = val.optString("CPDM");
            this.CPMC = val.optString("CPMC");
            this.CPWA = val.optString("CPWA");
            this.CXRQ = val.optString("CXRQ");
            this.CPBQ1 = val.optString("CPBQ1");
            this.CPBQ2 = val.optString("CPBQ2");
            this.DBBQ = val.optString("DBBQ");
            // SYLL falls back to the explicit 0 when it cannot be read as a number.
            this.SYLL = val.optDouble("SYLL", 0);
            this.SYWA = val.optString("SYWA");
            this.QSJE = val.optLong("QSJE");
            this.DQRQ = val.optString("DQRQ");
            this.CPPX = val.optString("CPPX");
            this.LCJG = val.optString("LCJG");
            this.LCSH = val.optString("LCSH");
            this.CPZT = val.optString("CPZT");
            this.SFFX = val.optString("SFFX");
            this.MJKS = val.optString("MJKS");
            this.ZED = val.optLong("ZED", 0);
            this.SYED = val.optLong("SYED", 0);
            // Visibility defaults to true: only the exact text "0" turns it off, so a missing key,
            // "" and "1" all give true, the opposite default from SFKH below.
            this.SFJR = !"0".equals(val.optString("SFJR"));
            this.BJRDZ = val.optString("BJRDZ");
            this.ZZC = val.optLong("ZZC");
            // Only the exact text "1" gives true, so a missing or empty value keeps the field
            // default of false.
            this.SFKH = "1".equals(val.optString("SFKH"));
        }
    }

    /**
     * Builds a row of cells. financeCell is created first, so it is never null here, and gets one
     * FinanceCellVo per array index in order. An array that isNull rejects, or an empty one,
     * leaves an empty list; LCBK stays empty and financeList stays null.
     */
    public FinanceProductVo(int type, JSONArray vals) {
        this.type = type;
        financeCell = new ArrayList<FinanceCellVo>();
        if (!StringUtil.isNull(vals)) {
            if (vals.length() > 0) {
                for (int i = 0; i < vals.length(); i++) {
                    // Every index yields one cell, so financeCell.size() ends equal to
                    // vals.length(); whatever optJSONObject returns for an index goes straight to
                    // the FinanceCellVo constructor.
                    financeCell.add(new FinanceCellVo(vals.optJSONObject(i)));
                }
            }
        }
    }


    /**
     * Looks the code up in an if-else chain over the nine board constants; null or any other code
     * returns "". For example, getShowName("G") returns 短期理财 and getShowName("X") returns an empty
     * string.
     */
    public static String getShowName(String LCBK) {
        String name = "";
        if (A.equals(LCBK)) {
            name = "理财精选";
        } else if (B.equals(LCBK)) {
            name = "银行理财";
        } else if (C.equals(LCBK)) {
            name = "定期理财";
        } else if (D.equals(LCBK)) {
            name = "保险理财";
        } else if (E.equals(LCBK)) {
            name = "随薪借";
        } else if (F.equals(LCBK)) {
            name = "理财宝";
        } else if (G.equals(LCBK)) {
            name = "短期理财";
        } else if (H.equals(LCBK)) {
            name = "信用卡代还";
        } else if (Z.equals(LCBK)) {
            name = "慧金融保险";
        }
        return name;
    }

    /**
     * Uses the same chain as getShowName but yields a drawable resource id. A and D match with no
     * icon assigned, so they return 0 just as null or an unknown code does, while for example "F"
     * returns R.drawable.hlc_icon_lcb.
     */
    public static int getShowIcon(String LCBK) {
        int icon = 0;
        if (FinanceProductVo.A.equals(LCBK)) {
            // 无图标
        } else if (FinanceProductVo.B.equals(LCBK)) {
            icon = R.drawable.hlc_xlbicon;
        } else if (FinanceProductVo.C.equals(LCBK)) {
            icon = R.drawable.hlc_icon_dqlc;
        } else if (FinanceProductVo.D.equals(LCBK)) {
            // 无图标
        } else if (FinanceProductVo.E.equals(LCBK)) {
            icon = R.drawable.me_iconsxj;
        } else if (FinanceProductVo.F.equals(LCBK)) {
            icon = R.drawable.hlc_icon_lcb;
        } else if (FinanceProductVo.G.equals(LCBK)) {
            icon = R.drawable.hlc_icon_lhlc;
        } else if (FinanceProductVo.H.equals(LCBK)) {
            icon = R.drawable.hlc_icon_zan;
        } else if (FinanceProductVo.Z.equals(LCBK)) {
            icon = R.drawable.hjr_icon_proclassification;
        }
        return icon;
    }

    public String getSFFX() {
        return SFFX;
    }

    public void setSFFX(String SFFX) {
        this.SFFX = SFFX;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLCBK() {
        return LCBK;
    }

    public void setLCBK(String lCBK) {
        this.LCBK = lCBK;
    }

    public String getCPLX() {
        return CPLX;
    }

    public void setCPLX(String cPLX) {
        this.CPLX = cPLX;
    }

    public String getCPDM() {
        return CPDM;
    }

    public void setCPDM(String cPDM) {
        this.CPDM = cPDM;
    }

    public String getCPMC() {
        return CPMC;
    }

    public void setCPMC(String cPMC) {
        this.CPMC = cPMC;
    }

    public String getCPWA() {
        return CPWA;
    }

    public void setCPWA(String cPWA) {
        this.CPWA = cPWA;
    }

    public String getCXRQ() {
        return CXRQ;
    }

    public void setCXRQ(String cXRQ) {
        this.CXRQ = cXRQ;
    }

    public String getCPBQ1() {
        return CPBQ1;
    }

    public void setCPBQ1(String cPBQ1) {
        this.CPBQ1 = cPBQ1;
    }

    public String getCPBQ2() {
        return CPBQ2;
    }

    public void setCPBQ2(String cPBQ2) {
        this.CPBQ2 = cPBQ2;
    }

    public String getDBBQ() {
        return DBBQ;
    }

    public void setDBBQ(String dBBQ) {
        this.DBBQ = dBBQ;
    }

    public double getSYLL() {
        return SYLL;
    }

    public void setSYLL(double sYLL) {
        this.SYLL = sYLL;
    }

    public String getSYWA() {
        return SYWA;
    }

    public void setSYWA(String sYWA) {
        this.SYWA = sYWA;
    }

    public long getQSJE() {
        return QSJE;
    }

    public void setQSJE(long qSJE) {
        this.QSJE = qSJE;
    }

    public String getDQRQ() {
        return DQRQ;
    }

    public void setDQRQ(String dQRQ) {
        this.DQRQ = dQRQ;
    }

    public String getCPPX() {
        return CPPX;
    }

    public void setCPPX(String cPPX) {
        this.CPPX = cPPX;
    }

    public String getLCJG() {
        return LCJG;
    }

    public void setLCJG(String lCJG) {
        this.LCJG = lCJG;
    }

    public String getLCSH() {
        return LCSH;
    }

    public void setLCSH(String lCSH) {
        this.LCSH = lCSH;
    }

    public String getCPZT() {
        return CPZT;
    }

    public void setCPZT(String cPZT) {
        this.CPZT = cPZT;
    }

    public String getMJKS() {
        return MJKS;
    }

    public void setMJKS(String MJKS) {
        this.MJKS = MJKS;
    }

    public long getZED() {
        return ZED;
    }

    public void setZED(long ZED) {
        this.ZED = ZED;
    }

    public long getSYED() {
        return SYED;
    }

    public void setSYED(long SYED) {
        this.SYED = SYED;
    }

    public boolean isSFJR() {
        return SFJR;
    }

    public void setSFJR(boolean SFJR) {
        this.SFJR = SFJR;
    }

    public String getBJRDZ() {
        return BJRDZ;
    }

    public void setBJRDZ(String BJRDZ) {
        this.BJRDZ = BJRDZ;
    }

    /**
     * Returns the field itself rather than a copy, so adding to the result changes this object's
     * children.
     */
    public List<FinanceProductVo> getFinanceList() {
        return financeList;
    }

    public void setFinanceList(List<FinanceProductVo> financeList) {
        this.financeList = financeList;
    }

    public long getZZC() {
        return ZZC;
    }

    public void setZZC(long ZZC) {
        this.ZZC = ZZC;
    }

    public boolean isSFKH() {
        return SFKH;
    }

    public void setSFKH(boolean SFKH) {
        this.SFKH = SFKH;
    }

    /**
     * Null unless this object came from the JSONArray constructor or setFinanceCell has been
     * called.
     */
    public List<FinanceCellVo> getFinanceCell() {
        return financeCell;
    }

    public void setFinanceCell(List<FinanceCellVo> financeCell) {
        this.financeCell = financeCell;
    }
}
