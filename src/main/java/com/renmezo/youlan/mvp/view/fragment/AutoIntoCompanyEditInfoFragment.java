/*
 * Edits one onboarding field, chosen by the title argument, and reports the result over EventBus.
 * onCreate copies the title and value from the arguments, and initView shows them and wires the
 * back and save controls. For most titles, save posts an EmploEditInfoBean and pops at once. For a
 * bank card, save sends the card to BankTypePresenter and waits; refreshBankTypeInfo then posts
 * the card with the resolved bank name, or keeps the page open on failure.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.EmploEditInfoBean;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.BankTypeBean;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.BankTypeContract;
import com.renmezo.youlan.rxmvp.presenter.BankTypePresenter;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

/**
 * 入职登记的单项填写：标题说明填的是哪一项，保存时按标题定出类型（0 岗位职位、1 毕业院校、2 银行卡号、3 银行名称、
 * 4 公积金账号、5 社保账号、6 QQ、7 微信、9 紧急联系电话、10 紧急联系人姓名），以 EmploEditInfoBean 发回上一页后出栈。
 * 打开时的值若还是上一页的提示语，输入框留空。银行卡号先查出所属银行，随卡号一起发回
 */
public class AutoIntoCompanyEditInfoFragment extends BaseMvpFragment<BankTypePresenter> implements BankTypeContract.View {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String TITLE = "title";
    private static final String VALUE = "value";
    private RelativeLayout mRlBack;
    private TextView mTvTitle;
    private EditText mEtContent;
    private Button mBtnSave;
    private String mTitle;
    private String mValue;

    public static AutoIntoCompanyEditInfoFragment newInstance(String title, String value) {
        AutoIntoCompanyEditInfoFragment fragment = new AutoIntoCompanyEditInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(VALUE, value);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are only set by newInstance. Creating the fragment another way leaves
        // getArguments() null, and this line throws.
        mTitle = getArguments().getString(TITLE);
        mValue = getArguments().getString(VALUE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_autointo_company_editinfo;
    }

    @Override
    protected BankTypePresenter getPresenter() {
        return new BankTypePresenter(_mActivity, this);
    }

    @Override
    public void initView(View rootView) {
        mRlBack = rootView.findViewById(R.id.rl_back);
        mTvTitle = rootView.findViewById(R.id.tv_title);
        mEtContent = rootView.findViewById(R.id.et_edit_content);
        mBtnSave = rootView.findViewById(R.id.btn_save);
        mTvTitle.setText(mTitle);
        mEtContent.setHint(Res.getString(R.string.please_input) + mTitle);
        if (!TextUtils.isEmpty(mValue) && !mValue.startsWith("请")) {
            mEtContent.setText(mValue);
            // Moves the cursor after the prefilled text so that typing appends to it.
            mEtContent.setSelection(mValue.length());
        }
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();
                _mActivity.onBackPressed();
            }
        });
        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastDoubleClick filters out a repeated tap, so one press cannot start two
                // saves or two bank-card lookups.
                if (!CommonUtils.isFastDoubleClick()) {
                    save();
                }
            }
        });
    }

    private void save() {
        // The text is trimmed before the empty check, so whitespace alone counts as empty and
        // brings up the same prompt as the hint.
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil(Res.getString(R.string.please_input) + mTitle);
            return;
        }
        EmploEditInfoBean bean = new EmploEditInfoBean();
        // The title is compared by exact string equality, in order, and the first match sets the
        // type. For example, a title equal to the gjj_card resource gives type 4, with the content
        // passed to setGjjcard.
        if (TextUtils.equals(mTitle, Res.getString(R.string.position_job))) {
            bean.setmTytpe(0);
            bean.setPositionjob(content);
        } else if (TextUtils.equals(mTitle, Res.getString(R.string.finish_university))) {
            bean.setmTytpe(1);
            bean.setUserUniversityName(content);
        } else if (TextUtils.equals(mTitle, Res.getString(R.string.bank_card)) || TextUtils.equals(mTitle, "银行卡号")) {
            Map<String, String> params = new HashMap<>();
            params.put("token", ParamUtils.getToken());
            params.put("bankCard", content);
            mPresenter.setBankTypeParames(params);
            // Returning here skips both posting and popping, so the page stays open until
            // refreshBankTypeInfo answers.
            return;
        } else if (TextUtils.equals(mTitle, Res.getString(R.string.bank_name))) {
            bean.setmTytpe(3);
            bean.setBankname(content);
        } else if (TextUtils.equals(mTitle, "开户行")) {
            bean.setmTytpe(11);
            bean.setBankname(content);
        } else if (TextUtils.equals(mTitle, Res.getString(R.string.gjj_card))) {
            bean.setmTytpe(4);
            bean.setGjjcard(content);
        } else if (TextUtils.equals(mTitle, Res.getString(R.string.sb_card))) {
            bean.setmTytpe(5);
            bean.setSbcard(content);
        } else if (TextUtils.equals(mTitle, Res.getString(R.string.QQ))) {
            bean.setmTytpe(6);
            bean.setQq(content);
        } else if (TextUtils.equals(mTitle, Res.getString(R.string.wechat))) {
            bean.setmTytpe(7);
            bean.setWechat(content);
        } else if (TextUtils.equals(mTitle, "紧急联系电话")) {
            bean.setmTytpe(9);
            bean.setSosphone(content);
        } else if (TextUtils.equals(mTitle, "紧急联系人姓名")) {
            bean.setmTytpe(10);
            bean.setSosusername(content);
        } else {
            // An unknown title still posts a bean, with type -1 and no content set, and the page
            // still closes.
            bean.setmTytpe(-1);
        }
        hideSoftInput();
        EventBus.getDefault().post(bean);
        pop();
    }

    @Override
    public void refreshBankTypeInfo(BankTypeBean result) {
        // Null data is treated as failure. The server message is shown and the page stays open, so
        // the card can be edited and saved again.
        if (result.getData() == null) {
            ToastUtil(result.getMsg());
            return;
        }
        EmploEditInfoBean bean = new EmploEditInfoBean();
        bean.setmTytpe(2);
        // The card is reread from the field when the reply arrives rather than carried over from
        // save. It therefore holds whatever the field contains at that moment.
        bean.setBankcard(mEtContent.getText().toString().trim());
        bean.setBankname(result.getData().getBankName());
        hideSoftInput();
        EventBus.getDefault().post(bean);
        pop();
    }

    @Override
    public void showToast(String message) {
        ToastUtil(message);
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {

    }
}
