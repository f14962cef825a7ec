/*
 * Wires the views of the agent verification layout into AgentInfoFragment and routes their clicks,
 * doing the work its @Bind and @OnClick annotations describe. bind looks up seventeen ids in the
 * source view, casts each to its field's type and stores it on the target. Five of those views
 * also get a click listener that forwards to the target's single onViewClicked handler. unbind
 * sets the same seventeen fields back to null, so after it the fragment's view fields are null
 * until the next bind.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

/**
 * Generic over T so the binder also serves subclasses of AgentInfoFragment; it assigns the
 * target's fields directly, so those fields cannot be private.
 */
public class AgentInfoFragment$$ViewBinder<T extends AgentInfoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each castView or setOnClickListener call acts on
        // the view found just before it.
        View view;
        // findRequiredView fails with an error quoting this description when the id is absent, so
        // every id here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession before calling
        // doClick; onViewClicked then switches on the clicked view's id to choose the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.et_agent_name, "field 'mEtAgentName'");
        target.mEtAgentName = finder.castView(view, R.id.et_agent_name, "field 'mEtAgentName'");
        view = finder.findRequiredView(source, R.id.tv_agent_type, "field 'mTvAgentType'");
        target.mTvAgentType = finder.castView(view, R.id.tv_agent_type, "field 'mTvAgentType'");
        view = finder.findRequiredView(source, R.id.et_agent_id, "field 'mEtAgentId'");
        target.mEtAgentId = finder.castView(view, R.id.et_agent_id, "field 'mEtAgentId'");
        view = finder.findRequiredView(source, R.id.iv_id_card_front, "field 'mIvIdCardFront'");
        target.mIvIdCardFront = finder.castView(view, R.id.iv_id_card_front, "field 'mIvIdCardFront'");
        view = finder.findRequiredView(source, R.id.iv_upload_front, "field 'mIvUploadFront' and method 'onViewClicked'");
        target.mIvUploadFront = finder.castView(view, R.id.iv_upload_front, "field 'mIvUploadFront'");
        // The three upload buttons and the customer service text use the same forwarding pattern;
        // without these listeners the fragment's click handler would never run for them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_id_card_opposite, "field 'mIvIdCardOpposite'");
        target.mIvIdCardOpposite = finder.castView(view, R.id.iv_id_card_opposite, "field 'mIvIdCardOpposite'");
        view = finder.findRequiredView(source, R.id.iv_upload_opposite, "field 'mIvUploadOpposite' and method 'onViewClicked'");
        target.mIvUploadOpposite = finder.castView(view, R.id.iv_upload_opposite, "field 'mIvUploadOpposite'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_company_name, "field 'mEtCompanyName'");
        target.mEtCompanyName = finder.castView(view, R.id.et_company_name, "field 'mEtCompanyName'");
        view = finder.findRequiredView(source, R.id.iv_business_license, "field 'mIvBusinessLicense'");
        target.mIvBusinessLicense = finder.castView(view, R.id.iv_business_license, "field 'mIvBusinessLicense'");
        view = finder.findRequiredView(source, R.id.iv_business_license_upload, "field 'mIvBusinessLicenseUpload' and method 'onViewClicked'");
        target.mIvBusinessLicenseUpload = finder.castView(view, R.id.iv_business_license_upload, "field 'mIvBusinessLicenseUpload'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_business_license_layout, "field 'mLlBusinessLicenseLayout'");
        target.mLlBusinessLicenseLayout = finder.castView(view, R.id.ll_business_license_layout, "field 'mLlBusinessLicenseLayout'");
        view = finder.findRequiredView(source, R.id.tv_customer_service, "field 'mTvCustomerService' and method 'onViewClicked'");
        target.mTvCustomerService = finder.castView(view, R.id.tv_customer_service, "field 'mTvCustomerService'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_id_card_front, "field 'mRlIdCardFront'");
        target.mRlIdCardFront = finder.castView(view, R.id.rl_id_card_front, "field 'mRlIdCardFront'");
        view = finder.findRequiredView(source, R.id.rl_id_card_opposite, "field 'mRlIdCardOpposite'");
        target.mRlIdCardOpposite = finder.castView(view, R.id.rl_id_card_opposite, "field 'mRlIdCardOpposite'");
        view = finder.findRequiredView(source, R.id.rl_business_lisence, "field 'mRlBusinessLisence'");
        target.mRlBusinessLisence = finder.castView(view, R.id.rl_business_lisence, "field 'mRlBusinessLisence'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set; the fragment reaches this through ButterKnife.unbind
        // in onDestroyView.
        target.mTvSubmit = null;
        target.mToolbar = null;
        target.mEtAgentName = null;
        target.mTvAgentType = null;
        target.mEtAgentId = null;
        target.mIvIdCardFront = null;
        target.mIvUploadFront = null;
        target.mIvIdCardOpposite = null;
        target.mIvUploadOpposite = null;
        target.mEtCompanyName = null;
        target.mIvBusinessLicense = null;
        target.mIvBusinessLicenseUpload = null;
        target.mLlBusinessLicenseLayout = null;
        target.mTvCustomerService = null;
        target.mRlIdCardFront = null;
        target.mRlIdCardOpposite = null;
        target.mRlBusinessLisence = null;
    }
}
