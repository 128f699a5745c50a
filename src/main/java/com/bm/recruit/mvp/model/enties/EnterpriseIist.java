/*
 * Holds a public list of EnterpriseItem entries in data; it is null until assigned.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class EnterpriseIist implements Serializable {
    public List<EnterpriseItem> data;
}
