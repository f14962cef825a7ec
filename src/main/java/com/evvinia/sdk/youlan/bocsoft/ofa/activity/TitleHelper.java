/*
 * Wraps a page's content view and a title bar in a new root layout built on the given activity,
 * giving the bar a fixed id. A null title bar returns the content unchanged. Otherwise the flag
 * picks a vertical linear stack or a relative layout.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evvinia.sdk.youlan.R;

/**
 * 给页面内容加上标题栏。标题栏的 id 为 {@link #DEFAULT_TITLE_VIEW_ID}。
 * <p>flag 为 3（线性布局）时标题栏与内容上下排列；为 1（相对布局）时内容在标题栏之下，
 * 标题栏可以盖在内容上面（内容可用 RelativeLayout 规则自行定位）。</p>
 */
public class TitleHelper {

	public static final int DEFAULT_TITLE_VIEW_ID = R.id.youlan_default_title_view;

	private static final int FLAG_LINEARLAYOUT = 3;

	private final Activity mActivity;

	public TitleHelper(Activity activity) {
		this.mActivity = activity;
	}

	/**
	 * @param content  页面内容
	 * @param titleBar 标题栏，null 时不加
	 * @param flag     布局方式
	 * @return 加好标题栏的根视图
	 */
	public View addTitleBar(View content, View titleBar, int flag) {
		if (titleBar == null) {
			return content;
		}
		// The relative branch positions the content BELOW this id; without it the content would
		// start at the top, under the bar.
		titleBar.setId(DEFAULT_TITLE_VIEW_ID);
		// The test is bitwise, so a flag of 3 or 7 takes the linear branch. A flag of 1 or 2 has
		// only some of the bits and falls through to the relative branch.
		if ((flag & FLAG_LINEARLAYOUT) == FLAG_LINEARLAYOUT) {
			LinearLayout root = new LinearLayout(mActivity);
			root.setOrientation(LinearLayout.VERTICAL);
			root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			// A height of 0 with weight 1 lets the content fill whatever space the wrap-content
			// title bar leaves.
			root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
			return root;
		}
		RelativeLayout root = new RelativeLayout(mActivity);
		RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		contentParams.addRule(RelativeLayout.BELOW, DEFAULT_TITLE_VIEW_ID);
		// Content is added first and the title bar last, so the bar is drawn above the content
		// where the two overlap.
		root.addView(content, contentParams);
		root.addView(titleBar, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		return root;
	}
}
