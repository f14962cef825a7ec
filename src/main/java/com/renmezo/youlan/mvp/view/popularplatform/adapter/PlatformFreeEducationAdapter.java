/*
 * Fills BGABanner pages whose model is a list of FreeEducation.Resource items; each page view
 * holds two RecyclerViews, and only one of them is shown. Page 0 shows recyclerView01 as a
 * two-column grid of titles, and page 1 shows recyclerView02 as a single column of descriptions.
 * The inner adapters are kept in fields and reused across binds. A tap in either list passes the
 * tapped resource to the listener set through setFreeEducationItemClickListener, if one is set.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.FreeEducation;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.util.DensityUtil;
import com.renmezo.youlan.util.LogJoneUtil;
import com.player.GridSpacingItemDecoration;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class PlatformFreeEducationAdapter implements BGABanner.Adapter <View, List<FreeEducation.Resource>> {
    private Context mContext;
    private JoneBaseAdapter<FreeEducation.Resource> joneBaseAdapter_01;
    private JoneBaseAdapter<FreeEducation.Resource> joneBaseAdapter_02;
    /**
     * Read at click time, so it may be set before or after pages are bound. While it is null, taps
     * are ignored.
     */
    private FreeEducationItemClickListener mFreeEducationItemClickListener;

    public PlatformFreeEducationAdapter(Context context) {
        mContext=context;
    }

    @Override
    public void fillBannerItem(BGABanner banner, View itemView, List<FreeEducation.Resource> model, int position) {
        LogJoneUtil.d("<fillBannerItem>"+position);
        RecyclerView recyclerView01=itemView.findViewById(R.id.recycler_view_01);
        RecyclerView recyclerView02=itemView.findViewById(R.id.recycler_view_02);

        // Only positions 0 and 1 set anything up. For any other position the page's lists are left
        // as they were.
        if (position==0){
            recyclerView01.setVisibility(View.VISIBLE);
            // Each visibility change is paired with a VdsAgent call that mirrors it to GrowingIO.
            VdsAgent.onSetViewVisibility(recyclerView01, View.VISIBLE);
            recyclerView02.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(recyclerView02, View.GONE);
            // The inner adapter, layout manager, spacing decoration and click listener are built
            // on the first bind into each page view. Later binds just call setData, so the item
            // decoration is not added again and the spacing does not add up.
            if (joneBaseAdapter_01==null || recyclerView01.getAdapter()!=joneBaseAdapter_01){
                // A span count of 2 lays the titles out two per row.
                GridLayoutManager gridLayoutManager =new GridLayoutManager(mContext,2,GridLayoutManager.VERTICAL,false);

                joneBaseAdapter_01=new JoneBaseAdapter<FreeEducation.Resource>(recyclerView01,R.layout.adapter_interview_free_education) {
                    @Override
                    public void fillItemData(BGAViewHolderHelper helper, int position, FreeEducation.Resource model) {
                        helper.setText(R.id.tv_free_education,model.title);
                    }
                };
                // The 10dp spacing is converted to pixels for the current screen density, and the
                // span count given here matches the layout manager's.
                GridSpacingItemDecoration mGridSpacingItemDecoration = new GridSpacingItemDecoration(2, DensityUtil.dip2px(mContext, 10), true);
                joneBaseAdapter_01.setData(model);
                recyclerView01.setLayoutManager(gridLayoutManager);
                recyclerView01.addItemDecoration(mGridSpacingItemDecoration);
                recyclerView01.setAdapter(joneBaseAdapter_01);
                joneBaseAdapter_01.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                    @Override
                    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                        if (mFreeEducationItemClickListener!=null){
                            // The click position indexes the inner adapter's data, so the listener
                            // receives the tapped resource rather than the banner page.
                            mFreeEducationItemClickListener.onItemClickListener(joneBaseAdapter_01.getItem(position));
                        }
                    }
                });
            }else {
                joneBaseAdapter_01.setData(model);
            }
        }else if (position==1){
            //设置一行显示一个
            recyclerView01.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(recyclerView01, View.GONE);
            recyclerView02.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(recyclerView02, View.VISIBLE);
            // This is the same reuse check as page 0, made against joneBaseAdapter_02 and
            // recyclerView02. A page view whose RecyclerView holds no adapter, or a different one,
            // triggers a rebuild.
            if (joneBaseAdapter_02==null || recyclerView02.getAdapter()!=joneBaseAdapter_02){
                GridLayoutManager gridLayoutManager =new GridLayoutManager(mContext,1,GridLayoutManager.VERTICAL,false);
                // Unlike page 0, rows here show each resource's description rather than its title.
                joneBaseAdapter_02=new JoneBaseAdapter<FreeEducation.Resource>(recyclerView02,R.layout.adapter_interview_free_education) {
                    @Override
                    public void fillItemData(BGAViewHolderHelper helper, int position, FreeEducation.Resource model) {
                        helper.setText(R.id.tv_free_education,model.description);
                    }
                };
                // The span count of 1 here matches the single-column layout manager built above.
                GridSpacingItemDecoration mGridSpacingItemDecoration = new GridSpacingItemDecoration(1, DensityUtil.dip2px(mContext, 10), true);

                joneBaseAdapter_02.setData(model);
                recyclerView02.addItemDecoration(mGridSpacingItemDecoration);
                recyclerView02.setLayoutManager(gridLayoutManager);
                recyclerView02.setAdapter(joneBaseAdapter_02);
                joneBaseAdapter_02.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                    @Override
                    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                        if (mFreeEducationItemClickListener!=null){
                            mFreeEducationItemClickListener.onItemClickListener(joneBaseAdapter_02.getItem(position));
                        }
                    }
                });
            }else {
                joneBaseAdapter_02.setData(model);
            }
        }
    }


    /**
     * Passing null turns click forwarding off.
     */
    public void setFreeEducationItemClickListener(FreeEducationItemClickListener listener){
        mFreeEducationItemClickListener=listener;
    }
    public interface FreeEducationItemClickListener{
        void onItemClickListener(FreeEducation.Resource model);
    }
}
