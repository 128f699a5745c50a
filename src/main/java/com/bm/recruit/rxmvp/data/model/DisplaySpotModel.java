/*
 * Holds a code and an UnReadCount record with allCount and isShowSpot strings, all read and set
 * through plain accessors.
 */
package com.bm.recruit.rxmvp.data.model;

import android.text.TextUtils;

import java.io.Serializable;

public class DisplaySpotModel implements Serializable {

    private String code;
    private UnReadCount data;

    public DisplaySpotModel.UnReadCount getData() {
        return data;
    }

    public void setData(DisplaySpotModel.UnReadCount data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Inner class, so each instance is tied to an enclosing DisplaySpotModel.
     */
    public class UnReadCount implements Serializable {

        private String allCount;
        private String isShowSpot;

        /**
         * Null or empty allCount yields "0" rather than null, while isShowSpot has no such default
         * and may return null.
         */
        public String getAllCount() {
            return  TextUtils.isEmpty(allCount)?"0":allCount;
        }

        public void setAllCount(String allCount) {
            this.allCount = allCount;
        }

        public String getIsShowSpot() {
            return isShowSpot;
        }

        public void setIsShowSpot(String isShowSpot) {
            this.isShowSpot = isShowSpot;
        }
    }
}
