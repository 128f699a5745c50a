/*
 * Holds a public list of RealtimeMessage entries and a status string. getData returns that same
 * list, not a copy.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class RealtimeMessageList implements Serializable {
    public List<RealtimeMessage> data;
    public String status;

    public List<RealtimeMessage> getData() {
        return data;
    }
}
