/*
 * Empty Serializable type with no fields or methods, so it carries no data of its own.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class AiRobotTag implements Serializable {

}
