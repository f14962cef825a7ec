package com.renmezo.youlan.mvp.model.enties.broker;

import java.io.Serializable;

public class UserInterViewList implements Serializable {
}
