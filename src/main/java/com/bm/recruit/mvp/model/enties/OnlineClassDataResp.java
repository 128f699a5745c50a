/*
 * Empty Serializable type with no fields or methods.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class OnlineClassDataResp implements Serializable {

}
