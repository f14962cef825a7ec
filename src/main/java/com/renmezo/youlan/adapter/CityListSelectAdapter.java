/*
 * Drives a ListView whose row 0 is a location row and whose later rows are branch cities grouped
 * under pinyin first letters. The constructor sorts the input once and fills mCities and mLetters
 * in the same order. Every list position above 0 maps to index position - 1 in both lists.
 * updateLocateState decides what the location row shows and what tapping it does.
 * OnCityClickListener receives picks from either kind of row, and getLetterPosition lets a letter
 * index jump to a group.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.CitySelect;
import com.renmezo.youlan.witgets.AbCharacterParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 全部分店列表：第一行是定位城市，其后按拼音首字母分组的分店
 */
public class CityListSelectAdapter extends BaseAdapter {

    /** 定位状态：定位中 / 定位失败 / 定位成功 */
    public static final int LOCATING = 111;
    /**
     * Compared only against locateState. Any state other than FAILED or SUCCESS is shown as
     * locating.
     */
    public static final int FAILED = 666;
    public static final int SUCCESS = 888;

    private static final int VIEW_TYPE_LOCATE = 0;
    private static final int VIEW_TYPE_CITY = 1;

    private Context mContext;
    private List<CitySelect> mCities = new ArrayList<CitySelect>();
    /**
     * Parallel to mCities: mLetters.get(i) is the group letter of mCities.get(i).
     */
    private List<String> mLetters = new ArrayList<String>();
    private int locateState = LOCATING;
    private String locatedCity;
    private OnCityClickListener onCityClickListener;

    public CityListSelectAdapter(Context context, List<CitySelect> cities) {
        this.mContext = context;
        if (cities != null) {
            final AbCharacterParser parser = AbCharacterParser.getInstance();
            final List<String> pinyins = new ArrayList<String>();
            // Indices are sorted rather than cities, so each pinyin is computed once here and
            // looked up by index during comparisons.
            List<Integer> order = new ArrayList<Integer>();
            for (int i = 0; i < cities.size(); i++) {
                pinyins.add(parser.getSelling(cities.get(i).getName()));
                order.add(i);
            }
            // 按拼音排序，首字母不是英文字母的归到 "#" 放在最后
            Collections.sort(order, new Comparator<Integer>() {
                @Override
                public int compare(Integer a, Integer b) {
                    String la = letterOf(pinyins.get(a));
                    String lb = letterOf(pinyins.get(b));
                    if (!la.equals(lb)) {
                        // With different letters, "#" goes after every letter and other letters
                        // compare alphabetically. With the same letter, the full pinyin decides,
                        // so "bao" sorts before "bei".
                        return la.equals("#") ? 1 : lb.equals("#") ? -1 : la.compareTo(lb);
                    }
                    return pinyins.get(a).compareTo(pinyins.get(b));
                }
            });
            for (Integer i : order) {
                mCities.add(cities.get(i));
                mLetters.add(letterOf(pinyins.get(i)));
            }
        }
    }

    private static String letterOf(String pinyin) {
        // Null or empty pinyin becomes "#", as does any first character outside A–Z after
        // upper-casing. For example, "shanghai" gives "S" and "3d" gives "#".
        String first = TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();
        return first.matches("[A-Z]") ? first : "#";
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.onCityClickListener = listener;
    }

    /**
     * 更新定位行的状态，city 为定位成功时的城市名
     */
    public void updateLocateState(int state, String city) {
        // Only stores the values; the location row shows them on its next getView. The list must
        // therefore be redrawn for the change to appear.
        this.locateState = state;
        this.locatedCity = city;
    }

    /**
     * 字母在列表中的位置："定位"、"热门" 回到顶部，没有该字母的分店时返回 -1
     */
    public int getLetterPosition(String letter) {
        if ("定位".equals(letter) || "热门".equals(letter)) {
            return 0;
        }
        // The +1 skips the location row. For example, with mLetters [B, B, S], "S" is at index 2
        // and list position 3.
        int index = mLetters.indexOf(letter);
        return index < 0 ? -1 : index + 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEW_TYPE_LOCATE : VIEW_TYPE_CITY;
    }

    @Override
    public int getCount() {
        return mCities.size() + 1;
    }

    @Override
    public CitySelect getItem(int position) {
        // Position 0 is the location row and has no city, so it returns null.
        return position == 0 ? null : mCities.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The location row is inflated without a holder, and its text and click listener are set
        // again on every bind. ListView keeps it apart from city rows because there are two view
        // types.
        if (getItemViewType(position) == VIEW_TYPE_LOCATE) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cp_view_locate_city, parent, false);
            }
            TextView state = (TextView) convertView.findViewById(R.id.tv_located_city);
            switch (locateState) {
                case SUCCESS:
                    state.setText(locatedCity);
                    break;
                case FAILED:
                    state.setText(R.string.cp_locate_failed);
                    break;
                default:
                    state.setText(R.string.cp_locating);
                    break;
            }
            convertView.findViewById(R.id.layout_locate).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCityClickListener == null) {
                        return;
                    }
                    // While still locating, a tap does nothing. After a failure it asks to locate
                    // again; after success it reports the located city.
                    if (locateState == FAILED) {
                        onCityClickListener.onLocateClick();
                    } else if (locateState == SUCCESS) {
                        // 定位到的城市对应到分店，没有该城市的分店时分店id为空
                        CitySelect city = findCity(locatedCity);
                        onCityClickListener.onCityClick(city == null ? locatedCity : city.getName(), city == null ? null : city.getId());
                    }
                }
            });
            return convertView;
        }
        CityViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.cp_item_city_listview, parent, false);
            holder = new CityViewHolder();
            holder.letter = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
            holder.name = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);
            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }
        final int index = position - 1;
        final CitySelect city = mCities.get(index);
        holder.name.setText(city.getName());
        // 每组第一行显示字母
        String letter = mLetters.get(index);
        // Because the constructor sorted by letter, each letter's rows are adjacent and its header
        // shows exactly once.
        boolean first = index == 0 || !letter.equals(mLetters.get(index - 1));
        holder.letter.setText(letter);
        holder.letter.setVisibility(first ? View.VISIBLE : View.GONE);
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCityClickListener != null) {
                    onCityClickListener.onCityClick(city.getName(), city.getId());
                }
            }
        });
        return convertView;
    }

    private CitySelect findCity(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // Matches the exact name, or the name with every "市" removed on both sides. For example, a
        // located "深圳市" matches a branch named "深圳". The first match in sorted order wins.
        String shortName = name.replace("市", "");
        for (CitySelect city : mCities) {
            if (city.getName() != null && (city.getName().equals(name) || city.getName().replace("市", "").equals(shortName))) {
                return city;
            }
        }
        return null;
    }

    public interface OnCityClickListener {
        void onCityClick(String name, String branchId);

        void onLocateClick();
    }

    private static class CityViewHolder {
        TextView letter;
        TextView name;
    }
}
