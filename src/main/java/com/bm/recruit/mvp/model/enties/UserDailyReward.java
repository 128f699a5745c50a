/*
 * Wraps a single DaliyUserRewardDetail under the field name today and holds nothing else.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class UserDailyReward implements Serializable {
    public DaliyUserRewardDetail today;
}
