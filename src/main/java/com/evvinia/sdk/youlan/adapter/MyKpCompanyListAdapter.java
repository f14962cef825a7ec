/*
 * Shows a list of companies for invoicing, where the last element of mData is rendered as an "add
 * company" row instead of company details. Each row has two buttons. A click on either one stores
 * the row's position in the public itemIndex and then passes the clicked View to ItemButListener,
 * so the listener reads itemIndex to find the row. Company logos load through ImageLoader with the
 * options field, and the path prefix is chosen by isFromCache().
 */
package com.evvinia.sdk.youlan.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.adapter.bean.KpCompanyVo;
import com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.core.DisplayImageOptions;
import com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.core.ImageLoader;
import com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.core.assist.ImageScaleType;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.Log;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * Description :开票添加-企业列表adapter
 */
public class MyKpCompanyListAdapter extends BaseAdapter {
    private final String TAG = MyKpCompanyListAdapter.class.getSimpleName();
    private Context mContext;
    /**
     * Kept by reference from the caller; its final element stands for the add-company row rather
     * than a real company.
     */
    private List<KpCompanyVo> mData;
    //item按钮点击监听
    private ItemButListener mItemButListener;

    //点击按钮的item的position
    public int itemIndex = -1;

    public MyKpCompanyListAdapter(Context context, List<KpCompanyVo> mList) {
        mContext = context;
        mData = mList;
    }

    /**
     * The listener may stay unset; clicks then only update itemIndex.
     */
    public void setmItemButListener(ItemButListener mItemButListener) {
        this.mItemButListener = mItemButListener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The row is inflated and its holder cached as the tag only when no recycled view is
        // passed in.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_kpcompany_list, null);
            holder.ll_list_my_company = (LinearLayout) convertView.findViewById(R.id.ll_list_my_company);
            holder.ll_add_my_company = (LinearLayout) convertView.findViewById(R.id.ll_add_my_company);
            holder.iv_company_logo = (ImageView) convertView.findViewById(R.id.iv_company_logo);
            holder.iv_certified = (ImageView) convertView.findViewById(R.id.iv_certified);
            holder.tv_company_name = (TextView) convertView.findViewById(R.id.tv_company_name);
            holder.tv_company_tax = (TextView) convertView.findViewById(R.id.tv_company_tax);
            holder.btn_kp_left = (Button) convertView.findViewById(R.id.btn_kp_left);
            holder.btn_kp_right = (Button) convertView.findViewById(R.id.btn_kp_right);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 点击左边按钮，监听回调
        holder.btn_kp_left.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The click is reported to VdsAgent before the adapter's own handling.
                VdsAgent.onClick(this, v);
                // itemIndex is set before the callback, so the listener can read the clicked row's
                // position. The listeners are set again on every bind, so a recycled row captures
                // its current position rather than an old one.
                itemIndex = position;
                if (mItemButListener != null) {
                    mItemButListener.onItemBtnClick(v);
                }
            }
        });
        // 点击右边按钮，监听回调
        holder.btn_kp_right.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The same handling as the left button, so the listener tells the two buttons
                // apart by the View it receives.
                itemIndex = position;
                if (mItemButListener != null) {
                    mItemButListener.onItemBtnClick(v);
                }
            }
        });

        // The item is fetched even for the last row, although the add-company branch never reads
        // it.
        final KpCompanyVo data = mData.get(position);

        //项目最后一条，是添加企业按钮
        if (position == mData.size() - 1) {
            // The last position shows only the add row; for example, with 4 items, position 3 is
            // the add row, and a list with one item shows nothing but the add row.
            holder.ll_list_my_company.setVisibility(View.GONE);
            holder.ll_add_my_company.setVisibility(View.VISIBLE);
        } else {
            holder.tv_company_tax.setVisibility(View.VISIBLE);
            holder.ll_list_my_company.setVisibility(View.VISIBLE);
            holder.ll_add_my_company.setVisibility(View.GONE);

            //logo路径
            final String logoUrl;
            // 缓存的商家路径
            if (data.isFromCache()) {
                // The prefix and the image name are joined as they are, with no separator added
                // between them.
                logoUrl = data.getNativePath() + data.getLogoImage();
            } else {
                // 服务端的商家路径
                logoUrl = data.getZhexiangPath() + data.getLogoImage();
            }
            Log.i(TAG, "logo图片加载地址--->" + logoUrl);

            //配置并加载Logo图片
            ImageLoader loder = ImageLoader.getInstance();
            // options is an instance field, so it is built when the adapter is constructed and is
            // ready here. resetViewBeforeLoading clears any logo left on a recycled row before the
            // new one loads.
            loder.displayImage(logoUrl, holder.iv_company_logo, options);

            holder.tv_company_name.setText(data.getCompName());

            // 没有税号时隐藏税号
            if (StringUtil.isNull(data.getTaxNum())) {
                // The tax line is hidden whenever StringUtil.isNull reports no tax number;
                // otherwise it is shown with a prefix.
                holder.tv_company_tax.setVisibility(View.GONE);
            } else {
                holder.tv_company_tax.setVisibility(View.VISIBLE);
                holder.tv_company_tax.setText("税号：" + data.getTaxNum());
            }

            //认证已认证/未认证
            if (data.getCompStatus() == 1) {
                // Only a status of exactly 1 shows the certified badge; any other value hides it.
                holder.iv_certified.setVisibility(View.VISIBLE);
            } else {
                holder.iv_certified.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    // ListView 的item按钮点击监听
    public interface ItemButListener {
        /**
         * Only the clicked View is passed; the row position has to be read from itemIndex.
         */
        void onItemBtnClick(View v);
    }

    /**
     * Caches the view lookups for both the company layout and the add-company layout of a row.
     */
    class ViewHolder {
        LinearLayout ll_list_my_company;
        LinearLayout ll_add_my_company;
        ImageView iv_certified;
        ImageView iv_company_logo;
        TextView tv_company_name;
        TextView tv_company_tax;
        Button btn_kp_left;
        Button btn_kp_right;
    }

    /**
     * 加载网络图片的设置
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.invoice_storelist_mrlogo) // 图片正在加载，显示默认的tupian
            .showImageForEmptyUri(R.drawable.invoice_storelist_mrlogo)// 图片找不到，显示默认的tupian
            .cacheOnDisc(true)
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
            .bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true)
            .build();

}
