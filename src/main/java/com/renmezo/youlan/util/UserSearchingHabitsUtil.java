/*
 * Keeps a short list of recent search texts in a LiteOrm table, held to five rows by the save
 * path. Saving a text that is already present only refreshes its timestamp. A new text is inserted
 * while fewer than five rows exist; otherwise it overwrites the oldest row. Reads return rows
 * newest first through getAllDataLimit, which the save path also uses to find that oldest row.
 */
package com.renmezo.youlan.util;

import com.renmezo.youlan.mvp.model.enties.UserSearchingHabits;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 数据库 - 记录用户搜索信息
 */
public class UserSearchingHabitsUtil {

    /**
     * Stays null until MyApplication supplies an instance; while null, saves do nothing and reads
     * return null.
     */
    private static LiteOrm liteOrm = null;
    private static QueryBuilder<UserSearchingHabits> qb = null;

    /**
     * @attention: 存储 - 搜索内容
     * @param searchingName  搜索内容
     */
    public static void saveSearchingName (final String searchingName) {
        if (liteOrm == null) {
            liteOrm = MyApplication.getmLiteOrm();
        }

        if (liteOrm != null) {
            qb = new QueryBuilder<UserSearchingHabits>(UserSearchingHabits.class)
                    .whereEquals("_search_name", searchingName);
            ArrayList<UserSearchingHabits> data = liteOrm.single().query(qb);
            if (data != null && data.size() > 0) {
                // 如果存在, 刷新时间即可
                UserSearchingHabits habits = data.get(0);
                habits.setUpdateTime(System.currentTimeMillis());
                LogJoneUtil.d("<update>" + liteOrm.update(habits));
            } else {
                // 如果不存在, 判断已存入的个数
                List<UserSearchingHabits> allDataLimit = getAllDataLimit(5);
                if (allDataLimit != null && allDataLimit.size() >= 5) {
                    // 如果大于等于5条, 则将最旧的一条数据进行替换
                    UserSearchingHabits habits = allDataLimit.get(allDataLimit.size() - 1);
                    habits.setUpdateTime(System.currentTimeMillis());
                    habits.setSearchName(searchingName);
                    LogJoneUtil.d("<update>" + liteOrm.update(habits));
                } else {
                    // 如果不足5条, 则直接存入
                    UserSearchingHabits habits = new UserSearchingHabits();

                    habits.setSearchName(searchingName);
                    habits.setUpdateTime(System.currentTimeMillis());
                    LogJoneUtil.d("<save>" + liteOrm.save(habits));
                }
            }

        }
    }

    /**
     * @attention: 查询 - 查询 限制数量的所有信息, 按更新时间倒序
     * @param number  最大数量
     * @return 搜索记录, 数据库不可用时为 null
     */
    public static List<UserSearchingHabits> getAllDataLimit (final int number){
        List<UserSearchingHabits> data = null;
        if (liteOrm == null) {
            liteOrm = MyApplication.getmLiteOrm();
        }

        if (liteOrm != null) {
            qb = new QueryBuilder<UserSearchingHabits>(UserSearchingHabits.class)
                    .appendOrderDescBy("_updata_time")
                    .limit(String.valueOf(number));
            data = liteOrm.single().query(qb);
        }

        return data;
    }

    /**
     * @attention: 删除 - 清空对应表的数据
     * @param clazz  表对应的类
     */
    public static void deleteTable (final Class clazz) {
        if (liteOrm == null) {
            liteOrm = MyApplication.getmLiteOrm();
        }

        if (liteOrm != null) {
            // Removes all rows of the table mapped to the given class, whatever entity class is
            // passed, not just search records.
            LogJoneUtil.d("<delete>" + liteOrm.delete(clazz));
        }
    }
}
