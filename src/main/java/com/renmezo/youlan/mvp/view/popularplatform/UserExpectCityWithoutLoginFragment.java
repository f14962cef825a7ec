/*
 * Lets the user pick a preferred province and then a city from tags in a flow layout. A FLAG_P
 * instance parses province names and their city lists from an asset JSON on a worker thread.
 * Selecting a province stores it through AbSharedUtil and replaces this fragment with a FLAG_C
 * instance carrying that province's cities. A FLAG_C instance records the tapped city, and save
 * stores it, opens PlatformForFragmentActivity and goes back. The flag read in onCreate also
 * decides which collections onDestroy clears and which analytics page name onResume and onPause
 * report.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.model.enties.userresume.GetJsonDataUtil;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.MobEventConstant;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.StringUtils;
import com.renmezo.youlan.witgets.tagview.StringTagAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

//期望城市 及 期望省份
public class UserExpectCityWithoutLoginFragment extends BaseFragment {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView. The back, close and save icons
     * are shown or hidden per mode in setmAdapter.
     */
    @BindView(R.id.img_back)
    ImageView img_back; //收起
    @BindView(R.id.img_colose)
    ImageView img_colose;//关闭
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;//标题
    @BindView(R.id.img_save)
    ImageView img_save;//保存
    @BindView(R.id.tv_desc)
    TextView tv_desc;//描述
    @BindView(R.id.ll_expect_city)
    LinearLayout ll_expect_city;
    @BindView(R.id.tv_select_province)
    TextView tv_select_province;//省份 name
    @BindView(R.id.flow_layout)
    TagFlowLayout flow_layout;//标签 viewgroup


    private String title;
    private String preSelect;//省份 name
    /**
     * Argument keys shared by newInstance, onCreate and setmAdapter.
     */
    private static final String TITLE = "TITLE";
    private static final String PRESELECT = "PRESELECT";
    private static final String SELECTCITYS = "SELECTCITYS";
    private static final String FLAG = "FLAG";
    /**
     * Mode values stored under FLAG: FLAG_P lists provinces, and FLAG_C lists the cities of one
     * province.
     */
    public static final int FLAG_P = 0;
    public static final int FLAG_C = 1;


    /**
     * The city picked in FLAG_C mode, null until a tag is chosen. Save refuses to proceed while it
     * is empty.
     */
    private String currentSelect;

    private int flag;
    /**
     * 所有省
     **/
    private List<String> provinceLists = new ArrayList<>();
    /**
     * 所有省对应的城市 省：城市
     **/
    private Map<String, ArrayList<String>> provinceMaps = new HashMap<>();
    /**
     * title传市 cityLists传递进来
     **/
    private List<String> cityLists = new ArrayList<>();

    /**
     * Adapter over provinceLists or cityLists, depending on the mode. The province loader
     * refreshes it after filling provinceLists.
     */
    private StringTagAdapter mAdapter;

    /**
     * The city list is stored only when citys is non-null, yet FLAG_C setup reads it back and
     * passes it to addAll. FLAG_C instances therefore need a list here.
     */
    public static UserExpectCityWithoutLoginFragment newInstance(String topTitle, String province, ArrayList<String> citys, int flag) {
        UserExpectCityWithoutLoginFragment fragment = new UserExpectCityWithoutLoginFragment();
        Bundle argments = new Bundle();
        argments.putString(TITLE, topTitle);
        argments.putString(PRESELECT, province);
        if (citys != null) {
            argments.putStringArrayList(SELECTCITYS, citys);
        }
        argments.putInt(FLAG, flag);
        fragment.setArguments(argments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, title and preSelect stay null and flag stays 0, so the fragment acts
        // as the province step.
        if (getArguments() != null) {
            title = getArguments().getString(TITLE);
            preSelect = getArguments().getString(PRESELECT);
            flag = getArguments().getInt(FLAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_user_expect_city_without_login, container, false);
        ButterKnife.bind(this, v);
        return v;
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Runs the per-mode setup using views bound in onCreateView, so it has to be called after
        // that.
        tv_toolbar_title.setText(title);
        setmAdapter();
    }

    //tagview adapter
    private void setmAdapter() {
        // City step: the province row shows preSelect, back is hidden, and close and save are
        // shown. The tags come from the city list passed in the arguments.
        if (flag == FLAG_C) {
            cityLists.addAll(getArguments().getStringArrayList(SELECTCITYS));
            tv_desc.setText(Res.getString(R.string.you_experience_city));
            ll_expect_city.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_expect_city, View.VISIBLE);
            tv_select_province.setText(preSelect);
            img_back.setVisibility(View.GONE);
            img_colose.setVisibility(View.VISIBLE);
            img_save.setVisibility(View.VISIBLE);
            // Both branches set mode 1, the only mode in which the subscribe listener acts on a
            // selection.
            flow_layout.setMode(1);
            mAdapter = new StringTagAdapter(_mActivity, cityLists, null, 101);
            mAdapter.setLineNum(4);
            flow_layout.setAdapter(mAdapter);
        } else if (flag == FLAG_P) {
            tv_desc.setText(Res.getString(R.string.you_experience_city));
            ll_expect_city.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_expect_city, View.GONE);
            img_back.setVisibility(View.VISIBLE);
            img_colose.setVisibility(View.GONE);
            img_save.setVisibility(View.GONE);
            flow_layout.setMode(1);
            mAdapter = new StringTagAdapter(_mActivity, provinceLists, null, 101);
            mAdapter.setLineNum(4);
            flow_layout.setAdapter(mAdapter);
            initProviceData();
        }
        mAdapter.setOnSubscribeListener(onFlexboxSubscribeListener);

    }

    /**
     * Receives the current tag selection from the adapter and acts on it according to the mode.
     */
    private OnFlexboxSubscribeListener<String> onFlexboxSubscribeListener = new OnFlexboxSubscribeListener<String>() {
        @Override
        public void onSubscribe(List<String> selectedItem) {
            if (flow_layout.getMode() == 1) {
                if (flag == FLAG_C) {
                    // Only the first selected tag is kept. currentSelect is null while no city
                    // is picked (a picked city tapped again is unpicked), and save checks for that.
                    currentSelect = selectedItem.isEmpty() ? null : selectedItem.get(0);
                } else if (flag == FLAG_P) {

                    // The first selected province is saved under "user_expect_province", then
                    // startWithPop swaps this fragment for a FLAG_C one whose city list is
                    // provinceMaps.get of that name. For example, picking a province named A opens
                    // a city step with preSelect A and A's cities.
                    AbSharedUtil.putString(_mActivity, "user_expect_province", selectedItem.get(0));
                    startWithPop(UserExpectCityWithoutLoginFragment.newInstance(Res.getString(R.string.title_expect_city), selectedItem.get(0), provinceMaps.get(selectedItem.get(0)), FLAG_C));
                }

            }
        }
    };


    /**
     * 获取assets下的城市信息
     */
    private void initProviceData() {
        // Reads and parses the asset file on a worker thread. The expected shape is [{"name":
        // "...", "citys": ["...", ...]}, ...]. It fills the collections held here, since onDestroy
        // may null the fields while it runs.
        final List<String> provinces = provinceLists;
        final Map<String, ArrayList<String>> provinceCitys = provinceMaps;
        // Both collections are cleared first, so a repeated load replaces entries rather than
        // appending duplicates.
        new Thread(new Runnable() {

            @Override
            public void run() {
                String JsonData = new GetJsonDataUtil().getJson(_mActivity, "yl_province_hopeCity.json");
                provinces.clear();
                provinceCitys.clear();
                // A JSONException stops the loop. Provinces already parsed stay in the lists, but
                // the adapter is not refreshed because runOnUiThread is skipped.
                try {
                    JSONArray jsonArray = new JSONArray(JsonData);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonP = jsonArray.getJSONObject(i);
                        String provinceName = jsonP.getString("name");
                        provinces.add(provinceName);
                        JSONArray jsonC = jsonP.getJSONArray("citys");
                        ArrayList<String> cityString = new ArrayList<>();
                        for (int j = 0; j < jsonC.length(); j++) {
                            cityString.add(jsonC.getString(j));
                        }
                        provinceCitys.put(provinceName, cityString);
                    }
                    // The refresh is posted to the UI thread because views may be touched only
                    // there, and mAdapter is checked for null at that point.
                    _mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (flag == FLAG_C) {
            cityLists.clear();
            cityLists = null;
        } else if (flag == FLAG_P) {
            provinceLists.clear();
            provinceMaps.clear();
            provinceLists = null;
            provinceMaps = null;
        }
    }

    @OnClick({R.id.img_back, R.id.img_colose, R.id.img_save})
    protected void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_back:
            case R.id.img_colose:
                _mActivity.onBackPressed();
                break;
            case R.id.img_save:
                if (StringUtils.isEmpty(currentSelect)) {
                    Toast toast = Toast.makeText(_mActivity, R.string.toast_please_selce_city, Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else {
                    // The city is written before the activity starts and before this screen is
                    // left.
                    AbSharedUtil.putString(_mActivity, "user_expect_city", currentSelect);
                    Intent intent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                    intent.putExtra("type", 41);
                    startActivity(intent);
                    _mActivity.onBackPressed();
                }

                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end use the same event name per mode, so each onResume is paired with the
        // matching onPause.
        if (flag == FLAG_C) {
            MobclickAgent.onPageStart(MobEventConstant.zhaopin_xihaochengshi);
        } else if (flag == FLAG_P) {
            MobclickAgent.onPageStart(MobEventConstant.zhaopin_xihaoshengfen);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (flag == FLAG_C) {
            MobclickAgent.onPageEnd(MobEventConstant.zhaopin_xihaochengshi);
        } else if (flag == FLAG_P) {
            MobclickAgent.onPageEnd(MobEventConstant.zhaopin_xihaoshengfen);
        }
    }
}
