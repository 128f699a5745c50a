/*
 * Public fields holding a status, a message and a list of LiveInfo entries.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.util.List;

public class TalentLive {


    public List<LiveInfo> data;
    public String status;
    public String msg;


}
