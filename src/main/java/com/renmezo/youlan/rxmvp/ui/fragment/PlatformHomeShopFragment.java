/*
 * Shows a list of stores and lets the user filter it by store name. When the fragment first
 * becomes visible, onLazyInitView sets up the header for its launch type, disables the refresh
 * gestures, asks the presenter for stores and builds the list adapter and the search box. getShops
 * sends the stored user coordinates as a JSON body. The presenter answers through refreshShops,
 * which rebuilds mShopDatas from the "near" and "other" groups, and through requestShopsFinally.
 * Searching copies matches into mShopSearchDatas and points the adapter at that list. A tap reads
 * from whichever list is being shown, and a RefreshUrl event can open BestJobActivity after a
 * login check.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.view.activity.BestJobActivity;
import com.renmezo.youlan.mvp.view.activity.CircledoingActivity;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.YoulanShopAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.ShopsContract;
import com.renmezo.youlan.rxmvp.data.model.YanlanShopList;
import com.renmezo.youlan.rxmvp.presenter.ShopsPresenter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.ViewUtils;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

//门店列表
public class PlatformHomeShopFragment extends BaseMvpFragment<ShopsPresenter> implements ShopsContract.View {

    /**
     * Back button, shown only when the fragment was created with fromType 1; the two spacer views
     * below always take the opposite visibility.
     */
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.vw_space)
    View vw_space;
    @BindView(R.id.vw_top_space)
    View vw_top_space;

    /**
     * setViewViable shows either this empty-state layout or mRlJobData, never both.
     */
    @BindView(R.id.ll_job_no_data)
    LinearLayout mLlJobNoData;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;//内容列表
    @BindView(R.id.rl_job_data)
    RelativeLayout mRlJobData;//数据展示的父局部
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.edt_search)
    EditText edtSearch;

    /**
     * Full result of the last successful request; mShopSearchDatas holds the name-filtered subset,
     * and the adapter is pointed at one of the two.
     */
    private List<YanlanShopList.YoulanshopData> mShopDatas;
    private List<YanlanShopList.YoulanshopData> mShopSearchDatas;
    private YoulanShopAdapter mShopAdapter;
    /**
     * Decides whether a finished request ends the refresh or the load-more animation, and whether
     * refreshShops clears the old list before appending.
     */
    private boolean mIsRefresh = true;
    private LinearLayoutManager mLayoutManager;
    private int mIndex = 1;
    private int  mPageSize = 20;
    /**
     * Event codes compared in refreshData; the last two are also handed to the login check.
     */
    private static final int mToBindBestJOBValue = 444700;
    private static final int mBestJobValue = 444701;
    private static final int mBestJobBindValue = 444702;

    /**
     * The type is stored under "fromType" so that onLazyInitView can read it back after the
     * fragment is recreated.
     */
    public static PlatformHomeShopFragment newInstance(int type) {
        PlatformHomeShopFragment jobFragment = new PlatformHomeShopFragment();
        Bundle args = new Bundle();
        args.putInt("fromType", type);
        jobFragment.setArguments(args);
        return jobFragment;
    }

    @Override
    protected ShopsPresenter getPresenter() {
        return new ShopsPresenter(_mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_youlan_shop;
    }

    /**
     * The store list is requested again each time the fragment is shown after being hidden, so any
     * newly stored coordinates are used.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            getShops();
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Relies on the arguments set in newInstance; a value of 1 turns on the back button.
        int fromType = getArguments().getInt("fromType");
        if (fromType ==1){
            rl_back.setVisibility(View.VISIBLE);
            vw_space.setVisibility(View.GONE);
            vw_top_space.setVisibility(View.GONE);
        }else {
            rl_back.setVisibility(View.GONE);
            vw_space.setVisibility(View.VISIBLE);
            vw_top_space.setVisibility(View.VISIBLE);
        }
        initRefresh();
        getShops();
        initJobListAdapter();
        initEditSearch();
    }

    private void initJobListAdapter() {
        mShopDatas = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);

        //实例化适配器并设置相关内容
        mShopAdapter = new YoulanShopAdapter(mRecycler);
        // setHasFixedSize lets RecyclerView skip re-measuring itself when items change.
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(mLayoutManager);
        mShopAdapter.setData(mShopDatas);
        mRecycler.setAdapter(mShopAdapter);
        mShopAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                //跳转web
                YanlanShopList.YoulanshopData shopData = (TextUtils.isEmpty(edtSearch.getText()) ? mShopDatas : mShopSearchDatas).get(position);

                String longitude  = "";
                String latitudes  ="";

                // Expects "longitude,latitude": "120.1,30.2" gives longitude "120.1" and latitude
                // "30.2"; with no comma both stay empty.
                String longitudeAddress = shopData.getLongitudeAddress();
                String[] split = longitudeAddress.split(",");
                if (split.length>1){
                    longitude = split[0];
                    latitudes = split[1];
                }

                // The query carries the branch id and the coordinates parsed above, with empty
                // values when the address could not be split.
                String resUrl = "https://act.store-map.example/h5C/store/map.html?branch_id="+ ParamUtils.getBranchId()
                        +"&longitude="+longitude+"&latitude="+latitudes;

                // Opens the page with a fixed title and passes along the tapped store record.
                CircledoingActivity.newIntance(_mActivity,resUrl,"门店详情","",shopData);
            }
        });
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        mRefreshLayout.setTargetView(mRecycler);
        // Both pull gestures are off and the listener is empty, so the layout only wraps the list
        // and the finish calls elsewhere end nothing the user started.
        mRefreshLayout.setEnableLoadmore(false);//禁止加载
        mRefreshLayout.setEnableRefresh(false);//禁止刷新
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
        });

    }

    /**
     *编辑框控制
     */
    private void initEditSearch() {
        // Created here rather than with mShopDatas because only the search path fills it.
        mShopSearchDatas = new ArrayList<>();
// 选中后设置可见
        edtSearch.setCursorVisible(false);
        edtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtSearch.setCursorVisible(true);
            }
        });
// 内容发生变化的时候，光标显示
        edtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                String str = "";
                str = s.toString();
                // The list is filtered on every keystroke. Clearing the text restores the full
                // list without another request.
                if (!TextUtils.isEmpty(str)) {
                    edtSearch.setCursorVisible(true);
                    search(str);
                }else {
                    edtSearch.setCursorVisible(false);
                    // Cleared here and in search; only refreshShops sets it to true, and only when
                    // the near group has items.
                    mShopAdapter.isShow = false;
                    mShopAdapter.setData(mShopDatas);
                    mShopAdapter.notifyDataSetChanged();
                }
            }
        });
        edtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edtSearch.setSingleLine(true);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key hides the keyboard and shows a toast for empty input. It returns
                // true so the event is consumed, while other actions return false and keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索功能
                    hideSoftInput();
                    edtSearch.setCursorVisible(false);
                    String searStr = edtSearch.getText().toString();
                    if (TextUtils.isEmpty(searStr)) {
                        ToastUtil("请输入搜索内容");
                        return true;
                    }
                    search(searStr);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Keeps stores whose name contains the text, case-sensitively and in their original order:
     * "Park" matches "Central Park" but not "park".
     */
    private void search(String searStr) {
        mShopSearchDatas.clear();
        for (YanlanShopList.YoulanshopData shopList : mShopDatas) {
            if (!shopList.getStoreName().contains(searStr)) {
                continue;
            }
            mShopSearchDatas.add(shopList);
        }
        mShopAdapter.isShow = false;
        mShopAdapter.setData(mShopSearchDatas);
        mShopAdapter.notifyDataSetChanged();
    }

    /**
     * 设置展示
     */
    private void setViewViable(boolean isTrue) {
        if (isTrue) {
            ViewUtils.setViewVisable(mRlJobData);
            ViewUtils.setViewGone(mLlJobNoData);
        } else {
            ViewUtils.setViewGone(mRlJobData);
            ViewUtils.setViewVisable(mLlJobNoData);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        // Taps that come too soon after the previous one are ignored.
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
            default:

                break;
        }
    }

    /**
     * EventBus subscriber that acts on only two codes. It opens BestJobActivity only when the
     * login-and-phone check returns true.
     */
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        int getmValue = refreshUrl.getmValue();
        if (getmValue == mToBindBestJOBValue || getmValue == mBestJobBindValue) {
            if (IsLoginAndBindPhone.isLoginOrBind(true, getActivity(), mBestJobValue, mBestJobBindValue)) {// 判断是否登录并且绑定手机号
                Intent intent = new Intent(getActivity(), BestJobActivity.class);
                startActivity(intent);
            }
        }
    }


    /**
     * 获取门店信息
     */
    private void getShops() {
        //动画加载框
        CustomProgressDialog.showLoading(_mActivity, "加载中");
        Map<String, String> map = new HashMap();
        String longitude = "";
        String latitudes = "";
        // Coordinates come from shared storage, and a value missing there is sent as an empty
        // string.
        if (!AbSharedUtil.getString(_mActivity, "USERLONGITUDE").isEmpty()) {
            longitude = AbSharedUtil.getString(_mActivity, "USERLONGITUDE");
        } else {
            longitude = "";
        }
        if (!AbSharedUtil.getString(_mActivity, "USERLATITUDE").isEmpty()) {
            latitudes = AbSharedUtil.getString(_mActivity, "USERLATITUDE");
        } else {
            latitudes = "";
        }
        map.put("longitude", longitude);
        map.put("latitudes", latitudes);
        // 添加搜索距离
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitudes)){
            map.put("distance", "50000");
        }
        // The map is sent as a UTF-8 JSON request body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(map).toString());
        getPresenter().requestShops(requestBody);
    }

    @Override
    public void requestShopsFinally() {
        // The views may already be unbound (set to null) when the response arrives, so nothing is
        // touched then.
        if (mRefreshLayout == null) {
            return;
        }
        if (mIsRefresh) {
            mRefreshLayout.finishRefreshing();
        } else {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void refreshShops(YanlanShopList youlanshopList) {
        // The loading dialog is stopped before the null check, so it is closed even when the views
        // are gone.
        CustomProgressDialog.stopLoading();
        if (null == mRefreshLayout) {
            return;
        }
        if (youlanshopList.isSuccess()){
            if (youlanshopList.getData() != null) {
                if (mIsRefresh) {
                    mRefreshLayout.finishRefreshing();
                    mShopDatas.clear();
                } else {
                    mRefreshLayout.finishLoadmore();
                }
                // Only the first item of each group is tagged, which marks where the group starts.
                // With 3 near and 2 other stores, index 0 gets type 1 and index 3 gets type 2.
                if (youlanshopList.getData().getNear().size() > 0) {
                    YanlanShopList.YoulanshopData shopData = youlanshopList.getData().getNear().get(0);
                    shopData.setType(1);
                    mShopDatas.addAll(youlanshopList.getData().getNear());
                    mShopAdapter.isShow = true;
                } else {
                    mShopAdapter.isShow = false;
                }
                if (youlanshopList.getData().getOther().size() > 0) {
                    YanlanShopList.YoulanshopData shopData = youlanshopList.getData().getOther().get(0);
                    shopData.setType(2);
                    mShopDatas.addAll(youlanshopList.getData().getOther());
                }
                mShopAdapter.notifyDataSetChanged();
                // Shows the list or the empty state depending on the combined count.
                if (mShopDatas.size() > 0) {
                    setViewViable(true);
                } else {
                    setViewViable(false);
                }
            } else {
                setViewViable(false);
            }
        }else {
            // Error code "EX999" sends the user to login with request code 99892; any other
            // failure shows the server message.
            if (TextUtils.equals(youlanshopList.getCode(), "EX999")) {
                toLogin(_mActivity, 99892);
            } else {
                showToast(youlanshopList.getMessage());
            }
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil(msg);
    }

}
