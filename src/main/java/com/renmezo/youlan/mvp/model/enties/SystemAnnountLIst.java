/*
 * Pairs a message string with a list of SystemAnnountLIstItem entries; data is null, not empty,
 * when absent.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class SystemAnnountLIst implements Serializable {
    private List<SystemAnnountLIstItem> data;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public List<SystemAnnountLIstItem> getData() {
        return data;
    }
}
