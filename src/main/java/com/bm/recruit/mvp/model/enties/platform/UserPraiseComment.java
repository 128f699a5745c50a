/*
 * Holds a commentId and a userId set through setters; with no getters, the values leave the object
 * only through serialization or reflection.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class UserPraiseComment implements Serializable {
    private String commentId;
    private String userId;

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
