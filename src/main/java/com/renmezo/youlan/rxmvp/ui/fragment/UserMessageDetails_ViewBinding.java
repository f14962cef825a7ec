/*
 * Connects a UserMessageDetails instance to its layout: twelve view fields are filled by id, and
 * taps on six views all go to the target's onClick(View) along with the tapped view. Views that
 * are both a field and a click source are looked up once with findRequiredView and then typed with
 * castView. The raw view is also kept in a field here so that unbind can detach its listener.
 * rl_user_job_name has a listener but no field. unbind nulls all twelve fields, then removes the
 * six listeners, and throws if it is called a second time.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class UserMessageDetails_ViewBinding implements Unbinder {
    private UserMessageDetails target;

    /**
     * Raw views kept only so that unbind can remove their click listeners.
     */
    private View viewBtnRuzhi;
    private View viewBtnDengji;
    private View viewBtnDaoHang;
    private View viewImgShowMore;
    private View viewBtnPost;
    private View viewRlUserJobName;

    public UserMessageDetails_ViewBinding(final UserMessageDetails target, View source) {
        this.target = target;

        // Reused for each view that is both a field and a click target.
        View view;
        // The description string names the field and method in the error raised when the id is
        // missing; castView then checks the type of that same view.
        view = Utils.findRequiredView(source, R.id.img_show_more, "field 'mImgShowMore' and method 'onClick'");
        target.mImgShowMore = Utils.castView(view, R.id.img_show_more, "field 'mImgShowMore'", ImageView.class);
        viewImgShowMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'mRlParent'", RelativeLayout.class);
        target.mRlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        target.tvConpanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvConpanyName'", TextView.class);
        target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        target.linInterViewStatus = Utils.findRequiredViewAsType(source, R.id.lin_interview_status, "field 'linInterViewStatus'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_post, "field 'btnPost' and method 'onClick'");
        target.btnPost = Utils.castView(view, R.id.btn_post, "field 'btnPost'", Button.class);
        viewBtnPost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_daohang, "field 'btnDaoHang' and method 'onClick'");
        target.btnDaoHang = Utils.castView(view, R.id.btn_daohang, "field 'btnDaoHang'", Button.class);
        viewBtnDaoHang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dengji, "field 'btnDengji' and method 'onClick'");
        target.btnDengji = Utils.castView(view, R.id.btn_dengji, "field 'btnDengji'", Button.class);
        viewBtnDengji = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ruzhi, "field 'btnRuzhi' and method 'onClick'");
        target.btnRuzhi = Utils.castView(view, R.id.btn_ruzhi, "field 'btnRuzhi'", Button.class);
        viewBtnRuzhi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view is only a click target, so the lookup names just the method and no field is
        // set.
        view = Utils.findRequiredView(source, R.id.rl_user_job_name, "method 'onClick'");
        viewRlUserJobName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserMessageDetails target = this.target;
        // Clearing target first makes any later unbind fail fast instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgShowMore = null;
        target.mRlParent = null;
        target.mRlBack = null;
        target.tvConpanyName = null;
        target.tvJobName = null;
        target.rvContent = null;
        target.refreshLayout = null;
        target.linInterViewStatus = null;
        target.btnPost = null;
        target.btnDaoHang = null;
        target.btnDengji = null;
        target.btnRuzhi = null;

        // Listeners are removed after the fields are cleared; this works because the raw views are
        // held here rather than read back from the target.
        viewImgShowMore.setOnClickListener(null);
        viewImgShowMore = null;
        viewBtnPost.setOnClickListener(null);
        viewBtnPost = null;
        viewBtnDaoHang.setOnClickListener(null);
        viewBtnDaoHang = null;
        viewBtnDengji.setOnClickListener(null);
        viewBtnDengji = null;
        viewBtnRuzhi.setOnClickListener(null);
        viewBtnRuzhi = null;
        viewRlUserJobName.setOnClickListener(null);
        viewRlUserJobName = null;
    }
}
