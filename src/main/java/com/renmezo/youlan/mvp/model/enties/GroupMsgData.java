/*
 * Response wrapper whose id, status and msg fields have no accessors. Only the GroupMsgDataM
 * payload is exposed, through getData and setData.
 */
package com.renmezo.youlan.mvp.model.enties;

public class GroupMsgData {
    private String id;
    /**
     * 状态
     */
    private String status;
    /**
     * 信息
     */
    private String msg;
    private GroupMsgDataM data;

    public GroupMsgDataM getData() {
        return data;
    }

    public void setData(GroupMsgDataM data) {
        this.data = data;
    }
}
