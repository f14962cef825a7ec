/*
 * Declares two ways to attach an empty-state view, one public and one marked internal by its name.
 */
package com.evvinia.sdk.youlan.list.pull;

import android.view.View;

public interface EmptyViewMethodAccessor {

	public void setEmptyViewInternal(View emptyView);

	public void setEmptyView(View emptyView);
}
