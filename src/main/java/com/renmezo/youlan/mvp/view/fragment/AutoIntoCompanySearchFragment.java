/*
 * Searches companies by a typed keyword and returns the chosen one to the previous page. The
 * search button and the keyboard's search action both call searchCompany, which builds the request
 * map and hands it, with the type, to a CompanySearchPresenter. Results come back through
 * refreshSearchCompanyInfo, which refills two parallel lists: one of beans and one of names shown
 * by the ListView. A row tap reads the bean at the same position.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.EmploEditInfoBean;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.platform.SearchCompanyIdBean;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.CompanySearchContract;
import com.renmezo.youlan.rxmvp.presenter.CompanySearchPresenter;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.ToastUtilMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按名称模糊搜公司：选中的公司以 EmploEditInfoBean（类型 9，公司名和公司 id）发回上一页后出栈。
 * type 说明搜哪一类公司，原样交给 presenter
 */
public class AutoIntoCompanySearchFragment extends BaseMvpFragment<CompanySearchPresenter> implements CompanySearchContract.View {

    private static final String TYPE = "type";
    private RelativeLayout mRlBack;
    private EditText mEtSearch;
    private TextView mTvSearch;
    private ListView mLvCompany;
    private TextView mTvEmpty;
    private int mType;
    /**
     * Parallel to mCompanyNames: index i in both lists is the same company, and the row click
     * relies on that.
     */
    private final List<SearchCompanyIdBean.DataBean> mCompanies = new ArrayList<>();
    /**
     * This is the adapter's own backing list, so changing it and calling notifyDataSetChanged is
     * enough to redraw the rows.
     */
    private final List<String> mCompanyNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    public static AutoIntoCompanySearchFragment newInstance(int type) {
        AutoIntoCompanySearchFragment fragment = new AutoIntoCompanySearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mType = getArguments().getInt(TYPE);
    }

    @Override
    protected CompanySearchPresenter getPresenter() {
        return new CompanySearchPresenter(_mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_autointo_company_search;
    }

    @Override
    public void initView(View rootView) {
        mRlBack = rootView.findViewById(R.id.rl_back);
        mEtSearch = rootView.findViewById(R.id.et_search_company);
        mTvSearch = rootView.findViewById(R.id.tv_search);
        mLvCompany = rootView.findViewById(R.id.lv_company);
        mTvEmpty = rootView.findViewById(R.id.tv_empty);
        mAdapter = new ArrayAdapter<String>(_mActivity, android.R.layout.simple_list_item_1, mCompanyNames);
        mLvCompany.setAdapter(mAdapter);
        mLvCompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Names were added in the same order as the beans, so the tapped row's position
                // picks the matching bean.
                SearchCompanyIdBean.DataBean company = mCompanies.get(position);
                EmploEditInfoBean bean = new EmploEditInfoBean();
                bean.setmTytpe(9);
                bean.setCompanyName(company.getCompanyName());
                bean.setCompanyID(company.getCompanyId());
                hideSoftInput();
                EventBus.getDefault().post(bean);
                pop();
            }
        });
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();
                _mActivity.onBackPressed();
            }
        });
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the button goes through isFastDoubleClick. The keyboard action below calls
                // searchCompany directly.
                if (!CommonUtils.isFastDoubleClick()) {
                    searchCompany();
                }
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchCompany();
                    // Returning true marks the search action as handled. Any other action returns
                    // false and gets the editor's default handling.
                    return true;
                }
                return false;
            }
        });
    }

    private void searchCompany() {
        String keyWord = mEtSearch.getText().toString().trim();
        // An empty or blank keyword shows a prompt and sends nothing, leaving the current results
        // in place.
        if (TextUtils.isEmpty(keyWord)) {
            ToastUtil(Res.getString(R.string.please_input_company_name));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("appkey", ParamUtils.getAppKey());
        params.put("client_id", ParamUtils.getClientId());
        params.put("token", ParamUtils.getToken());
        params.put("companyName", keyWord);
        // getPresenter() constructs a new CompanySearchPresenter on each call, so every search
        // goes through a fresh instance bound to this view. mType travels as its decimal string;
        // for example, 2 becomes "2".
        getPresenter().submitSearchParames(params, String.valueOf(mType));
    }

    @Override
    public void refreshSearchCompanyInfo(SearchCompanyIdBean result) {
        // Both lists are cleared even when result or its data is null, so a null answer empties
        // the list and shows the empty text. For example, three companies give three rows with the
        // empty text hidden.
        mCompanies.clear();
        mCompanyNames.clear();
        if (result != null && result.getData() != null) {
            for (SearchCompanyIdBean.DataBean company : result.getData()) {
                mCompanies.add(company);
                mCompanyNames.add(company.getCompanyName());
            }
        }
        mAdapter.notifyDataSetChanged();
        mTvEmpty.setVisibility(mCompanies.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showToast(String message) {
        // Uses ToastUtilMsg with the activity, rather than the base-class ToastUtil used for the
        // input prompts.
        ToastUtilMsg.showToast(_mActivity, message);
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {

    }
}
