/*
 * Wraps a public list of UserIntegralLogItem entries under the name datas.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class UserIntegralogList implements Serializable {
    public List<UserIntegralLogItem> datas;
}
