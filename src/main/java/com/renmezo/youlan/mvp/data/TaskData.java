/*
 * Serializable holder for a task type string, an int sec and a task id string. Each field is
 * public and also has a getter and setter, so the setters are not the only way to write it.
 */
package com.renmezo.youlan.mvp.data;

import java.io.Serializable;

public class TaskData implements Serializable {
    public String tasktype;
    /**
     * Stays 0 until it is set, as for any int field.
     */
    public int sec;
    public String taskid;

    public String getTasktype() {
        return tasktype;
    }

    public void setTasktype(String tasktype) {
        this.tasktype = tasktype;
    }

    public int getSec() {
        return sec;
    }

    public void setSec(int sec) {
        this.sec = sec;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }
}
