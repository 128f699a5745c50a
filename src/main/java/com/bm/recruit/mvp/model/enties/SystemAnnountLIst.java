/*
 * Holds a public list of SystemAnnountLIstItem entries; getData returns that same list reference.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class SystemAnnountLIst implements Serializable {
    public List<SystemAnnountLIstItem> data;

    public List<SystemAnnountLIstItem> getData() {
        return data;
    }
}
