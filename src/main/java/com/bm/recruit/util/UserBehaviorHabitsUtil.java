/*
 * Counts how often the user picks a city branch or a job name, and reads back the most used ones,
 * all through one LiteOrm store held in a static field. Each method first fetches that store from
 * MyApplication if it is still null, and does nothing or returns null if it stays null. Rows are
 * told apart by an item type: "1" for city rows matched by branch id, "2" for job-name rows
 * matched by name. The write methods bump a counter on an existing row or insert a new row with
 * count 1, and the read methods sort by that counter, then by newest update time.
 */
package com.bm.recruit.util;

import android.text.TextUtils;

import com.bm.recruit.mvp.model.enties.UserBehaviorHabits;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class UserBehaviorHabitsUtil {

    /**
     * Fetched lazily on first use by any method and reused after that.
     */
    private static LiteOrm liteOrm;
    /**
     * Rebuilt by every method before its query, so it carries nothing from one call to the next.
     */
    private static QueryBuilder<UserBehaviorHabits> qb;


    /**
     * 保存城市记录，已存在则使用次数加一
     */
    public static void saveBranchId(String cityName,String branchId) {
        if (liteOrm == null) {
            liteOrm = MyApplication.getmLiteOrm();
        }
        if (liteOrm != null) {
            // Only the branch id is matched. cityName is stored on insert but never compared, so a
            // later call with the same id and another city name bumps the existing row. Only the
            // first match is updated.
            qb = new QueryBuilder<>(UserBehaviorHabits.class).whereEquals("_branch_id",branchId);
            ArrayList<UserBehaviorHabits> as = liteOrm.single().query(qb);
            if (as!=null&&as.size()>0){
                UserBehaviorHabits u = as.get(0);
                // Calling twice with the same branch id leaves one row with count 2.
                u.setAmountCount(u.getAmountCount()+1);
                u.setUpdateTime(System.currentTimeMillis());
                LogJoneUtil.d("<update>"+liteOrm.update(u));
            }else {
                UserBehaviorHabits u = new UserBehaviorHabits();
                u.setAmountCount(1);
                u.setBranchId(branchId);
                u.setCityName(cityName);
                // "1" marks a city row, and the read queries filter on it.
                u.setItemType("1");
                u.setUpdateTime(System.currentTimeMillis());
                LogJoneUtil.d("<save>"+liteOrm.save(u));
            }
        }
    }

    /**
     * 保存工作名称记录，已存在则使用次数加一
     */
    public static void saveJobName(String jobName) {
        // Skips empty names and the literal text "null", so neither is ever counted.
        if (!TextUtils.isEmpty(jobName)&&!TextUtils.equals("null",jobName)){
            if (liteOrm == null) {
                liteOrm = MyApplication.getmLiteOrm();
            }
            if (liteOrm != null) {
                qb = new QueryBuilder<>(UserBehaviorHabits.class).whereEquals("_job_name",jobName);
                ArrayList<UserBehaviorHabits> as = liteOrm.query(qb);
                if (as!=null&&as.size()>0){
                    UserBehaviorHabits u = as.get(0);
                    u.setAmountCount(u.getAmountCount()+1);
                    u.setUpdateTime(System.currentTimeMillis());
                    LogJoneUtil.d("<update>"+liteOrm.update(u));
                }else {
                    UserBehaviorHabits u = new UserBehaviorHabits();
                    u.setAmountCount(1);
                    u.setJobName(jobName);
                    // "2" marks a job-name row.
                    u.setItemType("2");
                    u.setUpdateTime(System.currentTimeMillis());
                    LogJoneUtil.d("<save>"+liteOrm.save(u));
                }
            }
        }

    }


    /**
     * Returns at most limit city rows, most used first, with ties going to the more recently
     * updated row. Returns null when no store is available.
     */
    public static List<UserBehaviorHabits> getCitys(int limit) {
        if (liteOrm == null) {
            liteOrm = MyApplication.getmLiteOrm();
        }
        ArrayList<UserBehaviorHabits> as = null;
        if (liteOrm != null) {
            qb = new QueryBuilder<>(UserBehaviorHabits.class)
                    .columns(new String[]{"_city_name", "_branch_id", "_amount_count", "_item_tyoe"})
                    .whereEquals("_item_tyoe", "1")
                    .appendOrderDescBy("_amount_count")
                    .appendOrderDescBy("_updata_time")
                    .limit(String.valueOf(limit));
            as = liteOrm.single().query(qb);
        }
        return as;
    }

    /**
     * Same ordering as getCitys, but for job-name rows, and it reads only the name, count and type
     * columns.
     */
    public static List<UserBehaviorHabits> getJobNames(int limit) {
        if (liteOrm == null) {
            liteOrm = MyApplication.getmLiteOrm();
        }
        ArrayList<UserBehaviorHabits> as = null;
        if (liteOrm != null) {
            qb = new QueryBuilder<>(UserBehaviorHabits.class)
                    .columns(new String[]{"_job_name", "_amount_count", "_item_tyoe"})
                    .whereEquals("_item_tyoe", "2")
                    .appendOrderDescBy("_amount_count")
                    .appendOrderDescBy("_updata_time")
                    .limit(String.valueOf(limit));
            as = liteOrm.single().query(qb);
        }
        return as;
    }


    public static List<UserBehaviorHabits> getAllDataLimit(int limit) {
        if (liteOrm == null) {
            liteOrm = MyApplication.getmLiteOrm();
        }
        ArrayList<UserBehaviorHabits> as = null;
        if (liteOrm != null) {
            // The OR puts city and job rows in one list, so the limit applies across both kinds
            // together, ranked by one shared counter order.
            qb = new QueryBuilder<>(UserBehaviorHabits.class)
                    .columns(new String[]{"_amount_count", "_job_name", "_item_tyoe", "_city_name", "_branch_id"})
                    .whereEquals("_item_tyoe", "1")
                    .whereAppendOr()
                    .whereEquals("_item_tyoe", "2")
                    .appendOrderDescBy("_amount_count")
                    .appendOrderDescBy("_updata_time")
                    .limit(String.valueOf(limit));
            as = liteOrm.single().query(qb);
        }
        return as;
    }






    /**
     * Drops the whole behavior table, which removes the city rows and the job rows alike.
     */
    public static void deleteTable() {
        if (liteOrm == null) {
            liteOrm = MyApplication.getmLiteOrm();
        }
        if (liteOrm != null) {
            LogJoneUtil.d("<dropTable>" + liteOrm.dropTable(UserBehaviorHabits.class));
        }
    }

}
