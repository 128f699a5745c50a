/*
 * Serializable model of the logged-in user: identity, profile, region, mobile and a reservation
 * flag, plus nested WorkingLife, UserEasemob, InnerUserSecurity and UserLoaction objects. Fields
 * are public, so they can be read and written directly as well as through the accessors. Some
 * getters add fallbacks: getEasemobName prefers the nested easemob user name, getNickName prefers
 * name, and several text getters turn null into "".
 */
package com.bm.recruit.mvp.model.enties;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 登录用户
 */
public class LanJiUser implements Serializable{
    public String id;
    public String nickName;
    public String name; // 姓名
    public String address;//家庭住址
    public String realName;// 真实姓名
    public String icon;
    public String gender;
    public String honor;
    public String avatar;
    public String role;
    public String loginName; // 登录名
    public String cityId;
    public String provinceId;
    public String easemobName;
    public String securityMobile;
    /**
     * Primitive flag, false until set.
     */
    public boolean reservation;// 是否打开预约显示

    public WorkingLife workingLife;
    public UserEasemob easemob;
    /**
     * userSecurity is reached through the public field; this class has no getter or setter for it.
     */
    public InnerUserSecurity userSecurity;
    public UserLoaction location;//位置信息

    /**
     * 是否打开预约显示
     */
    public boolean isReservation() {
        return reservation;
    }

    /**
     * 是否打开预约显示
     */
    public void setReservation(boolean reservation) {
        this.reservation = reservation;
    }
    /**
     * Returns easemob.easemobUserName when easemob exists and that name is non-empty; otherwise
     * returns the easemobName field, which may be null. Example: easemobUserName "u1" with
     * easemobName "u2" gives "u1"; easemob null gives "u2".
     */
    public String getEasemobName() {
        if (easemob != null && !TextUtils.isEmpty(easemob.easemobUserName)){
            return easemob.easemobUserName;
        }else {
            return easemobName;
        }
    }

    /**
     * Writes only the flat field, so it has no visible effect on getEasemobName while the nested
     * easemob carries a non-empty user name.
     */
    public void setEasemobName(String easemobName) {
        this.easemobName = easemobName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public UserEasemob getEasemob() {
        return easemob;
    }

    public void setEasemob(UserEasemob easemob) {
        this.easemob = easemob;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAddress() {
        return address==null?"":address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public UserLoaction getLocation() {
        return location;
    }

    public void setLocation(UserLoaction location) {
        this.location = location;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    /**
     * Returns name when it is non-empty, otherwise nickName as stored, possibly null. With name
     * "Li" and nickName "xx" it returns "Li".
     */
    public String getNickName() {
        if (!TextUtils.isEmpty(name)){
            return name;
        }
        return nickName;
    }
    /**
     * setNickName and setNickname both write nickName.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIcon() {
        return icon==null?"":icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Reads nickName directly, with "" for null, and ignores name, unlike getNickName.
     */
    public String getNickname() {
        return nickName==null?"":nickName;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public String getGender() {
        return gender==null?"":gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHonor() {
        return honor==null?"":honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    /**
     * avatar is separate from icon: getIcon turns null into "", but getAvatar returns the raw
     * value.
     */
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public WorkingLife getWorkingLife() {
        return workingLife;
    }

    public void setWorkingLife(WorkingLife workingLife) {
        this.workingLife = workingLife;
    }

    /**
     * This securityMobile is separate from userSecurity.securityMobile; nothing in this class
     * copies between them.
     */
    public String getSecurityMobile() {
        return securityMobile == null? "" : securityMobile;
    }

    public void setSecurityMobile(String securityMobile) {
        this.securityMobile = securityMobile;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
