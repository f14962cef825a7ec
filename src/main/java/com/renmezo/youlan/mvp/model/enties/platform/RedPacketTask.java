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
        private String taskName;
        private String goldNum;
        private boolean finish;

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
