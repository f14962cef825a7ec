/*
 * Shows a withdrawal screen. onCreateView binds the layout, onLazyInitView fills a two-column grid
 * of four fixed amounts, and onResume, or the fragment being shown again, calls requestCashDetail
 * to fetch the account. That response is stored in cashDetailModel, switches between the bound and
 * unbound panels and writes the balance into tv_money. The withdraw click reads that stored model,
 * the selected grid amount and the text of tv_money, then calls requestVaultOut, whose success
 * result opens a dialog. Both requests carry their method names as tags, and onDestroyView cancels
 * them by those tags and dismisses any dialog it holds.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.model.enties.VaultCashDetailModel;
import com.renmezo.youlan.mvp.model.enties.VaultOutResult;
import com.renmezo.youlan.mvp.model.enties.platform.VaultOutModel;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.witgets.UPMarqueeView;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.renmezo.youlan.witgets.dialog.VaultBindIntroDialog;
import com.renmezo.youlan.witgets.dialog.VaultOutIntroDialog;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;

import java.util.ArrayList;

/**
 * 米库 提现
 */
public class VaultOutFragment extends BaseFragment {
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.upmarquee_view)
    UPMarqueeView upmarquee_view;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_service_clause)
    TextView tv_service_clause;
    /**
     * Holds more than display text: the withdraw click parses this text as a float to get the
     * balance, so it should hold a plain number.
     */
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_num)
    TextView tv_num;
    /**
     * After a successful detail response, exactly one of rl_bind and rl_unbind is visible, chosen
     * by isFllow.
     */
    @BindView(R.id.rl_bind)
    RelativeLayout rl_bind;//微信绑定
    @BindView(R.id.rl_unbind)
    RelativeLayout rl_unbind;//微信未绑定

    /**
     * Created afresh on each successful withdrawal and kept in a field so onDestroyView can
     * dismiss it.
     */
    VaultOutIntroDialog vaultOutIntroDialog;//提现成功弹框

    /**
     * Reassigned on each bind tap, so it always points at the latest dialog for onDestroyView to
     * dismiss.
     */
    VaultBindIntroDialog vaultBindIntroDialog;//微信绑定弹框
    private View viewContent;
    private ArrayList<View> arrayListView = new ArrayList<View>();
    /**
     * Holds the four amount models, and selection lives in each model's isSeleted flag, which the
     * withdraw click scans.
     */
    JoneBaseAdapter<VaultOutModel> joneBaseAdapter;
    /**
     * Last response from requestCashDetail. It stays null until the first SUCESS callback, and it
     * is replaced even when that response reports failure.
     */
    VaultCashDetailModel cashDetailModel;

    public static VaultOutFragment newInstance() {
        return new VaultOutFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_vault_out, container, false);
        // Fills every @BindView field and wires the @OnClick handler, so no view field may be used
        // before this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume so the balance and binding state are current after returning
        // from another screen.
        requestCashDetail();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragment show/hide switches do not call onResume, so this refetch covers the fragment
        // becoming visible again.
        if (!hidden) {
            requestCashDetail();
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mTvTitle.setText("提现");
        // The withdraw click iterates joneBaseAdapter's data, so it relies on this grid having
        // been built first.
        initRecycleView();
    }

    private void initRecycleView() {
        // Two columns lay the four amounts out as a 2×2 grid.
        GridLayoutManager manager = new GridLayoutManager(_mActivity, 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // fillItemData runs for each bound item and picks the tv_gold background from the model's
        // isSeleted flag.
        joneBaseAdapter = new JoneBaseAdapter<VaultOutModel>(recyclerView, R.layout.item_vaultout_goldnum) {
            @Override
            public void fillItemData(BGAViewHolderHelper bgaViewHolderHelper, int position, VaultOutModel model) {
                // 必须首先设置所有要点击的子控件 id
                bgaViewHolderHelper.setItemChildClickListener(R.id.tv_gold);
                bgaViewHolderHelper.setText(R.id.tv_gold, model.getGoldNum());
                if (model.isSeleted()) {
                    bgaViewHolderHelper.getTextView(R.id.tv_gold).setBackgroundResource(R.drawable.vault_out_vauleseleted_shape);
                } else {
                    bgaViewHolderHelper.getTextView(R.id.tv_gold).setBackgroundResource(R.drawable.vault_out_vaule_shape);
                }
            }
        };
        recyclerView.setAdapter(joneBaseAdapter);

        ArrayList<VaultOutModel> arrayList = new ArrayList<>();
        // The loop runs for i = 1..4, giving amounts "5", "10", "20" and "50". Only the first is
        // preselected, so an amount is selected from the start.
        for (int i = 1; i < 5; i++) {
            VaultOutModel vaultOutModel = new VaultOutModel();
            if (i == 1) {
                vaultOutModel.setSeleted(true);
                vaultOutModel.setGoldNum("5");
            } else if (i == 2) {
                vaultOutModel.setSeleted(false);
                vaultOutModel.setGoldNum("10");
            } else if (i == 3) {
                vaultOutModel.setSeleted(false);
                vaultOutModel.setGoldNum("20");
            } else if (i == 4) {
                vaultOutModel.setSeleted(false);
                vaultOutModel.setGoldNum("50");
            }
            arrayList.add(vaultOutModel);
        }
        joneBaseAdapter.setData(arrayList);
        // A tap on tv_gold clears every flag, then sets only the tapped one, keeping exactly one
        // selection. For example, tapping position 2 selects "20". notifyDataSetChanged then
        // redraws every background.
        joneBaseAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int position) {
                for (VaultOutModel vaultOutModel : joneBaseAdapter.getData()) {
                    vaultOutModel.setSeleted(false);
                }
                joneBaseAdapter.getData().get(position).setSeleted(true);
                joneBaseAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初始化公告
     */
    private void initMarqueeView() {
        ArrayList<String> notice = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            notice.add("test " + i * 10 + " end");
        }
        arrayListView.clear();
        for (int i = 0; i < notice.size(); i++) {
            viewContent = LayoutInflater.from(_mActivity).inflate(R.layout.view_content_marquee, null);
            TextView textView = (TextView) viewContent.findViewById(R.id.tv_content);
            textView.setText(notice.get(i));
            arrayListView.add(viewContent);
        }
        if (upmarquee_view != null) {
            if (upmarquee_view.isFlipping()) {
                upmarquee_view.removeAllViews();
                upmarquee_view.stopFlipping();
            }
            upmarquee_view.setViews(arrayListView);
        }
    }

    /**
     * A single handler serves five views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.fl_close, R.id.tv_history, R.id.tv_vault_out, R.id.tv_bind_wechat, R.id.tv_copy_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close://关闭
                _mActivity.onBackPressed();
                break;
            case R.id.tv_bind_wechat://去绑定
                vaultBindIntroDialog = new VaultBindIntroDialog(_mActivity);
                vaultBindIntroDialog.setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, int id) {
                        switch (id) {
                            case R.id.img_colose:
                                vaultBindIntroDialog.dismiss();
                                break;
                            case R.id.tv_later_bind://稍后绑定
                                vaultBindIntroDialog.dismiss();
                                break;
                            case R.id.tv_copy_open://复制口令并打开微信
                                // 获取系统剪贴板
                                ClipboardManager clipboard = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                                // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                                ClipData clipData = ClipData.newPlainText(null, "示例公众号");
                                // 把数据集设置（复制）到剪贴板
                                clipboard.setPrimaryClip(clipData);
                                vaultBindIntroDialog.dismiss();
                                break;
                        }
                    }
                });
                vaultBindIntroDialog.show();
                break;
            case R.id.tv_history://记录
                Bundle bundle = new Bundle();
                // Passes type 95 in the bundle to PlatformForFragmentActivity.newInstance.
                bundle.putInt("type", 95);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                break;
            case R.id.tv_vault_out://我要提现
                // The checks run in order: terms checkbox, then WeChat binding, then balance. Each
                // failure shows a toast and returns before any request is sent.
                if (!checkbox.isChecked()) {
                    ToastUtil("请选择同意服务条款！");
                    return;
                } else {
                    // Binding is read from the cached cashDetailModel, so while the detail request
                    // has not yet succeeded, the user is told to bind WeChat.
                    if (cashDetailModel != null && cashDetailModel.getData() != null && cashDetailModel.getData().isFllow()) {
                        int money = 0;
                        // Takes the first selected amount and stops. A goldNum that fails to parse
                        // as an integer leaves money at 0. For example, selecting "10" gives money
                        // = 10.
                        for (VaultOutModel vaultOutModel : joneBaseAdapter.getData()) {
                            if (vaultOutModel.isSeleted()) {
                                try {
                                    money = Integer.valueOf(vaultOutModel.getGoldNum());
                                } catch (Exception e) {
                                    money = 0;
                                }
                                break;
                            } else {
                                continue;
                            }
                        }
                        float moenyBance = 0;
                        try {
                            // The balance comes from the displayed text, and non-numeric text
                            // counts as 0. For example, "12.50" gives 12.5, so money 20 triggers
                            // the insufficient-balance toast while money 10 goes on to the
                            // request.
                            moenyBance = Float.valueOf(tv_money.getText().toString());
                        } catch (Exception e) {
                            moenyBance = 0;
                        }
                        if (money > moenyBance) {
                            ToastUtil("余额不足！");
                            return;
                        }
                        // The amount is sent as its integer string, such as "10".
                        requestVaultOut(String.valueOf(money));
                    } else {
                        ToastUtil("请先绑定微信！");
                        return;
                    }
                }
                break;
        }
    }

    //显示提现成功弹框
    private void showVaultOutIntroDialog() {
        // A new dialog is built on each success, replacing any earlier one held in the field.
        vaultOutIntroDialog = new VaultOutIntroDialog(_mActivity);
        vaultOutIntroDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int id) {
                switch (id) {
                    case R.id.img_colose:
                        vaultOutIntroDialog.dismiss();
                        break;
                    case R.id.tv_goback_packet://查看零钱
                        vaultOutIntroDialog.dismiss();
                        // The "查看零钱" button closes the dialog and then leaves this screen through
                        // onBackPressed.
                        _mActivity.onBackPressed();
                        break;
                }
            }
        });
        vaultOutIntroDialog.show();
    }

    /**
     * 创建微信提现订单
     */
    private void requestVaultOut(String money) {
        String url = "https://cash-api.example/rest/v1/cashAccount/creatCashOrder";
        //拼接参数
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // clientId and token travel as query parameters on a GET request, with money appended as
        // the integer string built by the click handler.
        builder.appendQueryParameter("clientId", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        builder.appendQueryParameter("money", money);

        // 只记录路径，不记录 token
        Log.v("TAG", "builder==" + builder.build().getPath());
        TaskHelper<VaultOutResult, String> taskHelper = new TaskHelper<>();
        // The tag "requestVaultOut" must match the string onDestroyView passes to
        // MyVolley.cancleQueue, or cancellation no longer reaches this request.
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "requestVaultOut", Request.Method.GET, VaultOutResult.class));
        taskHelper.setCallback(new Callback<VaultOutResult, String>() {

            @Override
            public void onPreExecute() {
                // The loading dialog is stopped as the first step of onPostExecute, so every
                // outcome closes it.
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onProgressUpdate(int percent, long transfered, long total, Object exraData) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, VaultOutResult vaultOutResult, String s) {
                CustomProgressDialog.stopLoading();
                // SUCESS with a null result shows a generic failure toast. isSuccess false, or any
                // code other than "10000", shows the server's message. Only "10000" opens the
                // success dialog. FAIL and EXCEPTION share the network-error toast.
                switch (code) {
                    case SUCESS:
                        if (vaultOutResult != null) {
                            if (vaultOutResult.isSuccess()) {
                                if (TextUtils.equals(vaultOutResult.getCode(), "10000")) {
                                    // 提现成功
                                    showVaultOutIntroDialog();
                                } else {
                                    ToastUtil(vaultOutResult.getMsg());
                                }
                            } else {
                                ToastUtil(vaultOutResult.getMsg());
                            }
                        } else {
                            ToastUtil("微信提现失败");
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                }
            }
        });
        taskHelper.execute();
    }


    /**
     * 获取用户现金账户详情
     */
    private void requestCashDetail() {
        String url = "https://cash-api.example/rest/v1/cashAccount/cashDetail";
        //拼接参数
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("clientId", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());

        // 只记录路径，不记录 token
        Log.v("TAG", "builder==" + builder.build().getPath());
        TaskHelper<VaultCashDetailModel, String> taskHelper = new TaskHelper<>();
        // The tag "requestCashDetail" is the key onDestroyView uses to cancel this request.
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "requestCashDetail", Request.Method.GET, VaultCashDetailModel.class));
        taskHelper.setCallback(new Callback<VaultCashDetailModel, String>() {

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long transfered, long total, Object exraData) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, VaultCashDetailModel vaultCashDetailModel, String s) {
                switch (code) {
                    case SUCESS:
                        // Stored before any validation, so a response with isSuccess false still
                        // replaces the cached model. The withdraw click then re-checks getData and
                        // isFllow itself.
                        cashDetailModel = vaultCashDetailModel;
                        if (vaultCashDetailModel != null && vaultCashDetailModel.isSuccess() && vaultCashDetailModel.getData() != null) {
                            // When bound, the nickname and avatar are shown, with the default
                            // image used both while loading and on load error.
                            if (vaultCashDetailModel.getData().isFllow()) {
                                rl_unbind.setVisibility(View.GONE);
                                rl_bind.setVisibility(View.VISIBLE);
                                tv_name.setText(vaultCashDetailModel.getData().getNickName());
                                Glide.with(_mActivity)
                                        .load(vaultCashDetailModel.getData().getAvatar())
                                        .placeholder(R.mipmap.img_default_male)
                                        .error(R.mipmap.img_default_male)
                                        .into(img_avatar);
                            } else {//没有绑定微信
                                rl_unbind.setVisibility(View.VISIBLE);
                                rl_bind.setVisibility(View.GONE);
                            }
                            // An empty balance displays "0.00", which the withdraw check parses as
                            // 0.
                            if (TextUtils.isEmpty(vaultCashDetailModel.getData().getBalance())) {
                                tv_money.setText("0.00");
                            } else {
                                tv_money.setText(vaultCashDetailModel.getData().getBalance());
                            }
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        // A failed request leaves cashDetailModel unchanged, so the withdraw click
                        // keeps using the previous cached state.
                        Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both dialogs are dismissed and nulled here so none stays attached after the view is
        // gone.
        if (vaultOutIntroDialog != null) {
            vaultOutIntroDialog.dismiss();
            vaultOutIntroDialog = null;
        }
        if (vaultBindIntroDialog != null) {
            vaultBindIntroDialog.dismiss();
            vaultBindIntroDialog = null;
        }
        // Cancels both requests by the tags given to JoneBaseRequestTask, so the strings must stay
        // in step with those calls.
        MyVolley.cancleQueue("requestCashDetail");
        MyVolley.cancleQueue("requestVaultOut");

    }
}
