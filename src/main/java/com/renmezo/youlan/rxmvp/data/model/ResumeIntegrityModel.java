/*
 * Reports how complete a resume is: a success flag and a data object with one int integrity, which
 * reads 0 both when unset and when it really is zero.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class ResumeIntegrityModel implements Serializable {
    private boolean success;
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private int integrity;

        public int getIntegrity() {
            return integrity;
        }
    }
}
