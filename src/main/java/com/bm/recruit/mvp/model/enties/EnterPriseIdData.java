/*
 * Carries a status, a message and one EnterpriseItem payload.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class EnterPriseIdData implements Serializable {

    public String status;
    public String msg;
    public EnterpriseItem data;
}
