/*
 * Contract for supplying the text a picker view shows for an item.
 */
package com.bm.recruit.mvp.model.enties.userresume;

public interface IPickerViewData {

    String getPickerViewText();
}
