/*
 * Lists the user's logged work hours for the current calendar month and shows the month total.
 * onLazyInitView fixes calendar, then loads through getRecordList, and the presenter answers
 * through refreshUserWorkTime and stopRefresh. Each row can be expanded to reveal edit and delete
 * icons. Delete goes through deleteWorkTime to the presenter, and a "10000" reply in
 * refreshDeleatStatus reloads the month. Edit and the record button both open the record screen. A
 * SaveWorkTimeStatus event reloads the list afterwards. calendar is shared state: it must be set
 * before getRecordList runs.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.rxmvp.adapter.FullSkySalaryPatchRecordAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.FullSkySalaryUserWorkTimeContract;
import com.renmezo.youlan.rxmvp.data.Intermediatekey.SaveWorkTimeStatus;
import com.renmezo.youlan.rxmvp.data.model.FullSkySalaryUserWorkTimeItem;
import com.renmezo.youlan.rxmvp.data.model.FullSkySalaryUserWorkTimeList;
import com.renmezo.youlan.rxmvp.presenter.FullSkySalaryUserWorkTimePresenter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.GioUtil;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class FullSkySalaryUserWorkTimeFragment extends BaseMvpFragment<FullSkySalaryUserWorkTimePresenter> implements FullSkySalaryUserWorkTimeContract.View {
    @BindView(R.id.fl_close)
    FrameLayout mFlClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_all_time)
    TextView mTvAllTime;
    @BindView(R.id.btn_recording_hours)
    Button mBtnRecordingHours;
    @BindView(R.id.rv_activity)
    RecyclerView mRvActivity;
    @BindView(R.id.lin_empty_view)
    LinearLayout mLinEmptyView;
    @BindView(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout mTwinklingRefreshlayout;

    private FullSkySalaryPatchRecordAdapter mAdapter;
    /**
     * Assigned once in onLazyInitView to the current time and never moved, so every request covers
     * the month that was current when the screen opened.
     */
    private Calendar calendar;
    private boolean isRefresh;


    public static FullSkySalaryUserWorkTimeFragment newInstance() {
        Bundle args = new Bundle();
        FullSkySalaryUserWorkTimeFragment fragment = new FullSkySalaryUserWorkTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fullskysalaryuserworktime;
    }
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Raw map holding only the user id, sent with the tracking event for opening this screen.
        Map mapParams=new HashMap();
        mapParams.put("uid", ParamUtils.getUserId());
        GioUtil.trackEvent("mtx_workhour", mapParams);
        mTvTitle.setText(Res.getString(R.string.user_work_time));
        calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added and single digits get a leading zero: month
        // index 2 becomes "03" and index 10 becomes "11".
        mTvDate.setText(calendar.get(Calendar.YEAR)+"年"+ (calendar.get(Calendar.MONTH)+1<10?("0"+(calendar.get(Calendar.MONTH)+1)):(calendar.get(Calendar.MONTH)+1))+"月");
        // initRefresh sets up the refresh and getRecordList loads the month directly; both depend
        // on calendar being assigned above.
        initRefresh();
        getRecordList();
    }

    @OnClick({R.id.fl_close, R.id.btn_recording_hours})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                if (!CommonUtil.isFastDoubleClick()){
                    _mActivity.onBackPressed();
                }
                break;
            case R.id.btn_recording_hours:
                if (!CommonUtil.isFastDoubleClick()){
                    Map mapParams=new HashMap();
                    mapParams.put("uid", ParamUtils.getUserId());
                    GioUtil.trackEvent("mtx_workhourbtn", mapParams);
                    // An empty string opens the record screen for a new entry, while the edit icon
                    // passes a row's recordDate instead.
                    start(FullSkySalaryRecordWorkTimeFragment.newInstance(""));
                }
                break;
        }
    }

    private void initRefresh() {
        //创建下拉刷新的header
        final ProgressLayout header = new ProgressLayout(_mActivity);
        mTwinklingRefreshlayout.setHeaderView(header);
        mTwinklingRefreshlayout.setFloatRefresh(true);
        mTwinklingRefreshlayout.setEnableOverScroll(false);
        mTwinklingRefreshlayout.setHeaderHeight(100);
        mTwinklingRefreshlayout.setMaxHeadHeight(120);
        mTwinklingRefreshlayout.setBottomHeight(40);
        mTwinklingRefreshlayout.setMaxBottomHeight(80);
        mTwinklingRefreshlayout.setTargetView(mRvActivity);
        mTwinklingRefreshlayout.setEnableLoadmore(false);
        mTwinklingRefreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getRecordList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
        LinearLayoutManager mManager = new LinearLayoutManager(_mActivity, OrientationHelper.VERTICAL, false);
        mRvActivity.setLayoutManager(mManager);
        mAdapter = new FullSkySalaryPatchRecordAdapter<FullSkySalaryUserWorkTimeItem>(mRvActivity, R.layout.adapter_fullskysalary_userworktime) {

            @Override
            public void fillItemData(BGAViewHolderHelper helper, final int position, final FullSkySalaryUserWorkTimeItem model) {
                // view_one is hidden only on the first row and shown on every other one.
                if (position==0){
                    helper.setVisibility(R.id.view_one,View.GONE);
                }else {
                    helper.setVisibility(R.id.view_one,View.VISIBLE);
                }
                Log.d("postion===",""+position);
                // recordDate must be a numeric string, since Long.parseLong throws
                // NumberFormatException otherwise; it is shown as month and day.
                helper.setText(R.id.tv_date, CommonUtils.getStringByFormat(Long.parseLong(model.getRecordDate()),"MM月dd日"));
                helper.setText(R.id.tv_work_time, model.getHour() + "小时");
                // Listeners are set again on every bind and replace the old ones, so each captures
                // the current position and model.
                helper.getImageView(R.id.img_open_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isRefresh=false;
                        // 只展开当前点击的条目，其余收起
                        List<FullSkySalaryUserWorkTimeItem> datas = mAdapter.getData();
                        for (int i = 0; i < datas.size(); i++) {
                            if (position==i){
                                datas.get(position).setOpend(true);
                            }else {
                                datas.get(i).setOpend(false);
                            }
                        }
                        // The flags change on the shared data list, and the wrapper call redraws
                        // every row so the previously opened row collapses too.
                        mAdapter.notifyDataSetChangedWrapper();
                    }
                });
                helper.getImageView(R.id.img_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!CommonUtil.isFastDoubleClick()){
                            // The row's date is reformatted as yyyy-MM-dd for the request, and the
                            // row id identifies the entry to delete.
                            deleteWorkTime(CommonUtils.getStringByFormat(Long.parseLong(model.getRecordDate()),"yyyy-MM-dd"),model.getHour(),model.getId());
                        }
                    }
                });
                helper.getImageView(R.id.img_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!CommonUtil.isFastDoubleClick()){
                            List<FullSkySalaryUserWorkTimeItem> datas = mAdapter.getData();
                            // All rows are collapsed before leaving, so none is still open when
                            // the user comes back to this list.
                            for (int i = 0; i < datas.size(); i++) {
                                datas.get(i).setOpend(false);
                            }
                            mAdapter.notifyDataSetChangedWrapper();
                            start(FullSkySalaryRecordWorkTimeFragment.newInstance(model.getRecordDate()));
                        }
                    }
                });
            }
        };
        mRvActivity.setAdapter(mAdapter.getHeaderAndFooterAdapter());
        // The item-click listener is empty, so tapping a row body does nothing; only the icons
        // act.
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
            }
        });
        mTwinklingRefreshlayout.startRefresh();
    }

    private void getRecordList() {
        Map map=new HashMap();
        map.put("clientId", ParamUtils.getClientId());
        map.put("token",AbSharedUtil.getString(_mActivity,"token"));
        // Same zero-padded month as the label, sent as year-month: month index 8 gives "-09".
        map.put("date",calendar.get(Calendar.YEAR)+"-"+ (calendar.get(Calendar.MONTH)+1<10?("0"+(calendar.get(Calendar.MONTH)+1)):(calendar.get(Calendar.MONTH)+1)));
        mPresenter.getUserWorkTime(map);
    }

    /**
     * Sends the date, type "2" and the row id as workHourId; the result comes back in
     * refreshDeleatStatus.
     */
    private void deleteWorkTime(String date, String hour,String id) {
        Map map=new HashMap();
        map.put("clientId", ParamUtils.getClientId());
        map.put("token",AbSharedUtil.getString(_mActivity,"token"));
        map.put("date",date);
        map.put("type","2");
        map.put("workHourId",id);
        mPresenter.deleteWorkTime(map);
    }

    @Override
    protected FullSkySalaryUserWorkTimePresenter getPresenter() {
        return new FullSkySalaryUserWorkTimePresenter(_mActivity,this);
    }

    @Override
    public void refreshUserWorkTime(FullSkySalaryUserWorkTimeList mFullSkySalaryUserWorkTimeList) {
        if (TextUtils.equals(mFullSkySalaryUserWorkTimeList.getCode(),"10000")){
            // The list is made visible before the data is checked, and the else branch below hides
            // it again when the month is empty.
            if (mRvActivity.getVisibility()!=View.VISIBLE){
                mRvActivity.setVisibility(View.VISIBLE);
                mLinEmptyView.setVisibility(View.GONE);
            }
            if (mFullSkySalaryUserWorkTimeList.getData()!=null&&mFullSkySalaryUserWorkTimeList.getData().getList()!=null&&mFullSkySalaryUserWorkTimeList.getData().getList().size()>0){
                // The total is written from the response when rows exist; an empty month shows
                // zero hours.
                mTvAllTime.setText(mFullSkySalaryUserWorkTimeList.getData().getTotalHour()+"小时");
                // The old rows are cleared before setData, so stale rows from an earlier month or
                // load are not left behind.
                mAdapter.getData().clear();
                mAdapter.setData(mFullSkySalaryUserWorkTimeList.getData().getList());
                Log.d("sss","有数据"+mFullSkySalaryUserWorkTimeList.getData().getList().size());
            }else{
                mTvAllTime.setText("0小时");
                if (mRvActivity.getVisibility()!=View.GONE){
                    mRvActivity.setVisibility(View.GONE);
                    mLinEmptyView.setVisibility(View.VISIBLE);
                }
            }
        }else{
            // Only "10002" switches to the empty view; any other code leaves the screen and the
            // total unchanged.
            if (TextUtils.equals(mFullSkySalaryUserWorkTimeList.getCode(),"10002")){
                if (mRvActivity.getVisibility()!=View.GONE){
                    mRvActivity.setVisibility(View.GONE);
                    mLinEmptyView.setVisibility(View.VISIBLE);
                }
            }

        }

    }

    @Override
    public void stopRefresh() {
        // The field is null after unbind, so a callback that arrives after the view is gone is
        // ignored.
        if (mTwinklingRefreshlayout!=null){
            mTwinklingRefreshlayout.finishRefreshing();
        }
    }

    @Override
    public void refreshDeleatStatus(BasicRequestResult mFullSkySalaryUserWorkTimeList) {
        if (TextUtils.equals(mFullSkySalaryUserWorkTimeList.getCode(),"10000")){
            // A "10000" reply reloads the whole month, which also updates the total and drops the
            // deleted row.
            getRecordList();
        }else{
            ToastUtil(Res.getString(R.string.delete_faile));
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil(message);
    }

    /**
     * Called by EventBus after a record is saved. The default posting mode runs it on the sender's
     * thread, so the reload is moved onto the UI thread.
     */
    @Subscribe
    public void refreshEditWorkTime(SaveWorkTimeStatus refresh){
        _mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getRecordList();
                isRefresh=true;
            }
        });
    }

}
