/*
 * Holds status, type and msg strings plus a FreeEducationInfo with two resource lists, course and
 * school; getAllLists combines those two into one list of lists.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.util.ArrayList;
import java.util.List;

/**
 * Class Describe:免费培训
 */

public class FreeEducation {

            public String status;
            public String type;
            public String msg;
            public FreeEducationInfo data;

    public static class FreeEducationInfo{
        public List<Resource> course;
        public List<Resource> school;

        //保存集合的集合
        private List<List< Resource >> datas=new ArrayList<>();


        //获取所有集合
        public List<List<Resource>> getAllLists() {
            // Clears and refills the same datas list on each call, so a list returned earlier
            // changes when this runs again. Course goes first and school second, and null lists
            // are skipped: with course null, school sits at index 0.
            datas.clear();
            if (course != null) {
                datas.add(course);
            }
            if (school != null) {
                datas.add(school);
            }
            return datas;
        }
    }


    public static class Resource{

                public String     id;	                //id
                public String     subtitle;             //副标题
                public String     title;	            //标题
                public String     description;          //描述
                public String     thumbImageUrl;        //缩略图
                public String     linkUrl;	            //链接地址
    }
}
