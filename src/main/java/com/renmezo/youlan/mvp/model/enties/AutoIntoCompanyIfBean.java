package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class AutoIntoCompanyIfBean implements Serializable {
}
