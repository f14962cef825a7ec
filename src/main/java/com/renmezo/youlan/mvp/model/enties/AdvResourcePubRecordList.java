/*
 * Serializable wrapper around a public list of AdvResourcePubRecord, also readable through
 * getData.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class AdvResourcePubRecordList implements Serializable {
    public List<AdvResourcePubRecord> data;

    public List<AdvResourcePubRecord> getData() {
        return data;
    }
}
