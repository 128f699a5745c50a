/*
 * Serializable holder for the commenting user's identity fields, all kept as strings, including
 * age and gender.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class CommentUser implements Serializable {

    public String easemobName;
    public String id;
    public String icon;
    public String gender;
    public String name;
    public String age;
}
