/*
 * Carries a status with a single stroll item as its payload.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class CircleCasuallyStroll implements Serializable{
    public String status;
    public CircleCasuallyStrollItem data;
}
