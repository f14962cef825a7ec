/*
 * Binds the views of the LoginWithThirdActivity2 layout to that activity's fields and routes their
 * clicks to its onClick, in the same way as the LoginWithThirdActivity binder but for a smaller
 * set of views. bind fills six fields and attaches debounced listeners to six views. Two of those
 * views also have fields, and four have only a listener. unbind nulls the same six fields.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class LoginWithThirdActivity2$$ViewBinder<T extends LoginWithThirdActivity2> implements ButterKnife.ViewBinder<T>{
    /**
     * Every lookup is required, so the layout must contain all ten ids used below or binding fails
     * at the missing one.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
       target.toolbar_top=finder.castView((View)finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'"), R.id.toolbar_top, "field 'toolbar_top'"); 
       // img_close gets both a field and a listener from the single lookup held in view.
       View view = finder.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'onClick'"); target.img_close=finder.castView(view, R.id.img_close, "field 'img_close'"); view.setOnClickListener(new DebouncingOnClickListener()
       {
       	public void doClick(View p0)
       	{
       		target.onClick(p0);
       	}
       	}); 
       target.mLoginEditTextPhone=finder.castView((View)finder.findRequiredView(source, R.id.login_editText_phone, "field 'mLoginEditTextPhone'"), R.id.login_editText_phone, "field 'mLoginEditTextPhone'"); 
       view = finder.findRequiredView(source, R.id.login_obtain_msg, "field 'mLoginObtainMsg' and method 'onClick'"); target.mLoginObtainMsg=finder.castView(view, R.id.login_obtain_msg, "field 'mLoginObtainMsg'"); view.setOnClickListener(new DebouncingOnClickListener()
       {
       	public void doClick(View p0)
       	{
       		target.onClick(p0);
       	}
       	}); 
       target.login_view=finder.castView((View)finder.findRequiredView(source, R.id.login_view, "field 'login_view'"), R.id.login_view, "field 'login_view'"); 
       target.checkbox=finder.castView((View)finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'"), R.id.checkbox, "field 'checkbox'"); 
       // login_onekey, login_wx, tv_login_contract and private_policy_tv keep no field. They only
       // forward their clicks to target.onClick.
       view = finder.findRequiredView(source, R.id.login_onekey, "method 'onClick'"); view.setOnClickListener(new DebouncingOnClickListener()
       {
       	public void doClick(View p0)
       	{
       		target.onClick(p0);
       	}
       }); 
       view = finder.findRequiredView(source, R.id.login_wx, "method 'onClick'"); view.setOnClickListener(new DebouncingOnClickListener()
       {
       	public void doClick(View p0)
       	{
       		target.onClick(p0);
       	}
       }); 
       view = finder.findRequiredView(source, R.id.tv_login_contract, "method 'onClick'"); view.setOnClickListener(new DebouncingOnClickListener()
       {
       	public void doClick(View p0)
       	{
       		target.onClick(p0);
       	}
       }); 
       view = finder.findRequiredView(source, R.id.private_policy_tv, "method 'onClick'"); view.setOnClickListener(new DebouncingOnClickListener()
       {
       	public void doClick(View p0)
       	{
       		target.onClick(p0);
       	}
       });
    }
    /**
     * Clears only the six fields that bind assigned. The click listeners stay attached to their
     * views.
     */
    public void unbind(T target)
    {
        target.toolbar_top = null;
        target.img_close = null;
        target.mLoginEditTextPhone = null;
        target.mLoginObtainMsg = null;
        target.login_view = null;
        target.checkbox=null;

    }
}
