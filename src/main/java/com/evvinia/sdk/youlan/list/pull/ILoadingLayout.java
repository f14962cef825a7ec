/*
 * Declares setters that configure a loading layout's text, typeface and drawable, with separate
 * labels for the pull, release and refreshing states plus a last-updated label.
 */
package com.evvinia.sdk.youlan.list.pull;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public interface ILoadingLayout {

    public void setReleaseLabel(CharSequence releaseLabel);

    public void setPullLabel(CharSequence pullLabel);

    public void setRefreshingLabel(CharSequence refreshingLabel);

    public void setTextTypeface(Typeface tf);

    public void setLastUpdatedLabel(CharSequence label);

    void setLoadingDrawable(Drawable imageDrawable);
}
