/*
 * Describes one entry built either from a JSON object or as a placeholder that carries only a view
 * type and, optionally, a list of HuiLIfeInfoVo items. The JSON constructors read entry-level
 * fields plus the FWLB array, turn each array element into an inner Content, and tag the entry
 * with vType HJP; the int constructors set vType alone. The MSZT state, given at construction or
 * set later, is mapped to a label and a drawable by getMSZTMC and getMSZTBG, which take the state
 * as an argument rather than reading the field.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class NativeProductVo {
    private String GSMC;
    /**
     * Starts at 0, which is none of HSH, YGFL or HJP, and stays 0 when a JSON constructor receives
     * a value that StringUtil.isNull rejects.
     */
    private int vType = 0;
    /**
     * Starts null; only the int-and-list constructor and setHui fill it, and the JSON constructors
     * leave it null.
     */
    private ArrayList<HuiLIfeInfoVo> hui = null;

    /**
     * Values for vType. The JSON constructors always use HJP, while the int constructors accept
     * any int, including values outside these three.
     */
    public final static int HSH = 1;
    public static final int YGFL = 2;
    public static final int HJP = 3;

    public final static String na = "na";
    public static final String np = "np";
    public final static String ns = "ns";
    public final static String nsp = "nsp";
    public final static String nsr = "nsr";
    public final static String nsg = "nsg";


    private String seq;
    private String type;
    private String title;
    private String TCYS;//投诉要素
    private String FBLV;//分布率


    /**
     * Set only by the JSON constructors and setContent. It stays null for the int constructors and
     * for a rejected JSON value, so getContent can return null.
     */
    private ArrayList<Content> content;
    /**
     * Stays 0 unless the two-argument JSON constructor or setMSZT sets it; 0 maps to an empty
     * label and to resource 0.
     */
    private int MSZT;

    private String KSSJ;//秒杀 开始时间
    private String JSSJ;//秒杀 结束时间
    private double KGBL;//秒杀 开杠波率
    private double HDBL;//秒杀 活动波率
    private double GZGD;//秒杀 关注关单
    private double JZBFB;//秒杀 记账百分比
    private String DJSTP;//秒杀 倒计时图片
    private boolean SFJR;//秒杀 是否进入
    private String BJRDZ;//秒杀 背景图地址

    public NativeProductVo(JSONObject val) {
        this(HJP, val);

    }

    /**
     * Delegates to the private constructor first and then sets MSZT, so MSZT is stored even when
     * val is rejected and nothing else is read.
     */
    public NativeProductVo(JSONObject val, int mszt) {
        this(HJP, val);
        MSZT = mszt;

    }

    public NativeProductVo(int type) {
        vType = type;

    }

    public NativeProductVo(int type, ArrayList<HuiLIfeInfoVo> hui) {
        vType = type;
        if (this.hui != null && !this.hui.isEmpty())
            this.hui.clear();
        // Stores the caller's list itself, not a copy, so later changes made by the caller show
        // through getHui.
        this.hui = hui;
    }

    /**
     * Both public JSON constructors pass HJP here. With the argument order reversed, this
     * constructor would have the same signature as the public (JSONObject, int) constructor and
     * would not compile.
     */
    private NativeProductVo(int vType1, JSONObject val) {
        {
            if (!StringUtil.isNull(val)) {
                this.vType = vType1;
                this.seq = val.optString("XHAO");
                this.type = val.optString("TPDX");
                this.title = val.optString("BTI");
                this.TCYS = val.optString("TCYS");
                this.FBLV = val.optString("FBLV");
                this.DJSTP = val.optString("DJSTP");
                this.KSSJ = val.optString("KSSJ");
                this.JSSJ = val.optString("JSSJ");
                // The four ratios are read as doubles without any range check, so values above 1
                // or below 0 pass through unchanged.
                this.KGBL = val.optDouble("KGBL");
                this.HDBL = val.optDouble("HDBL");
                this.GZGD = val.optDouble("GZGD");
                this.JZBFB = val.optDouble("JZBFB");
                this.SFJR = "1".equals(val.optString("SFJR"));
                this.BJRDZ = val.optString("BJRDZ");

                JSONArray con = val.optJSONArray("FWLB");
                // The list is created even when FWLB is absent or empty, so an entry read from
                // accepted JSON always has a non-null, possibly empty, content list.
                content = new ArrayList<Content>();
                if (!StringUtil.isNull(con) && con.length() > 0) {
                    for (int i = 0; i < con.length(); i++) {
                        // Elements keep their array order. If optJSONObject returns null for an
                        // element, it still produces a Content with all fields at their defaults
                        // rather than being skipped.
                        content.add(new Content(con.optJSONObject(i)));
                    }
                }
            }
        }
    }

    public String getTCYS() {
        return TCYS;
    }

    public void setTCYS(String tCYS) {
        this.TCYS = tCYS;
    }


    public String getFBLV() {
        return FBLV;
    }

    public void setFBLV(String fBLV) {
        FBLV = fBLV;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the live list typed as List, so additions made through it change this object; it is
     * null in the cases noted on the field.
     */
    public List<Content> getContent() {
        return content;
    }

    public void setContent(ArrayList<Content> content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getvType() {
        return vType;
    }

    public void setvType(int vType) {
        this.vType = vType;
    }

    public String getGSMC() {
        return GSMC;
    }

    public void setGSMC(String gSMC) {
        GSMC = gSMC;
    }

    public int getMSZT() {
        return MSZT;
    }

    public void setMSZT(int MSZT) {
        this.MSZT = MSZT;
    }

    public ArrayList<HuiLIfeInfoVo> getHui() {
        return hui;
    }

    /**
     * Empties the list currently held before replacing it, so anyone still holding the old list
     * sees it cleared. Passing the very list already held clears it and then stores it again,
     * leaving it empty.
     */
    public void setHui(ArrayList<HuiLIfeInfoVo> hui) {
        if (this.hui != null && !this.hui.isEmpty())
            this.hui.clear();
        this.hui = hui;
    }


    /**
     * Non-static inner class, so each Content holds a reference to its enclosing NativeProductVo
     * and can only be created through one; the JSON constructor does this for each FWLB element.
     */
    public class Content {
        /**
         * These four are per-instance final strings, not static, so they are reached through a
         * Content instance; nothing in this class compares them with a field.
         */
        public final String HSH_SERVER = "1";
        public final String HJP_SERVER = "2";
        public final String HJP_SECOND = "3";
        public final String MSY_SERVER = "5";
        private long seq;
        private String name;
        private String android_logo;
        private String service_name;
        private String service_type;
        private String org_no;
        private String ZGNBH;
        private String url;
        private String TZLX;
        private String model_type;
        private boolean has_deep_link;
        private String deep_link;
        private String extMap;

        private boolean KFTZ;

        private String BQSX;

        private String TSWA;

        private boolean SFXZ;

        /**
         * A value rejected by StringUtil.isNull leaves every field at its Java default: null
         * strings, seq 0 and every flag false, including SFXZ.
         */
        public Content(JSONObject val) {
            if (!StringUtil.isNull(val)) {
                // Read as a long here, while the outer seq reads the same XHAO key as a string.
                this.seq = val.optLong("XHAO");
                this.name = val.optString("BKMC");
                this.android_logo = val.optString("TPDZ");
                this.service_name = val.optString("FWMC");
                this.service_type = val.optString("FWLX");
                this.org_no = val.optString("JGDM");
                this.ZGNBH = val.optString("ZGNBH");
                this.url = val.optString("TZDZ");
                this.TZLX = val.optString("TZLX");
                this.model_type = val.optString("MBLX");
                // has_deep_link and KFTZ are true only for the exact string "1".
                this.has_deep_link = "1".equals(val.optString("SFSLJ"));
                this.deep_link = val.optString("SLJ");
                this.extMap = val.optString("KZCS");
                this.KFTZ = "1".equals(val.optString("KFTZ"));
                this.BQSX = val.optString("BQSX");
                this.TSWA = val.optString("TSWA");
                // The test is inverted: any value other than exactly "0" gives true. For example,
                // "" gives true and "0" gives false, so SFXZ is on when the key carries no value,
                // unlike has_deep_link and KFTZ.
                this.SFXZ = false == "0".equals(val.optString("SFXZ"));
            }
        }

        public long getSeq() {
            return seq;
        }

        public void setSeq(long seq) {
            this.seq = seq;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAndroid_logo() {
            return android_logo;
        }

        public void setAndroid_logo(String android_logo) {
            this.android_logo = android_logo;
        }

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public String getService_type() {
            return service_type;
        }

        public void setService_type(String service_type) {
            this.service_type = service_type;
        }

        public String getOrg_no() {
            return org_no;
        }

        public void setOrg_no(String org_no) {
            this.org_no = org_no;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getModel_type() {
            return model_type;
        }

        public void setModel_type(String model_type) {
            this.model_type = model_type;
        }

        public boolean isHas_deep_link() {
            return has_deep_link;
        }

        public void setHas_deep_link(boolean has_deep_link) {
            this.has_deep_link = has_deep_link;
        }

        public String getDeep_link() {
            return deep_link;
        }

        public void setDeep_link(String deep_link) {
            this.deep_link = deep_link;
        }

        public String getExtMap() {
            return extMap;
        }

        public void setExtMap(String extMap) {
            this.extMap = extMap;
        }

        public String getTZLX() {
            return TZLX;
        }

        public void setTZLX(String tZLX) {
            TZLX = tZLX;
        }

        public boolean isKFTZ() {
            return KFTZ;
        }

        public void setKFTZ(boolean kFTZ) {
            KFTZ = kFTZ;
        }

        public String getBQSX() {
            return BQSX;
        }

        public void setBQSX(String bQSX) {
            BQSX = bQSX;
        }

        public String getTSWA() {
            return TSWA;
        }

        public void setTSWA(String tSWA) {
            TSWA = tSWA;
        }

        public String getZGNBH() {
            return ZGNBH;
        }

        public void setZGNBH(String ZGNBH) {
            this.ZGNBH = ZGNBH;
        }

        public boolean isSFXZ() {
            return SFXZ;
        }

        public void setSFXZ(boolean SFXZ) {
            this.SFXZ = SFXZ;
        }


    }


    public String getKSSJ() {
        return KSSJ;
    }

    public void setKSSJ(String KSSJ) {
        this.KSSJ = KSSJ;
    }

    public String getJSSJ() {
        return JSSJ;
    }

    public void setJSSJ(String JSSJ) {
        this.JSSJ = JSSJ;
    }

    public double getKGBL() {
        return KGBL;
    }

    public void setKGBL(double KGBL) {
        this.KGBL = KGBL;
    }

    public double getHDBL() {
        return HDBL;
    }

    public void setHDBL(double HDBL) {
        this.HDBL = HDBL;
    }

    public double getGZGD() {
        return GZGD;
    }

    public void setGZGD(double GZGD) {
        this.GZGD = GZGD;
    }

    public double getJZBFB() {
        return JZBFB;
    }

    public void setJZBFB(double JZBFB) {
        this.JZBFB = JZBFB;
    }

    public String getDJSTP() {
        return DJSTP;
    }

    public void setDJSTP(String DJSTP) {
        this.DJSTP = DJSTP;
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
     * Uses the state passed in, not the MSZT field. Values outside 1 to 3, including the default
     * 0, match no case and return an empty string.
     */
    public String getMSZTMC(int mszt) {
        String msztmc = "";
        switch (mszt) {
            //"1"-即将开始（蓝色）；"2"-去抢购（红色）；"3"-已抢完（灰色）；
            case 1:
                msztmc = "即将开始";
                break;
            case 2:
                msztmc = "去抢购";
                break;
            case 3:
                msztmc = "已抢完";
                break;
        }
        return msztmc;
    }

    /**
     * Returns a drawable resource id for the state passed in, following the same cases as
     * getMSZTMC. Values outside 1 to 3 return 0, which Android treats as no resource; for example,
     * setBackgroundResource(0) removes the background.
     */
    public int getMSZTBG(int mszt) {
        int msbg = 0;
        switch (mszt) {
            //"1"-即将开始（蓝色）；"2"-去抢购（红色）；"3"-已抢完（灰色）；
            case 1:
                msbg = R.drawable.ms_status_blue;
                break;
            case 2:
                msbg = R.drawable.ms_status_red;
                break;
            case 3:
                msbg = R.drawable.ms_status_gray;
                break;
        }
        return msbg;
    }
}
