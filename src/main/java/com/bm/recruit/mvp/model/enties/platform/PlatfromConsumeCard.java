/*
 * Response holder: status, message and CardInfo card list, as public fields.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.util.List;

public class PlatfromConsumeCard {

    public String status;
    public String msg;
    public List<CardInfo> cards;

}
