/*
 * Holds code, msg and status as public strings, with no accessors or defaults.
 */
package com.bm.recruit.mvp.model.enties;

public class Resurt {
    //  {"code":"","status":0,"msg":"成功"}
    public String code;
    public String msg;
    public String status;


}
