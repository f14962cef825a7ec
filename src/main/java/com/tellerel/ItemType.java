/*
 * Integer constants that tell a big-sort item from a small-sort item.
 */
package com.tellerel;

public @interface ItemType {
    int BIG_SORT = 0;
    int SMALL_SORT = 1;
}
