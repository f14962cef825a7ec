/*
 * Loads a top banner, a red packet task and an agent id from String maps, returning
 * AdvResourcePubRecordList, RedPacketTask and AgentIdModel. Only the banner has a failure
 * callback, doGetBannerTopExcption; the other two calls declare none.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.mvp.model.enties.AdvResourcePubRecordList;
import com.renmezo.youlan.mvp.model.enties.platform.RedPacketTask;
import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.AgentIdModel;

import java.util.Map;

public interface RedPacketContract {
    interface View extends IView {
        void refreshBannerTop(AdvResourcePubRecordList learningList);
        void refreshRedPacketTask(RedPacketTask data);
        void doGetBannerTopExcption();
        void refreshAgentId(AgentIdModel data);
    }

    interface Presenter {
        void getBannerTop(Map<String,String> map);
        void getRedPacketTask(Map<String, String> parm);
        void requestAgentId(Map<String, String> parm);
  }
}
