/*
 * Carries a task-list response: a success flag, a message and a list of TaskBean entries. Each
 * entry has an id, a name, a gold amount as text, a finished flag, a type string and an int sec.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class RedPacketTask implements Serializable {
    private boolean success;
    private String msg;
    private List<TaskBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<TaskBean> getData() {
        return data;
    }

    public static class TaskBean implements Serializable {
        private String taskId;
        private String taskName;
        /**
         * Kept as text, so any arithmetic on the gold amount needs parsing by the caller.
         */
        private String goldNum;
        private boolean finish;
        /** 任务类型: sign 签到, resume 完善简历, 其余(如 look 浏览岗位 sec 秒)在任务列表中完成 */
        private String tasktype;
        /**
         * A primitive int, so it reads 0 when the response gives no value; finish likewise reads
         * false when absent.
         */
        private int sec;

        public String getTaskId() {
            return taskId;
        }

        public String getTasktype() {
            return tasktype;
        }

        public int getSec() {
            return sec;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getGoldNum() {
            return goldNum;
        }

        public boolean isFinish() {
            return finish;
        }
    }
}
