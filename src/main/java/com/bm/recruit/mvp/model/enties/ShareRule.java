/*
 * Wraps a status/msg response around a list of share rule records. Each record carries rule
 * metadata (id, name, enabled flag, display image, income description and an integral rule code),
 * a default share object code, and a title, description and image path for each of five share
 * targets. All fields are public strings, and the accessors return them unchanged except
 * getArticleShareTitle, which maps null to "". Codes such as ruleStatus and defaultShareObj are
 * text, so they must be compared as strings.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so the nested records can be passed along with the envelope.
 */
public class ShareRule implements Serializable {
    public String status;
    public String msg;
    /**
     * Null or empty when the server returns no rules, so check before indexing.
     */
    public List<ShareRuleData> data;


    /**
     * Declared as a non-static inner class, so each instance holds a reference to an enclosing
     * ShareRule. Creating one by hand needs an outer instance, as in rule.new ShareRuleData().
     * Java serialization of a record also writes out that enclosing ShareRule.
     */
    public class ShareRuleData implements Serializable {
        public String id;//编号
        public String ruleName;//规则名称
        /**
         * Text code, so a check for an enabled rule compares it with "1" using equals.
         */
        public String ruleStatus;//规则状态（0停用1启用）
        public String showImgPath;//规则显示图片路径
        public String shareTitle;//分享标题
        /**
         * The field name starts with a capital letter while its accessors use shareIncomeDesc. A
         * mapper that binds by field name looks for the key ShareIncomeDesc, and one that binds by
         * property looks for shareIncomeDesc.
         */
        public String ShareIncomeDesc;//规则分享描述
        public String shareIncomeIntegralRuleCode;//分享收益对应的积分规则编码
        /**
         * Selects which of the five title/description/image groups below applies by default. For
         * example, "3" points to the enterprise group.
         */
        public String defaultShareObj;//默认分享对象（1APP2招聘职位3企业4文章5网页）
        public String appShareTitle;//APP分享标题
        public String appShareDesc;//APP分享描述
        public String appShareImgPath;//APP分享图片路径
        public String jobShareTitle;//职位分享标题
        public String jobShareDesc;//职位分享描述
        public String jobShareImgPath;//职位分享图片路径
        public String enterpriseShareImgPath;//企业分享图片路径
        public String enterpriseShareDesc;//企业分享描述
        public String enterpriseShareTitle;//企业分享标题
        public String articleShareTitle;//文章分享标题
        public String articleShareDesc;//文章分享描述
        public String articleShareImgPath;//文章分享图片路径
        public String webShareTitle;//网页分享标题
        public String webShareDesc;//网页分享描述
        public String webShareImgPath;//网页分享图片

        /**
         * From here on, the accessors pass nulls through unchanged, apart from the article title.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRuleName() {
            return ruleName;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }

        public String getRuleStatus() {
            return ruleStatus;
        }

        public void setRuleStatus(String ruleStatus) {
            this.ruleStatus = ruleStatus;
        }

        public String getShowImgPath() {
            return showImgPath;
        }

        public void setShowImgPath(String showImgPath) {
            this.showImgPath = showImgPath;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareIncomeDesc() {
            return ShareIncomeDesc;
        }

        public void setShareIncomeDesc(String shareIncomeDesc) {
            // Needs no this qualifier because the parameter differs from the field only in the
            // case of its first letter.
            ShareIncomeDesc = shareIncomeDesc;
        }

        public String getShareIncomeIntegralRuleCode() {
            return shareIncomeIntegralRuleCode;
        }

        public void setShareIncomeIntegralRuleCode(String shareIncomeIntegralRuleCode) {
            this.shareIncomeIntegralRuleCode = shareIncomeIntegralRuleCode;
        }

        /**
         * Returns the code as text, so use equals("4") to pick the article group rather than
         * parsing it to a number.
         */
        public String getDefaultShareObj() {
            return defaultShareObj;
        }

        public void setDefaultShareObj(String defaultShareObj) {
            this.defaultShareObj = defaultShareObj;
        }

        public String getAppShareTitle() {
            return appShareTitle;
        }

        public void setAppShareTitle(String appShareTitle) {
            this.appShareTitle = appShareTitle;
        }

        public String getAppShareDesc() {
            return appShareDesc;
        }

        public void setAppShareDesc(String appShareDesc) {
            this.appShareDesc = appShareDesc;
        }

        public String getAppShareImgPath() {
            return appShareImgPath;
        }

        public void setAppShareImgPath(String appShareImgPath) {
            this.appShareImgPath = appShareImgPath;
        }

        public String getJobShareTitle() {
            return jobShareTitle;
        }

        public void setJobShareTitle(String jobShareTitle) {
            this.jobShareTitle = jobShareTitle;
        }

        public String getJobShareDesc() {
            return jobShareDesc;
        }

        public void setJobShareDesc(String jobShareDesc) {
            this.jobShareDesc = jobShareDesc;
        }

        public String getJobShareImgPath() {
            return jobShareImgPath;
        }

        public void setJobShareImgPath(String jobShareImgPath) {
            this.jobShareImgPath = jobShareImgPath;
        }

        public String getEnterpriseShareImgPath() {
            return enterpriseShareImgPath;
        }

        public void setEnterpriseShareImgPath(String enterpriseShareImgPath) {
            this.enterpriseShareImgPath = enterpriseShareImgPath;
        }

        public String getEnterpriseShareDesc() {
            return enterpriseShareDesc;
        }

        public void setEnterpriseShareDesc(String enterpriseShareDesc) {
            this.enterpriseShareDesc = enterpriseShareDesc;
        }

        public String getEnterpriseShareTitle() {
            return enterpriseShareTitle;
        }

        public void setEnterpriseShareTitle(String enterpriseShareTitle) {
            this.enterpriseShareTitle = enterpriseShareTitle;
        }

        /**
         * The only getter in this class with a default: a null article title becomes "" so it can
         * go straight into a share title.
         */
        public String getArticleShareTitle() {
            return articleShareTitle==null?"":articleShareTitle;
        }

        public void setArticleShareTitle(String articleShareTitle) {
            this.articleShareTitle = articleShareTitle;
        }

        /**
         * No default here, unlike the article title, so the description can be null.
         */
        public String getArticleShareDesc() {
            return articleShareDesc;
        }

        public void setArticleShareDesc(String articleShareDesc) {
            this.articleShareDesc = articleShareDesc;
        }

        /**
         * Returns null when unset; a loader must check before using it.
         */
        public String getArticleShareImgPath() {
            return articleShareImgPath;
        }

        public void setArticleShareImgPath(String articleShareImgPath) {
            this.articleShareImgPath = articleShareImgPath;
        }

        /**
         * The web group mirrors the article group but without the null default on its title.
         */
        public String getWebShareTitle() {
            return webShareTitle;
        }

        public void setWebShareTitle(String webShareTitle) {
            this.webShareTitle = webShareTitle;
        }

        public String getWebShareDesc() {
            return webShareDesc;
        }

        public void setWebShareDesc(String webShareDesc) {
            this.webShareDesc = webShareDesc;
        }

        /**
         * Returns the stored path unchanged, null included.
         */
        public String getWebShareImgPath() {
            return webShareImgPath;
        }

        public void setWebShareImgPath(String webShareImgPath) {
            this.webShareImgPath = webShareImgPath;
        }
    }

}
