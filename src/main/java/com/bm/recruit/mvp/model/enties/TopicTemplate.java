/*
 * Describes a page template with a name, a template address, a default address and two button
 * name/link pairs. The fields are public and also wrapped by accessors. Only getDefaultUrl and
 * getBtnName1 turn null into "", and the rest return stored values.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class TopicTemplate implements Serializable {

    /*{"btnLink1":"","templateUrl":"http://203.0.113.25:8888/yl-fine-html/template/template1.html","defaultUrl":"","templateName":"模板","btnName2":"","btnName1":"","btnLink2":""}
    * */
    public String templateName;//客户模板名称
    /**
     * Public field, so code may bypass setTemplateUrl and assign it directly.
     */
    public String templateUrl;
    public String defaultUrl;
    public String btnName1;
    public String btnLink1;
    public String btnName2;
    public String btnLink2;

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    public void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }

    /**
     * Null becomes "", so a caller testing for a default address checks isEmpty rather than null.
     */
    public String getDefaultUrl() {
        return defaultUrl==null?"":defaultUrl;
    }

    public void setDefaultUrl(String defaultUrl) {
        this.defaultUrl = defaultUrl;
    }

    /**
     * Defaults null to "" for the first button only; getBtnName2 can still return null.
     */
    public String getBtnName1() {
        return btnName1==null?"":btnName1;
    }

    public void setBtnName1(String btnName1) {
        this.btnName1 = btnName1;
    }

    /**
     * No default, so the link can be null even when getBtnName1 returns "".
     */
    public String getBtnLink1() {
        return btnLink1;
    }

    public void setBtnLink1(String btnLink1) {
        this.btnLink1 = btnLink1;
    }

    /**
     * Returns null when unset, unlike getBtnName1.
     */
    public String getBtnName2() {
        return btnName2;
    }

    public void setBtnName2(String btnName2) {
        this.btnName2 = btnName2;
    }

    public String getBtnLink2() {
        return btnLink2;
    }

    public void setBtnLink2(String btnLink2) {
        this.btnLink2 = btnLink2;
    }
}
