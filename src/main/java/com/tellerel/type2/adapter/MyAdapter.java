/*
 * Shows SchoolListModel2 entries in a RecyclerView, with an optional header view at position 0 and
 * an optional footer view at the last position. getItemCount adds one slot for each of header and
 * footer, getItemViewType marks those slots, and onBindViewHolder shifts positions back to list
 * indexes before filling a row's name, label, subsidy amount and logo. Header and footer views
 * come from the caller and are wrapped unchanged, so binding leaves them untouched. Tapping a
 * row's rel1tyu2 area opens PlatformForFragmentActivity for that entry's id, or shows a toast when
 * the id is null.
 */
package com.tellerel.type2.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.util.CommonUtils;
import com.tellerel.type2.SchoolListModel2;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to load logos with Glide, start the detail activity and show toasts.
     */
    private Context context;
    //定义type
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_NORMAL = 2;

    //数据集合
    private List<SchoolListModel2> mDatas;

    //头部View
    private View mHeaderView;
    //底部View
    private View mFooterView;

    /**
     * Logs the names of the first one or two entries under the itemonclick tag, then keeps the
     * given list reference itself rather than a copy of its contents.
     */
    public MyAdapter(List<SchoolListModel2> datas, Context context) {
        this.context = context;
        if (datas != null) {
            if (datas.size() == 1) {
                Log.d("itemonclick", "setmDatas: list:" + datas.size() + datas.get(0).getName());
            } else if (datas.size() == 2) {
                Log.d("itemonclick", "setmDatas: list:" + datas.size() + datas.get(0).getName() + datas.get(1).getName());
            }

        }
        this.mDatas = datas;
    }

    /**
     * Both branches store the argument, null included, and notifyDataSetChanged makes every
     * visible row rebind; size and names are logged only for a non-null list.
     */
    public void setmDatas(List<SchoolListModel2> mDatas) {

        if (mDatas != null) {
            Log.d("itemonclick", "setmDatas: " + mDatas.size());
            if (mDatas != null) {
                if (mDatas.size() == 1) {
                    Log.d("itemonclick", "setmDatas: list:" + mDatas.size() + mDatas.get(0).getName());
                } else if (mDatas.size() == 2) {
                    Log.d("itemonclick", "setmDatas: list:" + mDatas.size() + mDatas.get(0).getName() + mDatas.get(1).getName());
                }

            }
            this.mDatas = mDatas;

        } else {
            this.mDatas = mDatas;

        }
        notifyDataSetChanged();
    }


    /**
     * 获取HeaderView  方法
     *
     * @return HeaderView
     */
    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * 设置HeaderView
     *
     * @param headerView View
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Reports position 0 as inserted, since the header takes that slot and every data row
        // moves down one.
        notifyItemInserted(0);
    }

    /**
     * 获取FooterView   方法
     *
     * @return FooterView
     */
    public View getFooterView() {
        return mFooterView;
    }

    /**
     * 设置FooterView
     *
     * @param footerView FooterView
     */
    public void setFooterView(View footerView) {
        mFooterView = footerView;
        // getItemCount already counts the new footer here, so getItemCount() - 1 is its position;
        // with three rows and no header the insert is reported at 3.
        notifyItemInserted(getItemCount() - 1);
    }


    /**
     * Example: with header, footer and three rows the count is 5, so position 0 is TYPE_HEADER, 4
     * is TYPE_FOOTER and 1 to 3 are TYPE_NORMAL; with an empty list and both views, 0 is the
     * header and 1 the footer.
     */
    @Override
    public int getItemViewType(int position) {
        // 如果没有HeaderView和FooterView  则...
        if (mHeaderView == null && mFooterView == null) {
            return TYPE_NORMAL;
        }

        // 如果当前为第一项  则...
        if (mHeaderView != null && position == 0) {
            return TYPE_HEADER;
        }

        // 如果当前为最后一项  则...
        if (mFooterView != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    /**
     * 创建ViewHolder
     *
     * @param parent   ViewGroup
     * @param viewType int
     * @return ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer views are wrapped as given instead of inflated; normal rows inflate
        // R.layout.list_item without attaching it, leaving that to the RecyclerView.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new ListHolder(mHeaderView);
        }

        if (mFooterView != null && viewType == TYPE_FOOTER) {
            return new ListHolder(mFooterView);
        }
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new ListHolder(layout);
    }


    /**
     * 绑定数据
     *
     * @param holder   ViewHolder
     * @param position int
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.d("itemonclick", "onBindViewHolder: " + getItemViewType(position));

        //Normal数据绑定
        int type = getItemViewType(position);
        if (type == TYPE_NORMAL) {
            if (holder instanceof ListHolder) {
                ListHolder mHolder = (ListHolder) holder;
                // Data rows are shifted by one when a header takes position 0, so position 1 then
                // reads mDatas[0].
                final int index = mHeaderView == null ? position : position - 1;
                mHolder.tv.setText(mDatas.get(index).getName());
                mHolder.tv_company_name_detail.setText(mDatas.get(index).getLabel());
                mHolder.shangHaiTxt.setText(mDatas.get(index).getSubsidyAmount());
                // Glide shows the placeholder while loading and when loading fails, and
                // dontAnimate skips the fade-in when a recycled row gets a new logo.
                Glide.with(context).load(mDatas.get(index).getLogo())
                        .placeholder(R.mipmap.item_job_placeholder_img)
                        .error(R.mipmap.item_job_placeholder_img)
                        .dontAnimate()
                        .into(mHolder.img_logo);
                // Compares the data index, not the adapter position, so rel1tyu shows only on the
                // first data row, which is position 1 when a header is set; the else branch resets
                // it on recycled holders.
                if (index == 0) {
                    mHolder.rel1tyu.setVisibility(View.VISIBLE);
                } else {
                    mHolder.rel1tyu.setVisibility(View.GONE);
                }
                mHolder.tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("itemonclick", "onClick: " + mDatas.get(index).getName());
                    }
                });
                mHolder.rel1tyu2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps for which CommonUtils.isFastDoubleClick returns true are ignored.
                        if (!CommonUtils.isFastDoubleClick()) {
                            if (mDatas.get(index).getId()!=null) {
                                Intent intent = new Intent(context, PlatformForFragmentActivity.class);
                                // The activity receives the fixed type 41621 and the entry's id as
                                // schoolId; a null id shows a toast instead.
                                intent.putExtra("type", 41621);
                                intent.putExtra("schoolId",mDatas.get(index).getId());
                                context.startActivity(intent);
                            }else {
                                Toast.makeText(context, "暂无学院详情信息", Toast.LENGTH_LONG).show();

                            }
                        }
                    }
                });
            }
        } else if (type == TYPE_HEADER) {

        }

    }

    /**
     * 获取数据数目
     *
     * @return int
     */
    @Override
    public int getItemCount() {
        // One extra slot per view that is set: three rows give 3, then 4 with a header or a
        // footer, and 5 with both.
        if (mHeaderView == null && mFooterView == null) {
            return mDatas.size();
        } else if (mHeaderView == null && mFooterView != null) {
            return mDatas.size() + 1;
        } else if (mHeaderView != null && mFooterView == null) {
            return mDatas.size() + 1;
        } else {
            return mDatas.size() + 2;
        }
    }

    class ListHolder extends RecyclerView.ViewHolder {
        TextView tv;
        TextView tv_company_name_detail;
        TextView shangHaiTxt;
        RelativeLayout rel1tyu;
        RelativeLayout rel1tyu2;
        ImageView img_logo;

        public ListHolder(View itemView) {
            super(itemView);

            // 如果是headerView或者是footerView,直接返回
            if (itemView == mHeaderView) {
                // Compared by identity with the adapter's current header and footer, so those
                // views are not searched for row ids and their fields stay null; onBindViewHolder
                // reads the fields only for TYPE_NORMAL rows.
                return;
            }
            if (itemView == mFooterView) {
                return;
            }
            tv = (TextView) itemView.findViewById(R.id.tv_title2);
            rel1tyu = (RelativeLayout) itemView.findViewById(R.id.rel1tyu);
            rel1tyu2 = (RelativeLayout) itemView.findViewById(R.id.rel1tyu2);
            tv_company_name_detail = (TextView) itemView.findViewById(R.id.tv_company_name_detail);
            shangHaiTxt = (TextView) itemView.findViewById(R.id.shangHaiTxt);
            img_logo = (ImageView) itemView.findViewById(R.id.img_logo);

        }
    }
}
