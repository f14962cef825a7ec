/*
 * Contract for views offering both a public and an internal empty-view setter.
 */
package com.renmezo.youlan.witgets.pulltorefresh.library.internal;

import android.view.View;

public interface EmptyViewMethodAccessor {
	void setEmptyView(View emptyView);
	void setEmptyViewInternal(View emptyView);
}
