/*
 * Pairs a city id and a province id as public strings, with no logic.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class UserLoaction implements Serializable {
    public String cityId;
    public String provinceId;
}
