/*
 * A picker item that pairs an id with a display name. getPickerViewText returns the name to
 * satisfy IPickerViewData, and getId returns the id. The constructor is the only place either
 * field is set.
 */
package com.bm.recruit.mvp.model.enties.platform;

import com.bm.recruit.mvp.model.enties.userresume.IPickerViewData;
import java.io.Serializable;

public class CardItemBean implements IPickerViewData, Serializable {
    private String id;
    private String name;

    public CardItemBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
