/*
 * Wraps a list of AgentCenter entries under data; nothing initialises the list, so getData returns
 * null until it is filled.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;
import java.util.List;

public class AgentCenterModel implements Serializable {
    private List<AgentCenter> data;

    public List<AgentCenter> getData() {
        return data;
    }

    /**
     * Only score is a float; id, name, avatar, servicePeople and totalJobs stay strings, so
     * callers parse the last two before any arithmetic.
     */
    public static class AgentCenter implements Serializable {
        private String avatar;
        private String id;
        private String name;
        private float score;
        private String servicePeople;
        private String totalJobs;

        public String getAvatar() {
            return avatar;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public float getScore() {
            return score;
        }

        public String getServicePeople() {
            return servicePeople;
        }

        public String getTotalJobs() {
            return totalJobs;
        }
    }
}
