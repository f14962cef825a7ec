/*
 * Holds one SupportFragment in a public field that the constructor sets and that callers may later
 * overwrite.
 */
package com.renmezo.youlan.mvp.data;

import me.yokeyword.fragmentation.SupportFragment;

public class StartBrotherEventResume {
    public SupportFragment targetFragment;

    public StartBrotherEventResume(SupportFragment targetFragment) {
        this.targetFragment = targetFragment;
    }
}
