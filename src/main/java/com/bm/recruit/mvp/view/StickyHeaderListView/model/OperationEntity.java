/*
 * Empty serializable type; ModelUtil.getOperationData returns an empty list of it.
 */
package com.bm.recruit.mvp.view.StickyHeaderListView.model;

import java.io.Serializable;

public class OperationEntity implements Serializable {

}
