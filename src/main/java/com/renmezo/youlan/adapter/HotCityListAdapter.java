/*
 * Shows hot cities as a tappable list and, on a tap, records the chosen city and returns it to the
 * hosting activity. onCreateViewHolderHF inflates each row, onBindViewHolderHF fills in the name
 * and attaches a click listener, and getItemCountHF sizes the list from the cities given to the
 * constructor. A tap writes the name and a city code into AbSharedUtil preferences, sets an Intent
 * carrying "cityName" as the activity result, and finishes the activity, so the Context must be an
 * Activity.
 */
package com.renmezo.youlan.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.CityId;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;
import com.renmezo.youlan.mvp.view.activity.HomeAlexLazzyActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class HotCityListAdapter extends HFAdapter {

    /**
     * The constructor keeps the caller's list itself, so later changes to that list appear here
     * once the adapter is notified.
     */
    private List<CityId> cities;
    private Context context;


    public HotCityListAdapter(Context context, List<CityId> cities) {
        this.cities = cities;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_hot_city, viewGroup, false);
        return new HotCityViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder viewHolder, int position) {
        HotCityViewHolder hotCityViewHolder = ((HotCityViewHolder) viewHolder);
        // getLayoutPosition gives the row's current place rather than the bound position; cityId
        // is fixed at bind time, while the click handler reads the list again when the row is
        // tapped.
        CityId cityId = cities.get(hotCityViewHolder.getLayoutPosition());
        // Only the text before the first "&" is shown, so "A&B" displays "A"; a name without "&"
        // is shown whole, and the stored and returned values keep the full name.
        hotCityViewHolder.tvCityName.setText(cityId.getCityName().split("\\&")[0]);
        hotCityViewHolder.lin_hot_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Intent intent = new Intent(context, HomeAlexLazzyActivity.class);
                intent.putExtra("cityName", cities.get(hotCityViewHolder.getLayoutPosition()).getCityName());
                AbSharedUtil.putString(context, "citySecond", cities.get(hotCityViewHolder.getLayoutPosition()).getCityName());
                // When UserUtils.isHaveThis reports true, the loop scans every entry; otherwise
                // only cityCodeSecond is set to "1" and citycode keeps whatever value it had
                // before.
                if (UserUtils.isHaveThis(cities, cityId.getCityName())) {
                    for (int i = 0; i < cities.size(); i++) {
                        // This check runs on every pass of the loop, so for "苏州" both codes end as
                        // "2" unless the last entry is the match, whose id or "1" is written after
                        // it.
                        if (cities.get(hotCityViewHolder.getLayoutPosition()).getCityName().equals("苏州")) {
                            AbSharedUtil.putString(context, "citycode", "2");
                            AbSharedUtil.putString(context, "cityCodeSecond", "2");
                        }
                        if (cities.get(i).getCityName().equals(cities.get(hotCityViewHolder.getLayoutPosition()).getCityName())) {
                            // An entry with an empty id stores "1" instead; with duplicate names,
                            // the last matching entry wins.
                            if (!TextUtils.isEmpty(cities.get(i).getId())) {
                                AbSharedUtil.putString(context, "citycode", "" + cities.get(i).getId());
                                AbSharedUtil.putString(context, "cityCodeSecond", "" + cities.get(i).getId());
                            } else {
                                AbSharedUtil.putString(context, "citycode", "1");
                                AbSharedUtil.putString(context, "cityCodeSecond", "1");
                            }
                        }
                    }
                } else {
                    AbSharedUtil.putString(context, "cityCodeSecond", "1");
                }
                AbSharedUtil.putString(context,"cityName",cities.get(hotCityViewHolder.getLayoutPosition()).getCityName());
                ((Activity) context).setResult(Activity.RESULT_OK, intent);
                Log.d("选择城市", AbSharedUtil.getString(context, "cityCodeSecond"));
                String localClassName = toString();
                // Here toString belongs to the anonymous listener, so the text between the last
                // "." and "@" is its class name, such as "HotCityListAdapter$1".
                Log.i("finishlog", "hotcity1: " + localClassName.substring(localClassName.lastIndexOf(".") + 1, localClassName.indexOf("@")));
                ((Activity) context).finish();
            }
        });

    }

    @Override
    public int getItemCountHF() {
        return cities.size();
    }

    private class HotCityViewHolder extends RecyclerView.ViewHolder {

        public TextView tvCityName;
        public LinearLayout lin_hot_city;

        public HotCityViewHolder(View itemView) {
            super(itemView);
            tvCityName = (TextView) itemView.findViewById(R.id.tv_city_name);
            lin_hot_city = (LinearLayout) itemView.findViewById(R.id.lin_hot_city);
        }

    }
}
