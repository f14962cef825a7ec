/*
 * Shows two paged lists on one screen, invited friends and reward records, switched by two header
 * tabs that recolour their underline and total text and swap which list is visible. Each list has
 * its own adapter, backing list and page counter. Pull-down resets the counter to 1 and pull-up
 * increments it before the matching request is sent. Both requests report to this activity through
 * the IHttpHandler callbacks, which tell them apart by the action name string given to each
 * HResHandlers. A successful page replaces the rows on page 1 or is appended otherwise, and
 * decides whether pull-up stays enabled; a failed or cancelled request rolls the page counter
 * back.
 */
package com.evvinia.sdk.youlan.activity.account;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.InvitedRecordsAdapter;
import com.evvinia.sdk.youlan.adapter.bean.InvitedRecordVo;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.list.pull.PullToRefreshBase;
import com.evvinia.sdk.youlan.list.pull.PullToRefreshBase.Mode;
import com.evvinia.sdk.youlan.list.pull.PullToRefreshBase.OnRefreshListener2;
import com.evvinia.sdk.youlan.list.pull.PullToRefreshListView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐邀请 Activity
 */
public class InviteFriendRecordsActivity extends BaseActivity implements View.OnClickListener, IHttpHandler {

    /**
     * Tab headers and their total labels; the two underline views mark the active tab by
     * background colour.
     */
    private LinearLayout ll_share_people;
    private LinearLayout ll_share_bonus;
    private TextView tv_total_people;
    private TextView tv_total_bonus;
    private View v_left_line;
    private View v_right_line;

    /**
     * Invited-friends list state: mListPeople is the adapter's backing list, so it is changed in
     * place and followed by notifyDataSetChanged rather than replaced. mPageNoP is the 1-based
     * page last requested.
     */
    private PullToRefreshListView lv_invite_friends;
    private InvitedRecordsAdapter mAdapterPeople;
    private List<InvitedRecordVo> mListPeople = new ArrayList<>();
    private int mPageNoP = 1;
    private int mPageSizeP = 20;

    /**
     * Reward list state, kept the same way as the friends list but paged with its own counter
     * mPageNoB.
     */
    private PullToRefreshListView lv_invite_bonus;
    private InvitedRecordsAdapter mAdapterBonus;
    private List<InvitedRecordVo> mListBonus = new ArrayList<>();
    private int mPageNoB = 1;
    private int mPageSizeB = 20;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_invite_friend_records, 3);
    }

    @Override
    public void init() {
        getTitlebarView().setTitle(R.string.record_invite_friends);

        ll_share_people = (LinearLayout) findViewById(R.id.ll_share_people);
        ll_share_bonus = (LinearLayout) findViewById(R.id.ll_share_bonus);
        tv_total_people = (TextView) findViewById(R.id.tv_total_people);
        tv_total_bonus = (TextView) findViewById(R.id.tv_total_bonus);
        v_left_line = findViewById(R.id.v_left_line);
        v_right_line = findViewById(R.id.v_right_line);
        ll_share_people.setOnClickListener(this);
        ll_share_bonus.setOnClickListener(this);

        // 已邀请好友
        lv_invite_friends = (PullToRefreshListView) findViewById(R.id.lv_invite_friends);
        lv_invite_friends.setShowIndicator(false);// 列表不显示滚动到顶部、到底部消息
        mAdapterPeople = new InvitedRecordsAdapter(mActivity, mListPeople);
        lv_invite_friends.setAdapter(mAdapterPeople);
        lv_invite_friends.setOnRefreshListener(refreshLintenerP);

        // 奖励红包
        lv_invite_bonus = (PullToRefreshListView) findViewById(R.id.lv_invite_bonus);
        lv_invite_bonus.setShowIndicator(false);// 列表不显示滚动到顶部、到底部消息
        mAdapterBonus = new InvitedRecordsAdapter(mActivity, mListBonus);
        lv_invite_bonus.setAdapter(mAdapterBonus);
        lv_invite_bonus.setOnRefreshListener(refreshLintenerB);
        // Rows of the reward list open the per-friend reward details, keyed by that row's SJHM_MD5
        // value.
        lv_invite_bonus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // 列表带有刷新头部，位置需减一
                InviteBonusRecordsActivity.startActivity(mActivity, mListBonus.get(position - 1).getSJHM_MD5());
            }
        });

        // 请求数据
        getInvitedFriendRecords();
        // Both lists are requested at start-up, so either tab usually has data before it is
        // opened; the friends list is then hidden, leaving the reward list as the initial view.
        getInvitedBonusRecords();
        lv_invite_friends.setVisibility(View.GONE);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        int viewId = view.getId();
        if (viewId == R.id.ll_share_people) { // 已邀请好友
            v_left_line.setBackgroundResource(R.color.global_title_bg);
            v_right_line.setBackgroundResource(R.color.bill_icon_nodata_bg);
            tv_total_people.setTextColor(getResources().getColor(R.color.ime_text_color0));
            tv_total_bonus.setTextColor(getResources().getColor(R.color.ime_text_color));
            lv_invite_friends.setVisibility(View.VISIBLE);
            lv_invite_bonus.setVisibility(View.GONE);
            // 请求数据
            if (mListPeople.isEmpty()) {
                // Only an empty list triggers a fetch on tab switch; once a page has loaded,
                // switching back just shows the rows already held.
                getInvitedFriendRecords();
            }
        } else if (viewId == R.id.ll_share_bonus) { // 奖励红包
            v_left_line.setBackgroundResource(R.color.bill_icon_nodata_bg);
            v_right_line.setBackgroundResource(R.color.global_title_bg);
            tv_total_people.setTextColor(getResources().getColor(R.color.ime_text_color));
            tv_total_bonus.setTextColor(getResources().getColor(R.color.ime_text_color0));
            lv_invite_friends.setVisibility(View.GONE);
            lv_invite_bonus.setVisibility(View.VISIBLE);
            // 请求数据
            if (mListBonus.isEmpty()) {
                // Same rule as the friends tab: a fetch happens only while no reward rows are
                // held.
                getInvitedBonusRecords();
            }
        }

    }

    // 下拉刷新
    private OnRefreshListener2<ListView> refreshLintenerP = new OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Pull-down restarts at page 1; onActionCompleted clears the list only when that page
            // arrives, so old rows stay visible while it loads.
            mPageNoP = 1;
            getInvitedFriendRecords();
        }
        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Pull-up advances the page before requesting; if the request fails or is cancelled,
            // endRefreshWithoutData steps it back.
            mPageNoP++;
            getInvitedFriendRecords();
        }
    };
    // 请求已邀请记录数据
    private void getInvitedFriendRecords() {
        // Page number and size are sent as strings here, while the reward request sends them as
        // ints. The user id is read from YouLanHomeActivity.mAccountInfo, which must be set before
        // this screen opens or this line throws.
        JSONObject params = new JSONObject();
        params.put("userId", YouLanHomeActivity.mAccountInfo.accountId);
        params.put("pageIndex", mPageNoP + "");
        params.put("pageSize", mPageSizeP + "");
        // The action name given to HResHandlers is the key that onActionCompleted, onActionFailed
        // and onActionCancel compare against, so it must stay identical in all of them.
        HttpReqs.doGetInvitedFriendRecords(mActivity, params, new HResHandlers(this, "getInvitedFriendRecords"));
    }

    // 下拉刷新
    private OnRefreshListener2<ListView> refreshLintenerB = new OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            mPageNoB = 1;
            getInvitedBonusRecords();
        }
        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            mPageNoB++;
            getInvitedBonusRecords();
        }
    };
    // 请求奖励记录数据
    private void getInvitedBonusRecords() {
        // Same request pattern as the friends list but with the reward service's field names YHBH,
        // YEMA and MYTS.
        JSONObject reqInfo = new JSONObject();
        reqInfo.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        reqInfo.put("YEMA", mPageNoB);
        reqInfo.put("MYTS", mPageSizeB);
        HttpReqs.getInvitedBonusRecords(mActivity, reqInfo, new HResHandlers(this, "getInvitedBonusRecords"));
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
        if ("getInvitedFriendRecords".equals(actionName)) { // 已邀请好友
            lv_invite_friends.onRefreshComplete();
            // The total label is set from totalCount as text, empty if absent, even when the page
            // carries no rows.
            tv_total_people.setText(reVal.optString("totalCount", ""));
            // 好友列表
            JSONArray referList = reVal.optJSONArray("List");
            // A missing List means no rows: the rows already shown are kept and only pull-down
            // stays enabled.
            if (StringUtil.isNull(referList)) {
                lv_invite_friends.setMode(Mode.PULL_FROM_START);
            } else {
                // Page 1 replaces the rows; any later page is appended to them.
                if (mPageNoP == 1) {
                    mListPeople.clear();
                }
                for (int i = 0; i < referList.length(); i++) {
                    mListPeople.add(new InvitedRecordVo(1, referList.optJSONObject(i)));
                }
                mAdapterPeople.notifyDataSetChanged();
                // 判断加载更多
                if (mListPeople.size() >= reVal.optLong("totalCount")) {
                    // Reached when the rows held reach totalCount, e.g. totalCount 45 with 20 per
                    // page: pages 1 and 2 leave 20 and 40 rows and keep BOTH, page 3 brings 45 and
                    // pull-up is switched off.
                    lv_invite_friends.setMode(Mode.PULL_FROM_START);
                } else {
                    lv_invite_friends.setMode(Mode.BOTH);
                }
            }
        } else if ("getInvitedBonusRecords".equals(actionName)) { // 奖励红包
            lv_invite_bonus.onRefreshComplete();
            // 累计奖励
            tv_total_bonus.setText(reVal.optString("LJJL", ""));
            // 奖励列表
            JSONArray referList = reVal.optJSONArray("YQLB");
            // A missing YQLB array is handled as for the friends list: rows kept, pull-up
            // disabled.
            if (StringUtil.isNull(referList)) {
                lv_invite_bonus.setMode(Mode.PULL_FROM_START);
            } else {
                if (mPageNoB == 1) {
                    mListBonus.clear();
                }
                for (int i = 0; i < referList.length(); i++) {
                    mListBonus.add(new InvitedRecordVo(2, referList.optJSONObject(i)));
                }
                mAdapterBonus.notifyDataSetChanged();
                // 判断加载更多
                if ("1".equals(reVal.optString("FYJS"))) {
                    // Here the server decides the end of paging: FYJS equal to "1" disables
                    // pull-up, any other value keeps it on.
                    lv_invite_bonus.setMode(Mode.PULL_FROM_START);
                } else {
                    lv_invite_bonus.setMode(Mode.BOTH);
                }
            }
        }
    }
    @Override
    public void onActionFailed(JSONObject errorVal, String actionName) {
        // Failure and cancel both end the pull animation and undo the page step before telling the
        // user.
        endRefreshWithoutData(actionName);
        CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
    }
    @Override
    public void onActionCancel(String actionName) {
        endRefreshWithoutData(actionName);
        showShortToast(R.string.cancel);
    }

    // 请求未成功：结束刷新状态，并退回未加载成功的页码
    private void endRefreshWithoutData(String actionName) {
        // Only pull-up raises a page counter above 1, so this undoes that step: a failed pull-up
        // from page 2 to 3 goes back to 2, and the next pull-up asks for 3 again. Page 1 is never
        // reduced.
        if ("getInvitedFriendRecords".equals(actionName)) {
            lv_invite_friends.onRefreshComplete();
            if (mPageNoP > 1) {
                mPageNoP--;
            }
        } else if ("getInvitedBonusRecords".equals(actionName)) {
            lv_invite_bonus.onRefreshComplete();
            if (mPageNoB > 1) {
                mPageNoB--;
            }
        }
    }

}
