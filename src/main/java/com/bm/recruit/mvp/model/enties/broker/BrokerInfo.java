/*
 * Response with a status and a message whose data is a list of entries, each holding an id and a
 * title.
 */
package com.bm.recruit.mvp.model.enties.broker;

import java.util.List;

public class BrokerInfo {
    public String status;

    public String msg;

    public List<HelperCenter> data;


    public class HelperCenter {
        public int id;
        public String title;

    }

}
