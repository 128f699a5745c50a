/*
 * Response with a status and a message whose data is a plain list of strings.
 */
package com.bm.recruit.mvp.model.enties.broker;

import java.util.List;

public class BrokerInterviewList {

    public String status;
    public String msg;
    public List<String> data;
}
