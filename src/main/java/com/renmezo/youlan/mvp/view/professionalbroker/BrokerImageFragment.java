/*
 * Shows a dialog that cannot be cancelled, holding an image and a reward amount. newInstance
 * stores the drawable id in the arguments bundle under "DrawableRes", so it survives recreation,
 * and initView reads it after the views are bound. The amount is read from shared preferences
 * under "reward_quota". Tapping the image dismisses the dialog and then calls the optional
 * OnClickListener.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import androidx.fragment.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renmezo.youlan.R;
import com.renmezo.youlan.util.AbSharedUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class BrokerImageFragment extends DialogFragment{


    @Bind(R.id.iv_image)
    ImageView iv_image;
    @Bind(R.id.tv_money)
    TextView tv_money;
    /**
     * -1 means no image was given; initView then leaves whatever image the layout itself sets.
     */
    private int resId = -1;
    private OnClickListener onClickListener;
    /**
     * 初始化
     *
     * @param resId 图片资源id
     */
    public static BrokerImageFragment newInstance(@DrawableRes int resId) {
        BrokerImageFragment fragment = new BrokerImageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("DrawableRes", resId);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so it takes effect with no
        // title and the full-screen theme.
        setStyle(DialogFragment.STYLE_NO_TITLE,R.style.Dialog_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The window is made full width, wrap-content height and centered. With back-press and
        // outside-touch cancelling turned off, an image tap is the only way this code closes the
        // dialog.
        WindowManager.LayoutParams mWindowAttributes = getDialog().getWindow().getAttributes();
        mWindowAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWindowAttributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindowAttributes.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(mWindowAttributes);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.fragment_broker_image, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        if (getArguments() != null) {
            resId = getArguments().getInt("DrawableRes", -1);
        }
        if (resId != -1) {
            iv_image.setImageResource(resId);
        }
        // The stored text is shown as-is; when it is empty or absent, the layout's own text stays.
        String money=AbSharedUtil.getString(getContext(),"reward_quota");
        if (!TextUtils.isEmpty(money)){
            tv_money.setText(money);
        }
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Dismiss runs first, so the listener is called after the close has been
                // requested.
                BrokerImageFragment.this.dismiss();
                if (onClickListener!=null){
                    onClickListener.click();
                }
            }
        });
    }

    /**
     * 添加监听接口
     *
     * @param onClickListener 点击接口
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        // The listener lives only in this field and not in the arguments, so a recreated fragment
        // has none until this is called again.
        this.onClickListener = onClickListener;
    }

    /**
     * 监听接口
     */
    public interface OnClickListener {
        void click();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields when the view is torn down, while the fragment itself may
        // live on.
        ButterKnife.unbind(this);
    }
}
