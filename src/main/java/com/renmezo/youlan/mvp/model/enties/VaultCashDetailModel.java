/*
 * A success flag plus a DataBean carrying a follow flag, nick name, avatar and balance.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class VaultCashDetailModel implements Serializable {
    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean implements Serializable {
        /**
         * Read through isFllow; it is false when not supplied.
         */
        private boolean fllow;
        private String nickName;
        private String avatar;
        /**
         * balance is text, not a number, so parse it before any arithmetic and expect null when it
         * is absent.
         */
        private String balance;

        public boolean isFllow() {
            return fllow;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBalance() {
            return balance;
        }
    }
}
