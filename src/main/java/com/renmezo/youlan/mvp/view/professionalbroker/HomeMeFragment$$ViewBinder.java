/*
 * Connects a HomeMeFragment to its inflated layout: bind looks up each view the fragment keeps a
 * field for, casts it into that field, and attaches click forwarding for the eleven ids the
 * fragment handles in onClick. unbind later clears those fields again. ButterKnife.bind in the
 * fragment's onCreateView leads here, and ButterKnife.unbind in onDestroyView leads to unbind, so
 * the fields are only usable between those two calls. The type parameter lets the binder serve any
 * subclass, since it touches only members HomeMeFragment declares.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class HomeMeFragment$$ViewBinder<T extends HomeMeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every lookup, so a click listener has to be attached before the next
        // lookup reassigns view.
        View view;
        view = finder.findRequiredView(source, R.id.img_user_avatar, "field 'img_user_avatar'");
        target.img_user_avatar = finder.castView(view, R.id.img_user_avatar, "field 'img_user_avatar'");
        view = finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'");
        target.tv_username = finder.castView(view, R.id.tv_username, "field 'tv_username'");
        view = finder.findRequiredView(source, R.id.iv_username_v, "field 'iv_username_v'");
        target.iv_username_v = finder.castView(view, R.id.iv_username_v, "field 'iv_username_v'");
        view = finder.findRequiredView(source, R.id.tv_user_identity_desc, "field 'tv_user_identity_desc'");
        target.tv_user_identity_desc = finder.castView(view, R.id.tv_user_identity_desc, "field 'tv_user_identity_desc'");
        view = finder.findRequiredView(source, R.id.ll_user_commission, "field 'll_user_commission'");
        target.ll_user_commission = finder.castView(view, R.id.ll_user_commission, "field 'll_user_commission'");
        // This id is both a field and a click target, so the description names both, and the
        // listener goes on the same view object that was just cast into the field.
        view = finder.findRequiredView(source, R.id.ll_user_my_money, "field 'll_user_my_money' and method 'onClick'");
        target.ll_user_my_money = finder.castView(view, R.id.ll_user_my_money, "field 'll_user_my_money'");
        // DebouncingOnClickListener suppresses rapid repeat taps before calling doClick, which
        // hands the view to the fragment's single onClick; onClick then tells the targets apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
        target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
        view = finder.findRequiredView(source, R.id.tv_user_commissition_amount, "field 'tv_user_commissition_amount'");
        target.tv_user_commissition_amount = finder.castView(view, R.id.tv_user_commissition_amount, "field 'tv_user_commissition_amount'");
        view = finder.findRequiredView(source, R.id.tv_user_commissiton_wait, "field 'tv_user_commissiton_wait'");
        target.tv_user_commissiton_wait = finder.castView(view, R.id.tv_user_commissiton_wait, "field 'tv_user_commissiton_wait'");
        view = finder.findRequiredView(source, R.id.tv_user_commissition_can, "field 'tv_user_commissition_can'");
        target.tv_user_commissition_can = finder.castView(view, R.id.tv_user_commissition_can, "field 'tv_user_commissition_can'");
        // The unread-message badge is bound with the rest even though the fragment declares its
        // field separately, near the end of the class.
        view = finder.findRequiredView(source, R.id.tv_user_message_amount, "field 'tv_user_message_amount'");
        target.tv_user_message_amount = finder.castView(view, R.id.tv_user_message_amount, "field 'tv_user_message_amount'");
        view = finder.findRequiredView(source, R.id.tv_user_identity, "field 'tv_user_identity'");
        target.tv_user_identity = finder.castView(view, R.id.tv_user_identity, "field 'tv_user_identity'");
        view = finder.findRequiredView(source, R.id.ll_user_activities, "field 'll_user_activities' and method 'onClick'");
        target.ll_user_activities = finder.castView(view, R.id.ll_user_activities, "field 'll_user_activities'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_avtivities_title, "field 'tv_avtivities_title'");
        target.tv_avtivities_title = finder.castView(view, R.id.tv_avtivities_title, "field 'tv_avtivities_title'");
        view = finder.findRequiredView(source, R.id.iv_activities_des, "field 'iv_activities_des'");
        target.iv_activities_des = finder.castView(view, R.id.iv_activities_des, "field 'iv_activities_des'");
        view = finder.findRequiredView(source, R.id.tv_activities_des, "field 'tv_activities_des'");
        target.tv_activities_des = finder.castView(view, R.id.tv_activities_des, "field 'tv_activities_des'");
        // From here on the ids carry only a click handler and no field, so each view is looked up
        // just to attach the listener and the fragment does not keep it.
        view = finder.findRequiredView(source, R.id.user_base_info, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_user_commission_amount, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_user_smart_secretary, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_user_feedback, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_about_youlan, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_user_setting, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_user_change_identity, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_me_reward, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_user_helpcenter, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.img_user_avatar = null;
        target.tv_username = null;
        target.iv_username_v = null;
        target.tv_user_identity_desc = null;
        target.ll_user_commission = null;
        target.ll_user_my_money = null;
        target.tv_money = null;
        target.tv_user_commissition_amount = null;
        target.tv_user_commissiton_wait = null;
        target.tv_user_commissition_can = null;
        target.tv_user_message_amount = null;
        target.tv_user_identity = null;
        target.ll_user_activities = null;
        target.tv_avtivities_title = null;
        target.iv_activities_des = null;
        target.tv_activities_des = null;
    }
}
