/*
 * Company lookup screen: the typed name is trimmed and sent with the app key, client id and token
 * through CompanySearchPresenter, and the returned company names fill a plain list. Tapping a name
 * posts it as CompanyData on EventBus and closes the screen, so any subscriber to that event
 * receives the choice. The resource string from the starting intent goes unchanged with every
 * search.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.CompanyData;
import com.renmezo.youlan.mvp.model.enties.platform.SearchCompanyIdBean;
import com.renmezo.youlan.rxmvp.base.BaseMvpActivity;
import com.renmezo.youlan.rxmvp.contract.CompanySearchContract;
import com.renmezo.youlan.rxmvp.presenter.CompanySearchPresenter;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.ToastUtilMsg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜公司：按名称搜，选中的公司名以 CompanyData 发回上一页
 */
public class SearcCompanyActivity extends BaseMvpActivity<CompanySearchPresenter> implements CompanySearchContract.View {

    private EditText mEtSearch;
    private View mTvEmpty;
    private String mResource;
    /**
     * This list is final and is only cleared and refilled, never replaced, because the adapter
     * reads this same list; notifyDataSetChanged after each change is enough to redraw.
     */
    private final List<String> mCompanyNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    /**
     * @param resource 搜哪一类公司，原样交给 presenter
     */
    public static void newIntance(Activity activity, String resource) {
        Intent intent = new Intent(activity, SearcCompanyActivity.class);
        intent.putExtra("resource", resource);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_autointo_company_search;
    }

    @Override
    protected CompanySearchPresenter getPresenter() {
        return new CompanySearchPresenter(mContext, this);
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        super.initViewAndData(savedInstanceState);
        // This is null when the activity was started without newIntance, and it is then passed to
        // the presenter as null.
        mResource = getIntent().getStringExtra("resource");
        mEtSearch = findViewById(R.id.et_search_company);
        mTvEmpty = findViewById(R.id.tv_empty);
        ListView lvCompany = findViewById(R.id.lv_company);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mCompanyNames);
        lvCompany.setAdapter(mAdapter);
        lvCompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mCompanyNames directly because the adapter shows exactly that
                // list, in order.
                EventBus.getDefault().post(new CompanyData(mCompanyNames.get(position)));
                finish();
            }
        });
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isFastDoubleClick()) {
                    searchCompany();
                }
            }
        });
    }

    private void searchCompany() {
        String keyWord = mEtSearch.getText().toString().trim();
        // An empty or all-space entry only shows a toast and sends no request.
        if (TextUtils.isEmpty(keyWord)) {
            showToast(Res.getString(R.string.please_input_company_name));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("appkey", ParamUtils.getAppKey());
        params.put("client_id", ParamUtils.getClientId());
        params.put("token", ParamUtils.getToken());
        params.put("companyName", keyWord);
        mPresenter.submitSearchParames(params, mResource);
    }

    @Override
    public void refreshSearchCompanyInfo(SearchCompanyIdBean result) {
        // Clearing first means a null result or a reply without data leaves the list empty instead
        // of keeping the previous search's names. Example: two names are shown and a reply with no
        // data arrives; the list drops to zero entries and tv_empty becomes visible.
        mCompanyNames.clear();
        if (result != null && result.getData() != null) {
            for (SearchCompanyIdBean.DataBean company : result.getData()) {
                mCompanyNames.add(company.getCompanyName());
            }
        }
        mAdapter.notifyDataSetChanged();
        mTvEmpty.setVisibility(mCompanyNames.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showToast(String message) {
        ToastUtilMsg.showToast(this, message);
    }
}
