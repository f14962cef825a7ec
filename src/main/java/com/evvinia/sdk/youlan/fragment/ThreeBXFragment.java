/*
 * Shows a paged, pull-to-refresh list of product groups fetched from the server, and routes taps
 * on a group's content cells to a web page, a dialog or a FunctionCode mapping. Pull-down and the
 * adapter's countdown finish both reload from page 1 with an empty cursor, while pull-up asks for
 * the next page. Each response replaces the list on page 1 or appends to it otherwise, stores JSHH
 * as the next QSHH, and turns pull-up on or off from SFJS. pageNo, QSHH, isLastData and
 * mNativeProductVo are shared between the refresh listener, the request builder and the response
 * handlers.
 */
package com.evvinia.sdk.youlan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.AgreementH5Activity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.activity.base.FunctionCode;
import com.evvinia.sdk.youlan.adapter.NativeProductAdapter;
import com.evvinia.sdk.youlan.adapter.bean.FunctionMappingParams;
import com.evvinia.sdk.youlan.adapter.bean.NativeProductVo;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.customview.CountDownView;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.list.pull.PullToRefreshBase;
import com.evvinia.sdk.youlan.list.pull.PullToRefreshListView;
import com.evvinia.sdk.youlan.merchant.MerchantWebActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThreeBXFragment extends BaseSDKFragment implements AdapterView.OnItemClickListener, IHttpHandler {

    /**
     * Assigned in init; both response handlers call onRefreshComplete on it, so it has to be set
     * before any reply is handled.
     */
    private PullToRefreshListView prlv_bx;
    /**
     * Sent as DQYM. A value of 1 makes onActionCompleted replace the list instead of appending to
     * it, and a failed page above 1 is stepped back.
     */
    private int pageNo = 1;
    /**
     * Cursor sent with the request only when non-empty. It is overwritten from JSHH on every
     * successful reply and reset to "" whenever the list reloads from page 1.
     */
    private String QSHH = "";
    private NativeProductAdapter nativeAdapter;
    /**
     * The same list instance is handed to the adapter in init, so adding to or clearing it and
     * then calling notifyDataSetChanged updates the rows. Child clicks also index into it by group
     * position.
     */
    private List<NativeProductVo> mNativeProductVo = new ArrayList<NativeProductVo>();
    /**
     * Recomputed from SFJS on each successful reply; it decides whether pull-up loading is
     * enabled.
     */
    private boolean isLastData = true;            // 是否是最后一页

    /**
     * Pull-down resets paging and the cursor before querying. Pull-up increments first, so after
     * page 2 has loaded, a pull-up sends DQYM 3.
     */
    PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            pageNo = 1;
            QSHH = "";
            doQueryLCBXList();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            pageNo++;
            doQueryLCBXList();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return obtainContentView(R.layout.youlan_item_hlc_info, null);
    }

    @Override
    public void init() {
        // The mode starts as PULL_FROM_START, so pull-up stays off until a reply reports that more
        // pages exist.
        prlv_bx = (PullToRefreshListView) findViewById(R.id.prlv_info);
        prlv_bx.setShowIndicator(false);
        prlv_bx.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        prlv_bx.setOnRefreshListener(refreshListener);
        prlv_bx.setOnItemClickListener(this);
        // The adapter shares mNativeProductVo by reference rather than holding its own copy.
        nativeAdapter = new NativeProductAdapter(getActivity(), mNativeProductVo);
        prlv_bx.setAdapter(nativeAdapter);

        nativeAdapter.setmCountDownListener(new CountDownView.CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // When a countdown in a row finishes, the list is reloaded from page 1 in the same
                // way as a pull-down.
                pageNo = 1;
                QSHH = "";
                doQueryLCBXList();
            }
        });

        nativeAdapter.setChildListener(new NativeProductAdapter.NativeProductListener() {

            @Override
            @Instrumented
            public void onClick(View child) {
                VdsAgent.onClick(this, child);

                // The tapped child carries two int tags: the group's index in mNativeProductVo and
                // the content index within that group's getContent(). For example, parent 1 and ch
                // 0 select the first content of the second group.
                int parent = (int) child.getTag(R.id.native_product_one);
                int ch = (int) child.getTag(R.id.native_product_two);

                NativeProductVo.Content content = mNativeProductVo.get(parent).getContent().get(ch);

                Map<String, String> eventMap = new HashMap<String, String>();

                // A null content entry makes the tap do nothing.
                if (null != content) {
                    // If the group is not SFJR, the group's BJRDZ page opens whatever content was
                    // tapped.
                    if (!mNativeProductVo.get(parent).isSFJR()) {
                        MerchantWebActivity.startActivity(getActivity(), mNativeProductVo.get(parent).getBJRDZ());
                    } else {
                        // When KFTZ is false, an empty TSWA shows a fixed hint, a TSWA starting
                        // with "http" opens as a page with code 10010, and any other TSWA text is
                        // shown as a dialog message.
                        if(!content.isKFTZ()){

                            if(StringUtil.isNull(content.getTSWA())){
                                CustomDialog.showOnlyDialog(getActivity(), getString(R.string.hjp_unjump_hint));
                            }
                            else{
                                if(content.getTSWA().startsWith("http")){
                                    AgreementH5Activity.startActivity(getActivity(), 10010, content.getTSWA());
                                }
                                else{
                                    CustomDialog.showOnlyDialog(getActivity(), content.getTSWA());
                                }
                            }
                        }
                        else {
                            // Taps in groups of type "ns", or on content whose TZLX is "3", do
                            // nothing.
                            if (!"ns".equals(mNativeProductVo.get(parent).getType()) && !"3".equals(content.getTZLX())) {
                                // TZLX "2" with url HJP0002 is mapped with an empty deep link
                                // before service_type is looked at.
                                if ("2".equals(content.getTZLX()) && "HJP0002".equals(content.getUrl())) {
                                    FunctionCode fc = new FunctionCode((BaseActivity) getActivity());
                                    fc.doMappingOld(content.getUrl(), content.getOrg_no(), "");
                                    eventMap.put("local", content.getService_name());
                                } else {
                                    if ("1".equals(content.getService_type())) {
                                        // 本地跳转功能
                                        FunctionCode fc = new FunctionCode((BaseActivity) getActivity());
                                        // The deep link is passed only when has_deep_link is set
                                        // and the link is non-empty; otherwise an empty string is
                                        // used.
                                        if (content.isHas_deep_link() && !StringUtil.isNull(content.getDeep_link())) {
                                            fc.doMappingOld(content.getUrl(), content.getOrg_no(), content.getDeep_link());
                                        } else
                                            fc.doMappingOld(content.getUrl(), content.getOrg_no(), "");
                                        eventMap.put("local", content.getService_name());
                                    } else if ("2".equals(content.getService_type())) {
                                        // 域内跳转
                                        FunctionCode fCode = new FunctionCode((BaseActivity) getActivity());
                                        // For service_type "2", the content's fields are copied
                                        // into FunctionMappingParams, and functionMapping is used
                                        // instead of doMappingOld.
                                        FunctionMappingParams params = new FunctionMappingParams();
                                        params.NativeProductVoToFunctionMappingParams(content);
                                        fCode.functionMapping(params);
                                        eventMap.put("area", content.getService_name());
                                    } else if ("3".equals(content.getService_type())) {
                                        // 域外跳转，h5
                                        MerchantWebActivity.startActivity(getActivity(), content.getUrl());
                                        eventMap.put("link", content.getService_name());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads the first page the first time the page becomes visible. Later visits with rows
        // already present do not reload.
        if (isVisibleToUser && mNativeProductVo.isEmpty()) {
            doQueryLCBXList();
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
    }

    private void doQueryLCBXList() {
        JSONObject reqInfo = new JSONObject();
        reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);    // 用户编号
        reqInfo.put("XTLX", "android");                // 系统类型
        reqInfo.put("DQYM", pageNo);
        // YEDX is always sent as the fixed value 25, alongside the current DQYM.
        reqInfo.put("YEDX", 25);
        if (!StringUtil.isNull(QSHH))
            reqInfo.put("QSHH", QSHH);
        // The action name passed to HResHandlers is the string that onActionCompleted and
        // onActionFailed compare against to pick this request's handling.
        HttpReqs.doQueryLCBXList(getActivity(), reqInfo, new HResHandlers(this, "doQueryLCBXList"));
    }

    @Override
    public void onStartReq() {
        showLoadingDialog();
    }

    @Override
    public void onFinishReq() {
        dismissLoadingDialog();
    }

    @Override
    public void onActionCompleted(JSONObject reVal, String actionName) {
        if ("doQueryLCBXList".equals(actionName)) {

            // Stops the refresh spinner before the list is updated.
            prlv_bx.onRefreshComplete();
            // JSHH is saved even when BKLB is empty, so the next pull-up continues from it.
            QSHH = reVal.optString("JSHH");
            // Only an SFJS of exactly "1" counts as the last page. Any other value, including a
            // missing one, switches the mode to BOTH and enables pull-up.
            isLastData = "1".equals(reVal.optString("SFJS"));
            JSONArray list = reVal.optJSONArray("BKLB");

            // Clearing happens only after a page-1 reply arrives, so the old rows stay visible
            // while the reload is in flight.
            if (pageNo == 1)
                mNativeProductVo.clear();
            if (isLastData)
                prlv_bx.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            else prlv_bx.setMode(PullToRefreshBase.Mode.BOTH);

            // A missing or empty BKLB adds nothing, but the adapter is still notified, so a page-1
            // reload with no items leaves the list empty.
            if (!StringUtil.isNull(list)) {
                for (int i = 0; i < list.length(); i++) {
                    mNativeProductVo.add(new NativeProductVo(list.optJSONObject(i)));
                }
            }
            nativeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActionFailed(JSONObject errorVal, String actionName) {
        if ("doQueryLCBXList".equals(actionName)) {
            prlv_bx.onRefreshComplete();
            // Rolls back the page that failed so the next pull-up asks for it again. For example,
            // a failure at pageNo 3 leaves 2, and pulling up sends 3 again. Page 1 is never
            // decremented.
            if (pageNo > 1) {
                pageNo--;
            }
        }
        // The server message is shown for every failed action, not only the list query.
        CustomDialog.showOnlyDialog(getActivity(), errorVal.optString("message"));
    }

    @Override
    public void onActionCancel(String actionName) {

    }
}
