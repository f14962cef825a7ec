/*
 * Binds VaultOutFragment to its layout: eleven views are stored in fields, and five more get click
 * listeners that all forward to the fragment's single onViewClicked. That method must tell the
 * five apart by view id. The clickable views are not fragment fields, so this class keeps its own
 * references to them, which unbind needs in order to remove the listeners before dropping
 * everything. unbind is valid once per binding.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.renmezo.youlan.witgets.UPMarqueeView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class VaultOutFragment_ViewBinding implements Unbinder {
  private VaultOutFragment target;

  /**
   * Kept only so that unbind can detach the listener; the same holds for the four references
   * below.
   */
  private View view_fl_close;

  private View view_tv_history;

  private View view_tv_vault_out;

  private View view_tv_bind_wechat;

  private View view_tv_copy_wechat;

  /**
   * If a required id is absent from source or belongs to a view of the wrong type, construction
   * throws, naming the field or method from the quoted text.
   */
  public VaultOutFragment_ViewBinding(final VaultOutFragment target, View source) {
    this.target = target;

    View view;
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.upmarquee_view = Utils.findRequiredViewAsType(source, R.id.upmarquee_view, "field 'upmarquee_view'", UPMarqueeView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_service_clause = Utils.findRequiredViewAsType(source, R.id.tv_service_clause, "field 'tv_service_clause'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.rl_bind = Utils.findRequiredViewAsType(source, R.id.rl_bind, "field 'rl_bind'", RelativeLayout.class);
    target.rl_unbind = Utils.findRequiredViewAsType(source, R.id.rl_unbind, "field 'rl_unbind'", RelativeLayout.class);
    // This view is located but never cast or stored on the fragment; only its click matters.
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    view_fl_close = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap on close does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'onViewClicked'");
    view_tv_history = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vault_out, "method 'onViewClicked'");
    view_tv_vault_out = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_wechat, "method 'onViewClicked'");
    view_tv_bind_wechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_wechat, "method 'onViewClicked'");
    view_tv_copy_wechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VaultOutFragment target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the fragment no longer points at views from a torn-down layout.
    target.checkbox = null;
    target.mTvTitle = null;
    target.recyclerView = null;
    target.upmarquee_view = null;
    target.img_avatar = null;
    target.tv_name = null;
    target.tv_service_clause = null;
    target.tv_money = null;
    target.tv_num = null;
    target.rl_bind = null;
    target.rl_unbind = null;

    // Each anonymous listener captures target, so removing it breaks the link from the views back
    // to the fragment.
    view_fl_close.setOnClickListener(null);
    view_fl_close = null;
    view_tv_history.setOnClickListener(null);
    view_tv_history = null;
    view_tv_vault_out.setOnClickListener(null);
    view_tv_vault_out = null;
    view_tv_bind_wechat.setOnClickListener(null);
    view_tv_bind_wechat = null;
    view_tv_copy_wechat.setOnClickListener(null);
    view_tv_copy_wechat = null;
  }
}
