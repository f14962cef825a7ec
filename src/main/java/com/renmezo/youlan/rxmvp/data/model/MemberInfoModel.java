/*
 * Models a member-info response with a code and a MemberInfo payload, which nests a MemberBase
 * holding the member's full name, bank card and ID-card validity value. The nesting uses
 * non-static inner classes, so each MemberBase belongs to a MemberInfo and each MemberInfo to a
 * MemberInfoModel, and all three are Serializable.
 */
package com.renmezo.youlan.rxmvp.data.model;

import android.text.TextUtils;

import java.io.Serializable;

public class MemberInfoModel implements Serializable {

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    private String code;

    public MemberInfo getData() {
        return data;
    }

    public void setData(MemberInfo data) {
        this.data = data;
    }

    private MemberInfo data;

    public class MemberInfo implements Serializable {
        public MemberBase getMemberBase() {
            return memberBase;
        }

        public void setMemberBase(MemberBase memberBase) {
            this.memberBase = memberBase;
        }

        private MemberBase memberBase;

        public class MemberBase implements Serializable {

            private String fullName;
            private String securityBankcard;
            private String securityIdcardValid;

            public String getSecurityIdcardValid() {
                // Null, empty and the literal text "null" all read as "0"; any other value, such
                // as "1", is returned unchanged.
                if(TextUtils.isEmpty(securityIdcardValid) || securityIdcardValid.equals("null")){
                    return "0";
                }else {
                    return securityIdcardValid;
                }
            }

            public void setSecurityIdcardValid(String securityIdcardValid) {
                this.securityIdcardValid = securityIdcardValid;
            }


            public String getSecurityBankcard() {
                return securityBankcard;
            }

            public void setSecurityBankcard(String securityBankcard) {
                this.securityBankcard = securityBankcard;
            }

            public String getFullName() {
                // Only null becomes ""; unlike the ID-card getter, the text "null" is returned as
                // is.
                return fullName == null ? "" : fullName;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

        }
    }
}
