/*
 * Carries a secret number binding: a success flag and a message, with data holding a nested bind
 * object whose only field is the secret number. Reading it takes
 * getData().getSecretBindDTO().getSecretNo(), and either of the first two calls can return null.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class SecrectPhoneModel implements Serializable {
    private boolean success;
    private DataBean data;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean implements Serializable {
        private SecretBindDTOBean secretBindDTO;

        public SecretBindDTOBean getSecretBindDTO() {
            return secretBindDTO;
        }

        public static class SecretBindDTOBean implements Serializable {
            private String secretNo;

            public String getSecretNo() {
                return secretNo;
            }
        }
    }
}
