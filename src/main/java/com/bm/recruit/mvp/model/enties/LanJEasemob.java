/*
 * Serializable pair of a messaging user name and password. Both fields are public and also have
 * plain getter/setter pairs, so both paths change the same values, with no null checks or
 * defaults.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class LanJEasemob implements Serializable {

    public String easemobUserName;
    public String easeMobPassWord;

    public String getEasemobUserName() {
        return easemobUserName;
    }

    public void setEasemobUserName(String easemobUserName) {
        this.easemobUserName = easemobUserName;
    }

    public String getEaseMobPassWord() {
        return easeMobPassWord;
    }

    public void setEaseMobPassWord(String easeMobPassWord) {
        this.easeMobPassWord = easeMobPassWord;
    }


}
