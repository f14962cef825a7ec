package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class GifTicketList implements Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
