/*
 * Public fields only: a code and message wrapping a Data block with two string lists.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.util.List;

/**
 * 搜索学校
 */

public class TeacherSearchAll {


    public int code;
    public String msg;
    public Data data;

    public static class Data {
        public List<String> school;
        public List<String> teacher;
    }
}
