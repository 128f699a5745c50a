/*
 * Serializable wrapper for a private list of AiRobotItemMessage, with no accessors.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class AiRobotMessageList  implements Serializable{
    private List<AiRobotItemMessage> data;

}
