/*
 * Response wrapper for a list of application notices; each nested record holds a job application's
 * company, job, location, reward and salary data. Its getters turn raw values into display text: a
 * company name fallback, labels joined with separators, a salary range, and the numeric flowNode
 * mapped to a status label. Two status mappings cover disjoint code ranges, and the one for the
 * higher codes is marked deprecated.
 */
package com.bm.recruit.mvp.model.enties.platform;

import android.text.TextUtils;

import java.util.List;

public class DeliveryNotice {
    public String status;
    public String msg;
    public List<DeliveryNoticeInfo> data;

    public static class DeliveryNoticeInfo {

        /**
         * The status code read by both getFlowNode and getFlowNodeOOOO, each covering a different
         * range.
         */
        public int flowNode;
        public String salaryto;
        public String provinceName;
        public String companyabbreviation;
        public String companyname;
        public String linkEntityId;
        public String jobId;
        public String jobLabel;
        public String thumbnailPath;
        public String jobType;
        public String cityName;
        /**
         * Unlike the other fields, it is private and reached through its getter and setter.
         */
        private String rewardPrice;
        public String salaryfrom;
        /**
         * 是否显示申请人数
         * 0隐藏  1显示
         */
        public int showApplyCount;

        public String getRewardPrice() {
            return rewardPrice;
        }

        public void setRewardPrice(String rewardPrice) {
            this.rewardPrice = rewardPrice;
        }

        public String getJobType() {
            return jobType;
        }

        public String getCompanyabbreviation() {
            if (TextUtils.isEmpty(companyabbreviation)) {
                // Falls back to the full company name, which may itself be null.
                return companyname;
            }
            return companyabbreviation;
        }

        public String getCompanyname() {
            return companyname;
        }


        public String getJobLabel() {
            // Turns a comma list into a display list, so "a,b,c" becomes "a | b | c"; a comma has
            // no special meaning in the regex that replaceAll uses.
            return TextUtils.isEmpty(jobLabel) ? "" : jobLabel.replaceAll(",", " | ");
        }

        public String getSalary() {
            // Joins the range inside fixed prefix and suffix text, so a salaryfrom of "3000" and a
            // salaryto of "5000" give "¥ 3000-5000元".
            return "¥ " + salaryfrom + "-" + salaryto + "元";
        }

        public String getFlowNode() {

            // Codes 0 to 4 map in order from processing, through interview and onboarding, to
            // closed; any other code gives an empty string.
            switch (flowNode) {
                case 0:
                    return "正在处理";
                case 1:
                    return "参加面试";
                case 2:
                    return "准备入职";
                case 3:
                    return "入职成功";
                case 4:
                    return "已关闭";
                default:
                    return "";
            }

        }

        @Deprecated
        public String getFlowNodeOOOO() {
            // Covers the finer codes from 11 to 51; 11 and 18 share one label, unlisted codes such
            // as 14 or 20 give an empty string, and so do 0 to 4, so each code gets a label from
            // at most one of the two mappings.
            switch (flowNode) {
                case 11:
                case 18:
                    return "待沟通";
                case 12:
                    return "已推荐";
                case 13:
                    return "订单关闭";
                case 15:
                    return "接站失败";
                case 16:
                    return "接站成功";
                case 17:
                    return "待企业审核";
                case 19:
                    return "审核失败";
                case 21:
                    return "待面试";
                case 22:
                    return "面试取消";
                case 23:
                    return "面试未到";
                case 24:
                    return "已到访";
                case 25:
                    return "到访未面";
                case 26:
                    return "面试待定";
                case 27:
                    return "面试成功";
                case 28:
                    return "面试失败";
                case 31:
                    return "已Offer";
                case 32:
                    return "拒绝Offer";
                case 33:
                    return "接受Offer/待入职";
                case 34:
                    return "入职失败";
                case 35:
                    return "体检成功";
                case 36:
                    return "体检失败";
                case 41:
                    return "已入职";
                case 45:
                    return "签合同成功";
                case 46:
                    return "签合同失败";
                case 51:
                    return "已离职";
                default:
                    return "";
            }
        }

        public String getLinkEntityId() {
            return linkEntityId;
        }

        public String getJobId() {
            return jobId;
        }

        public String getThumbnailPath() {
            return thumbnailPath;
        }

        public String getCityName() {
            // Null becomes an empty string so callers can join the city and province without a
            // null check; getProvinceName does the same for the province.
            return cityName == null ? "" : cityName;
        }

        public String getProvinceName() {
            return provinceName == null ? "" : provinceName;
        }
    }
}
