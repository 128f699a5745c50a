package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class UserIconInformation implements Serializable {
    /*    "status": "succ",
            "data": [*/
    public String status;
    /**
     * List elements are the tags, each a UserIconInformationItem.
     */
    public List<UserIconInformationItem> data;
}
