/*
 * Serializable type with no members, so it carries no data.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class PushBean implements Serializable {

}
