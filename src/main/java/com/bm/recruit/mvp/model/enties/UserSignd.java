/*
 * Records a user's sign-in in the LiteOrm table user_signd. Each row has an auto-increment id, the
 * user id and the sign time, both kept as text. Each column is named by a public constant.
 */
package com.bm.recruit.mvp.model.enties;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("user_signd")
public class UserSignd extends BaseModel {

	private static final long serialVersionUID = 1L;

	public static final String COL_ID = "_id";
	public static final String COL_USERID = "_userid";
	public static final String COL_USERSIGNTIME = "_usersigntime";


	@PrimaryKey(AssignType.AUTO_INCREMENT)
	@Column(COL_ID)
	public long id;

	@Column(COL_USERID)
	public String userId;

	/**
	 * Kept as a String; nothing here sets or checks its format.
	 */
	@Column(COL_USERSIGNTIME)
	public String userSignTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserSignTime() {
        return userSignTime;
    }

    public void setUserSignTime(String userSignTime) {
        this.userSignTime = userSignTime;
    }
}
