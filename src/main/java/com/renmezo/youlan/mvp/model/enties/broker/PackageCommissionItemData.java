package com.renmezo.youlan.mvp.model.enties.broker;

import java.io.Serializable;

public class PackageCommissionItemData implements Serializable {
}
