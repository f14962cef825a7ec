/*
 * Shows the user's circle list in a pull-to-refresh RecyclerView, plus three dismissible prompt
 * rows that exist both above the list and in the empty-state view. Views are wired in
 * onViewCreated. onActivityCreated then builds the MVCHelper, reads the cached prompt codes, and
 * either seeds the adapter from locally stored rows or starts a network refresh. onResume and a
 * visible hint reload again through getInitData. Prompt visibility comes from string codes kept in
 * the shared ACache, and the click handlers rewrite those codes. A top-bar button opens a small
 * popup menu.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.AdapterHomeGroup;
import com.renmezo.youlan.dao.ACache;
import com.renmezo.youlan.mvp.MVCHelper;
import com.renmezo.youlan.mvp.base.MvpFragment;
import com.renmezo.youlan.mvp.imp.BasicLoadMoreView;
import com.renmezo.youlan.mvp.imp.BasicLoadView;
import com.renmezo.youlan.mvp.model.datasource.HomeGroupAsyncDataSource;
import com.renmezo.youlan.mvp.model.enties.GroupGam;
import com.renmezo.youlan.mvp.model.enties.UserAddCircleLItem;
import com.renmezo.youlan.mvp.model.enties.UserAddCircleList;
import com.renmezo.youlan.mvp.presenter.presenterimp.HomeGroupPresenter;
import com.renmezo.youlan.mvp.recyclerview.MVCUltraHelper;
import com.renmezo.youlan.mvp.view.activity.CircleHomeCircleListActivity;
import com.renmezo.youlan.mvp.view.activity.UseRedemptionCodeActivity;
import com.renmezo.youlan.mvp.view.interfaceview.HomeGroupView;
import com.renmezo.youlan.ptr.PtrClassicFrameLayout;
import com.renmezo.youlan.ptr.PtrFrameLayout;
import com.renmezo.youlan.ptr.header.MaterialHeader;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.DensityUtil;
import com.renmezo.youlan.util.LogUtil;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.witgets.PopupWindowHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeGroupFragment extends MvpFragment<HomeGroupPresenter> implements HomeGroupView, View.OnClickListener {
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	private String mParam1;
	private String mParam2;
	/**
	 * Handed to AdapterHomeGroup at construction; this class never adds to it itself.
	 */
	private List<UserAddCircleLItem> mList = new ArrayList<>();
	/**
	 * The same tag is passed to every HomeGroupAsyncDataSource built here, so the first load and
	 * later reloads share it.
	 */
	private static final String userAddcircleTag = "userAddcircleTag";
	private MVCHelper<List<UserAddCircleLItem>> mvcHelper;
	private PtrClassicFrameLayout mPtrFrameLayout;
	private AdapterHomeGroup adapterHomeGroup;
	private View headView;
	private View emptyView;
	private Button btn_empty_add_circle;
	private UserAddCircleList userAddCircleList;
	private RelativeLayout rl_join_circle;
	private RelativeLayout rl_greet;
	private RelativeLayout rl_complete_userinfo;
	private ACache aCache;
	private RelativeLayout img_colose_add;
	private RelativeLayout img_colose_complete;
	private RelativeLayout img_colose_newperson;
	/**
	 * Cached prompt codes are read once in onActivityCreated. "1", "3" and "5" show the join,
	 * complete-profile and greeting rows. The click handlers write "2", "4" and "6" in their
	 * place. Any other value, including a missing entry, leaves the rows at their layout default.
	 */
	private String isShowJoin;
	private String isShowComplete;
	private String isShownewperson;
	/**
	 * Second copies of the three prompt rows and their close buttons, taken from emptyView, which
	 * is wrapped in BasicLoadView. They share ids with the header copies.
	 */
	private RelativeLayout rl_empty_join_circle;
	private RelativeLayout rl_empty_greet;
	private RelativeLayout rl_empty_complete_userinfo;
	private RelativeLayout img_empty_colose_add;
	private RelativeLayout img_empty_colose_complete;
	private RelativeLayout img_empty_colose_newperson;
	private RelativeLayout rl_more_detail;

	/**
	 * Stores both strings in the arguments bundle so they are restored with the fragment; onCreate
	 * reads them back.
	 */
	public static HomeGroupFragment newInstance(String param1, String param2) {
		HomeGroupFragment fragment = new HomeGroupFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);

		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Inflated without a parent, so the XML root's layout attributes are not applied here.
		// Child views are looked up later in onViewCreated.
		return inflater.inflate(R.layout.fragment_home_circles, null);
	}
	@Override
	public void onResume() {
		// Reloads on every resume, not only the first. mvcHelper already exists at this point
		// because onActivityCreated runs before onResume.
		super.onResume();
		isHiden = false;
		getInitData();
		Log.d("我没有走吗啊", ""+isHiden);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The refresh container gets a MaterialHeader sized match-parent wide by wrap-content high
		// (-1, -2), with 15 dp top and 10 dp bottom padding converted by DensityUtil. It is
		// registered both as the header view and as a UI handler so it follows the pull.
		mPtrFrameLayout = (PtrClassicFrameLayout) getView().findViewById(R.id.rotate_header_list_view_frame);
		MaterialHeader header = new MaterialHeader(getActivity().getApplicationContext());
		PtrFrameLayout.LayoutParams params = new PtrFrameLayout.LayoutParams(-1, -2);
		header.setLayoutParams(params);
		header.setPadding(0, DensityUtil.dip2px(getActivity().getApplicationContext(), 15f), 0, DensityUtil.dip2px(getActivity().getApplicationContext(), 10f));
		header.setPtrFrameLayout(mPtrFrameLayout);
		// Loading stays shown for at least 800 and the header closes over 800, in PtrFrameLayout's
		// time units.
		mPtrFrameLayout.setLoadingMinTime(800);
		mPtrFrameLayout.setDurationToCloseHeader(800);
		mPtrFrameLayout.setHeaderView(header);
		mPtrFrameLayout.addPtrUIHandler(header);
		// only whether a token exists is logged, never its value
		Log.d("wodehi sdasd", "token set: " + (AbSharedUtil.getString(getActivity(), "token") != null));

		// headView and emptyView each hold the same three prompt rows under the same ids, so every
		// prompt has two copies to show or hide.
		headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_frist_task, null);
		emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_home_circle, null);
		btn_empty_add_circle = (Button) emptyView.findViewById(R.id.btn_add_circle);
		rl_join_circle = (RelativeLayout) headView.findViewById(R.id.rl_join_circle);
		rl_greet = (RelativeLayout) headView.findViewById(R.id.rl_greet);
		rl_complete_userinfo = (RelativeLayout) headView.findViewById(R.id.rl_complete_userinfo);
		rl_empty_complete_userinfo = (RelativeLayout) emptyView.findViewById(R.id.rl_complete_userinfo);
		rl_empty_greet = (RelativeLayout) emptyView.findViewById(R.id.rl_greet);
		rl_empty_join_circle = (RelativeLayout) emptyView.findViewById(R.id.rl_join_circle);

		img_colose_add = (RelativeLayout) headView.findViewById(R.id.img_colose_add);
		img_colose_complete = (RelativeLayout) headView.findViewById(R.id.img_colose_complete);
		img_colose_newperson = (RelativeLayout) headView.findViewById(R.id.img_colose_newperson);
		img_empty_colose_add = (RelativeLayout) emptyView.findViewById(R.id.img_colose_add);
		img_empty_colose_complete = (RelativeLayout) emptyView.findViewById(R.id.img_colose_complete);
		img_empty_colose_newperson = (RelativeLayout) emptyView.findViewById(R.id.img_colose_newperson);


		// Header rows and the empty-view rows go to this fragment's onClick. The three empty-view
		// close buttons get their own listeners below: they share ids with the header close
		// buttons, so the switch would treat them as header taps and hide the header row instead.
		rl_join_circle.setOnClickListener(this);
		rl_greet.setOnClickListener(this);
		rl_complete_userinfo.setOnClickListener(this);
		img_colose_add.setOnClickListener(this);
		img_colose_complete.setOnClickListener(this);
		img_colose_newperson.setOnClickListener(this);
		rl_empty_complete_userinfo.setOnClickListener(this);
		rl_empty_greet.setOnClickListener(this);
		rl_empty_join_circle.setOnClickListener(this);
		btn_empty_add_circle.setOnClickListener(this);
		img_empty_colose_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// Taps that CommonUtils.isFastDoubleClick reports as a repeat are ignored. aCache
				// is only set in onActivityCreated, which has run by the time a tap arrives.
				if (!CommonUtils.isFastDoubleClick()){
					rl_empty_join_circle.setVisibility(View.GONE);
					VdsAgent.onSetViewVisibility(rl_empty_join_circle, View.GONE);
					aCache.put("ISSHOWJoin","2");
				}

			}
		});
		img_empty_colose_complete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				if (!CommonUtils.isFastDoubleClick()){
					rl_empty_complete_userinfo.setVisibility(View.GONE);
					VdsAgent.onSetViewVisibility(rl_empty_complete_userinfo, View.GONE);
					aCache.put("ISSHOWComplete","4");
				}

			}
		});
		img_empty_colose_newperson.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				if (!CommonUtils.isFastDoubleClick()){
					rl_empty_greet.setVisibility(View.GONE);
					VdsAgent.onSetViewVisibility(rl_empty_greet, View.GONE);
					// Besides storing the greeting-dismissed code, this opens the circle list for
					// the fixed circle id used throughout this class.
					aCache.put("ISSHOWInterest","6");
					CircleHomeCircleListActivity.newIntance(getActivity(),"565bef5fc4aae15967757b7e");
				}

			}
		});
		// Only the layout manager is set here; mvcHelper.setAdapter attaches the adapter later in
		// onActivityCreated.
		RecyclerView recyclerView = (RecyclerView)getView().findViewById(R.id.recyclerView);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(linearLayoutManager);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Needs mPtrFrameLayout and emptyView, so it can only be built after onViewCreated has
		// created them.
		mvcHelper = new MVCUltraHelper<List<UserAddCircleLItem>>(mPtrFrameLayout, new BasicLoadView(emptyView), new BasicLoadMoreView());
		getPhoneData();
		// Rows previously saved through the local ORM; whether this list is empty decides between
		// a network refresh and a cache fill below.
		ArrayList<UserAddCircleLItem> add_List = liteOrm.query(UserAddCircleLItem.class);
		// only whether a token exists is logged, never its value
		Log.d("listss", "token set: " + (AbSharedUtil.getString(getActivity(), "token") != null));
		// Every prompt click handler writes to aCache, so it must be set before any of them can
		// fire.
		aCache = MyApplication.getAcache();
		isShowJoin = aCache.getAsString("ISSHOWJoin");
		isShowComplete = aCache.getAsString("ISSHOWComplete");
		isShownewperson = aCache.getAsString("ISSHOWInterest");
		// Only an exact "1" shows both join rows. For example, a cached "2" from an earlier
		// dismissal, or null on a first run, skips this block.
		if ("1".equals(isShowJoin)){
			rl_join_circle.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(rl_join_circle, View.VISIBLE);
			rl_empty_join_circle.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(rl_empty_join_circle, View.VISIBLE);
		}
		if ("3".equals(isShowComplete)){
			rl_complete_userinfo.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(rl_complete_userinfo, View.VISIBLE);
			rl_empty_complete_userinfo.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(rl_empty_complete_userinfo, View.VISIBLE);
		}
		if ("5".equals(isShownewperson)){
			rl_greet.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(rl_greet, View.VISIBLE);
			rl_empty_greet.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(rl_empty_greet, View.VISIBLE);
			// With the greeting code at "5", the circle list screen is opened straight away, in
			// addition to showing both greeting rows.
			CircleHomeCircleListActivity.newIntance(getActivity(),"565bef5fc4aae15967757b7e");


		}
		adapterHomeGroup = new AdapterHomeGroup(getActivity(),mList);
		// headView becomes the adapter's header, so the header prompt copies scroll together with
		// the list items.
		adapterHomeGroup.addHeader(headView);
		// getInitData rebuilds this same data source with identical arguments before each reload.
		mvcHelper.setDataSource(new HomeGroupAsyncDataSource(getActivity(),
				"https://life-api.uat.example/api/v2/circle/mycircle",
				userAddcircleTag, false,liteOrm));
		mvcHelper.setAdapter(adapterHomeGroup);
		// Earlier setUserVisibleHint calls found isFirstUsed true and skipped loading, because
		// mvcHelper did not exist yet. If the fragment is visible now, the flag is cleared and
		// setUserVisibleHint(true) is re-run so its visible branch calls getInitData. If it is not
		// visible, the flag is just cleared so the next visible hint loads.
		if (getUserVisibleHint()) {
			if (isFirstUsed) {
				isFirstUsed = false;
				setUserVisibleHint(true);
			}
		}else {
			isFirstUsed = false;
		}

		// Example: with three cached rows the adapter is seeded without a refresh here; with zero
		// rows refresh() fetches them. onResume still calls getInitData afterwards in both cases.
		if (add_List.size()<=0){
			mvcHelper.refresh();
		}else {
			adapterHomeGroup.addCacheData(add_List);
		}

		rl_more_detail = (RelativeLayout) getView().findViewById(R.id.rl_more_detail);
		rl_more_detail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// The popup opens only when the tap is not a fast repeat, but the analytics event
				// is sent on every tap.
				if (!CommonUtils.isFastDoubleClick()){
					showPopView();
				}
				MobclickAgent.onEvent(getActivity(), "all_barmenu");
			}
		});
	}

	/**
	 * Builds a new popup on each call, anchored below rl_more_detail with zero offset and marked
	 * cancelable. The use-code entry closes it and opens UseRedemptionCodeActivity; the
	 * join-circle entry only closes it.
	 */
	private void showPopView() {
		View v = LayoutInflater.from(getActivity()).inflate(R.layout.pop_add_menu, null);
		TextView tv_join_circle = (TextView) v.findViewById(R.id.tv_join_circlr);
		TextView tv_use_code = (TextView) v.findViewById(R.id.tv_use_code);
		final PopupWindowHelper popupWindowHelper = new PopupWindowHelper(v);
		popupWindowHelper.showAsDropDown(rl_more_detail, 0, 0);
		popupWindowHelper.setCancelable(true);
		tv_use_code.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				if (!CommonUtils.isFastDoubleClick()){
					popupWindowHelper.dismiss();
					startActivity(new Intent(getActivity(), UseRedemptionCodeActivity.class));
				}
			}
		});
		tv_join_circle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				popupWindowHelper.dismiss();
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Each time the fragment becomes visible the list reloads, except while isFirstUsed is still
	 * true. That covers calls made before onActivityCreated has created mvcHelper.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (getUserVisibleHint()) {
			LogUtil.e("CartVisible");
			if (!isFirstUsed) {
				getInitData();
			}
		}else {
			LogUtil.e("CartGone");
		}
	}

	/**
	 * Replaces the data source with a new one for the same endpoint and tag, then asks mvcHelper
	 * to reload. Callers must run after onActivityCreated, since mvcHelper is used unchecked.
	 */
	private void getInitData() {
		mvcHelper.setDataSource(new HomeGroupAsyncDataSource(getActivity(),
				"https://life-api.uat.example/api/v2/circle/mycircle",
				userAddcircleTag, false,liteOrm));
		mvcHelper.refresh();
		Log.d("呵呵呵","");
	}

	/**
	 * Set false in onResume and true in onPause; within this class it is read only by log calls.
	 */
	private boolean isHiden;
	/**
	 * Holds back loading from setUserVisibleHint until onActivityCreated clears it.
	 */
	boolean isFirstUsed = true;
	@Override
	public void onPause() {
		super.onPause();
		isHiden = true;
		Log.d("Tag", ""+isHiden);
	}

	@Override
	public HomeGroupPresenter createPresenter() {
		return new HomeGroupPresenter();
	}


	///////////////////////////////////////////////////////////////////////////
	// 网络请求
	///////////////////////////////////////////////////////////////////////////
	@Override
	public void loadData(boolean pullToRefresh) {

	}
	/**
	 * Forwards the request arguments straight to the presenter. List loading itself goes through
	 * mvcHelper, not these view callbacks.
	 */
	@Override
	public void getData(String... pram) {
		presenter.getInitData(pram);
	}

	@Override
	public void showLoading(boolean pullToRefresh) {

	}

	@Override
	public void showContent() {

	}

	@Override
	public void showError(String errorStr, Throwable e, boolean pullToRefresh) {

	}

	@Override
	public void setData(GroupGam data) {

	}

	@Override
	public void setDatas(Object data) {

	}
	@Override
	public void showTip(String tip) {
		Toast toast = Toast.makeText(getActivity(), tip, Toast.LENGTH_SHORT);
		toast.show();
		VdsAgent.showToast(toast);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The presenter is detached when the fragment itself is destroyed, not when only its view
		// is.
		presenter.detachView(true);
	}
	/**
	 * Because the header and empty-view rows share ids, each row case handles taps on both copies.
	 * Each case is skipped when CommonUtils.isFastDoubleClick reports a repeat.
	 */
	@Override
	public void onClick(View v) {
			VdsAgent.onClick(this, v);
			switch (v.getId()){
				// Tapping either join row stores "2" and hides both copies, whereas the header
				// close button below hides only the header copy.
				case R.id.rl_join_circle:
					if (!CommonUtils.isFastDoubleClick()){
						aCache.put("ISSHOWJoin","2");
						rl_join_circle.setVisibility(View.GONE);
						VdsAgent.onSetViewVisibility(rl_join_circle, View.GONE);
						rl_empty_join_circle.setVisibility(View.GONE);
						VdsAgent.onSetViewVisibility(rl_empty_join_circle, View.GONE);
					}

					break;
				// The greeting row stores "6" and opens the circle list, but sets no visibility,
				// so both greeting rows stay as they are.
				case R.id.rl_greet:
					if (!CommonUtils.isFastDoubleClick()){
						aCache.put("ISSHOWInterest","6");
						CircleHomeCircleListActivity.newIntance(getActivity(),"565bef5fc4aae15967757b7e");
					}

					break;
				case R.id.img_colose_add:
					if (!CommonUtils.isFastDoubleClick()){
						rl_join_circle.setVisibility(View.GONE);
						VdsAgent.onSetViewVisibility(rl_join_circle, View.GONE);
						aCache.put("ISSHOWJoin","2");
					}

					break;
				case R.id.img_colose_complete:
					if (!CommonUtils.isFastDoubleClick()){
						rl_complete_userinfo.setVisibility(View.GONE);
						VdsAgent.onSetViewVisibility(rl_complete_userinfo, View.GONE);
						aCache.put("ISSHOWComplete","4");
					}

					break;
				case R.id.img_colose_newperson:
					if (!CommonUtils.isFastDoubleClick()){
						rl_greet.setVisibility(View.GONE);
						VdsAgent.onSetViewVisibility(rl_greet, View.GONE);
						aCache.put("ISSHOWInterest","6");
					}

					break;
				// Like the join row, either complete-profile row stores "4" and hides both copies,
				// while its header close button above hides only the header copy.
				case R.id.rl_complete_userinfo:
					if (!CommonUtils.isFastDoubleClick()){
						aCache.put("ISSHOWComplete","4");
						rl_complete_userinfo.setVisibility(View.GONE);
						VdsAgent.onSetViewVisibility(rl_complete_userinfo, View.GONE);
						rl_empty_complete_userinfo.setVisibility(View.GONE);
						VdsAgent.onSetViewVisibility(rl_empty_complete_userinfo, View.GONE);
					}

					break;
				// The empty-view add button only records the join prompt as dismissed; it changes
				// no visibility and starts no screen.
				case R.id.btn_add_circle:
					if (!CommonUtils.isFastDoubleClick()){
						aCache.put("ISSHOWJoin","2");
					}
					break;
			}
	}

}
