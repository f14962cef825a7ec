/*
 * Wraps a data record whose rows list holds GifTicketData items. getData and getRows may each
 * return null.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class GifTicketList implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<GifTicketData> rows;

        public List<GifTicketData> getRows() {
            return rows;
        }
    }
}
