/*
 * Holds one name string, read only through getName.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class CitySelect implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
