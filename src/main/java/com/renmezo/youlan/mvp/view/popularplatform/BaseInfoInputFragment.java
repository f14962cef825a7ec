/*
 * Runs the first step of entering identity details: the user picks a front photo and a reverse
 * photo of the ID card from the gallery, and the next button moves on only once both are chosen. A
 * tap on either photo area starts a gallery pick with a request code for that side.
 * onActivityResult stores the returned URI for that side and shows it in place of the camera hint.
 * The two URI fields are shared between the result handler and the click handler, and formType and
 * resumeId pass through to the next step unchanged.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.Res;

/**
 * 用户信息输入：先选身份证人像面、国徽面照片，再到下一步填姓名和身份证号（SaveIdCardAndName，同样的 formType、resumeId）。
 */
public class BaseInfoInputFragment extends BaseFragment {

    /**
     * Argument keys that onViewClicked reads back when it creates the next step.
     */
    private static final String FORM_TYPE = "formType";
    private static final String RESUME_ID = "resumeId";
    /**
     * These request codes tell the two gallery picks apart when their results come back.
     */
    private static final int REQUEST_FRONT = 7201;
    private static final int REQUEST_REVERSE = 7202;

    TextView tv_next;
    TextView tv_tip;
    TextView tv_title;
    ImageView img_front;
    ImageView img_reverse;
    LinearLayout ll_resolve;
    TextView tv_name;
    TextView tv_cardnum;
    ImageView img_reserse_camera;
    ImageView img_front_camera;
    TextView tv_front;
    TextView tv_reveser;

    private Unbinder unbinder;
    /**
     * Set only by a successful pick; the next button stays blocked while either one is null.
     */
    private Uri mFrontUri;
    private Uri mReverseUri;

    public static BaseInfoInputFragment newInstance(int formType, String resumeId) {
        Bundle args = new Bundle();
        args.putInt(FORM_TYPE, formType);
        args.putString(RESUME_ID, resumeId);
        BaseInfoInputFragment fragment = new BaseInfoInputFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_info_input, container, false);
        unbinder = ButterKnife.bind(this, view);
        tv_title.setText(R.string.base_info_title);
        return view;
    }

    /**
     * Opens the system picker over external images; the chosen image arrives in onActivityResult
     * tagged with requestCode.
     */
    private void pickPhoto(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 路由页把所有结果都转给各个 fragment，不是自己的请求码就不管
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null || img_front == null) {
            return;
        }
        if (requestCode == REQUEST_FRONT) {
            mFrontUri = data.getData();
            img_front.setImageURI(mFrontUri);
            // Hides the camera hint once a real photo fills the front slot; the reverse branch
            // does the same for its own slot.
            img_front_camera.setVisibility(View.GONE);
        } else if (requestCode == REQUEST_REVERSE) {
            mReverseUri = data.getData();
            img_reverse.setImageURI(mReverseUri);
            img_reserse_camera.setVisibility(View.GONE);
        }
    }

    public void onViewClicked(View view) {
        // Repeated fast taps are dropped so a single tap can't open two pickers or two next
        // screens.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
            case R.id.rl_front:
                pickPhoto(REQUEST_FRONT);
                break;
            case R.id.rl_reverse:
                pickPhoto(REQUEST_REVERSE);
                break;
            case R.id.tv_next:
                if (mFrontUri == null || mReverseUri == null) {
                    ToastUtil(Res.getString(R.string.base_info_need_photos));
                    return;
                }
                // startWithPop opens the next step and removes this one from the stack; missing
                // arguments fall back to -1 and an empty string.
                startWithPop(SaveIdCardAndName.newInstance(getArguments().getInt(FORM_TYPE, -1), getArguments().getString(RESUME_ID, "")));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is what the img_front check in onActivityResult
        // relies on.
        unbinder.unbind();
    }
}
