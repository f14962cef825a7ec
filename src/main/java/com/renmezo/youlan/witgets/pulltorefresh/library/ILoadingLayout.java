package com.renmezo.youlan.witgets.pulltorefresh.library;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Interface that defines the methods to interact with a Loading Layout.
 */
public interface ILoadingLayout {

	/**
	 * Change the label that is shown when the user can release to refresh
	 * @param releaseLabel - CharSequence to display
	 */
	void setReleaseLabel(CharSequence releaseLabel);
	/**
	 * Change the label that is shown while the user is pulling
	 * @param pullLabel - CharSequence to display
	 */
	void setPullLabel(CharSequence pullLabel);
	/**
	 * Label shown while a refresh runs, alongside the release and pull labels above.
	 */
	void setRefreshingLabel(CharSequence refreshingLabel);
	void setLastUpdatedLabel(CharSequence label);
	void setLoadingDrawable(Drawable labelDrawable);
	/**
	 * Typeface applied to the loading layout's label text.
	 */
	void setTextTypeface(Typeface tf);

}
