/*
 * Both methods use a wildcard list, so elements read in update come out as Object and need a cast.
 */
package com.renmezo.youlan.util.ftp;

import java.util.List;

/**
 * 后台任务的回调：getList 在后台线程取数据，update 在主线程用结果刷新界面
 */
public abstract class AbTaskListListener {

    public abstract List<?> getList();

    public abstract void update(List<?> list);
}
