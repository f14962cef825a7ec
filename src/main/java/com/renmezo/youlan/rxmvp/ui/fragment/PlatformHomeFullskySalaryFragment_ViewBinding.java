/*
 * Connects a fragment's layout to its fields. The constructor looks up each view by id under the
 * given root view, casts it to the declared type, and stores it on the fragment. It also gives
 * seven views a debouncing click listener, and all of them forward to the fragment's single
 * onViewClicked handler. unbind reverses this: it nulls the 34 fragment fields it set and detaches
 * the seven listeners. The constructor must run after the layout is inflated, and unbind may run
 * at most once afterwards, because a second call throws.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.fpshadowlayout.FpShadowLayout;

public class PlatformHomeFullskySalaryFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, which is also how a repeated unbind is
     * detected.
     */
    private PlatformHomeFullskySalaryFragment target;

    /**
     * These hold each clickable view so unbind can remove its listener. Three of them (calendar,
     * to-location, see-standard) have no matching field on the fragment, so this class holds the
     * only reference to them.
     */
    private View llReceiveView;
    private View llNotifuntionView;
    private View llPunchcardView;
    private View tvResetLocationView;
    private View llPunchcardCalendarView;
    private View tvToLocationView;
    private View punchCardSeeStandardView;

    /**
     * source is the root of the inflated layout, and every id looked up below must exist under it
     * or construction fails.
     */
    public PlatformHomeFullskySalaryFragment_ViewBinding(final PlatformHomeFullskySalaryFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
        // another type, and the quoted text names the field in that message. So a layout missing
        // tv_this_week_monery fails here, not later as a null field.
        target.mTvThisWeekMonery = Utils.findRequiredViewAsType(source, R.id.tv_this_week_monery, "field 'mTvThisWeekMonery'", TextView.class);
        target.mTvNexWeekMonery = Utils.findRequiredViewAsType(source, R.id.tv_nex_week_monery, "field 'mTvNexWeekMonery'", TextView.class);
        // Clickable views are fetched once as plain View so the same reference can be cast into
        // the fragment field and also given a listener. The description names both uses for error
        // reporting.
        llReceiveView = Utils.findRequiredView(source, R.id.ll_receive, "field 'mlLReceive' and method 'onViewClicked'");
        target.mlLReceive = Utils.castView(llReceiveView, R.id.ll_receive, "field 'mlLReceive'", LinearLayout.class);
        // DebouncingOnClickListener ignores further clicks that arrive before the main thread has
        // handled the current one, so a quick double tap calls onViewClicked once.
        llReceiveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same method with the clicked view, so the fragment
                // must tell them apart by the view's id. A new clickable view needs its own case
                // there as well as a listener here.
                target.onViewClicked(p0);
            }
        });
        target.tv_receive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tv_receive'", TextView.class);
        target.job_recyclerView = Utils.findRequiredViewAsType(source, R.id.job_recyclerView, "field 'job_recyclerView'", RecyclerView.class);
        llNotifuntionView = Utils.findRequiredView(source, R.id.ll_notifuntion, "field 'll_notifuntion' and method 'onViewClicked'");
        target.ll_notifuntion = Utils.castView(llNotifuntionView, R.id.ll_notifuntion, "field 'll_notifuntion'", LinearLayout.class);
        llNotifuntionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvHelloTip = Utils.findRequiredViewAsType(source, R.id.tv_hello_tip, "field 'mTvHelloTip'", TextView.class);
        target.ll_user_info = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'll_user_info'", LinearLayout.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
        target.ll_day_job = Utils.findRequiredViewAsType(source, R.id.ll_day_job, "field 'll_day_job'", LinearLayout.class);
        // ll_have is cast to FpShadowLayout, so the layout entry with this id must be that class
        // or a subclass, or the type check throws.
        target.ll_have = Utils.findRequiredViewAsType(source, R.id.ll_have, "field 'll_have'", FpShadowLayout.class);
        target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
        target.mTvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvWeek'", TextView.class);
        // The on-work, food and off-work rows each bind a container, a label, an image and a
        // status text. Renaming ids in one row means changing the matching four lines here.
        target.mLlOnWork = Utils.findRequiredViewAsType(source, R.id.ll_onwork, "field 'mLlOnWork'", LinearLayout.class);
        target.mTvOnWork = Utils.findRequiredViewAsType(source, R.id.tv_onwork, "field 'mTvOnWork'", TextView.class);
        target.mImgOnIsCard = Utils.findRequiredViewAsType(source, R.id.img_on_iscard, "field 'mImgOnIsCard'", ImageView.class);
        target.mTvOnCardStatue = Utils.findRequiredViewAsType(source, R.id.tv_on_card_statue, "field 'mTvOnCardStatue'", TextView.class);
        target.mLlFoodWork = Utils.findRequiredViewAsType(source, R.id.ll_foodwork, "field 'mLlFoodWork'", LinearLayout.class);
        target.mTvFoodWork = Utils.findRequiredViewAsType(source, R.id.tv_foodwork, "field 'mTvFoodWork'", TextView.class);
        target.mImgFoodIsCard = Utils.findRequiredViewAsType(source, R.id.img_food_iscard, "field 'mImgFoodIsCard'", ImageView.class);
        target.mTvFoodCardStatue = Utils.findRequiredViewAsType(source, R.id.tv_food_card_statue, "field 'mTvFoodCardStatue'", TextView.class);
        target.mLlOffWork = Utils.findRequiredViewAsType(source, R.id.ll_offwork, "field 'mLlOffWork'", LinearLayout.class);
        target.mTvOffWork = Utils.findRequiredViewAsType(source, R.id.tv_offwork, "field 'mTvOffWork'", TextView.class);
        target.mImgOffIsCard = Utils.findRequiredViewAsType(source, R.id.img_off_iscard, "field 'mImgOffIsCard'", ImageView.class);
        target.mTvOffCardStatue = Utils.findRequiredViewAsType(source, R.id.tv_off_card_statue, "field 'mTvOffCardStatue'", TextView.class);
        // Like the other clickable views, this is both stored on the fragment and routed to
        // onViewClicked.
        llPunchcardView = Utils.findRequiredView(source, R.id.ll_punchcard, "field 'mLlPunchcard' and method 'onViewClicked'");
        target.mLlPunchcard = Utils.castView(llPunchcardView, R.id.ll_punchcard, "field 'mLlPunchcard'", LinearLayout.class);
        llPunchcardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'mTvCardTitle'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
        target.img_addr_is_ok = Utils.findRequiredViewAsType(source, R.id.img_addr_is_ok, "field 'img_addr_is_ok'", ImageView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        tvResetLocationView = Utils.findRequiredView(source, R.id.tv_reset_location, "field 'mTvResetLocation' and method 'onViewClicked'");
        target.mTvResetLocation = Utils.castView(tvResetLocationView, R.id.tv_reset_location, "field 'mTvResetLocation'", TextView.class);
        tvResetLocationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlPermission = Utils.findRequiredViewAsType(source, R.id.ll_location_permission, "field 'mLlPermission'", LinearLayout.class);
        // This view is bound only for its click, so the fragment gets no field and the description
        // names just the method.
        llPunchcardCalendarView = Utils.findRequiredView(source, R.id.ll_punchcard_calendar, "method 'onViewClicked'");
        llPunchcardCalendarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        tvToLocationView = Utils.findRequiredView(source, R.id.tv_to_location, "method 'onViewClicked'");
        tvToLocationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        punchCardSeeStandardView = Utils.findRequiredView(source, R.id.punch_card_see_standard, "method 'onViewClicked'");
        punchCardSeeStandardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PlatformHomeFullskySalaryFragment target = this.target;
        // Rejects a second unbind, since after the first call target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding stops pointing at the fragment even if a later
        // step throws.
        this.target = null;

        // Nulling the view fields lets the old views be collected once the fragment's view is
        // destroyed while the fragment object itself stays alive.
        target.mTvThisWeekMonery = null;
        target.mTvNexWeekMonery = null;
        target.mlLReceive = null;
        target.tv_receive = null;
        target.job_recyclerView = null;
        target.ll_notifuntion = null;
        target.mTvHelloTip = null;
        target.ll_user_info = null;
        target.mTvUserName = null;
        target.mTvCompanyName = null;
        target.ll_day_job = null;
        target.ll_have = null;
        target.mTvYear = null;
        target.mTvWeek = null;
        target.mLlOnWork = null;
        target.mTvOnWork = null;
        target.mImgOnIsCard = null;
        target.mTvOnCardStatue = null;
        target.mLlFoodWork = null;
        target.mTvFoodWork = null;
        target.mImgFoodIsCard = null;
        target.mTvFoodCardStatue = null;
        target.mLlOffWork = null;
        target.mTvOffWork = null;
        target.mImgOffIsCard = null;
        target.mTvOffCardStatue = null;
        target.mLlPunchcard = null;
        target.mTvCardTitle = null;
        target.mTvTime = null;
        target.mLlAddress = null;
        target.img_addr_is_ok = null;
        target.mTvAddress = null;
        target.mTvResetLocation = null;
        target.mLlPermission = null;

        // Each anonymous listener captures target, so removing it breaks the chain from view to
        // listener to fragment. Nulling the held reference then drops this class's own hold on the
        // view.
        llReceiveView.setOnClickListener(null);
        llReceiveView = null;
        llNotifuntionView.setOnClickListener(null);
        llNotifuntionView = null;
        llPunchcardView.setOnClickListener(null);
        llPunchcardView = null;
        tvResetLocationView.setOnClickListener(null);
        tvResetLocationView = null;
        llPunchcardCalendarView.setOnClickListener(null);
        llPunchcardCalendarView = null;
        tvToLocationView.setOnClickListener(null);
        tvToLocationView = null;
        punchCardSeeStandardView.setOnClickListener(null);
        punchCardSeeStandardView = null;
    }
}
