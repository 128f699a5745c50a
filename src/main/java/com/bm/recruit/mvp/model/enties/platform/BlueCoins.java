/*
 * Response wrapper holding a status, a message and a list of CoinsInfo records.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.util.List;

public class BlueCoins {
    public String status;

    public String msg;

    public List<CoinsInfo> data;
}
