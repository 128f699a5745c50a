/*
 * Declares no fields or methods, so an instance carries no data, though it can still be
 * serialized.
 */
package com.bm.recruit.mvp.model.enties.broker;

import java.io.Serializable;

public class AgentRewardRecordBean implements Serializable {

}
