/*
 * Read-only item with a company id and name, content, a grade, an icon and a talk count, all
 * strings. The grade and count are not parsed here, so any numeric use needs the caller to convert
 * them.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class CommunityNewestComend implements Serializable {
    private String companyId;
    private String companyName;
    private String content;
    private String grade;
    private String icon;
    private String talkCount;

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContent() {
        return content;
    }

    public String getGrade() {
        return grade;
    }

    public String getIcon() {
        return icon;
    }

    public String getTalkCount() {
        return talkCount;
    }
}
