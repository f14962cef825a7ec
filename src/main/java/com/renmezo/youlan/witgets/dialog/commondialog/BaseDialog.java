package com.renmezo.youlan.witgets.dialog.commondialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.renmezo.youlan.R;

/**
 * @function 通用Dialog基类
 * 子类给出布局（getLayoutRes），在 onCreateData 里取控件、用 setOnCilckListener 登记可点的控件，
 * 点击统一回调 onClick(View, int id)。构造时即生成布局，所以 show 之前就可以设置内容。
 * 宽度按屏幕宽的比例（setScaleWidth），位置由 setGravity 决定，动画见 AnimType。
 */
public abstract class BaseDialog<D extends BaseDialog> extends Dialog implements View.OnClickListener {

    protected Context mContext;
    protected View mContentView;
    /**
     * Raw, so subclasses can pass themselves (this) to onDialogClick.
     */
    protected OnDialogClickListener onDialogClickListener;
    private float mScaleWidth = 0.8f;
    private int mGravity = Gravity.CENTER;

    public BaseDialog(Context context) {
        super(context, R.style.BaseDialogStyle);
        mContext = context;
        mContentView = getLayoutInflater().inflate(getLayoutRes(), null);
        setContentView(mContentView);
        onCreateData();
    }

    /**
     * 布局
     */
    public abstract int getLayoutRes();

    /**
     * 取控件、设置点击
     */
    public abstract void onCreateData();

    /**
     * 登记过的控件被点击
     *
     * @param id 被点击控件的id
     */
    public abstract void onClick(View v, int id);

    @Override
    public void onClick(View v) {
        onClick(v, v.getId());
    }

    /**
     * 登记可点击的控件，点击时回调 onClick(View, int)
     */
    public void setOnCilckListener(int... ids) {
        for (int id : ids) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    /**
     * @param scaleWidth 宽度占屏幕宽的比例
     */
    public void setScaleWidth(float scaleWidth) {
        mScaleWidth = scaleWidth;
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
    }

    @SuppressWarnings("unchecked")
    public D setOnDialogClickListener(OnDialogClickListener<D> listener) {
        onDialogClickListener = listener;
        return (D) this;
    }

    @SuppressWarnings("unchecked")
    public D setText(int viewRes, String text) {
        View view = findViewById(viewRes);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return (D) this;
    }

    @SuppressWarnings("unchecked")
    public D setViewVisiable(int viewRes, int visibility) {
        View view = findViewById(viewRes);
        if (view != null) {
            view.setVisibility(visibility);
        }
        return (D) this;
    }

    @Override
    public void show() {
        show(AnimType.CENTER_NORMAL);
    }

    /**
     * @param animFlag AnimType 中的一种
     */
    public void show(int animFlag) {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(mGravity);
            switch (animFlag) {
                case AnimType.CENTER_SCALE:
                    window.setWindowAnimations(R.style.dialog_scale_anim);
                    break;
                case AnimType.BOTTOM_2_TOP:
                    window.setWindowAnimations(R.style.dialog_bottom_in_out_anim);
                    break;
                case AnimType.TOP_2_BOTTOM:
                    window.setWindowAnimations(R.style.dialog_top_in_out_anim);
                    break;
                default:
                    break;
            }
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (dm.widthPixels * mScaleWidth);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        super.show();
    }
}
