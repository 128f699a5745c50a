/*
 * Holds a list of strings under data. getData returns that same list reference, not a copy.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class UserSkillPhotoList implements Serializable {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
