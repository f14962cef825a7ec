/*
 * Shows the user's agents in one list and a list of stores below it, with pull-to-refresh.
 * onLazyInitView builds both adapters and starts a refresh. The refresh asks the presenter for
 * agents when a resume id is already cached; otherwise it first fetches the default resume, caches
 * its id in shared preferences and then continues. The presenter answers through the View
 * callbacks refreshAgents, requestAgentsFinally, refreshBasicResumeInfo and refreshWechatLink. A
 * key of 0 or 1 travels through the resume fetch to choose the follow-up: loading agents or
 * opening the wechat link.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildLongClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.activity.CircledoingActivity;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.YoulanShopAdapter;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.AgentContract;
import com.renmezo.youlan.rxmvp.data.model.AgentCenterModel;
import com.renmezo.youlan.rxmvp.data.model.UserResume;
import com.renmezo.youlan.rxmvp.data.model.WechatLinkData;
import com.renmezo.youlan.rxmvp.data.model.YanlanShopList;
import com.renmezo.youlan.rxmvp.presenter.AgentPresenter;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.DonwloadSaveImg;
import com.renmezo.youlan.util.GlideCircleTransform;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.ToastUtilMsg;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.util.permission.EasyPermissions;
import com.renmezo.youlan.witgets.EvaluateStarView;
import com.renmezo.youlan.witgets.LoadingLayout;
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

import org.json.JSONObject;

/**
 * 经纪人代表顾问界面
 */

public class AgentFragment extends BaseMvpFragment<AgentPresenter> implements AgentContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerViewbot)
    RecyclerView recyclerViewbot;
    @BindView(R.id.tv_agent_num)
    TextView tv_agent_num;
    @BindView(R.id.tv_shop_title)
    TextView tv_shop_title;
    /**
     * Drives both the first load and later pulls; it wraps ll_view, set as its target in
     * initRefresh.
     */
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Switched by requestAgentsFinally: status 0 when the agent list has rows, 1 when it is empty.
     */
    @BindView(R.id.ll_loading)
    LoadingLayout ll_loading;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    /**
     * Request code sent with the storage permission request and returned to
     * onRequestPermissionsResult.
     */
    private static final int PHONE_STATE_PREM=126;
    /**
     * Set to true when a pull-to-refresh fires. It makes refreshAgents clear old rows first and
     * makes requestAgentsFinally end the refresh instead of a load-more.
     */
    private boolean isRefresh;
    JoneBaseAdapter<AgentCenterModel.AgentCenter> joneBaseAdapter;
    /**
     * This same list instance is handed to youlanShopAdapter, and the item click handler reads it
     * by position, so both see the same rows.
     */
    private List<YanlanShopList.YoulanshopData> storesList=new ArrayList<>();
    private YoulanShopAdapter youlanShopAdapter;
    /**
     * Read from preferences at init and written back after a resume fetch. While empty, loading
     * agents or the wechat link has to fetch the default resume first.
     */
    private String resumeID;
    public static AgentFragment newInstance() {
        return new AgentFragment();
    }
    @Override
    public void showToast(String msg) {
        ToastUtilMsg.showToast(_mActivity, msg);
    }

    @Override
    protected AgentPresenter getPresenter() {
        // Each call builds a new AgentPresenter bound to this view. That includes the calls inside
        // requestAgents, getDefaultResume and getWechatLink.
        return new AgentPresenter(_mActivity, this);
    }

    @OnClick({R.id.rl_back, R.id.tv_more_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
            case R.id.tv_more_shop://加载更多底店铺
                // The "type" and "fromType" values are read by PlatformForFragmentActivity to pick
                // what it shows.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 4);
                bundle.putInt("fromType", 1);
                PlatformForFragmentActivity.newInstance(mContext, bundle);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agent;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Both adapters must exist before initRefresh, because the refresh callbacks read and fill
        // joneBaseAdapter.
        initAdapter();
        initBotAdapter();
        initRefresh();
        resumeID= AbSharedUtil.getString(_mActivity,"resume_id");
    }


    /**
     * 初始化adapter
     */
    private  void initAdapter(){
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        joneBaseAdapter=new JoneBaseAdapter<AgentCenterModel.AgentCenter>(recyclerView, R.layout.item_agent_model) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, AgentCenterModel.AgentCenter model) {
                // Each item layout holds both a "mine" block and an "other" block. Row 0 shows the
                // first and every later row shows the second, toggled by visibility.
                if(position==0){
                  helper.setVisibility(R.id.ll_mineagent,View.VISIBLE);
                  helper.setVisibility(R.id.ll_otheragent,View.GONE);
                    Glide.with(_mActivity).load(model.getAvatar()).transform(new GlideCircleTransform(_mActivity)).error(R.mipmap.agent_default_avarter).placeholder(R.mipmap.agent_default_avarter).into(helper.getImageView(R.id.img_mineagent_avatar));
                  helper.setText(R.id.tv_mineagent_name,model.getRealName());
                    // A null count object or an empty count shows 0. A count of "12" shows
                    // "总共服务过12人".
                    if(model.getSaasSysUserServiceRelCount()!=null){
                        if(TextUtils.isEmpty(model.getSaasSysUserServiceRelCount().getResumeCount())){
                          helper.setText(R.id.tv_mineagent_num,"总共服务过0人");
                        }else{
                          helper.setText(R.id.tv_mineagent_num,"总共服务过"+model.getSaasSysUserServiceRelCount().getResumeCount()+"人");
                        }
                    }else{
                        helper.setText(R.id.tv_mineagent_num,"总共服务过0人");
                    }

                  EvaluateStarView evaluateStarView = helper.getView(R.id.mineagent_starView);
                  // The star rating is fixed at 4.5 and does not come from the model.
                  evaluateStarView.showStarRange(4.5f);
                  // Visibility follows acquiringUrl, but the image shown is loaded from ewmurl.
                  helper.setVisibility(R.id.ll_wechat,TextUtils.isEmpty(model.getAcquiringUrl())?View.GONE:View.VISIBLE);
                  if(!TextUtils.isEmpty(model.getAcquiringUrl())){
                      Glide.with(_mActivity).load(model.getEwmurl()).error(R.mipmap.youlan_logo).placeholder(R.mipmap.youlan_logo).into(helper.getImageView(R.id.img_mineagent_ewm));
                  }
                    // These registrations send taps on ll_addwechat and long presses on the image
                    // to the listeners set after the adapter is built.
                    helper.setItemChildClickListener(R.id.ll_addwechat);
                    helper.setItemChildLongClickListener(R.id.img_mineagent_ewm);
                }else{
                    helper.setVisibility(R.id.ll_mineagent,View.GONE);
                    helper.setVisibility(R.id.ll_otheragent,View.VISIBLE);
                    Glide.with(_mActivity).load(model.getAvatar()).transform(new GlideCircleTransform(_mActivity)).error(R.mipmap.agent_default_avarter).placeholder(R.mipmap.agent_default_avarter).into(helper.getImageView(R.id.img_user_avatar));
                    helper.setText(R.id.tv_name,model.getRealName());
                    if(model.getSaasSysUserServiceRelCount()!=null){
                        if(TextUtils.isEmpty(model.getSaasSysUserServiceRelCount().getResumeCount())){
                            helper.setText(R.id.tv_num,"总共服务过0人");
                        }else{
                            helper.setText(R.id.tv_num,"总共服务过"+model.getSaasSysUserServiceRelCount().getResumeCount()+"人");
                        }
                    }else{
                        helper.setText(R.id.tv_num,"总共服务过0人");
                    }
                    // Unlike row 0, the image is loaded even when acquiringUrl is empty and the
                    // view is hidden.
                    helper.setVisibility(R.id.img_otheragent_ewm,TextUtils.isEmpty(model.getAcquiringUrl())?View.GONE:View.VISIBLE);
                    Glide.with(_mActivity).load(model.getEwmurl()).placeholder(R.mipmap.youlan_logo).error(R.mipmap.youlan_logo).into(helper.getImageView(R.id.img_otheragent_ewm));
                    EvaluateStarView evaluateStarView = helper.getView(R.id.starView);
                    evaluateStarView.showStarRange(4.5f);
                    helper.setItemChildLongClickListener(R.id.img_otheragent_ewm);
                }
            }
        };
        joneBaseAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
              if(childView.getId()==R.id.ll_addwechat){
                  // Without a cached resume id, getDefaultResume(1) runs first and its callback
                  // then calls getWechatLink.
                  if(TextUtils.isEmpty(resumeID)){
                      getDefaultResume(1);
                  }else{
                      getWechatLink();
                  }

              }
            }
        });
        joneBaseAdapter.setOnItemChildLongClickListener(new BGAOnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(ViewGroup parent, View childView, int position) {
                switch (childView.getId()){
                    case R.id.img_mineagent_ewm:
                    case R.id.img_otheragent_ewm:
                        // The model is looked up by adapter position to get its ewmurl. Returning
                        // false leaves the long press unconsumed.
                        showDialog(joneBaseAdapter.getData().get(position).getEwmurl());
                        break;
                }

                return false;
            }
        });
        recyclerView.setAdapter(joneBaseAdapter);
    }

    /**
     * Asks for confirmation before saving the image. Only the positive button downloads; the
     * negative button has no listener and just closes the dialog.
     */
    public void showDialog(String ewmURL) {
        final String imgUrl = ewmURL;
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(_mActivity);
        alertDialog.setTitle("是否保存图片至本地？");
        alertDialog.setPositiveButton(Res.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getEWMImg(imgUrl);
            }
        });
        alertDialog.setNegativeButton(Res.getString(R.string.cancel),null);
        alertDialog.show();

    }


    public void getEWMImg(final String imgUrl) {
        // Without storage permission this call only requests it and ends without downloading.
        // onPermissionsGranted has no body, so a new long press is what starts the download.
        if (!EasyPermissions
                .hasPermissions(this.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this, getString(R.string.phone_data),
                    PHONE_STATE_PREM, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            try {
                // An empty URL is skipped. Any exception from the download is shown to the user as
                // a toast of its message.
                if (!TextUtils.isEmpty(imgUrl)) {

                    DonwloadSaveImg.donwloadImg(_mActivity,imgUrl,"");
                }
            } catch (Exception e) {
                Toast.makeText(_mActivity,
                        e.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        }

    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("SplashActivity","haahahahahahah");
        // Passes the result to EasyPermissions, which dispatches to onPermissionsGranted or
        // onPermissionsDenied above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,
                this);
    }

    /**
     * 初始化底部店铺adapter
     */
    private  void initBotAdapter(){
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerViewbot.setLayoutManager(manager);
        youlanShopAdapter=new YoulanShopAdapter(recyclerViewbot);
        youlanShopAdapter.setData(storesList);
        youlanShopAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // longitudeAddress is split on a comma: "120.1,30.2" gives longitude "120.1" and
                // latitude "30.2". With fewer than two parts, both stay empty.
                YanlanShopList.YoulanshopData bean = storesList.get(position);
                String longi_lati = bean.getLongitudeAddress();

                String longitude = "";
                String latitude = "";

                String[] split = longi_lati.split(",");
                if (null != split && split.length > 1) {
                    longitude = split[0];
                    latitude = split[1];
                }
                // The query part carries the user's branch id and location from ParamUtils, and
                // the part after "#/map" carries the store's own coordinates.
                String stroeURL="https://act.store-map.example/h5C/store/map.html?branch_id=" + ParamUtils.getBranchId()+ "&longitude=" + ParamUtils.getLongitude() +
                        "&latitude=" + ParamUtils.getLatitude() +
                        "#/map?&longitude=" +
                        longitude +
                        "&latitude=" + latitude;
                CircledoingActivity.newIntance(_mActivity, stroeURL, "门店详情", "",bean);
            }
        });
        recyclerViewbot.setAdapter(youlanShopAdapter);
    }

    private  void initRefresh(){
        ProgressLayout txRefreshHeaderView = new ProgressLayout(_mActivity);
        refreshLayout.setHeaderView(txRefreshHeaderView);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(100f);
        refreshLayout.setMaxHeadHeight(120f);
        refreshLayout.setBottomHeight(40f);
        refreshLayout.setMaxBottomHeight(80f);
        // The refresh gesture is tracked against ll_view, which holds both lists.
        refreshLayout.setTargetView(ll_view);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                // The same resume check as the wechat tap, with key 0, so the resume callback
                // continues by loading agents.
                if(TextUtils.isEmpty(resumeID)){
                    getDefaultResume(0);
                }else {
                    requestAgents();
                }

            }
        });
        // Starting the refresh here makes the first agent load go through onRefresh, just like a
        // user pull.
        refreshLayout.startRefresh();
    }

    private  void requestAgents(){
        Map<String,String> map=new HashMap<>();
        // Sent as a JSON body of the form {"ylUserId": ..., "resumeId": ...}.
        map.put("ylUserId", ParamUtils.getUserId());
        map.put("resumeId",resumeID);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(map).toString());
        getPresenter().requestAgents(body);
    }
    @Override
    public void refreshAgents(AgentCenterModel agentCenterModel) {
        // On refresh the old rows are cleared before the check below. A failed response, or one
        // with null data, leaves the list empty.
        if(isRefresh){
            joneBaseAdapter.getData().clear();
            joneBaseAdapter.notifyDataSetChanged();
        }
        if(agentCenterModel.isSuccess()){
          if(agentCenterModel.getData()==null){
              return;
          }
       // Each successful response adds a single AgentCenter row.
       joneBaseAdapter.getData().add(agentCenterModel.getData());
       joneBaseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void requestAgentsFinally() {
        if(isRefresh){
            refreshLayout.finishRefreshing();
        }else{
            refreshLayout.finishLoadmore();
        }
        if(joneBaseAdapter.getData().size()>0){
            ll_loading.setStatus(0);
        }else{
            ll_loading.setStatus(1);
        }
    }

    public void getDefaultResume(int key ) {
        Map<String, String> map=new HashMap<> ();
        // The device id and saved token identify the user for the presenter's showUserBasicInfo
        // request.
        map.put ("client_id", UserUtils.getDeviceIds(_mActivity));
        map.put ("token",AbSharedUtil.getString(_mActivity,"token"));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(map).toString());
        // key is passed through and comes back in refreshBasicResumeInfo: 0 continues with
        // requestAgents, and any other value continues with getWechatLink.
        getPresenter().showUserBasicInfo(body,key);

    }

    @Override
    public void refreshBasicResumeInfo(UserResume userResumeInfos, int key) {
        // Only when all four checks pass is the id cached, both in the field and in preferences,
        // so later taps and refreshes skip this fetch.
        if ( userResumeInfos != null &&
                userResumeInfos.isSuccess () &&
                userResumeInfos.getData() != null &&
                userResumeInfos.getData ().getSaasResumeInfoResult () != null) {
            resumeID=userResumeInfos.getData().getSaasResumeInfoResult ().getId ();
            AbSharedUtil.putString(_mActivity,"resume_id",resumeID);
            if(key==0){
                requestAgents();
            }else{
                getWechatLink();
            }
        } else {
            // Code "EX999" sends the user to login; any other failure shows the server message.
            // Only key 0 has a pending refresh to end.
            if(userResumeInfos.getCode().equals("EX999")){
                toLogin (_mActivity, 0);
            }else{
                ToastUtil( userResumeInfos.getMessage ());
            }
            if(key==0){
                requestAgentsFinally();
            }
        }
    }

    @Override
    public void refreshBasicResumeInfo(int key) {
        // This overload receives only the key. For key 0 it ends the refresh state so the spinner
        // and loading layout update.
        if(key==0){
            requestAgentsFinally();
        }
    }
    /**
     * 获取关联微信
     */
    public void getWechatLink() {
        // The loading dialog opened here is closed as the first step of refreshWechatLink.
        CustomProgressDialog.showLoading(_mActivity,"获取连接中");
        Map<String,String> params=new HashMap<>();
        params.put("type", "0");
        params.put("resumeId", resumeID);
        getPresenter().getWechatLink(params);
    }

    @Override
    public void refreshWechatLink(WechatLinkData wechatLinkData) {
        CustomProgressDialog.stopLoading();
        // A success with a non-empty linkUrl opens the link. Missing data, an empty URL or a
        // failure shows wechat_tip, except code "EX999", which sends the user to login.
        if(wechatLinkData.isSuccess()){
            if(wechatLinkData.getData()!=null){
                if(TextUtils.isEmpty(wechatLinkData.getData().getLinkUrl())){
                    ToastUtil(Res.getString(R.string.wechat_tip));
                }else{
                    gotoAddWechat(wechatLinkData.getData().getLinkUrl());
                }
            }else{
                showToast(Res.getString(R.string.wechat_tip));
            }
        }else{
           if(wechatLinkData.getCode().equals("EX999")){
               toLogin (_mActivity, 0);
           }else{
               showToast(Res.getString(R.string.wechat_tip));
           }
        }

    }

    public void gotoAddWechat(String URL){
        // Opens the link in CircledoingActivity with empty title and extra arguments.
        CircledoingActivity.newIntance(_mActivity,URL,"","");
    }

}
