/*
 * Wires the job-list home fragment to its inflated layout when constructed, and undoes the wiring
 * in unbind. The constructor looks up each required view in source and stores it in the fragment's
 * field. For each clickable view it installs a debouncing listener that hands the clicked view to
 * the fragment's single onViewClicked(View). Every view that gets a listener is also kept in this
 * object's own view* fields, including the eleven that have no fragment field, so unbind can
 * detach those listeners later. unbind can run once; after it the fragment's bound fields are
 * null.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.MarqueeTextView.MarqueeTextView;
import com.youth.banner.Banner;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds PlatformHomeJobListFragment's @BindView fields and @OnClick handlers (ButterKnife 10 form).
 */
public class PlatformHomeJobListFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null here marks the binding as already cleared, and unbind turns
   * that into an IllegalStateException on a second call.
   */
  private PlatformHomeJobListFragment target;

  /**
   * One reference per view that has a click listener, whether or not the fragment also keeps the
   * view in a field. unbind reads these without null checks to remove the listeners, so the
   * constructor must assign every one.
   */
  private View viewTvHomeCity;
  private View viewTvHot;
  private View viewTvNew;
  private View viewTvNear;
  private View viewLlProgessbar;
  private View viewLlFilter;
  private View viewImgZskfCircle;
  private View viewLinSelectCity;
  private View viewLinSerch;
  private View viewBtnKefu;
  private View viewHomeFuli;
  private View viewLlAdd;
  private View viewRlBack;
  private View viewTvLogin;
  private View viewImgSignIn;
  private View viewLlKefu;
  private View viewHomeXsg;
  private View viewHomeBcz;
  private View viewHomeDlg;
  private View viewHomeRixin;

  /**
   * Every lookup here is required. If source lacks an id, or the view under it has another type,
   * the ButterKnife Utils call throws and the constructor stops part way, leaving the earlier
   * fields already assigned. The quoted strings only appear in those error messages.
   */
  public PlatformHomeJobListFragment_ViewBinding(final PlatformHomeJobListFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same object is cast into the field, kept for unbind
    // and given its listener.
    View view;
    target.img_down_arrow = Utils.findRequiredViewAsType(source, R.id.img_down_arrow, "field 'img_down_arrow'", ImageView.class);
    target.iv_down_arrow = Utils.findRequiredViewAsType(source, R.id.iv_down_arrow, "field 'iv_down_arrow'", ImageView.class);
    // The field name does not follow the id here: mBannerHomeTop is bound to R.id.banner. Renaming
    // the id in the layout means changing this lookup, not the field.
    target.mBannerHomeTop = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBannerHomeTop'", Banner.class);
    // A view that is both a field and a click source is found once untyped and then cast, so the
    // listener sits on exactly the object stored in the fragment.
    view = Utils.findRequiredView(source, R.id.tv_home_city, "field 'mTvHomeCity' and method 'onViewClicked'");
    target.mTvHomeCity = Utils.castView(view, R.id.tv_home_city, "field 'mTvHomeCity'", TextView.class);
    viewTvHomeCity = view;
    // DebouncingOnClickListener drops a repeat click that arrives before its re-enable task has
    // run on the main thread, so a fast double tap reaches onViewClicked once. The anonymous class
    // captures target, which is why unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twenty listeners call this same method with the clicked view, so the fragment can
        // only tell the sources apart from that view.
        target.onViewClicked(p0);
      }
    });
    target.tv_search_job = Utils.findRequiredViewAsType(source, R.id.tv_search_job, "field 'tv_search_job'", MarqueeTextView.class);
    target.ll_job_data = Utils.findRequiredViewAsType(source, R.id.ll_job_data, "field 'll_job_data'", LinearLayout.class);
    target.ll_job_no_data = Utils.findRequiredViewAsType(source, R.id.ll_job_no_data, "field 'll_job_no_data'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tv_hot' and method 'onViewClicked'");
    target.tv_hot = Utils.castView(view, R.id.tv_hot, "field 'tv_hot'", TextView.class);
    viewTvHot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tv_new' and method 'onViewClicked'");
    target.tv_new = Utils.castView(view, R.id.tv_new, "field 'tv_new'", TextView.class);
    viewTvNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_near, "field 'tv_near' and method 'onViewClicked'");
    target.tv_near = Utils.castView(view, R.id.tv_near, "field 'tv_near'", TextView.class);
    viewTvNear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    // Another name mismatch: toolbar is bound to R.id.lion_tool_bar and cast to LinearLayout. The
    // layout element must be a LinearLayout or a subclass, or the cast throws.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.lion_tool_bar, "field 'toolbar'", LinearLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.fl_jobList_bar = Utils.findRequiredViewAsType(source, R.id.fl_jobList_bar, "field 'fl_jobList_bar'", FrameLayout.class);
    target.twinkling_refreshlayout = Utils.findRequiredViewAsType(source, R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'", TwinklingRefreshLayout.class);
    target.job_recyclerView = Utils.findRequiredViewAsType(source, R.id.job_recyclerView, "field 'job_recyclerView'", RecyclerView.class);
    // ll_progessbar is both a field and a click source. Its id has the same spelling as the field,
    // so renaming one side means changing this lookup as well.
    view = Utils.findRequiredView(source, R.id.ll_progessbar, "field 'll_progessbar' and method 'onViewClicked'");
    target.ll_progessbar = Utils.castView(view, R.id.ll_progessbar, "field 'll_progessbar'", LinearLayout.class);
    viewLlProgessbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dl_left = Utils.findRequiredViewAsType(source, R.id.dl_left, "field 'dl_left'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'll_filter' and method 'onViewClicked'");
    target.ll_filter = Utils.castView(view, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
    viewLlFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tv_timer'", TextView.class);
    target.home_progressbar = Utils.findRequiredViewAsType(source, R.id.home_progressbar, "field 'home_progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.img_zskf_circle, "field 'img_zskf_circle' and method 'onViewClicked'");
    target.img_zskf_circle = Utils.castView(view, R.id.img_zskf_circle, "field 'img_zskf_circle'", ImageView.class);
    viewImgZskfCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_login = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'll_login'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_select_city, "field 'mLinSelectCity' and method 'onViewClicked'");
    target.mLinSelectCity = Utils.castView(view, R.id.lin_select_city, "field 'mLinSelectCity'", LinearLayout.class);
    viewLinSelectCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_serch, "field 'mLinSerch' and method 'onViewClicked'");
    target.mLinSerch = Utils.castView(view, R.id.lin_serch, "field 'mLinSerch'", LinearLayout.class);
    viewLinSerch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click sources only. The fragment gets no field for them, and the
    // only reference kept is this object's view* field, used by unbind.
    view = Utils.findRequiredView(source, R.id.btn_kefu, "method 'onViewClicked'");
    viewBtnKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_fuli, "method 'onViewClicked'");
    viewHomeFuli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'onViewClicked'");
    viewLlAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sign_in, "method 'onViewClicked'");
    viewImgSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'onViewClicked'");
    viewLlKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_xsg, "method 'onViewClicked'");
    viewHomeXsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_bcz, "method 'onViewClicked'");
    viewHomeBcz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_dlg, "method 'onViewClicked'");
    viewHomeDlg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_rixin, "method 'onViewClicked'");
    viewHomeRixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target before anything else means a second call fails at
    // the check instead of writing into a released fragment.
    PlatformHomeJobListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the 26 fragment fields set by the constructor, so the fragment holds no views once
    // the binding is released. The eleven click-only views never had a fragment field, so there is
    // nothing of theirs to clear.
    target.img_down_arrow = null;
    target.iv_down_arrow = null;
    target.mBannerHomeTop = null;
    target.mTvHomeCity = null;
    target.tv_search_job = null;
    target.ll_job_data = null;
    target.ll_job_no_data = null;
    target.magicIndicator = null;
    target.tv_hot = null;
    target.tv_new = null;
    target.tv_near = null;
    target.tv_filter = null;
    target.toolbar = null;
    target.appbar = null;
    target.fl_jobList_bar = null;
    target.twinkling_refreshlayout = null;
    target.job_recyclerView = null;
    target.ll_progessbar = null;
    target.dl_left = null;
    target.ll_filter = null;
    target.tv_timer = null;
    target.home_progressbar = null;
    target.img_zskf_circle = null;
    target.ll_login = null;
    target.mLinSelectCity = null;
    target.mLinSerch = null;

    // Each listener is removed before its reference is dropped, because the listener captures the
    // fragment and would keep it reachable from any view that outlives the binding. All 20 view*
    // fields are dereferenced here, which works only if the constructor finished.
    viewTvHomeCity.setOnClickListener(null);
    viewTvHomeCity = null;
    viewTvHot.setOnClickListener(null);
    viewTvHot = null;
    viewTvNew.setOnClickListener(null);
    viewTvNew = null;
    viewTvNear.setOnClickListener(null);
    viewTvNear = null;
    viewLlProgessbar.setOnClickListener(null);
    viewLlProgessbar = null;
    viewLlFilter.setOnClickListener(null);
    viewLlFilter = null;
    viewImgZskfCircle.setOnClickListener(null);
    viewImgZskfCircle = null;
    viewLinSelectCity.setOnClickListener(null);
    viewLinSelectCity = null;
    viewLinSerch.setOnClickListener(null);
    viewLinSerch = null;
    viewBtnKefu.setOnClickListener(null);
    viewBtnKefu = null;
    viewHomeFuli.setOnClickListener(null);
    viewHomeFuli = null;
    viewLlAdd.setOnClickListener(null);
    viewLlAdd = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewImgSignIn.setOnClickListener(null);
    viewImgSignIn = null;
    viewLlKefu.setOnClickListener(null);
    viewLlKefu = null;
    viewHomeXsg.setOnClickListener(null);
    viewHomeXsg = null;
    viewHomeBcz.setOnClickListener(null);
    viewHomeBcz = null;
    viewHomeDlg.setOnClickListener(null);
    viewHomeDlg = null;
    viewHomeRixin.setOnClickListener(null);
    viewHomeRixin = null;
  }
}
