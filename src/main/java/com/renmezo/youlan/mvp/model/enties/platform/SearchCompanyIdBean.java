package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class SearchCompanyIdBean implements Serializable {
}
