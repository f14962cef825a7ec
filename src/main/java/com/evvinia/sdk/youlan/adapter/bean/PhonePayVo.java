/*
 * Turns one JSONObject into a selectable option, and the type argument decides which keys are
 * read. PHONE_PAY reads the recharge value, the pay price and the shelf flag. FLOW_PAY reads an
 * id, a display value and a text price that it parses itself. Every other type, including both oil
 * values, reads the NOP, FLD and account fields and trims the name in KHXM. Fields a branch skips
 * keep their initializers: amounts stay 0, id, v and p stay empty, and the other strings stay
 * null.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

public class PhonePayVo {
    public static int PHONE_PAY = 1;
    public static int FLOW_PAY = 2;

    public static int SHIHUA_OIL_PAY = 3;
    public static int SHIYOU_OIL_PAY = 4;

    private int aType;

    private Long rechargeMoney = 0l;
    private Long payMoney = 0l;

    private boolean isSelected = false;
    private boolean shelfFlag = true;

    private String contractNo;

    private String id = "";
    private String v = "";
    private String p = "";
    private Long inprice = 0l;

    private String NOP1;
    private String NOP2;
    private String HTHM;
    private String KHXM;
    private String FLD3;
    private String ZHYE;
    private String FLD2;
    private String FLD5;
    private String FLD1;

    /**
     * When StringUtil.isNull reports reVal as null, the constructor returns before recording the
     * type, so aType stays 0 and matches no type constant.
     */
    public PhonePayVo(int type, JSONObject reVal) {
        if (StringUtil.isNull(reVal)) {
            return;
        }
        aType = type;
        if (PHONE_PAY == type) {

            this.rechargeMoney = reVal.optLong("TCMZ");
            this.payMoney = reVal.optLong("XSJG");
            // The second argument is the fallback, the same as the field's own true default.
            this.shelfFlag = reVal.optBoolean("shelfFlag", true);

        } else if (FLOW_PAY == type) {
            this.id = reVal.optString("CZID");
            this.v = reVal.optString("TCMZ");
            // p joins the face value and the unit text, so TCMZ "100" and CZDW "M" give "100M",
            // while v keeps only "100".
            this.p = reVal.optString("TCMZ") + reVal.optString("CZDW");

            // XSJG is read as text and parsed here; text that Long.parseLong rejects, such as
            // "10.5" or an empty string, is caught and inprice keeps 0.
            String amount = reVal.optString("XSJG");
            try {
                this.inprice = Long.parseLong(amount);
            } catch (Exception e) {
            }

        } else {
            this.NOP1 = reVal.optString("NOP1");
            this.rechargeMoney = reVal.optLong("FLD4");
            this.NOP2 = reVal.optString("NOP2");
            this.HTHM = reVal.optString("HTHM");
            this.KHXM = reVal.optString("KHXM");
            this.FLD3 = reVal.optString("FLD3");
            this.ZHYE = reVal.optString("ZHYE");
            this.FLD2 = reVal.optString("FLD2");
            this.FLD5 = reVal.optString("FLD5");
            this.payMoney = reVal.optLong("YJJE");
            this.FLD1 = reVal.optString("FLD1");
            if (!StringUtil.isNull(KHXM)) {
                // Keeps only the text before the first separator, so "AB·CD" becomes "AB"; the
                // question-mark check then runs on the already shortened name.
                if (KHXM.contains("·")) {
                    this.KHXM = this.KHXM.split("·")[0];
                }
                if (KHXM.contains("?")) {
                    // The question mark is escaped because split takes a regular expression, in
                    // which a bare ? is a quantifier with nothing before it and fails to compile.
                    this.KHXM = this.KHXM.split("\\?")[0];
                }
            }

        }
    }

    public int getaType() {
        return aType;
    }

    public void setaType(int aType) {
        this.aType = aType;
    }

    public Long getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(Long rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public Long getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(Long payMoney) {
        this.payMoney = payMoney;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }

    public Long getInprice() {
        return inprice;
    }

    public void setInprice(Long inprice) {
        this.inprice = inprice;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isShelfFlag() {
        return shelfFlag;
    }

    public void setShelfFlag(boolean shelfFlag) {
        this.shelfFlag = shelfFlag;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getNOP1() {
        return NOP1;
    }

    public void setNOP1(String nOP1) {
        NOP1 = nOP1;
    }

    public String getNOP2() {
        return NOP2;
    }

    public void setNOP2(String nOP2) {
        NOP2 = nOP2;
    }

    public String getHTHM() {
        return HTHM;
    }

    public void setHTHM(String hTHM) {
        HTHM = hTHM;
    }

    public String getKHXM() {
        return KHXM;
    }

    public void setKHXM(String kHXM) {
        KHXM = kHXM;
    }

    public String getFLD3() {
        return FLD3;
    }

    public void setFLD3(String fLD3) {
        FLD3 = fLD3;
    }

    public String getZHYE() {
        return ZHYE;
    }

    public void setZHYE(String zHYE) {
        ZHYE = zHYE;
    }

    public String getFLD2() {
        return FLD2;
    }

    public void setFLD2(String fLD2) {
        FLD2 = fLD2;
    }

    public String getFLD5() {
        return FLD5;
    }

    public void setFLD5(String fLD5) {
        FLD5 = fLD5;
    }

    public String getFLD1() {
        return FLD1;
    }

    public void setFLD1(String fLD1) {
        FLD1 = fLD1;
    }
}
