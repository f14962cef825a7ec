/*
 * Serializable wrapper of one public data list of EnterpriseItem.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class EnterpriseIist implements Serializable {
    public List<EnterpriseItem> data;
}
