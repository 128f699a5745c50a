/*
 * Pairs a user id with a topic id for LiteOrm storage under an auto-increment key. The class has
 * only the two setters and no getters, so its own methods write the fields but never read them.
 */
package com.bm.recruit.mvp.model.enties;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class UserDoprise implements Serializable {
    // The columns its callers query: _id, _userid, _topicid.
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column("_id")
    private long id;
    @Column("_topicid")
    private String topicId;
    @Column("_userid")
    private String userId;

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
