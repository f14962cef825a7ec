package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class OmsInterviewInfo implements Serializable {
}
