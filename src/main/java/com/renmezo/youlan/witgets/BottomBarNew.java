/*
 * A five-tab bottom bar inflated from a layout. Each tab click, handled only while a listener is
 * registered, records the tab's position. It then shows the pressed icon and primary text color
 * for that tab and the normal look for the other four, and calls the matching listener method.
 * Positions are first 0, second 1, center 2, third 3, fourth 4. clickBottomItem selects a tab in
 * code by simulating its click. The position survives instance-state saving through SavedState,
 * which onRestoreInstanceState uses to move the selected flag between children of lin_parent.
 */
package com.renmezo.youlan.witgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.util.Res;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 底部tab
 */
public class BottomBarNew extends LinearLayout {
    private Context mContext;
    private ImageView mFirstImage,mSecondImage,mThirdImage,mFouthImage,mCenterImage;
    private TextView mFirstText,mSecondText,mThirdText,mFouthText,mCenterText;
    /**
     * Receives one callback per tab. While it is null, clicks change neither the icons nor
     * mCurrentPosition.
     */
    private OnBottonbarClick mOnBottonbarClick;
    private FrameLayout mFirst_bottom,mSecond_bottom,mThird_bottom,mFouth_bottom,mCenter_bottom;
    private LinearLayout lin_parent;
    private boolean isSelect = false;
    /**
     * Selected tab in the 0 to 4 numbering, where 2 is the center tab and 3 and 4 are the third
     * and fourth tabs. It starts at 0 with no click having happened.
     */
    private int mCurrentPosition = 0;

    public BottomBarNew(Context context) {
        super(context);
        init(context);
    }

    public BottomBarNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomBarNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public int getmCurrentPosition() {
        return this.mCurrentPosition;
    }

    public void setSelect(boolean isSelect){
        this.isSelect = isSelect;
    }

    public boolean isSelect(){
        return isSelect;
    }
    private void init(Context context) {
        this.mContext = context;
        // Attaching to this layout places the inflated tabs inside it. initId and onBottomBarClick
        // must run after this, because they look the tabs up among those views.
        View mView = LayoutInflater.from(context).inflate(R.layout.layout_bottom,this,true);
        mView.setBackgroundColor(Res.getColor(R.color.transparent));
        initId();
        onBottomBarClick();
    }

    /**
     * Carries only the selected position next to the parent state. The parcel constructor reads
     * fields in the same order writeToParcel wrote them: superclass state first, then the
     * position.
     */
    static class SavedState extends BaseSavedState {

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        private int position;

        public SavedState(Parcel source) {
            super(source);
            position = source.readInt();
        }

        public SavedState(Parcelable superState, int position) {
            super(superState);
            this.position = position;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        return new SavedState(superState, mCurrentPosition);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState above; a state of any other
        // type throws here.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // When the saved position differs from the current one, that position is used as a child
        // index of lin_parent. The old child loses the selected flag and the saved one gains it.
        // Icons and text colors are not touched here.
        if (mCurrentPosition != ss.position) {
            lin_parent.getChildAt(mCurrentPosition).setSelected(false);
            lin_parent.getChildAt(ss.position).setSelected(true);
        }
        mCurrentPosition = ss.position;
    }

    private void initId(){
        // Every lookup must find its view, because the click handlers and clickBottomItem use
        // these fields without null checks.
        lin_parent = (LinearLayout)findViewById(R.id.lin_parent);
        mFirst_bottom = (FrameLayout) findViewById(R.id.first);
        mSecond_bottom = (FrameLayout) findViewById(R.id.second);
        mThird_bottom = (FrameLayout) findViewById(R.id.third);
        mFouth_bottom = (FrameLayout) findViewById(R.id.fouth);
        mCenter_bottom = (FrameLayout) findViewById(R.id.center);

        mFirstImage = (ImageView) findViewById(R.id.tab_home_click);
        mSecondImage = (ImageView) findViewById(R.id.tab_bang);
        mThirdImage = (ImageView) findViewById(R.id.img_third);
        mFouthImage = (ImageView) findViewById(R.id.img_four);
        mCenterImage = (ImageView) findViewById(R.id.center_img);
        mFirstText = (TextView) findViewById(R.id.tab_home_text);
        mSecondText = (TextView) findViewById(R.id.tab_bang_text);
        mThirdText = (TextView) findViewById(R.id.tv_third);
        mFouthText = (TextView) findViewById(R.id.tv_four);
        mCenterText = (TextView) findViewById(R.id.tv_center);
    }

    /**
     * 底部点击
     */
    private void onBottomBarClick(){
        // Each handler sets all five icons and text colors, not only its own tab. Leaving one out
        // would leave a previously chosen tab looking pressed beside the new one.
        mFirst_bottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(mOnBottonbarClick != null){
                    // The first tab records 0 and shows its pressed icon, and the other four show
                    // their normal icons.
                    mCurrentPosition = 0;
                    //工作
                    mFirstImage.setImageResource(R.mipmap.tab_jobicon_pressed);
                    mFirstText.setTextColor(Res.getColor(R.color.colorPrimary));
                    //培训
                    mSecondImage.setImageResource(R.mipmap.tab_trainicon_normal);
                    mSecondText.setTextColor(Res.getColor(R.color.text_color));
                    //发现
                    mThirdImage.setImageResource(R.mipmap.tab_findicon_normal);
                    mThirdText.setTextColor(Res.getColor(R.color.text_color));
                    //我的
                    mFouthImage.setImageResource(R.mipmap.tab_meicon_normal);
                    mFouthText.setTextColor(Res.getColor(R.color.text_color));
                    //春节
                    mCenterImage.setImageResource(R.mipmap.icon_seringfestival_normal);
                    mCenterText.setTextColor(Res.getColor(R.color.text_color));
                    mOnBottonbarClick.onFirstClick();
                }
            }
        });

        mSecond_bottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(mOnBottonbarClick != null){
                    // The second tab records 1 and becomes the only pressed tab.
                    mCurrentPosition = 1;
                    mFirstImage.setImageResource(R.mipmap.tab_jobicon_normal);
                    mFirstText.setTextColor(Res.getColor(R.color.text_color));
                    mSecondImage.setImageResource(R.mipmap.tab_trainicon_pressed);
                    mSecondText.setTextColor(Res.getColor(R.color.colorPrimary));
                    mThirdImage.setImageResource(R.mipmap.tab_findicon_normal);
                    mThirdText.setTextColor(Res.getColor(R.color.text_color));
                    mFouthImage.setImageResource(R.mipmap.tab_meicon_normal);
                    mFouthText.setTextColor(Res.getColor(R.color.text_color));
                    mCenterImage.setImageResource(R.mipmap.icon_seringfestival_normal);
                    mCenterText.setTextColor(Res.getColor(R.color.text_color));
                    mOnBottonbarClick.onSecondClick();
                }
            }
        });

        mThird_bottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(mOnBottonbarClick != null){
                    // The third tab records 3, not 2, because 2 belongs to the center tab.
                    // clickBottomItem and the saved state use the same numbering.
                    mCurrentPosition = 3;
                    mFirstImage.setImageResource(R.mipmap.tab_jobicon_normal);
                    mFirstText.setTextColor(Res.getColor(R.color.text_color));
                    mSecondImage.setImageResource(R.mipmap.tab_trainicon_normal);
                    mSecondText.setTextColor(Res.getColor(R.color.text_color));
                    mThirdImage.setImageResource(R.mipmap.tab_findicon_pressed);
                    mThirdText.setTextColor(Res.getColor(R.color.colorPrimary));
                    mFouthImage.setImageResource(R.mipmap.tab_meicon_normal);
                    mFouthText.setTextColor(Res.getColor(R.color.text_color));
                    mCenterImage.setImageResource(R.mipmap.icon_seringfestival_normal);
                    mCenterText.setTextColor(Res.getColor(R.color.text_color));
                    mOnBottonbarClick.onThirdClick();
                }
            }
        });

        mFouth_bottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(mOnBottonbarClick != null){
                    // The fourth tab records 4, the highest position in the numbering.
                    mCurrentPosition = 4;
                    mFirstImage.setImageResource(R.mipmap.tab_jobicon_normal);
                    mFirstText.setTextColor(Res.getColor(R.color.text_color));
                    mSecondImage.setImageResource(R.mipmap.tab_trainicon_normal);
                    mSecondText.setTextColor(Res.getColor(R.color.text_color));
                    mThirdImage.setImageResource(R.mipmap.tab_findicon_normal);
                    mThirdText.setTextColor(Res.getColor(R.color.text_color));
                    mFouthImage.setImageResource(R.mipmap.tab_meicon_pressed);
                    mFouthText.setTextColor(Res.getColor(R.color.colorPrimary));
                    mCenterImage.setImageResource(R.mipmap.icon_seringfestival_normal);
                    mCenterText.setTextColor(Res.getColor(R.color.text_color));
                    mOnBottonbarClick.onFouthClick();
                }
            }
        });

        mCenter_bottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(mOnBottonbarClick  != null){
                    // The center tab records 2 and uses its own pressed icon, while the other four
                    // return to normal.
                    mCurrentPosition = 2;
                    mFirstImage.setImageResource(R.mipmap.tab_jobicon_normal);
                    mFirstText.setTextColor(Res.getColor(R.color.text_color));
                    mSecondImage.setImageResource(R.mipmap.tab_trainicon_normal);
                    mSecondText.setTextColor(Res.getColor(R.color.text_color));
                    mThirdImage.setImageResource(R.mipmap.tab_findicon_normal);
                    mThirdText.setTextColor(Res.getColor(R.color.text_color));
                    mFouthImage.setImageResource(R.mipmap.tab_meicon_normal);
                    mFouthText.setTextColor(Res.getColor(R.color.text_color));
                    mCenterImage.setImageResource(R.mipmap.icon_seringfestival_pressd);
                    mCenterText.setTextColor(Res.getColor(R.color.colorPrimary));
                    mOnBottonbarClick.onCenterClick();
                }
            }
        });
    }

    /**
     * 点击底部下标
     * @param position
     */
    public void clickBottomItem(int position){
        // performClick runs the tab's handler at once, so icons and the listener callback update
        // only if a listener is registered. mCurrentPosition is still set afterwards either way. A
        // position outside 0 to 4 matches no case and does nothing.
        switch(position){
            case 0:
                mFirst_bottom.performClick();
                mCurrentPosition = 0;
                break;
            case 1:
                mSecond_bottom.performClick();
                mCurrentPosition = 1;
                break;
            case 2:
                // Position 2 routes to the center tab and 3 to the third tab, matching the values
                // the handlers store.
                mCenter_bottom.performClick();
                mCurrentPosition = 2;
                break;
            case 3:
                mThird_bottom.performClick();
                mCurrentPosition = 3;
                break;
            case 4:
                mFouth_bottom.performClick();
                mCurrentPosition = 4;
                break;
        }
    }

    /**
     * 点击监听
     */
    public void setOnBottombarOnclick(OnBottonbarClick mOnBottonbarClick){
        // A listener must be set before clicks or clickBottomItem change the visible selection.
        this.mOnBottonbarClick = mOnBottonbarClick;
    }

    /**
     * Called after the bar has already updated its icons and position for the clicked tab.
     */
    public interface OnBottonbarClick{
        public void onFirstClick();
        public void onSecondClick();
        public void onThirdClick();
        public void onFouthClick();
        public void onCenterClick();
    }


}
