/*
 * Groups message data: a total count, per-category counts, three lists of HomeMessageDataallItem
 * (sysTem, service, agentmsg) and one HomeMessageSignNotice. Each count getter returns "0" in
 * place of null or empty text. The list and notice getters return the stored value, null included.
 * Setters store values as given.
 */
package com.bm.recruit.rxmvp.data.model;

import android.text.TextUtils;

import com.bm.recruit.rxmvp.data.HomeMessageSignNotice;

import java.io.Serializable;
import java.util.List;

public class HomeMessageDataall implements Serializable {
    private String allCount;
    /**
     * Read and written through getInteractivecount and setInteractivecount, so the accessor names
     * do not match this field's name.
     */
    private String babysbreathCount;
    private String servicecount;
    private String sysTemcount;
    private List<HomeMessageDataallItem> sysTem;
    private List<HomeMessageDataallItem> service;
    private List<HomeMessageDataallItem> agentmsg;
    /**
     * Exposed as getInteractive and setInteractive rather than under this field's name.
     */
    private HomeMessageSignNotice mantianxinxiaoxi;

    public String getSysTemcount() {
        return TextUtils.isEmpty(sysTemcount) ? "0" : sysTemcount;
    }

    public void setSysTemcount(String sysTemcount) {
        this.sysTemcount = sysTemcount;
    }

    public String getServicecount() {
        return TextUtils.isEmpty(servicecount) ? "0" : servicecount;
    }

    public void setServicecount(String servicecount) {
        this.servicecount = servicecount;
    }

    public String getInteractivecount() {
        return TextUtils.isEmpty(babysbreathCount) ? "0" : babysbreathCount;
    }

    public void setInteractivecount(String babysbreathCount) {
        this.babysbreathCount = babysbreathCount;
    }

    /**
     * Otherwise allCount is returned as stored; this class does not compute it from the
     * per-category counts.
     */
    public String getAllCount() {
        return TextUtils.isEmpty(allCount) ? "0" : allCount;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    public List<HomeMessageDataallItem> getSysTem() {
        return sysTem;
    }

    public void setSysTem(List<HomeMessageDataallItem> sysTem) {
        this.sysTem = sysTem;
    }

    public List<HomeMessageDataallItem> getService() {
        return service;
    }

    public void setService(List<HomeMessageDataallItem> service) {
        this.service = service;
    }

    public HomeMessageSignNotice getInteractive() {
        return mantianxinxiaoxi;
    }

    public void setInteractive(HomeMessageSignNotice mantianxinxiaoxi) {
        this.mantianxinxiaoxi = mantianxinxiaoxi;
    }

    public List<HomeMessageDataallItem> getAgentmsg() {
        return agentmsg;
    }

    public void setAgentmsg(List<HomeMessageDataallItem> agentmsg) {
        this.agentmsg = agentmsg;
    }
}
