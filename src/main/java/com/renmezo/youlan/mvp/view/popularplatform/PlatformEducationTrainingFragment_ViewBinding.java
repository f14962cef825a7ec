/*
 * Binds the progress bar and web view of the education training fragment to its fields by resource
 * id and clears them in unbind. No click handling is wired, so unbind only has fields to null.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class PlatformEducationTrainingFragment_ViewBinding implements Unbinder {
  private PlatformEducationTrainingFragment target;

  public PlatformEducationTrainingFragment_ViewBinding(PlatformEducationTrainingFragment target,
      View source) {
    this.target = target;

    target.pb_free_education = Utils.findRequiredViewAsType(source, R.id.pb_free_education, "field 'pb_free_education'", ProgressBar.class);
    target.webview_free_education = Utils.findRequiredViewAsType(source, R.id.webview_free_education, "field 'webview_free_education'", WebView.class);
  }

  @Override
  public void unbind() {
    PlatformEducationTrainingFragment target = this.target;
    // Guards against a second unbind, which would otherwise null already-cleared fields without
    // notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb_free_education = null;
    target.webview_free_education = null;
  }
}
