package com.renmezo.youlan.mvp.model.enties.broker;

import java.io.Serializable;

public class AgentRewardRecordBean implements Serializable {
}
