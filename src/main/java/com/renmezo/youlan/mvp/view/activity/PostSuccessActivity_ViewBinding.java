/*
 * Connects PostSuccessActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view by id and casts it into the matching field, and for the four
 * clickable views it installs a debouncing listener that forwards to onClick. Those clickable
 * views are kept in fields so unbind can detach their listeners; unbind clears them and the
 * activity's fields, and works once.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.BabushkaText;

public class PostSuccessActivity_ViewBinding implements Unbinder {
  private PostSuccessActivity target;

  private View viewTvColose;
  private View viewBtnShareTitle;
  private View viewTvContent;
  private View viewRlBack;

  /**
   * Uses the window's decor view as the search root for every lookup.
   */
  public PostSuccessActivity_ViewBinding(PostSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostSuccessActivity_ViewBinding(final PostSuccessActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is missing or the view has the
    // wrong type, so a bad layout fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_colose, "field 'mTvColose' and method 'onClick'");
    target.mTvColose = Utils.castView(view, R.id.tv_colose, "field 'mTvColose'", TextView.class);
    viewTvColose = view;
    // The debouncing listener drops clicks that arrive right after another before forwarding the
    // view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_title, "field 'mBtnShareTitle' and method 'onClick'");
    target.mBtnShareTitle = Utils.castView(view, R.id.btn_share_title, "field 'mBtnShareTitle'", Button.class);
    viewBtnShareTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'mTvContent' and method 'onClick'");
    target.mTvContent = Utils.castView(view, R.id.tv_content, "field 'mTvContent'", BabushkaText.class);
    viewTvContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view only fills a field and has no click handler, so no reference to it is kept for
    // unbind.
    target.mTvRewardCoin = Utils.findRequiredViewAsType(source, R.id.tv_reward_coin, "field 'mTvRewardCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostSuccessActivity target = this.target;
    // A second unbind call throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvColose = null;
    target.mBtnShareTitle = null;
    target.mTvContent = null;
    target.mTvRewardCoin = null;
    target.mRlBack = null;

    // Detaching the listeners releases the anonymous listeners, each of which holds the activity
    // as target.
    viewTvColose.setOnClickListener(null);
    viewTvColose = null;
    viewBtnShareTitle.setOnClickListener(null);
    viewBtnShareTitle = null;
    viewTvContent.setOnClickListener(null);
    viewTvContent = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
