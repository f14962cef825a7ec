package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class CommunityTrainee implements Serializable {
}
