/*
 * Public fields only: a numeric code and message wrap a Data block of integer counters and an end
 * date kept as text.
 */
package com.bm.recruit.mvp.model.enties.platform;

/**
 * 剩余投票数实体
 */

public class SurplusVotes {


    public int code;
    public String msg;
    public Data data;

    /**
     * Every int here defaults to 0 when absent, so an unset counter reads the same as a zero one.
     */
    public static class Data {

        public int surplusCoin;
        public int surplusDays;
        public int allFreeVotes;
        public int freeVotes;
        public int coinToVote;
        public String endDate;
        public int allVoteCount;
    }
}
