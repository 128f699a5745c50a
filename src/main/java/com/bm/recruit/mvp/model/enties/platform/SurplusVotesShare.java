/*
 * Public fields carrying a message, a code and a single integer payload.
 */
package com.bm.recruit.mvp.model.enties.platform;

public class SurplusVotesShare {


    public String msg;
    public int data;
    public int code;
}
