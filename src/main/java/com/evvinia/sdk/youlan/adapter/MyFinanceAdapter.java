/*
 * Fills a ListView with PersonalAssetsVo items, deciding per item which icons and text fields of
 * one shared row layout are visible. getView first returns every view to a default state, with
 * only iv_light_icon visible, and then turns on views by the item's type: 1, 3, or any other
 * value. For any other type it branches again on getLCBK(): "F", "Z", or anything else. Amounts go
 * through MoneyFormat.formatMoney, unless isMoneyHide() is set, in which case "****" is shown. The
 * list is kept by reference from the constructor.
 */
package com.evvinia.sdk.youlan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.adapter.bean.FinanceProductVo;
import com.evvinia.sdk.youlan.adapter.bean.PersonalAssetsVo;
import com.evvinia.sdk.youlan.util.MoneyFormat;

import java.util.ArrayList;
import java.util.List;

public class MyFinanceAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * The initial empty list is replaced in the constructor by the caller's list, which is kept by
     * reference rather than copied.
     */
    private List<PersonalAssetsVo> mAssets = new ArrayList<PersonalAssetsVo>();


    public MyFinanceAdapter(Context context, List<PersonalAssetsVo> assets) {
        this.mInflater = LayoutInflater.from(context);
        this.mAssets = assets;
    }

    @Override
    public int getCount() {
        return mAssets.size();
    }

    @Override
    public Object getItem(int position) {
        return mAssets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The row is inflated and its holder attached as the tag only when nothing is recycled;
        // otherwise the cached holder is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.youlan_item_my_finance, null);
            holder.iv_light_icon = (ImageView) convertView.findViewById(R.id.iv_light_icon);
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_tag = (TextView) convertView.findViewById(R.id.tv_tag);
            holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.v_empty = convertView.findViewById(R.id.v_empty);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 默认重置界面
        holder.iv_light_icon.setVisibility(View.VISIBLE);
        // Every view is reset before the branches run, because a recycled row keeps the visibility
        // set for its previous item; each branch then shows only the views it fills.
        holder.iv_icon.setVisibility(View.GONE);
        holder.tv_name.setVisibility(View.GONE);
        holder.tv_tag.setVisibility(View.GONE);
        holder.tv_money.setVisibility(View.GONE);
        holder.tv_time.setVisibility(View.GONE);
        holder.v_empty.setVisibility(View.GONE);

        PersonalAssetsVo assets = mAssets.get(position);

        // Type 1 shows the tag, money and time fields, filled with getCPMC(), getRiskGrade() and
        // getRiskTime() as given, with no money formatting.
        if (1 == assets.getType()) {
            holder.tv_tag.setVisibility(View.VISIBLE);
            holder.tv_money.setVisibility(View.VISIBLE);
            holder.tv_time.setVisibility(View.VISIBLE);
            holder.tv_tag.setText(assets.getCPMC());
            holder.tv_money.setText(assets.getRiskGrade());
            holder.tv_time.setText(assets.getRiskTime());
        } else if (3 == assets.getType()) {
            // Type 3 makes the light icon INVISIBLE, which keeps its space, rather than GONE. It
            // then shows a fixed icon, the name from getCPMC(), and v_empty.
            holder.iv_light_icon.setVisibility(View.INVISIBLE);
            holder.iv_icon.setVisibility(View.VISIBLE);
            holder.tv_name.setVisibility(View.VISIBLE);
            holder.v_empty.setVisibility(View.VISIBLE);
            holder.iv_icon
                    .setImageResource(R.drawable.hjr_icon_proclassification);
            holder.tv_name.setText(assets.getCPMC());
        } else {
            // The constant comes first in equals, so a null getLCBK() does not throw and falls
            // through to the last branch.
            if ("F".equals(assets.getLCBK())) {
                holder.tv_name.setVisibility(View.VISIBLE);
                holder.tv_tag.setVisibility(View.VISIBLE);
                holder.tv_money.setVisibility(View.VISIBLE);
                holder.tv_name.setText(FinanceProductVo.getShowName(assets
                        .getLCBK()));
                holder.tv_tag.setText("随存随取 用于部分理财产品支付");
                // The amount becomes a string by concatenating it to "" before formatting; when
                // hidden, "****" replaces it whatever its value.
                holder.tv_money.setText(assets.isMoneyHide() ?
                        "****" : MoneyFormat.formatMoney("" + assets.getKYYE()));
            } else if ("Z".equals(assets.getLCBK())) {
                // This branch builds the same layout as type 3, except that the light icon stays
                // VISIBLE.
                holder.iv_light_icon.setVisibility(View.VISIBLE);
                holder.iv_icon.setVisibility(View.VISIBLE);
                holder.tv_name.setVisibility(View.VISIBLE);
                holder.v_empty.setVisibility(View.VISIBLE);
                holder.iv_icon
                        .setImageResource(R.drawable.hjr_icon_proclassification);
                holder.tv_name.setText(assets.getCPMC());
            } else {
                // For any other LCBK value, both the icon and the tag text come from
                // FinanceProductVo lookups keyed by getLCBK(), and the amount is handled as in the
                // "F" branch.
                holder.iv_icon.setVisibility(View.VISIBLE);
                holder.tv_tag.setVisibility(View.VISIBLE);
                holder.tv_money.setVisibility(View.VISIBLE);
                holder.iv_icon.setImageResource(FinanceProductVo
                        .getShowIcon(assets.getLCBK()));
                holder.tv_tag.setText(FinanceProductVo.getShowName(assets
                        .getLCBK()));
                holder.tv_money
                        .setText(assets.isMoneyHide() ? "****" : MoneyFormat
                                .formatMoney("" + assets.getKYYE()));
            }
        }

        return convertView;
    }

    /**
     * Caches all view lookups for a recycled row; getView sets visibility on each of these views
     * on every call.
     */
    class ViewHolder {
        ImageView iv_light_icon, iv_icon;
        TextView tv_name, tv_tag, tv_money, tv_time;
        View v_empty;
    }

}
