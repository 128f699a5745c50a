/*
 * Keeps a short search history in the shared static LiteOrm store, which is fetched lazily from
 * MyApplication. saveSearchingName holds it to five entries. Saving a name that is already present
 * only refreshes its update time, which moves it to the front of the newest-first list read by
 * getAllDataLimit.
 */
package com.bm.recruit.util;

import com.bm.recruit.mvp.model.enties.UserSearchingHabits;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class UserSearchingHabitsUtil {

    private static LiteOrm liteOrm;
    private static QueryBuilder<UserSearchingHabits> qb;


    /**
     * 保存历史搜索
     */
    public static void saveSearchingName(String seachName) {
        if (liteOrm == null) {
            liteOrm = MyApplication.getmLiteOrm();
        }
        if (liteOrm != null) {
            qb = new QueryBuilder<>(UserSearchingHabits.class).whereEquals("_search_name",seachName);
            ArrayList<UserSearchingHabits> as = liteOrm.single().query(qb);
            if (as!=null&&as.size()>0){
                UserSearchingHabits u = as.get(0);
                u.setUpdateTime(System.currentTimeMillis());
                LogJoneUtil.d("<update>"+liteOrm.update(u));
            }else {
                // Sorted newest first, so when five rows come back the last one is the oldest.
                List<UserSearchingHabits> allLimits = getAllDataLimit(5);
                if (allLimits!=null&&allLimits.size()>=5){
                    // 已满5条时覆盖最旧的一条
                    UserSearchingHabits lastU = allLimits.get(allLimits.size() - 1);
                    lastU.setUpdateTime(System.currentTimeMillis());
                    lastU.setSearchName(seachName);
                    LogJoneUtil.d("<update>"+liteOrm.update(lastU));
                }else {
                    UserSearchingHabits u = new UserSearchingHabits();
                    u.setSearchName(seachName);
                    u.setUpdateTime(System.currentTimeMillis());
                    LogJoneUtil.d("<save>"+liteOrm.save(u));
                }
            }
        }
    }

    /**
     * Returns up to limit rows, newest update time first, or null when no store is available.
     */
    public static List<UserSearchingHabits> getAllDataLimit(int limit) {
        if (liteOrm == null) {
            liteOrm = MyApplication.getmLiteOrm();
        }
        ArrayList<UserSearchingHabits> as = null;
        if (liteOrm != null) {
            qb = new QueryBuilder<>(UserSearchingHabits.class)
                    .appendOrderDescBy("_updata_time")
                    .limit(String.valueOf(limit));
            as = liteOrm.single().query(qb);
        }
        return as;
    }


    /**
     * Deletes the rows of whichever entity class is passed in, not only the search history.
     */
    public static void deleteTable(Class clazz) {
        if (liteOrm == null) {
            liteOrm = MyApplication.getmLiteOrm();
        }
        if (liteOrm != null) {
            LogJoneUtil.d("<delete>" + liteOrm.delete(clazz));
        }
    }
}
