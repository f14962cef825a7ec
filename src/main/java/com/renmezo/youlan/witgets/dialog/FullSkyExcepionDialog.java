/*
 * Shows a centered dialog that lists clock records as a vertical list, one row per record, and
 * opens DragPhotoActivity when a row's photo is tapped. onCreateData looks up the views and builds
 * the adapter. setData then filters the caller's records into validCardList and hands that list to
 * the adapter, so it must run after onCreateData. The row binder and the photo click handler both
 * read the records, and the click handler looks them up by row position. Taps on tv_ok are
 * forwarded to the registered dialog listener along with the view id.
 */
package com.renmezo.youlan.witgets.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.activity.DragPhotoActivity;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.rxmvp.data.model.FullskyClockRecordList;
import com.renmezo.youlan.util.DateUtils;
import com.renmezo.youlan.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class FullSkyExcepionDialog<D extends FullSkyExcepionDialog> extends BaseDialog<D> {
    TextView tv_reason;
    private RecyclerView mRecycler;
    private LinearLayoutManager mLayoutManager;
    private JoneBaseAdapter joneBaseAdapter;
    private Context mContext;
    /**
     * Holds the records kept by setData plus any placeholder row. The adapter shows this list and
     * the click handler indexes it by row position, so both rely on the same order.
     */
    private List<FullskyClockRecordList.ClockRecordData> validCardList=new ArrayList<>();
    /**
     * mContext is kept for Glide loads and for starting the photo activity, where it is also cast
     * to Activity.
     */
    public FullSkyExcepionDialog(Context context) {
        super(context);
        mContext = context;
        setScaleWidth(0.8f);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onClick(View v, int id) {
        // Taps are ignored when no listener is registered; otherwise the listener receives the
        // clicked view id, e.g. R.id.tv_ok.
        if (onDialogClickListener != null) {
            onDialogClickListener.onDialogClick(this, id);
        }

    }

    @Override
    public void onCreateData() {
        // Only tv_ok is wired for dialog clicks here; photo taps inside rows go through the
        // adapter's child click listener instead.
        setOnCilckListener(R.id.tv_ok);
        tv_reason = (TextView) findViewById(R.id.tv_reason);
        mRecycler = (RecyclerView) findViewById(R.id.recyclerView);
        // The adapter is created only here, so joneBaseAdapter stays null and setData would fail
        // until onCreateData has run.
        initListAdapter();
    }

    private void initListAdapter() {
        mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        joneBaseAdapter = new JoneBaseAdapter<FullskyClockRecordList.ClockRecordData>(mRecycler, R.layout.item_dialog_fullsky) {
            @Override
            protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
                super.setItemChildListener(helper, viewType);
                // Registering img_work as a child click target is what makes onItemChildClick
                // below fire when the photo is tapped.
                helper.setItemChildClickListener(R.id.img_work);
            }
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, FullskyClockRecordList.ClockRecordData model) {

                // "000" is the clock type that setData gives its synthetic placeholder row. That
                // row has no time, address or photo, so those views are hidden and only line_top
                // is shown.
                if (TextUtils.equals(model.getClockType(),"000")){
                    helper.setText(R.id.tv_work,"下班");
                    helper.setText(R.id.tv_work_time,"未打卡");
                    View addressView = helper.getView(R.id.ll_work_address);
                    addressView.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(addressView, View.INVISIBLE);
                    View imgView = helper.getView(R.id.img_work);
                    imgView.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(imgView, View.INVISIBLE);
                    View lineView = helper.getView(R.id.line);
                    lineView.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(lineView, View.INVISIBLE);
                    View lineTopView = helper.getView(R.id.line_top);
                    lineTopView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(lineTopView, View.VISIBLE);

                }else {
                    String clockTime = model.getClockTime();
                    // The clock time is parsed with the pattern yyyy-MM-dd HH:mm:ss and displayed
                    // as HH:mm, so only the hour and minute appear in the row.
                    String workTime = DateUtils.format(clockTime, "yyyy-MM-dd HH:mm:ss", "HH:mm");
                    String clockAddress = model.getClockAddress();
                    String workAddress="";
                    // A null or empty address falls back to a fixed label rather than leaving the
                    // field blank.
                    if (!TextUtils.isEmpty(clockAddress)){
                        workAddress=clockAddress;
                    }else {
                        workAddress="地址不详";
                    }

                    String clockPhoto = model.getClockPhoto();
                    String workType;
                    // Types 1, 2 and 3 each set both connectors: 1 shows only line, 2 shows both,
                    // and 3 shows only line_top. Both views are set explicitly because rows are
                    // recycled and would otherwise keep the previous row's state.
                    if (TextUtils.equals(model.getClockType(), "1")) {
                        workType = "上班";
                        View lineView = helper.getView(R.id.line);
                        lineView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(lineView, View.VISIBLE);
                        View lineTopView = helper.getView(R.id.line_top);
                        lineTopView.setVisibility(View.INVISIBLE);
                        VdsAgent.onSetViewVisibility(lineTopView, View.INVISIBLE);
                    } else if (TextUtils.equals(model.getClockType(), "2")) {
                        workType = "就餐";
                        View lineView = helper.getView(R.id.line);
                        lineView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(lineView, View.VISIBLE);
                        View lineTopView = helper.getView(R.id.line_top);
                        lineTopView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(lineTopView, View.VISIBLE);
                    } else if (TextUtils.equals(model.getClockType(), "3")) {
                        workType = "下班";
                        View lineView = helper.getView(R.id.line);
                        lineView.setVisibility(View.INVISIBLE);
                        VdsAgent.onSetViewVisibility(lineView, View.INVISIBLE);
                        View lineTopView = helper.getView(R.id.line_top);
                        lineTopView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(lineTopView, View.VISIBLE);


                    } else {
                        // Any other clock type gets an empty label and leaves line and line_top as
                        // the reused row last had them.
                        workType = "";
                    }
                    helper.setText(R.id.tv_work, workType);
                    helper.setText(R.id.tv_work_time, workTime);
                    View addressView = helper.getView(R.id.ll_work_address);
                    // The address row is made visible again because a recycled placeholder row may
                    // have hidden it.
                    addressView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(addressView, View.VISIBLE);
                    helper.setText(R.id.tv_work_address, workAddress);
                    // With a photo URL the thumbnail is shown, centre-cropped, with the default
                    // avatar as both placeholder and error image. Without one the image view is
                    // made INVISIBLE, so it still keeps its space in the layout.
                    if (!TextUtils.isEmpty(clockPhoto)) {
                        View imgView = helper.getView(R.id.img_work);
                        imgView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(imgView, View.VISIBLE);
                        Glide.with(mContext).load(clockPhoto).centerCrop().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).into(((ImageView) helper.getView(R.id.img_work)));
                    } else {
                        View imgView = helper.getView(R.id.img_work);
                        imgView.setVisibility(View.INVISIBLE);
                        VdsAgent.onSetViewVisibility(imgView, View.INVISIBLE);
                    }
                }
            }
        };

        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(mLayoutManager);
        mRecycler.setAdapter(joneBaseAdapter);
        joneBaseAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // A fresh list is built for every tap, so the clear call always finds it already
                // empty.
                List<String> imgUrl=new ArrayList<>();
                imgUrl.clear();
                if (childView.getId() == R.id.img_work) {
                    // The position indexes validCardList directly. An empty photo leaves imgUrl
                    // empty, but goPhoto is still called.
                    if (!TextUtils.isEmpty(validCardList.get(position).getClockPhoto())){
                        imgUrl.add(validCardList.get(position).getClockPhoto());
                    }
                    goPhoto((ImageView)childView,imgUrl);
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_fullsky_exceptipn;
    }


    public void setData(boolean showFood,List<FullskyClockRecordList.ClockRecordData> list) {
        // Clearing first means each call replaces the previous set of rows rather than appending
        // to it.
        validCardList.clear();
        ///只保留 status 为 "1" 的记录，最后一条不是下班时补一条未打卡
        for (int i = 0; i < list.size(); i++) {
            FullskyClockRecordList.ClockRecordData data = list.get(i);
            if (TextUtils.equals(data.getStatus(),"1")) {
                validCardList.add(data);
                // The placeholder check runs only when the last input record itself has status 1.
                // For example, types 1 and 2, both with status 1, give rows 1, 2 and 000. Types 1
                // and 3 give just 1 and 3. A last record with any other status adds nothing.
                if (i==list.size()-1){
                    if (!TextUtils.equals(list.get(i).getClockType(),"3")){
                        FullskyClockRecordList.ClockRecordData clockRecordData=new FullskyClockRecordList.ClockRecordData();
                        clockRecordData.setClockType("000");
                        validCardList.add(clockRecordData);
                    }
                }
            }
        }
        joneBaseAdapter.setData(validCardList);
    }

    private void goPhoto(ImageView img, List<String> imgUrl ) {
        // The URLs are copied into an ArrayList because putStringArrayListExtra requires that
        // type, which makes the cast below succeed.
        List<String> list = new ArrayList<String>();
        list.addAll(imgUrl);
        Intent intent = new Intent(mContext, DragPhotoActivity.class);
        int[] location = new int[2];
        // The thumbnail's on-screen position and size are passed as the left, top, height and
        // width extras, together with the URL list under IMGURL.
        img.getLocationOnScreen(location);
        intent.putExtra("left", location[0]);
        intent.putExtra("top", location[1]);
        intent.putExtra("height", img.getHeight());
        intent.putExtra("width", img.getWidth());
        intent.putStringArrayListExtra("IMGURL", (ArrayList<String>) list);
        // overridePendingTransition(0, 0) follows the start to suppress the default window
        // animation. This cast requires mContext to be an Activity, or it throws
        // ClassCastException.
        mContext.startActivity(intent);
       ((Activity)mContext).overridePendingTransition(0,0);
    }
}
