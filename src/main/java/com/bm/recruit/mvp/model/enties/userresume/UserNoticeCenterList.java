/*
 * Thin read-only wrapper whose only content is a UserNoticeCenterAll from the rxmvp data model.
 */
package com.bm.recruit.mvp.model.enties.userresume;

import com.bm.recruit.rxmvp.data.model.UserNoticeCenterAll;
import java.io.Serializable;

public class UserNoticeCenterList implements Serializable {
    private UserNoticeCenterAll data;

    public UserNoticeCenterAll getData() {
        return data;
    }
}
