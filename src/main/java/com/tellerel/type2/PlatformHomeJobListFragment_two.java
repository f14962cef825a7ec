package com.tellerel.type2;

import android.os.Bundle;

/**
 * The routers' type 416 page: the education home list of PlatformHomeJobListFragment2 under the
 * name the routers use. Its views are bound through PlatformHomeJobListFragment2$$ViewBinder.
 */
public class PlatformHomeJobListFragment_two extends PlatformHomeJobListFragment2 {

    public static PlatformHomeJobListFragment_two newInstance() {
        PlatformHomeJobListFragment_two fragment = new PlatformHomeJobListFragment_two();
        fragment.setArguments(new Bundle());
        return fragment;
    }
}
