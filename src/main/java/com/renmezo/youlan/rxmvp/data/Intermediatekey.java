package com.renmezo.youlan.rxmvp.data;

import java.io.Serializable;

public class Intermediatekey implements Serializable {

    public static class CreditRefreshData implements Serializable {
    }
}
