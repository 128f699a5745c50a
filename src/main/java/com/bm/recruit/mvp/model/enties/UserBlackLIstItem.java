/*
 * Holds one blocked entry: its id, a uid and the blocked LanJiUser.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class UserBlackLIstItem implements Serializable {
    public String id;
    public String uid;
    public LanJiUser friend;
}
