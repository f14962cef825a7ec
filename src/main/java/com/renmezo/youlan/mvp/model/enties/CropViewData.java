package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class CropViewData implements Serializable {
    private int requestCode;
    private UriBean uri;

    public int getRequestCode() {
        return requestCode;
    }

    public UriBean getUri() {
        return uri;
    }

    public static class UriBean implements Serializable {
        private String path;

        public String getPath() {
            return path;
        }
    }
}
