/*
 * Response envelope holding status, message and a list of CoinsInfo records.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.util.List;

/**
 * Description:<BlueCoins> <br>
 */

public class BlueCoins {
    public String status;
    public String msg;
    public List<CoinsInfo> data;
}
