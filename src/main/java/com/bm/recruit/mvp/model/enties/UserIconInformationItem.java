/*
 * Holds one tag's id, name and background, all as public strings.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

//我的简历中职位标签
public class UserIconInformationItem implements Serializable {

    public String id;
    public String name;
    public String background;
}
