/*
 * Holds one followed circle's id, name, code, description and icon, all as public strings.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class UserFollowCircleListItem implements Serializable {

    public String id;
    public String name;
    public String code;
    public String description;
    public String icon;

}
