/*
 * Company name and id fixed at construction, plus a type number that reads 0 until setType changes
 * it.
 */
package com.bm.recruit.mvp.data;

public class CompanyData {
    private String companyName;
    private String companyId;
    private int type;

    public CompanyData(String companyName, String companyId) {
        this.companyName = companyName;
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
