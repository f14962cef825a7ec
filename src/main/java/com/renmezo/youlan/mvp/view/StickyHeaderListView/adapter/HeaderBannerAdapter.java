/*
 * Supplies a ViewPager with a fixed list of ImageViews as banner pages, looping endlessly when
 * there are more than two. The constructor takes the number of distinct pages from the list size,
 * and getCount turns that into Integer.MAX_VALUE for looping. instantiateItem maps each virtual
 * position back with a modulo and reattaches the same view. A click reports the wrapped index to
 * the listener set through setmViewPageOnItemCileck, which must be set before any page is clicked.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class HeaderBannerAdapter extends PagerAdapter
{
	private List<ImageView> ivList;
	private List<ImageView> ivolderList;
	/**
	 * Number of distinct pages: it starts at 1 and becomes the list size when the list is
	 * non-empty.
	 */
	private int count = 1;
	private viewPagerAdapterOnItemCilck mViewPageOnItemCileck;
	private Context mContext;
	public void setCount(int count)
	{
		this.count=count;
	}
	public HeaderBannerAdapter(Context context , List<ImageView> ivList)
	{

		this.ivList = ivList;
		this.mContext=context;
		if(ivList != null && ivList.size() > 0)
		{
			count = ivList.size();
		}
		Log.d("usersinzecount==",count+"");
	}

	public void setmViewPageOnItemCileck(viewPagerAdapterOnItemCilck mViewPageOnItemCileck) {
		this.mViewPageOnItemCileck = mViewPageOnItemCileck;
	}

	@Override
	public int getCount()
	{
		Log.d("usersinzecoun1t==",count+"");
		if(ivList == null || ivList.isEmpty()) return 0;
		// one or two pages stay as they are (two would loop with the same view on both sides of
		// the current page); otherwise the pager loops endlessly
		return count<=2? count:Integer.MAX_VALUE;

	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{

	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position)
	{
		// Wraps the virtual position onto the list; for example, position 7 with 3 images gives
		// index 1.
		final int newPosition = position%count;
		ImageView iv = ivList.get(newPosition);
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		iv.setTag(position);
		// One view serves every position that maps to it, and destroyItem removes nothing, so the
		// view is detached from the container before it is added again.
		container.removeView(iv);
		container.addView(iv);

		iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				mViewPageOnItemCileck.onItemPageCileck(newPosition);
			}
		});

		return iv;
	}

	@Override
	public int getItemPosition(Object object)
	{
		// POSITION_NONE makes notifyDataSetChanged rebuild every page.
		return POSITION_NONE;
	}

	public interface viewPagerAdapterOnItemCilck{
		void onItemPageCileck(int pos);
	}

}
