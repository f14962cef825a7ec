/*
 * Non-Serializable pair of a request code and a Uri, set only by the constructor and read through
 * getters.
 */
package com.renmezo.youlan.mvp.model.enties;

import android.net.Uri;

public class CropViewData {
    private int requestCode;
    private Uri uri;

    public CropViewData(int requestCode, Uri uri) {
        this.requestCode = requestCode;
        this.uri = uri;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public Uri getUri() {
        return uri;
    }
}
