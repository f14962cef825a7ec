/*
 * Lets the user pick a city from a two-level list of province groups and their cities, and returns
 * the choice to the calling activity. initLocalData builds the parallel lists provinces and citys
 * from string-array resources, where group index i in provinces pairs with child list i in citys.
 * The adapter is built after that, and a child click turns the pair at those indexes into a
 * MerchantCityVo result and closes the screen.
 */
package com.evvinia.sdk.youlan.activity.account;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.LocalCitySelectAdapter;
import com.evvinia.sdk.youlan.adapter.bean.MerchantCityVo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 本地城市选择
 */
public class LocalCitySelectActivity extends BaseActivity implements ExpandableListView.OnChildClickListener {

    private ExpandableListView elv_city_list;
    private LocalCitySelectAdapter mAdapter;

    /**
     * Parallel lists indexed by group position; citys.get(i) holds the children shown under
     * provinces.get(i).
     */
    private List<String> provinces = new ArrayList<String>();
    private List<List<String>> citys = new ArrayList<List<String>>();

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_local_city_select, 3);
    }

    @Override
    public void init() {
        getTitlebarView().setTitle("选择您所在的城市");

        elv_city_list = (ExpandableListView) findViewById(R.id.elv_city_list);

        // 数据初始化
        initLocalData();
        // Must follow initLocalData, which replaces the provinces list object; an adapter built
        // earlier would keep the old, empty list.
        mAdapter = new LocalCitySelectAdapter(mActivity, provinces, citys);
        elv_city_list.setAdapter(mAdapter);
        elv_city_list.setOnChildClickListener(this);
    }

    @Override
    @Instrumented
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        VdsAgent.onChildClick(this, parent, v, groupPosition, childPosition, id);
        Intent intent = new Intent();
        // Group and child positions index straight into the parallel lists, so their order must
        // match the adapter's rows.
        MerchantCityVo cityInfo = new MerchantCityVo(2, provinces.get(groupPosition), citys.get(groupPosition).get(childPosition));
        intent.putExtra("selectCity", cityInfo);
        // The choice goes back under the extra key selectCity with RESULT_OK; leaving without a
        // click keeps the default cancelled result.
        setResult(RESULT_OK, intent);
        finish();
        // Returning true marks the child click as handled; the same value is reported to the
        // analytics agent first.
        VdsAgent.handleClickResult(new Boolean(true));
        return true;
    }

    /**
     * 初始化本地城市数据
     */
    private void initLocalData() {
        // provinces is cleared and then replaced by the fixed-size list from Arrays.asList, so
        // later code must not add to or remove from it.
        provinces.clear();
        citys.clear();

        provinces = Arrays.asList(getResources().getStringArray(R.array.province_name));

        // Groups 0 to 3, 32 and 33 get a single child made from the group name plus 市, e.g. a
        // group named X shows one child X市. The province_name array therefore needs at least 34
        // entries, and each add below must keep the same order as that array.
        citys.add(Arrays.asList(provinces.get(0) + "市"));
        citys.add(Arrays.asList(provinces.get(1) + "市"));
        citys.add(Arrays.asList(provinces.get(2) + "市"));
        citys.add(Arrays.asList(provinces.get(3) + "市"));
        citys.add(Arrays.asList(getResources().getStringArray(R.array.city_heilongjiang )));// 黑龙江
        citys.add(Arrays.asList(getResources().getStringArray(R.array.city_jilin )));// 吉林
        citys.add(Arrays.asList(getResources().getStringArray(R.array.city_liaoning )));// 辽宁
        citys.add(Arrays.asList(getResources().getStringArray(R.array.city_shandong )));// 山东
        citys.add(Arrays.asList(getResources().getStringArray(R.array.city_shanxi_ )));// 陕西
        citys.add(Arrays.asList(getResources().getStringArray(R.array.city_shanxi )));// 山西
        citys.add(Arrays.asList(getResources().getStringArray(R.array.city_hebei )));// 河北
        citys.add(Arrays.asList(getResources().getStringArray(R.array.city_heinan )));// 河南
        citys.add(Arrays.asList(getResources().getStringArray(R.array.city_hubei )));// 湖北
        citys.add(Arrays.asList(getResources().getStringArray(R.array.city_hunan )));// 湖南
        citys.add(Arrays.asList(getResources().getStringArray(R.array.city_hainan )));// 海南
        citys.add(Arrays.asList(getResources().getStringArray(R.array.city_jiangsu )));// 江苏
        citys.add(Arrays.asList(getResources().getStringArray(R.array.city_jiangxi )));// 江西
        citys.add(Arrays.asList(getResources().getStringArray(R.array.city_guangdong )));// 广东
        citys.add(Arrays.asList(getResources().getStringArray(R.array.city_guangxi )));// 广西
        citys.add(Arrays.asList(getResources().getStringArray(R.array.city_yunnan )));// 云南
        citys.add(Arrays.asList(getResources().getStringArray(R.array.city_guizhou )));// 贵州
        citys.add(Arrays.asList(getResources().getStringArray(R.array.city_sichuan )));// 四川
        citys.add(Arrays.asList(getResources().getStringArray(R.array.city_neimenggu )));// 内蒙古
        citys.add(Arrays.asList(getResources().getStringArray(R.array.city_ningxia )));// 宁夏
        citys.add(Arrays.asList(getResources().getStringArray(R.array.city_ganshu )));// 甘肃
        citys.add(Arrays.asList(getResources().getStringArray(R.array.city_qinghai )));// 青海
        citys.add(Arrays.asList(getResources().getStringArray(R.array.city_xizang )));// 西藏
        citys.add(Arrays.asList(getResources().getStringArray(R.array.city_xinjiang )));// 新疆
        citys.add(Arrays.asList(getResources().getStringArray(R.array.city_anhui )));// 安徽
        citys.add(Arrays.asList(getResources().getStringArray(R.array.city_zhejiang )));// 浙江
        citys.add(Arrays.asList(getResources().getStringArray(R.array.city_fujian )));// 福建
        citys.add(Arrays.asList(getResources().getStringArray(R.array.city_taiwan )));// 台湾
        citys.add(Arrays.asList(provinces.get(32) + "市"));// 香港
        citys.add(Arrays.asList(provinces.get(33) + "市"));// 澳门
    }

}
