/*
 * Holds one contact's easemob_id, gender, name, id and icon, all kept as strings.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class UsersMailingListItem implements Serializable {

    public String easemob_id;
    public String gender;
    public String name;
    public String id;
    public String icon;
}
