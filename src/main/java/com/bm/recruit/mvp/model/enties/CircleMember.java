/*
 * Holds one member's id, icon, name, gender and easemobName as strings.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class CircleMember implements Serializable{
    public String id;
    public String icon;
    public String name;
    public String gender;
    public String easemobName;
}
