/*
 * Pairs a CircleMember with isAdmin, which is held as a String, not a boolean.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class CircleMembers implements Serializable {
    public String isAdmin;
    public CircleMember member;
}
