/*
 * Copies BrokerImageFragment's image and amount views from the inflated layout into its fields,
 * failing through findRequiredView or castView when an id is absent or of the wrong type. No
 * listener is set here, and unbind nulls both fields.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;

public class BrokerImageFragment$$ViewBinder<T extends com.renmezo.youlan.mvp.view.professionalbroker.BrokerImageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = (ImageView) finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = (TextView) finder.castView(view, R.id.tv_money, "field 'tv_money'");
  }

  @Override
  public void unbind(T target) {
    target.iv_image = null;
    target.tv_money = null;
  }
}
