/*
 * Binds the views of a find-job fragment layout into that fragment's fields, and clears them
 * again. The constructor looks up each id in the given root view and casts the view to the field's
 * type. unbind nulls the stored target and every field, and a second call to unbind throws.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.view.FilterView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class HomeFindJobFragment_ViewBinding implements Unbinder {
	/**
	 * The fragment whose fields are filled. The constructor sets it and unbind nulls it, so a null
	 * here means the bindings were already cleared.
	 */
	private HomeFindJobFragment target;

	public HomeFindJobFragment_ViewBinding(HomeFindJobFragment target, View source) {
		this.target = target;

		// Each lookup throws with a message naming the field if the id is missing from source or
		// the view is not of the expected class. A layout edit that drops or retypes one of these
		// ids therefore fails at construction, not later.
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
		target.smoothListView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'smoothListView'", ListView.class);
		target.textView20 = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'textView20'", TextView.class);
		target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
		target.rlEarnGold = Utils.findRequiredViewAsType(source, R.id.rl_earn_gold, "field 'rlEarnGold'", LinearLayout.class);
		target.edtSearchJob = Utils.findRequiredViewAsType(source, R.id.edt_search_job, "field 'edtSearchJob'", TextView.class);
		target.linSerch = Utils.findRequiredViewAsType(source, R.id.lin_serch, "field 'linSerch'", LinearLayout.class);
		target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
		target.rlMoreDetail = Utils.findRequiredViewAsType(source, R.id.rl_more_detail, "field 'rlMoreDetail'", RelativeLayout.class);
		target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
		target.fvTopFilter = Utils.findRequiredViewAsType(source, R.id.fv_top_filter, "field 'fvTopFilter'", FilterView.class);
		target.tvRedPornt = Utils.findRequiredViewAsType(source, R.id.tv_red_pornt, "field 'tvRedPornt'", TextView.class);
		target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fram_detail, "field 'frameLayout'", FrameLayout.class);
	}

	@Override
	public void unbind() {
		HomeFindJobFragment target = this.target;
		// The target reference is cleared before the fields. A repeated unbind then hits this null
		// check and throws instead of running twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.refreshLayout = null;
		target.smoothListView = null;
		target.textView20 = null;
		target.tvAddress = null;
		target.rlEarnGold = null;
		target.edtSearchJob = null;
		target.linSerch = null;
		target.imgAdd = null;
		target.rlMoreDetail = null;
		target.rlBar = null;
		target.fvTopFilter = null;
		target.tvRedPornt = null;
		target.frameLayout = null;
	}
}
