// Stand-in for the photo picker's PickConfig: the pick modes a caller asks the picker for, and the start of a pick
// whose result comes back to the caller's onActivityResult with request code PICK_REQUEST_CODE and the picked paths
// as a string list under EXTRA_STRING_ARRAYLIST ("data").
package com.wq.photo.widget;

import android.app.Activity;
import android.content.Intent;

import com.wq.photo.PhotoPickActivity;

public class PickConfig {
    /** Pick one photo. */
    public static final int MODE_SINGLE_PICK = 1;
    /** Request code of the pick result. */
    public static final int PICK_REQUEST_CODE = 10607;
    /** Result extra: ArrayList<String> of picked file paths. */
    public static final String EXTRA_STRING_ARRAYLIST = "data";

    static final String EXTRA_PICK_MODE = "pick_mode";
    static final String EXTRA_MAX_SIZE = "max_size";

    private PickConfig() {
    }

    /** Opens the picker; at most maxPickSize photos come back (one in MODE_SINGLE_PICK). */
    public static void startPick(Activity activity, int pickMode, int maxPickSize) {
        Intent intent = new Intent(activity, PhotoPickActivity.class);
        intent.putExtra(EXTRA_PICK_MODE, pickMode);
        intent.putExtra(EXTRA_MAX_SIZE, maxPickSize);
        activity.startActivityForResult(intent, PICK_REQUEST_CODE);
    }
}
