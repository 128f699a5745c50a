/*
 * Response wrapper holding a status and one company advertising record. The nested class's getters
 * build display text with fallbacks so that neither of its composed getters returns null.
 */
package com.bm.recruit.mvp.model.enties.platform;

import android.text.TextUtils;

import java.util.List;

public class CompanyAdvertising {
    public String status;
    public CompanyAdvertisingInfo data;

    public static class CompanyAdvertisingInfo {
        /**
         * companyStaffscale : null
         * staffscale : 4
         * labels : 面包,小面包,进口
         * nature : null
         * jobType : ["实习生"]
         * abbreviation : 司机啊
         * coverImagePath : resource/pxs/enterprise_cover/0000/0000/48/File_CreationTime_2017-06-06_16_07_546.png
         * companyName : 司机啊啊啊啊
         * companyCode : 300854
         * id : 6655D2A04766028C25B43A478CAB0557
         */

        public String companyStaffscale;
        /**
         * An int scale kept apart from the companyStaffscale string; the getters below use only
         * the string.
         */
        public int staffscale;
        public String labels;
        public String nature;
        public String abbreviation;
        public String coverImagePath;
        public String companyName;
        public String companyCode;
        public String id;
        public List<String> jobType;

        /**
         * With nature empty it returns the scale, or an empty string when the scale is null; with
         * the scale empty it returns nature alone; with both present, nature "A" and scale "B"
         * give "A | B".
         */
        public String getNatureAndCompanyStaffscale() {
            if (TextUtils.isEmpty(nature)) {
                return getCompanyStaffscale();
            } else {
                if (TextUtils.isEmpty(companyStaffscale)) {
                    return nature;
                } else {
                    return nature + " | " + getCompanyStaffscale();
                }
            }
        }

        public String getCompanyStaffscale() {
            // Null becomes an empty string, while an empty string passes through unchanged.
            return companyStaffscale==null?"":companyStaffscale;
        }

        /**
         * Falls back to companyName when the abbreviation is empty, and to an empty string when
         * both are empty.
         */
        public String getAbbreviation() {
            if (TextUtils.isEmpty(abbreviation)) {
                if (TextUtils.isEmpty(companyName)) {
                    return "";
                }
                return companyName;
            }
            return abbreviation;
        }
    }
}
