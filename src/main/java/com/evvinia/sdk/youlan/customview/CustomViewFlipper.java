package com.evvinia.sdk.youlan.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * 轮播：每次切换（自动或手动）后通知 OnFlipListener
 */
public class CustomViewFlipper extends ViewFlipper {

	public interface OnFlipListener {
		void onShowPrevious(CustomViewFlipper flipper);

		void onShowNext(CustomViewFlipper flipper);
	}

	private OnFlipListener mOnFlipListener;

	public CustomViewFlipper(Context context) {
		super(context);
	}

	public CustomViewFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnFlipListener(OnFlipListener listener) {
		mOnFlipListener = listener;
	}

	@Override
	public void showPrevious() {
		super.showPrevious();
		if (mOnFlipListener != null) {
			mOnFlipListener.onShowPrevious(this);
		}
	}

	@Override
	public void showNext() {
		super.showNext();
		if (mOnFlipListener != null) {
			mOnFlipListener.onShowNext(this);
		}
	}
}
