/*
 * Immutable pair of an int type and a vote id, both fixed at construction.
 */
package com.bm.recruit.mvp.data;

public class VotePlus {
    private int type;
    private String voteId;

    public VotePlus(int type, String voteId) {
        this.type = type;
        this.voteId = voteId;
    }

    public int getType() {
        return type;
    }

    public String getVoteId() {
        return voteId;
    }
}
