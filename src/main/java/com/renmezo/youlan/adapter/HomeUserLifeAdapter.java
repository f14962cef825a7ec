/*
 * Supplies the rows of a list that mixes four kinds of row, each inflated from its own layout into
 * its own holder. addList stores the lists it is given and rebuilds mTypes, a flat list holding
 * one view-type code per row. The item count and the type at each position both read mTypes, and
 * onCreateViewHolderHF turns each code into a holder. addList must run before rows appear, since
 * mTypes starts empty.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.AdvResourcePubRecord;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeUserLifeAdapter extends HFAdapter {
    private List<AdvResourcePubRecord> mListOne;
    private List<AdvResourcePubRecord> mListTwo;
    private List<AdvResourcePubRecord> mListThree;
    private List<AdvResourcePubRecord> mListFour;

    private List<AdvResourcePubRecord> mTool1;
    private List<AdvResourcePubRecord> mTool2;
    private List<AdvResourcePubRecord> mTool3;
    private List<AdvResourcePubRecord> mTool4;
    private List<AdvResourcePubRecord> mTool5;


    /**
     * Holds keys 0 to 4 for the five tool lists; its size, not the lists' contents, sets how many
     * shopping rows are added.
     */
    private Map<Integer, List<AdvResourcePubRecord>> mToolsMap;

    private Context mContext;
    /**
     * View-type codes stored in mTypes and switched on when holders are created.
     */
    private static final int TYPE_BASTXZ = 1;
    private static final int TYPE_JOBSERVICE = 2;
    private static final int TYPE_SHOPPING = 3;
    private static final int TYPE_YLSHOPPING = 4;

    /**
     * Each addList call clears this and fills it again from the lists it is given.
     */
    private List<Integer> mTypes = new ArrayList<>();
    /**
     * Row count per view type as recorded by addlistType and addMapType; entries are overwritten,
     * never removed.
     */
    private Map<Integer, Integer> mPositions = new HashMap<>();

    public HomeUserLifeAdapter(Context context) {
        mContext = context;
        mToolsMap = new HashMap<>();
    }


    /**
     * Rows come out in a fixed order: listOne rows, then listFour rows, then listTwo rows, then
     * shopping rows. For example, lists of 2, 1 and 3 items give types [1,1,4,2,2,2,3,3,3,3,3],
     * which is eleven rows. listOne, listTwo and listFour must not be null, since their sizes are
     * read.
     */
    public void addList(List<AdvResourcePubRecord> listOne, List<AdvResourcePubRecord> listTwo,
                        List<AdvResourcePubRecord> listThree, List<AdvResourcePubRecord> listFour,
                        List<AdvResourcePubRecord> tool1, List<AdvResourcePubRecord> tool2,
                        List<AdvResourcePubRecord> tool3, List<AdvResourcePubRecord> tool4,
                        List<AdvResourcePubRecord> tool5) {
        this.mListOne = listOne;
        this.mListTwo = listTwo;
        this.mListThree = listThree;
        this.mListFour = listFour;

        this.mTool1 = tool1;
        this.mTool2 = tool2;
        this.mTool3 = tool3;
        this.mTool4 = tool4;
        this.mTool5 = tool5;

        // Clearing first stops a repeated addList from appending onto the previous rows.
        mTypes.clear();
        addlistType(TYPE_BASTXZ,listOne);
        addlistType(TYPE_YLSHOPPING,listFour);
        addlistType(TYPE_JOBSERVICE,listTwo);
        // All five keys are put on every call, so the map size stays five even when a tool list is
        // null, because HashMap accepts null values.
        mToolsMap.put(0,tool1);mToolsMap.put(1,tool2);mToolsMap.put(2,tool3);mToolsMap.put(3,tool4);mToolsMap.put(4,tool5);
        addMapType(TYPE_SHOPPING);
        notifyDataSetChanged();
    }

    private void addMapType(int type ) {
        // Adds one shopping row per map entry, which is five rows after addList; the count stored
        // for this type stays 1 whatever the loop count.
        for (int i = 0; i < mToolsMap.size(); i++) {
            mPositions.put(type,1);
            mTypes.add(type);
        }
    }

    private void addlistType(int type,List list) {
        // An empty list adds no rows but still records a count of zero for its type.
        mPositions.put(type,list.size());
        for (int i = 0; i < list.size(); i++) {
            mTypes.add(type);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // A code outside the four constants leaves holder null, and that null is returned.
        switch (viewType) {
            case TYPE_BASTXZ:
                holder = new ViewHolderOne(LayoutInflater.from(mContext).inflate(R.layout.adapter_life_bast_xz, parent, false));
                break;
            case TYPE_JOBSERVICE:
                holder = new ViewholderThree(LayoutInflater.from(mContext).inflate(R.layout.adapter_life_service , parent, false));
                break;
            case TYPE_SHOPPING:
                holder = new ViewHolderFour(LayoutInflater.from(mContext).inflate(R.layout.adapter_life_shopping , parent, false));
                break;
            case TYPE_YLSHOPPING:
                holder = new ViewHolderTwo(LayoutInflater.from(mContext).inflate(R.layout.adapter_life_ylshopping , parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        int i = mTypes.size();
        Integer size = mPositions.get(position);
        if (holder instanceof ViewHolderOne) {
            ViewHolderOne holder1 = (ViewHolderOne) holder;
            // The listener is set again on every bind and replaces the one from the holder's
            // previous position. A click is reported to the GrowingIO agent and then shows a short
            // toast.
            holder1.mLinFuli.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Toast toast = Toast.makeText(mContext, "sss", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);

                }
            });
        }else if (holder instanceof ViewHolderTwo){
            ViewHolderTwo holder1 = (ViewHolderTwo) holder;

        }else if (holder instanceof ViewholderThree){
            ViewholderThree holder1 = (ViewholderThree) holder;

        }else if (holder instanceof ViewHolderFour){
            ViewHolderFour holder1 = (ViewHolderFour) holder;

        }

    }

    @Override
    public int getItemCountHF() {
        // Counts rows from mTypes alone, so it is zero until addList has run.
        return mTypes.size();
    }

    @Override
    public int getItemViewTypeHF(int position) {
        // Returns the code stored for this row; position must be below the size of mTypes.
        return mTypes.get(position);
    }

    /**
     * Holder for code 1 rows; ButterKnife.bind in the constructor runs the matching generated
     * binding, which fills the annotated fields from the inflated view.
     */
    public class ViewHolderOne extends RecyclerView.ViewHolder {


        @BindView(R.id.img_content)
        ImageView mImgContent;
        @BindView(R.id.lin_fuli)
        LinearLayout mLinFuli;
        @BindView(R.id.lin_yjgz)
        LinearLayout mLinYjgz;
        @BindView(R.id.look_gzlist)
        LinearLayout mLookGzlist;

        public ViewHolderOne(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


    /**
     * Holder for code 4 rows, with an image and a relative-layout container bound by id.
     */
    public class ViewHolderTwo extends RecyclerView.ViewHolder {


        @BindView(R.id.img_content)
        ImageView mImgContent;
        @BindView(R.id.rl_ylshopping)
        RelativeLayout mRlYlshopping;

        public ViewHolderTwo(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Holder for code 2 rows, exposing a nested RecyclerView bound by id.
     */
    public class ViewholderThree extends RecyclerView.ViewHolder {


        @BindView(R.id.rv_yl_service)
        RecyclerView mRvService;

        public ViewholderThree(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Holder for code 3 rows, the five rows that addMapType adds.
     */
    public class ViewHolderFour extends RecyclerView.ViewHolder {


        @BindView(R.id.rv_shopping_list)
        RecyclerView mRvShoppingList;

        public ViewHolderFour(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

}
