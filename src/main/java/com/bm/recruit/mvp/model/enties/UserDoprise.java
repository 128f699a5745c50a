package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class UserDoprise implements Serializable {
    private String topicId;
    private String userId;

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
