/*
 * Logs a phone contact, fetches the agent's real number and checks resume integrity, all from
 * String maps. The number and integrity results come back as AgentTelModel and
 * ResumeIntegrityModel, while the log call has no callback.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.AgentTelModel;
import com.renmezo.youlan.rxmvp.data.model.ResumeIntegrityModel;

import java.util.Map;

public interface RecommendAgentContract {
    interface View extends IView {
        void refreshRealTelNum(AgentTelModel jobDataModel);

        void refreshResumeIntegrity(ResumeIntegrityModel jobDataModel);
    }

    interface Presenter {

        void postTelPhoneLog(Map<String, String> data);

        void requestRealTelNum(Map<String, String> data);

        void requestResumeIntegrity(Map<String, String> data);
    }
}
