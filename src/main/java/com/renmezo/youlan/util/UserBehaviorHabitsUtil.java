/*
 * Keeps a tally of browsed cities and job titles in one LiteOrm table, telling the two apart by an
 * item type of "1" for cities and "2" for jobs. Each save looks up an existing row by its key
 * column. If one is found, it bumps the count and timestamp; otherwise it inserts a new row with
 * count 1. The query methods read rows back ranked by count, then by most recent update, capped at
 * a size the caller gives. All methods share the lazily fetched LiteOrm instance and the last
 * built query through static fields, so no setup call is needed first.
 */
package com.renmezo.youlan.util;

import android.text.TextUtils;

import com.renmezo.youlan.mvp.model.enties.UserBehaviorHabits;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 数据库 - 记录用户浏览信息（城市、职位... ...）
 */
public class UserBehaviorHabitsUtil {

    /**
     * Fetched from MyApplication on the first call of any method; while it stays null every method
     * skips its database work, queries return null, and the next call tries the fetch again.
     */
    private static LiteOrm liteOrm = null;
    /**
     * Rebuilt by each method before use, so it holds only the most recent query and no call reads
     * a value left behind by another.
     */
    private static QueryBuilder<UserBehaviorHabits> qb = null;

    /**
     * @attention: 存储 - 城市id, 已存在则累加次数
     * @param cityName  城市名
     * @param branchId  城市id
     */
    public static void saveBranchId (final String cityName,
                                     final String branchId) {
        if (liteOrm == null) {
            liteOrm = MyApplication.getmLiteOrm();
        }

        if (liteOrm != null) {
            qb = new QueryBuilder<UserBehaviorHabits>(UserBehaviorHabits.class)
                    .whereEquals("_branch_id", branchId);
            // Matching is by branch id alone, so saving a known id under a different city name
            // updates the existing row and keeps the first city name.
            ArrayList<UserBehaviorHabits> data = liteOrm.single().query(qb);
            if (data != null && data.size() > 0) {
                // Only the first match is counted, e.g. a row with count 2 becomes 3 and gets the
                // current time, which ranks it ahead of rows with fewer visits in getCitys.
                UserBehaviorHabits habits = data.get(0);
                habits.setAmountCount(habits.getAmountCount() + 1);
                habits.setUpdateTime(System.currentTimeMillis());
                LogJoneUtil.d("<update>" + liteOrm.update(habits));
            } else {
                UserBehaviorHabits habits = new UserBehaviorHabits();
                habits.setAmountCount(1);
                habits.setBranchId(branchId);
                habits.setCityName(cityName);
                // Type "1" is the value getCitys and getAllDataLimit filter on to pick out city
                // rows.
                habits.setItemType("1");
                habits.setUpdateTime(System.currentTimeMillis());
                LogJoneUtil.d("<save>" + liteOrm.save(habits));
            }
        }
    }

    /**
     * @attention: 存储 - 职位, 已存在则累加次数
     * @param jobName  职位名
     */
    public static void saveJobName (final String jobName) {
        // Empty names and the literal text "null" are ignored, so no row is created or counted for
        // them.
        if (!TextUtils.isEmpty(jobName) && !TextUtils.equals("null", jobName)) {
            if (liteOrm == null) {
                liteOrm = MyApplication.getmLiteOrm();
            }

            if (liteOrm != null) {
                qb = new QueryBuilder<UserBehaviorHabits>(UserBehaviorHabits.class)
                        .whereEquals("_job_name", jobName);
                // Matching is by job name alone; the first matching row is the one whose count
                // grows.
                ArrayList<UserBehaviorHabits> data = liteOrm.query(qb);
                if (data != null && data.size() > 0) {
                    UserBehaviorHabits habits = data.get(0);
                    habits.setAmountCount(habits.getAmountCount() + 1);
                    habits.setUpdateTime(System.currentTimeMillis());
                    LogJoneUtil.d("<update>" + liteOrm.update(habits));
                } else {
                    UserBehaviorHabits habits = new UserBehaviorHabits();
                    habits.setAmountCount(1);
                    habits.setJobName(jobName);
                    // Type "2" marks job rows for getJobNames and getAllDataLimit.
                    habits.setItemType("2");
                    habits.setUpdateTime(System.currentTimeMillis());
                    LogJoneUtil.d("<save>" + liteOrm.save(habits));
                }
            }
        }
    }

    /**
     * @attention: 查询 - 查询城市, 按次数和更新时间倒序
     * @param number  最大数量
     * @return 城市记录, 数据库不可用时为 null
     */
    public static List<UserBehaviorHabits> getCitys (final int number){
        List<UserBehaviorHabits> data = null;
        if (liteOrm == null) {
            liteOrm = MyApplication.getmLiteOrm();
        }

        if (liteOrm != null) {
            // Only the listed columns are read from the table, so other fields of the returned
            // objects, such as the job name, are not loaded.
            qb = new QueryBuilder<UserBehaviorHabits>(UserBehaviorHabits.class).
                    columns(new String[]{"_city_name",
                                         "_branch_id",
                                         "_amount_count",
                                         "_item_tyoe"})
                    .whereEquals("_item_tyoe", "1")
                    .appendOrderDescBy("_amount_count")
                    .appendOrderDescBy("_updata_time")
                    .limit(String.valueOf(number));
            data = liteOrm.single().query(qb);
        }

        return data;
    }

    /**
     * @attention: 查询 - 查询职位, 按次数和更新时间倒序
     * @param number  最大数量
     * @return 职位记录, 数据库不可用时为 null
     */
    public static List<UserBehaviorHabits> getJobNames (final int number){
        List<UserBehaviorHabits> data = null;
        if (liteOrm == null) {
            liteOrm = MyApplication.getmLiteOrm();
        }

        if (liteOrm != null) {
            qb = new QueryBuilder<UserBehaviorHabits>(UserBehaviorHabits.class).
                    columns(new String[]{"_job_name",
                            "_amount_count",
                            "_item_tyoe"})
                    .whereEquals("_item_tyoe", "2")
                    .appendOrderDescBy("_amount_count")
                    .appendOrderDescBy("_updata_time")
                    .limit(String.valueOf(number));
            data = liteOrm.single().query(qb);
        }

        return data;
    }


    /**
     * @attention: 查询 - 查询 限制数量的所有信息
     * @param number  最大数量
     * @return 城市和职位记录, 数据库不可用时为 null
     */
    public static List<UserBehaviorHabits> getAllDataLimit (final int number){
        List<UserBehaviorHabits> data = null;
        if (liteOrm == null) {
            liteOrm = MyApplication.getmLiteOrm();
        }

        if (liteOrm != null) {
            qb = new QueryBuilder<UserBehaviorHabits>(UserBehaviorHabits.class).
                    columns(new String[]{"_amount_count",
                            "_job_name",
                            "_item_tyoe",
                            "_city_name",
                            "_branch_id"})
                    .whereEquals("_item_tyoe", "1")
                    .whereAppendOr()
                    .whereEquals("_item_tyoe", "2")
                    .appendOrderDescBy("_amount_count")
                    .appendOrderDescBy("_updata_time")
                    .limit(String.valueOf(number));
            data = liteOrm.single().query(qb);
        }

        return data;
    }


    /**
     * @attention: 删除 - 删除对应表
     */
    public static void deleteTable () {
        if (liteOrm == null) {
            liteOrm = MyApplication.getmLiteOrm();
        }

        if (liteOrm != null) {
            // Drops the whole table rather than clearing its rows; the logged value is whatever
            // LiteOrm returns for the drop.
            LogJoneUtil.d("<dropTable>" + liteOrm.dropTable(UserBehaviorHabits.class));
        }
    }
}
