/*
 * Wraps a code and a member record nested three levels deep, from MemberInfoModel through
 * MemberInfo to MemberBase, each a non-static inner class bound to its parent. Callers reach the
 * personal fields through getData().getMemberBase(), and either step may return null. Two getters
 * in MemberBase substitute defaults, so display code gets a string instead of null.
 */
package com.bm.recruit.rxmvp.data.model;

import android.text.TextUtils;

import java.io.Serializable;

public class MemberInfoModel implements Serializable {
    private String code;
    private  MemberInfo data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public MemberInfo getData() {
        return data;
    }

    public void setData(MemberInfo data) {
        this.data = data;
    }

    public class MemberInfo implements Serializable {
        private MemberBase memberBase;

        public MemberBase getMemberBase() {
            return memberBase;
        }

        public void setMemberBase(MemberBase memberBase) {
            this.memberBase = memberBase;
        }

        public class MemberBase implements Serializable {
            private String fullName;
            private String securityIdcardValid;
            private String securityBankcard;

            public String getSecurityIdcardValid() {
                // Returns "0" when the stored value is null, empty, or the literal four-character
                // text null. Any other value, such as "1", is returned as is.
                if (TextUtils.isEmpty(securityIdcardValid)||securityIdcardValid.equals("null")){
                    return "0";
                }else {
                    return securityIdcardValid;
                }
            }

            public void setSecurityIdcardValid(String securityIdcardValid) {
                this.securityIdcardValid = securityIdcardValid;
            }

            public String getSecurityBankcard() {
                // Raw getter, unlike its two neighbours; it may return null.
                return securityBankcard;
            }

            public void setSecurityBankcard(String securityBankcard) {
                this.securityBankcard = securityBankcard;
            }

            public String getFullName() {
                // Only null is replaced; an empty string passes through, which gives the same
                // result.
                return fullName==null?"":fullName;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }
        }
    }
}
