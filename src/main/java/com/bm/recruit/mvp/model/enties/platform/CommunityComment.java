/*
 * Response wrapper holding a status, a message and a list of CommentsInfo entries.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.util.List;

public class CommunityComment {
    public String status;
    public String msg;
    public List<CommentsInfo> data;
}
