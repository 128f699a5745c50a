/*
 * Holds an id, a name and an icon as public strings.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class CircleManager implements Serializable{
    public String id;
    public String name;
    public String icon;

}
