/*
 * Holds a salary summary response: status, message, the current year, a LatelyMonth entry with a
 * month and its salary, two string lists named maxRange and salarys, a sum, an average and a link
 * for the salary page. Every value is kept as text and passed through unchanged by plain getters
 * and setters.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class SalaryBaseInfoData implements Serializable {

    /**
     * Typed as the inner LatelyMonth class, which has its own String field of the same name
     * holding the month.
     */
    private LatelyMonth latelyMonth;
    private String nowYear;
    private String status;
    private String msg;
    /**
     * maxRange and salarys are stored as given; nothing here checks their sizes against each
     * other.
     */
    private List<String> maxRange;
    private List<String> salarys;
    private String sum;
    private String average;
    private String salaryQueryUrl;//跳转到工资页面的链接

    public String getSalaryQueryUrl() {
        return salaryQueryUrl;
    }

    public void setSalaryQueryUrl(String salaryQueryUrl) {
        this.salaryQueryUrl = salaryQueryUrl;
    }

    public LatelyMonth getLatelyMonth() {
        return latelyMonth;
    }

    public void setLatelyMonth(LatelyMonth latelyMonth) {
        this.latelyMonth = latelyMonth;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNowYear() {
        return nowYear;
    }

    public void setNowYear(String nowYear) {
        this.nowYear = nowYear;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<String> getMaxRange() {
        return maxRange;
    }

    public void setMaxRange(List<String> maxRange) {
        this.maxRange = maxRange;
    }

    public List<String> getSalarys() {
        return salarys;
    }

    public void setSalarys(List<String> salarys) {
        this.salarys = salarys;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * SalaryBaseInfoData, which is serialized along with it.
     */
    public class LatelyMonth implements Serializable {

        private String latelyMonth;
        private String latelySalary;

        public String getLatelyMonth() {
            return latelyMonth;
        }

        public void setLatelyMonth(String latelyMonth) {
            this.latelyMonth = latelyMonth;
        }

        public String getLatelySalary() {
            return latelySalary;
        }

        public void setLatelySalary(String latelySalary) {
            this.latelySalary = latelySalary;
        }
    }
}
