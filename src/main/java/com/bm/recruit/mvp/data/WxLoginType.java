/*
 * Carries either a code string or an int type, depending on the constructor used.
 */
package com.bm.recruit.mvp.data;

public class WxLoginType {

    private String code;
    private String cancel;
    private String denied;
    private int type;

    /**
     * 微信登录传递code
     * @param code
     */
    public WxLoginType(String code) {
        this.code = code;
    }

    /**
     * Also fills cancel and denied with fixed Chinese text; the code-only constructor leaves both
     * null and type at 0.
     */
    public WxLoginType(int type){
        this.type=type;
        cancel="取消";
        denied="拒绝";
    }


    public String getCode() {
        return code;
    }

    public String getCancel() {
        return cancel;
    }

    public String getDenied() {
        return denied;
    }

    public int getType() {
        return type;
    }
}
