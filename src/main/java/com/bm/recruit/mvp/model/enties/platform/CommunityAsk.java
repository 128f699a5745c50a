/*
 * Response wrapper holding a status, a message and a list of AskInfo entries.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.util.List;

public class CommunityAsk {
    public String status;
    public String msg;
    public List<AskInfo> data;
}
