/*
 * Holds one friend entry as five Strings: a gender, name, icon, id and mobile. Each field has a
 * getter and setter and there is no logic. Gender is kept as text rather than a number, and every
 * field is null until its setter is called.
 */
package com.bm.recruit.mvp.model.enties.platform;

/**
 * Describe:朋友的数据
 */

public class FriendData {

    private String gender;                      //性别
    private String botName;                     //机器人姓名
    private String icon;                        //头像
    private String botId;                       //机器人id
    private String botMobile;                   //机器人手机号

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBotName() {
        return botName;
    }

    public void setBotName(String botName) {
        this.botName = botName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBotId() {
        return botId;
    }

    public void setBotId(String botId) {
        this.botId = botId;
    }

    public String getBotMobile() {
        return botMobile;
    }

    public void setBotMobile(String botMobile) {
        this.botMobile = botMobile;
    }
}
