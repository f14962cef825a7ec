/*
 * Holds the AbTaskListListener that AbTask.execute runs. If no listener is set, execute returns
 * without doing anything.
 */
package com.renmezo.youlan.util;

import com.renmezo.youlan.util.ftp.AbTaskListListener;

/**
 * 一个后台任务：执行的内容由 listener 给出
 */
public class AbTaskItem {

    private AbTaskListListener listener;

    public AbTaskListListener getListener() {
        return listener;
    }

    public void setListener(AbTaskListListener listener) {
        this.listener = listener;
    }
}
