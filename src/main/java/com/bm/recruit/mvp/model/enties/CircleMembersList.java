/*
 * Carries a status with a list of CircleMembers entries.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class CircleMembersList implements Serializable{
    public String status;
    public List<CircleMembers> data;
}
