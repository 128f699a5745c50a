/*
 * Holds one name string, exposed only through getName.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class EduSchoolSpecialtyData implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
