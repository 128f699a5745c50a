/*
 * Declares no fields or methods, so it serializes with no state of its own.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class WelfareAccount implements Serializable {

}
