/*
 * A title bar built from one app-wide TitlebarConfig, which must be registered through loadConfig
 * before any instance is constructed. Each constructor inflates the configured layout into this
 * view and finds the bar, the left and right buttons and the title text by the configured IDs. The
 * setters return this so calls can be chained. In the initLeft and initRightBtn family a null text
 * or listener leaves that part unchanged, but a null background clears it. The generic helpers
 * change any child by view ID and do nothing when the ID is missing or the view has another type.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 自定义标题栏
 *
 */
public class TitlebarView extends RelativeLayout {

    private static final String TAG = "TitlebarView";
    /**
     * Shared by every instance and set once by loadConfig. init reads the layout and view IDs from
     * it, so it must be loaded before the first view is inflated.
     */
    private static TitlebarConfig config;
    private Context mContext;
    private View rl_title;
    private Button btn_right;
    private Button btn_left;
    private TextView tv;

    public TitlebarView(Context context) {
        super(context);
        init(context);
    }

    public TitlebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        Log.d("TitlebarView", "TitlebarView init");
        // Fails at construction, with a message pointing to Application setup, when no config has
        // been loaded.
        if (config == null) {
            throw new IllegalArgumentException("请检查是否在Application里面配置TitlebarView，或者您的Application类有没有在AndroidManifest文件中配置?");
        }
        mContext = context;
        //这里的添加布局,注意不要添加 merge ，会导致找不到ID错误!
        inflate(context, config.getLayoutId(), this);
        // contentId is read as a field because TitlebarConfig gives only a setter for it.
        rl_title = findViewById(config.contentId);

        // Below KitKat the bar is forced to the configured height with its padding removed. On
        // newer versions the layout's own height and padding stay, so titleHeight matters only
        // here and in getTitleHeight.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            rl_title.getLayoutParams().height = config.getTitleHeight();
            rl_title.setPadding(0, 0, 0, 0);
        }
        // The buttons and the title are looked up inside the bar view, not in the whole inflated
        // layout.
        btn_left = (Button) rl_title.findViewById(config.getLeftBtnId());
        btn_right = (Button) rl_title.findViewById(config.getRightBtnId());
        tv = (TextView) rl_title.findViewById(config.getTextViewId());
        // This default applies only when the view sits in an Activity, and then both buttons
        // finish it. Other contexts leave the buttons without listeners until initLeft or
        // initRightBtn sets one.
        if (context instanceof Activity) {
            //默认实现关闭的Activity
            btn_left.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    ((Activity) mContext).finish();
                }
            });
            // The right button also finishes the Activity by default, so callers replace its
            // listener with initRightBtn or initRight when it should do something else.
            btn_right.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    ((Activity) mContext).finish();
                }
            });
        }
        Log.d("TitlebarView", "TitlebarView init success");
    }

    public TitlebarView setTitle(String text) {
        tv.setText(text);
        return this;
    }

    public TitlebarView setTitle(int textId) {
        tv.setText(mContext.getString(textId));
        return this;
    }

    /**
     * 获得中间标题文本的view，可以`setVisibility` 来 `设置` 或 `隐藏` 标题，
     */
    public TextView getTitleView() {
        // Returns the same TextView as getTextView.
        return tv;
    }

    /**
     * 设置左边按钮文字、背景及点击事件
     */
    public TitlebarView initLeft(String text, Integer bgResId, View.OnClickListener clickListener) {
        //null不修改
        if (text != null) {
            btn_left.setText(text);
        }
        // A null resource does not mean "leave unchanged" here, as it does for the text and the
        // listener: it removes the left button's background.
        if (bgResId != null) {
            btn_left.setBackgroundResource(bgResId);
        } else {
            btn_left.setBackgroundDrawable(null);
        }
        if (clickListener != null) {
            btn_left.setOnClickListener(clickListener);
        }
        return this;
    }

    public TitlebarView initLeft(Integer bgResId, View.OnClickListener clickListener) {
        return initLeft(null, bgResId, clickListener);
    }

    public TitlebarView initLeft(View.OnClickListener clickListener) {
        return initLeft(null, null, clickListener);
    }

    /**
     * 设置右侧按钮点击事件，并清除其背景
     */
    public TitlebarView initRight(View.OnClickListener clickListener) {
        // Null text and a null background clear the right button's background and leave its text
        // and visibility as they are.
        return initRightBtn(null, null, clickListener);
    }

    /**
     * 设置右边按钮背景色
     */
    public TitlebarView setRightBtnBg(int bgResId) {
        // Sets only the background. The text is untouched, and because the listener is null the
        // current click handler stays.
        return initRightBtn(bgResId, null);
    }

    /**
     * 设置右边按钮背景色
     */
    public TitlebarView initRightBtn(int bgResId, View.OnClickListener clickListener) {
        return initRightBtn(null, bgResId, clickListener);
    }

    /**
     * Giving text or a background makes the right button visible again, which undoes hideRight.
     * Clearing the background alone does not change visibility.
     */
    public TitlebarView initRightBtn(String text, Integer bgResId, View.OnClickListener clickListener) {
        //null不修改
        if (text != null) {
            btn_right.setText(text);
            btn_right.setVisibility(View.VISIBLE);
        }
        if (bgResId != null) {
            btn_right.setBackgroundResource(bgResId);
            btn_right.setVisibility(View.VISIBLE);
        } else {
            btn_right.setBackgroundDrawable(null);
        }
        if (clickListener != null) {
            btn_right.setOnClickListener(clickListener);
        }
        return this;
    }

    public TitlebarView initRightBtn(int textId, Integer bgResId, View.OnClickListener clickListener) {
        // Resolves the string through getContext(), which is the same context the constructor
        // stored in mContext.
        return initRightBtn(getContext().getString(textId), bgResId, clickListener);
    }

    /**
     * 隐藏右侧按钮
     */
    public TitlebarView hideRight() {
        // GONE takes the button out of the layout. Only initRightBtn with text or a background
        // shows it again.
        btn_right.setVisibility(View.GONE);
        return this;
    }

    /**
     * 隐藏左侧按钮
     */
    public TitlebarView hideLeft() {
        // Nothing in this class makes the left button visible again; getLeftBtn gives access to
        // restore it.
        btn_left.setVisibility(View.GONE);
        return this;
    }

    /**
     * 设置标题栏背景色
     */
    public TitlebarView setTitleBgResource(int bgResId) {
        // -1 is the flag for removing the bar's background. Every other value is passed on as a
        // resource ID.
        if (bgResId != -1) {
            rl_title.setBackgroundResource(bgResId);
        } else {
            rl_title.setBackgroundDrawable(null);
        }
        return this;
    }

    /**
     * 返回右侧按钮view，得到后可以做多样化处理。如：自定义长度、字体颜色等
     */
    public Button getRightBtn() {
        return btn_right;
    }

    /**
     * 返回左侧按钮view，得到后可以做多样化处理。如：自定义长度、字体颜色等
     */
    public Button getLeftBtn() {
        return btn_left;
    }

    /**
     * 返回标题中间的view，得到后可以做多样化处理。如：自定义长度、字体颜色等
     */
    public TextView getTextView() {
        return tv;
    }

    /**
     * 获取标题栏高度
     */
    public int getTitleHeight() {
        // Reads the shared config, so it returns 0 only when loadConfig has not run.
        return config != null ? config.getTitleHeight() : 0;

    }

    public void setTextViewText(int viewId, CharSequence text) {
        // Searches the whole inflated layout, so any ID in the custom layout works. A missing ID,
        // or a view that is not a TextView, is ignored without error.
        View view = findViewById(viewId);
        if (view != null && view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setText(text);
        }
    }

    public void setTextViewText(int viewId, int textId) {
        setTextViewText(viewId, mContext.getString(textId));
    }

    public void setViewVisibility(int viewId, int visibility) {
        View view = findViewById(viewId);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setImageViewResource(int viewId, int rid) {
        View view = findViewById(viewId);
        if (view != null && view instanceof ImageView) {
            ImageView iv = (ImageView) view;
            iv.setImageResource(rid);
        }
    }

    public void setImageViewBitmap(int viewId, Bitmap bitmap) {
        View view = findViewById(viewId);
        if (view != null && view instanceof ImageView) {
            ImageView iv = (ImageView) view;
            iv.setImageBitmap(bitmap);
        }
    }

    public void setTextColor(int viewId, int color) {
        View view = findViewById(viewId);
        if (view != null && view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextColor(color);
        }
    }

    public void setViewClickListener(int viewId, View.OnClickListener listener) {
        View view = findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * 配置Titlebar，在程序Application声明周期里面配置，所有Activity共享这一个配置。
     *
     * @param titlebarConfig 进行配置信息
     * @throws IllegalArgumentException
     */
    public static void loadConfig(TitlebarConfig titlebarConfig) {
        // Only the first non-null config is kept and later calls are ignored without error. Null
        // is rejected only while nothing has been loaded.
        if (config == null) {
            if (titlebarConfig != null) {
                config = titlebarConfig;
            } else {
                throw new IllegalArgumentException("The titlebarConfig con not bu null");
            }
        }
    }

    /**
     * 自定义title配置信息
     */
    public static class TitlebarConfig {
        private Integer layoutId;//自定义title布局文件
        private Integer titleHeight;//标题栏高度(如没有设置，沉浸式布局时将无法使用，默认属性 4.4以下用 )
        private Integer leftBtnId;//左侧按钮控件ID
        private Integer rightBtnId;//右侧按钮控件ID
        private Integer textViewId;//标题文本控件ID
        private Integer contentId;//标题栏控件ID

        public Integer getLayoutId() {
            return layoutId;
        }

        public void setLayoutId(Integer layoutId) {
            this.layoutId = layoutId;
        }

        public Integer getTitleHeight() {
            return titleHeight;
        }

        public void setTitleHeight(Integer titleHeight) {
            this.titleHeight = titleHeight;
        }

        public Integer getLeftBtnId() {
            return leftBtnId;
        }

        public void setLeftBtnId(Integer leftBtnId) {
            this.leftBtnId = leftBtnId;
        }

        public Integer getRightBtnId() {
            return rightBtnId;
        }

        public void setRightBtnId(Integer rightBtnId) {
            this.rightBtnId = rightBtnId;
        }

        public Integer getTextViewId() {
            return textViewId;
        }

        public void setTextViewId(Integer textViewId) {
            this.textViewId = textViewId;
        }

        /**
         * The only accessor for contentId, since init reads the field directly. It takes an int
         * while the other setters take an Integer.
         */
        public void setContentId(int contentId) {
            this.contentId = contentId;
        }
    }
}
