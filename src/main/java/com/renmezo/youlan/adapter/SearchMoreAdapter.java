/*
 * Shows search results as circle rows and lets the user join or leave each circle. Binding fills
 * the title, badge, avatar, member count and a button whose icon follows the membership flag; the
 * button is hidden on circles the stored user id created. A tap records the action in index and
 * the row in postions, swaps the button for a spinner and starts a request on the shared
 * TaskHelper. callback reads those two fields, flips the flag on success and rebinds every row.
 * Both fields are written before execute because the callback has no other record of which row and
 * action it answers.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.IDataAdapter;
import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.mvp.model.enties.SearchSubclass;
import com.renmezo.youlan.mvp.model.task.BasicRequestTask;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 搜索列表的适配器
 */

public class SearchMoreAdapter extends HFAdapter implements IDataAdapter<List<SearchSubclass>> {

    /**
     * Held by reference from the caller; addData and notifyDataChanged change this same list in
     * place.
     */
    private List<SearchSubclass> mList;
    private Context ctx;
    /**
     * One helper serves every click; each click gives it a new task and the callback before
     * execute.
     */
    private TaskHelper<BasicRequestResult, String> taskHelper;
    /**
     * Action of the request in flight: 1 for leaving, 0 for joining. callback treats any value
     * other than 1 as a join.
     */
    private int index;
    /**
     * Adapter position of the row last clicked; callback uses it to find the item whose membership
     * flag changes.
     */
    private int postions;
    private int layout = R.layout.search_more_morelist_item;


    public SearchMoreAdapter(Context context, List<SearchSubclass> list) {
        this.ctx = context;
        mList = list;
        taskHelper = new TaskHelper<>();
    }

    /**
     * Same count as getItemCountHF.
     */
    public int getCount() {
        return mList.size();
    }

    /**
     * Returns the position itself as a boxed Integer, not the SearchSubclass at it.
     */
    public Object getItem(int i) {
        return i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        // Passing parent with false takes layout params from the RecyclerView without attaching;
        // the RecyclerView adds the row itself.
        View v = LayoutInflater.from(ctx).inflate(layout, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, final int position) {
        final Holder hold = (Holder) holder;
        // position indexes mList directly, with no offset.
        final SearchSubclass twoModel = mList.get(position);

        //==========设置圈子名，长度过长的话用省略号代替==========
        if (twoModel.getName().length() > 6) {
            String title = twoModel.getName().substring(0, 6) + "...";
            hold.tv_title.setText(title);
        } else {
            hold.tv_title.setText(twoModel.getName());
        }

        //==========加载是否为认证圈子并设置是否显示==========
        if (twoModel.isValidate()) {
            hold.img_valiate_circle.setVisibility(View.VISIBLE);
        } else {
            hold.img_valiate_circle.setVisibility(View.GONE);
        }

        //==========设置圈子的头像的地址==========
        Glide.with(ctx).load(twoModel.getIcon()).centerCrop().error(R.mipmap.icon_default_circle_avatar).into(hold.img_circle_avatar);

        //==========设置圈子参加的人数==========
        hold.tv_subclass_members.setText(twoModel.getMembers() + Res.getString(R.string.join_membera));

        //==========如果遇到当前圈子属于自己的圈子的话隐藏加圈子的按钮==========
        if (twoModel.getCreateUserId().equals(AbSharedUtil.getString(ctx, "uid"))) {
            hold.img_add_circle.setVisibility(View.GONE);
        } else {
            hold.img_add_circle.setVisibility(View.VISIBLE);
        }

        //==========根据是否为圈子成员设置按钮图标==========
        if (twoModel.is_member()) {
            //==============================加载取消关注drawable
            hold.pro_loadding.setVisibility(View.GONE);
            hold.img_add_circle.setVisibility(twoModel.getCreateUserId().equals(AbSharedUtil.getString(ctx, "uid")) ? View.GONE : View.VISIBLE);
            // Both branches hide the spinner and show the button, except on the user's own circle.
            // A recycled holder may still carry the loading state from an earlier click. Members
            // get icon_atten_circle and non-members get icon_have_atten_circle.
            hold.img_add_circle.setBackground(Res.getDrawable(R.mipmap.icon_atten_circle));

        } else {
            hold.pro_loadding.setVisibility(View.GONE);
            hold.img_add_circle.setVisibility(twoModel.getCreateUserId().equals(AbSharedUtil.getString(ctx, "uid")) ? View.GONE : View.VISIBLE);
            hold.img_add_circle.setBackground(Res.getDrawable(R.mipmap.icon_have_atten_circle));
        }

        //==========选中的圈子使用浅色背景==========
        if (twoModel.isSelect()) {
            hold.layout.setBackgroundResource(R.drawable.search_more_morelisttop_bkg);
        }

        //==============================点击关注或取消关注圈子==============================
        hold.rl_add_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);

                // Taps that isFastDoubleClick reports as too quick are ignored.
                if (!CommonUtils.isFastDoubleClick()) {

                    if (twoModel.is_member()) { //====================已经是圈子的成员，点击动作为取消关注

                        index = 1;
                        //umeng统计数据
                        MobclickAgent.onEvent(ctx, "community_circlelist_guanzhu");
                        // The spinner replaces the button until the callback's
                        // notifyDataSetChanged rebinds the row.
                        hold.pro_loadding.setVisibility(View.VISIBLE);
                        hold.img_add_circle.setVisibility(View.GONE);
                        // Recorded before execute so callback updates this row.
                        postions = position;
                        // The request carries the stored token, the device id, the circle id and
                        // the app key as query parameters; the join branch builds the same query
                        // against a different path.
                        Uri.Builder builder = Uri.parse("https://api.example/api/v1/circle/quitCircle").buildUpon();
                        builder.appendQueryParameter("token", AbSharedUtil.getString(ctx, "token"));
                        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(ctx));
                        builder.appendQueryParameter("id", twoModel.getId());
                        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
                        // Task and callback must be set before execute; the callback is the shared
                        // field, not one per row.
                        taskHelper.setTask(new BasicRequestTask(builder, 1));
                        taskHelper.setCallback(callback);
                        taskHelper.execute();

                    } else {       //====================点击动作为添加关注

                        //umeng统计数据
                        MobclickAgent.onEvent(ctx, "community_circlelist_chuangjian");
                        // Joining logs two analytics events, leaving logs one.
                        MobclickAgent.onEvent(ctx, "group_follow");
                        // 0 tells callback to mark the item as a member on success.
                        index = 0;
                        hold.pro_loadding.setVisibility(View.VISIBLE);
                        hold.img_add_circle.setVisibility(View.GONE);
                        postions = position;
                        Uri.Builder builder = Uri.parse("https://api.example/api/v1/circle/join").buildUpon();
                        builder.appendQueryParameter("token", AbSharedUtil.getString(ctx, "token"));
                        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(ctx));
                        builder.appendQueryParameter("id", twoModel.getId());
                        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
                        taskHelper.setTask(new BasicRequestTask(builder, 1));
                        taskHelper.setCallback(callback);
                        taskHelper.execute();
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private class Holder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private ImageView img_circle_avatar;
        private RelativeLayout layout;
        private TextView tv_subclass_members;
        private ImageView img_add_circle;
        private ImageView img_valiate_circle;
        private RelativeLayout rl_add_circle;
        private ProgressBar pro_loadding;
        private RelativeLayout More_list_lishi;

        public Holder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_subclass_title);
            img_circle_avatar = (ImageView) itemView.findViewById(R.id.img_circle_avatar);
            layout = (RelativeLayout) itemView.findViewById(R.id.More_list_lishi);
            tv_subclass_members = (TextView) itemView.findViewById(R.id.tv_subclass_members);
            img_add_circle = (ImageView) itemView.findViewById(R.id.ck_subclass);
            img_valiate_circle = (ImageView) itemView.findViewById(R.id.img_valiate_circle);
            pro_loadding = (ProgressBar) itemView.findViewById(R.id.pro_loadding);
            rl_add_circle = (RelativeLayout) itemView.findViewById(R.id.rl_add_circle);
            More_list_lishi = (RelativeLayout) itemView.findViewById(R.id.More_list_lishi);
        }
    }

    @Override
    public int getItemCountHF() {
        return mList.size();
    }


    /**
     * 用新的数据替换全部数据
     *
     * @param results 新的数据
     */
    public void addData(List<SearchSubclass> results) {
        // removeAll with the list itself empties it, like clear, before the new results go in.
        mList.removeAll(mList);
        mList.addAll(results);
        notifyDataSetChanged();
    }

    /**
     * 请求情况改变了之后调用的方法（用于加载第一页等情况）
     *
     * @param datas   请求到的数据
     * @param isFirst 是否为第一页
     */
    @Override
    public void notifyDataChanged(List<SearchSubclass> datas, boolean isFirst) {
        // The first page replaces the list; later pages append, e.g. 20 items plus a page of 20
        // gives 40.
        if (isFirst) {
            mList.clear();
        }
        mList.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public List<SearchSubclass> getData() {
        return mList;
    }

    @Override
    public boolean isEmpty() {
        // Always returns false, whatever mList holds.
        return false;
    }


    /**
     * Shared by every request from this adapter; only onPostExecute does any work.
     */
    Callback<BasicRequestResult, String> callback = new Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int id, long progress, long total, Object obj) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String url) {
            // Only the three listed codes act; any other code does nothing.
            switch (code) {
                // Failures show a toast and rebind the row, so its button shows again. The
                // membership flag is left unchanged.
                case FAIL:
                case EXCEPTION:
                    Toast.makeText(ctx, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                    notifyDataSetChanged();
                    break;

                case SUCESS:
                    // A refusal (a status other than success, e.g. for an expired session) shows
                    // the server's message and leaves the membership flag as it was.
                    if (!TextUtils.equals(result.status, Res.getString(R.string.sucess))) {
                        Toast.makeText(ctx, result.msg, Toast.LENGTH_SHORT).show();
                    } else if (index != 1) {
                        mList.get(postions).setIs_member(true);
                        Toast.makeText(ctx, "已关注", Toast.LENGTH_SHORT).show();
                    } else {
                        mList.get(postions).setIs_member(false);
                        Toast.makeText(ctx, "已取消关注", Toast.LENGTH_SHORT).show();
                    }
                    // Rebinding resets every row's spinner and button from the updated flags.
                    notifyDataSetChanged();
                    break;
            }
        }
    };
}
