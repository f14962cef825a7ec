// Stand-in for the photo picker's PickConfig: the pick modes a caller asks the picker for.
package com.wq.photo.widget;

public class PickConfig {
    /** Pick one photo. */
    public static final int MODE_SINGLE_PICK = 1;
}
