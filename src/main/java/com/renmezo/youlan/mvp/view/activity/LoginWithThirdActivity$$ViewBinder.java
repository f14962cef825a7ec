/*
 * Binds the views of the LoginWithThirdActivity layout to the activity's fields and sends their
 * clicks to its single onClick method, through ButterKnife's Finder. bind looks up each view by
 * resource id with findRequiredView, casts it with castView and stores it in a field. Clickable
 * views also get a DebouncingOnClickListener that forwards the tapped view to target.onClick, so
 * onClick must branch on the view's id. Some ids get only a listener and no field. unbind clears
 * the fields that bind filled, so bind must run before the activity reads those fields.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class LoginWithThirdActivity$$ViewBinder<T extends LoginWithThirdActivity> implements ButterKnife.ViewBinder<T>{
    /**
     * source is the object the Finder searches for ids. Each description string names the field
     * and method being bound, so a failed required lookup reports which binding broke.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
       target.toolbar_top=finder.castView((View)finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'"), R.id.toolbar_top, "field 'toolbar_top'"); 
       // The view is looked up once and used twice: it is cast into the field and it gets the
       // click listener. The later bindings reuse this same local variable.
       View view = finder.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'onClick'"); target.img_close=finder.castView(view, R.id.img_close, "field 'img_close'"); view.setOnClickListener(new DebouncingOnClickListener()
       {
       	// The tapped view is passed through unchanged, so every bound button reaches the same
       	// onClick, which tells them apart by id.
       	public void doClick(View p0)
       	{
       		target.onClick(p0);
       	}
       	}); 
       target.tv_title=finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'"); 
       target.logo_login=finder.castView((View)finder.findRequiredView(source, R.id.logo_login, "field 'logo_login'"), R.id.logo_login, "field 'logo_login'"); 
       // The XML id login_editText_phone maps to a field with a different name,
       // mLoginEditTextPhone. Only the description string carries the field name.
       target.mLoginEditTextPhone=finder.castView((View)finder.findRequiredView(source, R.id.login_editText_phone, "field 'mLoginEditTextPhone'"), R.id.login_editText_phone, "field 'mLoginEditTextPhone'"); 
       view = finder.findRequiredView(source, R.id.login_obtain_msg, "field 'mLoginObtainMsg' and method 'onClick'"); target.mLoginObtainMsg=finder.castView(view, R.id.login_obtain_msg, "field 'mLoginObtainMsg'"); view.setOnClickListener(new DebouncingOnClickListener()
       {
       	public void doClick(View p0)
       	{
       		target.onClick(p0);
       	}
       	}); 
       target.mLoginMsg=finder.castView((View)finder.findRequiredView(source, R.id.login_msg, "field 'mLoginMsg'"), R.id.login_msg, "field 'mLoginMsg'"); 
       view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'"); target.mBtnLogin=finder.castView(view, R.id.btn_login, "field 'mBtnLogin'"); view.setOnClickListener(new DebouncingOnClickListener()
       {
       	public void doClick(View p0)
       	{
       		target.onClick(p0);
       	}
       	}); 
       view = finder.findRequiredView(source, R.id.btn_free_login, "field 'btn_free_login' and method 'onClick'"); target.btn_free_login=finder.castView(view, R.id.btn_free_login, "field 'btn_free_login'"); view.setOnClickListener(new DebouncingOnClickListener()
       {
       	public void doClick(View p0)
       	{
       		target.onClick(p0);
       	}
       	}); 
       // These four views are only assigned and never given a listener here.
       target.login_invite_code=finder.castView((View)finder.findRequiredView(source, R.id.login_invite_code, "field 'login_invite_code'"), R.id.login_invite_code, "field 'login_invite_code'"); 
       target.lin_valite_code=finder.castView((View)finder.findRequiredView(source, R.id.lin_valite_code, "field 'lin_valite_code'"), R.id.lin_valite_code, "field 'lin_valite_code'"); 
       target.img_intro=finder.castView((View)finder.findRequiredView(source, R.id.img_intro, "field 'img_intro'"), R.id.img_intro, "field 'img_intro'"); 
       target.login_view=finder.castView((View)finder.findRequiredView(source, R.id.login_view, "field 'login_view'"), R.id.login_view, "field 'login_view'"); 
       target.checkbox=finder.castView((View)finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'"), R.id.checkbox, "field 'checkbox'"); 
       // The six ids from here to the end of bind get a click listener only. No field keeps a
       // reference to them, so unbind has nothing of theirs to clear.
       view = finder.findRequiredView(source, R.id.login_onekey, "method 'onClick'"); view.setOnClickListener(new DebouncingOnClickListener()
       {
       	public void doClick(View p0)
       	{
       		target.onClick(p0);
       	}
       }); 
       // The QQ and WeChat buttons share the same onClick as the phone login buttons, so any new
       // handling for them has to be added there by id.
       view = finder.findRequiredView(source, R.id.login_qq, "method 'onClick'"); view.setOnClickListener(new DebouncingOnClickListener()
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
       view = finder.findRequiredView(source, R.id.full_sky_clause_tv, "method 'onClick'"); view.setOnClickListener(new DebouncingOnClickListener()
       {
       	public void doClick(View p0)
       	{
       		target.onClick(p0);
       	}
       });
    }
    /**
     * Nulls exactly the fourteen fields that bind assigned, so the activity stops referencing
     * those views after release. The listeners set in bind stay on the views, and the
     * listener-only ids are not touched.
     */
    public void unbind(T target)
    {
        target.toolbar_top = null;
        target.img_close = null;
        target.tv_title = null;
        target.logo_login = null;
        target.mLoginEditTextPhone = null;
        target.mLoginObtainMsg = null;
        target.mLoginMsg = null;
        target.mBtnLogin = null;
        target.btn_free_login = null;
        target.login_invite_code = null;
        target.lin_valite_code = null;
        target.img_intro = null;
        target.login_view = null;
        target.checkbox = null;
    }
}
