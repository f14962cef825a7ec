package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class EnterpriseIist implements Serializable {
    public String data;
}
