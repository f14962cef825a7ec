/*
 * Supplies the pages and tab titles of a fragment pager. The page count and titles come from the
 * mTitles array, while getItem builds a PagerChildFragment whose argument depends only on the
 * position. The titles can be rewritten in place or swapped for a new array, each followed by
 * notifyDataSetChanged so the tabs refresh.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.fragment.PagerChildFragment;
import com.renmezo.youlan.util.Res;

public class DiscoverFragmentAdapter extends FragmentPagerAdapter {
    /**
     * The caller's array is held by reference, so setmTitles also changes the array the caller
     * passed in.
     */
    String[] mTitles;
    private Context mContext;
    public DiscoverFragmentAdapter(FragmentManager fm, Context context, String[] mtTtles) {
        super(fm);
        this.mTitles = mtTtles;
        mContext = context;
    }

    /**
     * Writes slots 0 to 2 as a resource label, a line break and the given state, so the array must
     * hold at least three entries; stateFour is not written anywhere.
     */
    public void setmTitles(String stateone,String stateTwo,String statethree,String statefour) {
        mTitles[0] = Res.getString(R.string.wait_interview)+"\n"+stateone;
        mTitles[1] = Res.getString(R.string.has_interview)+"\n"+stateTwo;
        mTitles[2] = Res.getString(R.string.wait_comments)+"\n"+statethree;
        notifyDataSetChanged();
    }

    public void setTitles(String[] strings){
        mTitles = strings;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {

        // Positions 0, 1 and 2 map to the arguments 12, 27 and 28; every other position falls
        // through to 22.
        if (position == 0) {
            // 待面试
            return PagerChildFragment.newInstance(12);
        } else if (position == 1) {
            // 已面试
            return PagerChildFragment.newInstance(27);
        } else if (position == 2) {
            // 待评价
            return PagerChildFragment.newInstance(28);
        }
        return PagerChildFragment.newInstance(22);
    }

    @Override
    public int getCount() {
        // A title array longer than three yields extra pages, each built with argument 22.
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
