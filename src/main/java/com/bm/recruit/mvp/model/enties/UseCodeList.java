/*
 * Response envelope with status and msg strings plus a list of UseWelfarePackageCode records.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class UseCodeList implements Serializable {
    public List<UseWelfarePackageCode> data;
    public String msg;
    public String status;
}
