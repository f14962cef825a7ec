/*
 * Holds search strings: a success flag, a message and a data list whose entries carry only a
 * title.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;
import java.util.List;

public class SearchStrListDataModel implements Serializable {
    private boolean success;
    private List<SearchStr> data;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public List<SearchStr> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class SearchStr implements Serializable {
        /**
         * The sole field of an entry, so two entries with the same title carry identical data.
         */
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
