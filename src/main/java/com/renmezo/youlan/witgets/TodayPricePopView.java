/*
 * Shows a list of TodayPrice entries in a full-screen, focusable popup centered over an Activity's
 * window. pop is the entry point: it builds the popup and shows it on the decor view. The
 * constructor inflates R.layout.today_price and wires a vertical RecyclerView to a
 * TodayPriceAdapter loaded with the given list. Tapping the rv_main view dismisses the popup. The
 * Context passed in must be an Activity, because both pop and the constructor cast it.
 */
package com.renmezo.youlan.witgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.TodayPrice;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.TodayPriceAdapter;
import com.renmezo.youlan.util.CommonUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;

public class TodayPricePopView extends PopupWindow {
    private Activity mActivity;
    private MaxHeightRecyclerView recyclerView;
    private ArrayList<TodayPrice> todayPriceList;
    private TodayPriceAdapter todayPriceAdapter;
    private LinearLayoutManager mLayoutManager;


    /**
     * The animation style and white background are set after the window is shown, and update()
     * then applies these changes to the showing window. A non-Activity Context throws
     * ClassCastException at the cast.
     */
    public static void pop(Context mContext,ArrayList<TodayPrice> data){
        TodayPricePopView pop = new TodayPricePopView(mContext,data);
        View rootView = ((Activity)mContext).getWindow().getDecorView();
        pop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        // Passes the same anchor, gravity and offsets to VdsAgent.
        VdsAgent.showAtLocation(pop,rootView, Gravity.CENTER, 0, 0);
        pop.setAnimationStyle(R.style.popupAnimation);
        pop.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        pop.update();
    }

    public TodayPricePopView(Context mContext, ArrayList<TodayPrice> data) {
        super(mContext);
        // Kept as an Activity so initView can use it as the inflation context.
        this.mActivity = (Activity) mContext;
        this.todayPriceList= data;
        initView(mActivity);
    }

    //初始化布局
    private void initView(Context context) {
        // Inflated with a null parent, so the root's own layout params are not applied; the
        // MATCH_PARENT width and height set below size the window instead.
        View view = LayoutInflater.from(context).inflate(R.layout.today_price, null);

        // Any click on the rv_main view closes the popup, and VdsAgent is told about the click
        // first.
        view.findViewById(R.id.rv_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dismiss();
            }
        });
        recyclerView = (MaxHeightRecyclerView) view.findViewById(R.id.rv_price_list);


        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable popup takes key input, so the back key reaches it; the empty BitmapDrawable
        // gives the window a non-null background.
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setTouchable(true);

        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        todayPriceAdapter = new TodayPriceAdapter(recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        // The list is handed to the adapter before the adapter is attached to the RecyclerView, so
        // the first layout already has the rows.
        todayPriceAdapter.setData(todayPriceList);
        recyclerView.setAdapter(todayPriceAdapter);
        todayPriceAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Taps that CommonUtils counts as a fast double click are dropped.
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                switch (childView.getId()) {

                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
