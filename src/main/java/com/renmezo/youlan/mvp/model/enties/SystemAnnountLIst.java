package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class SystemAnnountLIst implements Serializable {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
