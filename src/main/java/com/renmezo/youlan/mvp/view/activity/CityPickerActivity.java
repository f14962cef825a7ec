/*
 * Lets the user pick a branch from a list loaded out of the bundled asset yl_branches.json, either
 * by scrolling with a side letter bar or by typing into a search box that filters names. onCreate
 * must run initData before initView, because initView binds the lists to the two adapters that
 * initData builds, and the permission branch then updates the city adapter. Locating goes through
 * one shared LocationMyaddress, whose callbacks update the adapter's locate state on the UI
 * thread. Every pick, from the full list or from the search results, ends in back(), which stores
 * the branch, returns its name and id with RESULT_OK, and finishes.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.CityListSelectAdapter;
import com.renmezo.youlan.adapter.ResultListAdapter;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.model.enties.CityListSelect;
import com.renmezo.youlan.mvp.model.enties.CitySelect;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.LocationMyaddress;
import com.renmezo.youlan.util.MobEventConstant;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.StringUtils;
import com.renmezo.youlan.util.UserBehaviorHabitsUtil;
import com.renmezo.youlan.util.permission.EasyPermissions;
import com.renmezo.youlan.witgets.SideLetterBar;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部分店界面
 */

public class CityPickerActivity extends BaseActivity implements View.OnClickListener,LocationMyaddress.locatioMyAddress {

    /**
     * Request code passed to the location permission request in onCreate; onPermissionsGranted
     * acts only when the returned code equals it.
     */
    private static final int RC_LOCATION_CONTACTS_PERM = 124;
    /**
     * Intent extra keys under which back() returns the picked name and branch id to the caller.
     */
    public static final String KEY_PICKED_CITY = "picked_city";
    public static final String KEY_PICKED_CITY_ID = "picked_city_id";

    private ListView mListView;
    private ListView mResultListView;
    private EditText searchBox;
    private ImageView clearBtn;
    private ViewGroup emptyView;

    private CityListSelectAdapter mCityAdapter;
    private ResultListAdapter mResultAdapter;
    private SideLetterBar mLetterBar;

    private RelativeLayout mRlBack;
    private Toolbar mToolbar;
    /**
     * Full parsed branch list, shared by the main adapter and by the search filter in isContanit.
     */
    private List<CitySelect> mAllCities;
    /**
     * Created lazily by initLocation and then reused, so repeated locate requests register this
     * activity as the callback only once.
     */
    private LocationMyaddress mLocationMyAddress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cp_activity_city_list);
        initData();
        initView();
        // Starting to locate at once needs both coarse and fine location. Otherwise the adapter is
        // shown with locate state 666, the same code onFailue sets, while permission is requested.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Already have permission, do the thing
            //已经获取该权限，可以进行一些操纵
            Log.d("tag", "手机有定位权限，开始定位");
            initLocation();
        } else {
            Log.d("tag", "手机无定位权限，开始申请定位权限");
            // Do not have permissions, request them now
            //没有权限 你需要申请它
            mCityAdapter.updateLocateState(666, null);
            mCityAdapter.notifyDataSetChanged();
            EasyPermissions.requestPermissions(this, getString(R.string.phone_location),
                    RC_LOCATION_CONTACTS_PERM, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
        }
    }

//基础数据
    private void initData() {
        // Parses the bundled branch JSON with Gson, and mAllCities comes from its data list, so
        // the asset's contents define every entry that is shown and searched.
        String json = StringUtils.getFromAssets(this, "yl_branches.json");
        CityListSelect allCities = new Gson().fromJson(json, CityListSelect.class);
        mAllCities = allCities.getData();
        mCityAdapter = new CityListSelectAdapter(this, mAllCities);
        mCityAdapter.setOnCityClickListener(new CityListSelectAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String name, String branchId) {
                // A branch with an empty name or id is not returned. The user gets a toast, and
                // back() receives the fixed name "全国" with id "0" instead; the search result click
                // below applies the same rule.
                if (TextUtils.isEmpty(name)||TextUtils.isEmpty(branchId)){
                    Toast toast = Toast.makeText(CityPickerActivity.this, Res.getString(R.string.no_brache), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    back("全国","0");
                }else {
                    back(name,branchId);
                }

            }

            @Override
            public void onLocateClick() {
                // Sets locate state 111 before starting, the same step onPermissionsGranted takes.
                mCityAdapter.updateLocateState(111, null);
                initLocation();

            }
        });
        // Starts with null data; afterTextChanged fills it through changeData once a search finds
        // matches.
        mResultAdapter = new ResultListAdapter(this, null);
    }


    //适配
    private void initView() {
        mListView = (ListView) findViewById(R.id.listview_all_city);
        mRlBack = (RelativeLayout) findViewById(R.id.rl_back);
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                onBackPressed();
            }
        });
        // Uses the adapter built in initData, which is why onCreate calls initData first.
        mListView.setAdapter(mCityAdapter);
        TextView overlay = (TextView) findViewById(R.id.tv_letter_overlay);
        overlay.setTextColor(Res.getColor(R.color.theme_color));
        mLetterBar = (SideLetterBar) findViewById(R.id.side_letter_bar);
        mLetterBar.setOverlay(overlay);
        mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // The adapter maps the touched letter to a list position and the list jumps there,
                // so letters line up with list rows only through the adapter's mapping.
                int position = mCityAdapter.getLetterPosition(letter);
                mListView.setSelection(position);
            }
        });
        searchBox = (EditText) findViewById(R.id.et_search);

        //搜索框监听事件
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                // Empty text hides the clear button, the empty view and the result list.
                if (TextUtils.isEmpty(keyword)) {
                    clearBtn.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(emptyView, View.GONE);
                    mResultListView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mResultListView, View.GONE);
                } else {
                    clearBtn.setVisibility(View.VISIBLE);
                    mResultListView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mResultListView, View.VISIBLE);

                    //储存当前输入的值
                    mResultAdapter.setmKeyWords(keyword);
                    List<CitySelect> filterDateList = isContanit(keyword);

                    // With no match only the empty view is shown, and the result adapter keeps its
                    // previous data. With matches, the filtered list replaces that data.
                    if (filterDateList == null || filterDateList.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(emptyView, View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(emptyView, View.GONE);
                        mResultAdapter.changeData(filterDateList);
                    }

                }
            }
        });

        emptyView = (ViewGroup) findViewById(R.id.empty_view);
        mResultListView = (ListView) findViewById(R.id.listview_search_result);
        mResultListView.setAdapter(mResultAdapter);
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Same rule as the main list's click: an empty name or id gives a toast and the
                // fixed fallback branch.
                if (TextUtils.isEmpty(mResultAdapter.getItem(position).getName())||TextUtils.isEmpty(mResultAdapter.getItem(position).getId())){
                    Toast toast = Toast.makeText(CityPickerActivity.this, Res.getString(R.string.no_brache), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    back("全国","0");
                }else {
                    back(mResultAdapter.getItem(position).getName(),mResultAdapter.getItem(position).getId());
                }

            }
        });
        clearBtn = (ImageView) findViewById(R.id.iv_search_clear);
        clearBtn.setOnClickListener(this);
    }

    /**
     * Saves the pick through UserBehaviorHabitsUtil, then returns the name and id as extras with
     * RESULT_OK and closes. Every selection path, including the fallback for empty data, ends
     * here.
     */
    private void back(String cityName,String branchId) {
        UserBehaviorHabitsUtil.saveBranchId(cityName,branchId);
        Intent data = new Intent();
        data.putExtra(KEY_PICKED_CITY, cityName);
        data.putExtra(KEY_PICKED_CITY_ID, branchId);
        setResult(RESULT_OK, data);
        this.finish();
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_search_clear:
                // setText("") also fires afterTextChanged with empty text, which hides the same
                // views; the explicit calls below repeat that.
                searchBox.setText("");
                clearBtn.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(emptyView, View.GONE);
                mResultListView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mResultListView, View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

//搜索
    private List<CitySelect> isContanit(String name) {
        // Linear scan keeping every branch whose name contains the keyword as a substring.
        // String.contains is case-sensitive, so the keyword "a" does not match a name holding only
        // "A". An empty keyword would match all, but afterTextChanged never calls this with one.
        List<CitySelect> filterDateList = new ArrayList<CitySelect>();
        for (CitySelect sortModel : mAllCities) {
            String name0 = sortModel.getName();
            if (name0.contains(name)) {
                filterDateList.add(sortModel);
            }
        }
        return filterDateList;
    }

    private void initLocation() {
        if (mLocationMyAddress == null) {
            mLocationMyAddress = new LocationMyaddress();
            mLocationMyAddress.setmLoactionMyAddress(this);
        }
        // Each call starts a new location attempt on the same instance; results arrive in
        // onSuccess or onFailue.
        mLocationMyAddress.initLocation();
    }

    @Override
    public void onSuccess() {
        // The update is posted with runOnUiThread, so the adapter is changed and redrawn on the
        // main thread whichever thread makes the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // State 888 goes with the address stored under the key USERADDRESS.
                mCityAdapter.updateLocateState(888, AbSharedUtil.getString(CityPickerActivity.this,"USERADDRESS"));
                mCityAdapter.notifyDataSetChanged();
                Log.d("userAddress","success");
            }
        });
    }

    @Override
    public void onFailue(String string) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Resets to state 666 with no address, as in the no-permission branch of onCreate.
                mCityAdapter.updateLocateState(666, null);
                mCityAdapter.notifyDataSetChanged();
                Log.d("userAddress","failue");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are paired on the same constant across onResume and onPause.
        MobclickAgent.onPageStart(MobEventConstant.APP_quanbucity); //统计页面
        MobclickAgent.onResume(this);       //统计时长

    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.APP_quanbucity);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system's permission result to EasyPermissions together with this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    /**
     * 权限请求成功
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the location request made in onCreate uses this code. On a match the adapter is set
        // to 111 and locating starts, as after a locate click.
        if (requestCode == RC_LOCATION_CONTACTS_PERM) {
            mCityAdapter.updateLocateState(111, null);
            initLocation();
        }
    }

    /**
     * 权限申请失败
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

}
