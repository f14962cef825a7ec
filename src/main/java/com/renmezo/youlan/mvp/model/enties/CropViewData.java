package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class CropViewData implements Serializable {
    private String requestCode;
    private UriBean uri;

    public String getRequestCode() {
        return requestCode;
    }

    public UriBean getUri() {
        return uri;
    }

    public static class UriBean implements Serializable {
    }
}
