/*
 * Serializable holder of a user's account security data: uid, salt, password, bound mobile and
 * email, full name, WeChat and QQ open ids and nicknames, and qq and wechat contact strings. The
 * no-argument constructor creates an empty instance. The five-argument one fills only uid, salt,
 * password, securityMobile and securityEmail. Getters return stored values unchanged except getQq
 * and getWechat, which turn null or empty into "".
 */
package com.bm.recruit.mvp.model.enties;

import android.text.TextUtils;

import java.io.Serializable;

public class InnerUserSecurity implements Serializable {
    private String uid;
    /**
     * salt and password are plain Strings returned exactly as set; nothing in this class hashes or
     * combines them.
     */
    private String salt;
    private String password;
    private String securityMobile;
    private String securityEmail;
    private String fullName;
    private String securityWechatOpenId;
    private String securityWechatNickName;
    private String securityQqOpenId;
    private String securityQqNickName;
    private String qq;
    private String wechat;

    public InnerUserSecurity() {
    }

    /**
     * Fields not passed here (fullName, the WeChat and QQ ids and nicknames, qq, wechat) stay null
     * until their setters are called.
     */
    public InnerUserSecurity(String uid, String salt, String password, String securityMobile, String securityEmail) {
        this.uid = uid;
        this.salt = salt;
        this.password = password;
        this.securityMobile = securityMobile;
        this.securityEmail = securityEmail;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSecurityMobile() {
        return securityMobile;
    }

    public void setSecurityMobile(String securityMobile) {
        this.securityMobile = securityMobile;
    }

    public String getSecurityEmail() {
        return securityEmail;
    }

    public void setSecurityEmail(String securityEmail) {
        this.securityEmail = securityEmail;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getSecurityWechatOpenId() {
        return securityWechatOpenId;
    }

    public void setSecurityWechatOpenId(String securityWechatOpenId) {
        this.securityWechatOpenId = securityWechatOpenId;
    }

    public String getSecurityWechatNickName() {
        return securityWechatNickName;
    }

    public void setSecurityWechatNickName(String securityWechatNickName) {
        this.securityWechatNickName = securityWechatNickName;
    }

    public String getSecurityQqOpenId() {
        return securityQqOpenId;
    }

    public void setSecurityQqOpenId(String securityQqOpenId) {
        this.securityQqOpenId = securityQqOpenId;
    }

    public String getSecurityQqNickName() {
        return securityQqNickName;
    }

    public void setSecurityQqNickName(String securityQqNickName) {
        this.securityQqNickName = securityQqNickName;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so this, like getWechat, never returns null.
     */
    public String getQq() {
        return TextUtils.isEmpty(qq)? "" : qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWechat() {
        return TextUtils.isEmpty(wechat)? "" : wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
