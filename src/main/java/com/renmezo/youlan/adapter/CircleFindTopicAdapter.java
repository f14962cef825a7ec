/*
 * Shows the comments on a circle article as RecyclerView rows, each with the commenter's name, a
 * formatted publish time, an avatar and text that marks a reply to another user. One popup with
 * copy, reply and report buttons is inflated once in the constructor and shared by every row. A
 * long press shows that popup and calls getonclic to rebind its three buttons to the pressed row's
 * comment, so the buttons always act on the comment pressed last. A tap on a row, or the reply
 * button, passes the commenter's id and name to the getUserName listener. Report sends the chosen
 * reason through RepotTopic, and postCommentsCallback shows the result as a toast.
 */
package com.renmezo.youlan.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.mvp.model.enties.CircleArticleComments;
import com.renmezo.youlan.mvp.model.task.BasicRequestTask;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.activity.UserHomeActivity;
import com.renmezo.youlan.util.APPConfig;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.AppUtils;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.BabushkaText;
import com.renmezo.youlan.witgets.PopupWindowHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class CircleFindTopicAdapter extends HFAdapter {
    private Context context;
    private List<CircleArticleComments> mlist;
    /**
     * Replaced by a new helper on every long press; the copy and reply buttons dismiss whichever
     * helper was made last.
     */
    private PopupWindowHelper popupWindowHelper;
    /**
     * The popup's content view, shared by all rows. It is not a row view.
     */
    private View view;
    private TextView tv_copy, tv_recode, tv_report;
    /**
     * Report reasons from the repot_content string array; index 0 is treated as the list title and
     * is never sent.
     */
    private String[] repotConten;
    /**
     * Set each time the report dialog opens, so the item click listener can dismiss the dialog
     * that is showing.
     */
    private AlertDialog alertDialog;
    private boolean isUserFoot;
    /**
     * Must be set through setGetUserName before a row is tapped or the reply button is used,
     * because both call it directly.
     */
    public getUserName getUserName;

    public void setGetUserName(getUserName getUserName) {
        this.getUserName = getUserName;
    }

    /**
     * The list is kept by reference, so addItem and addItems also change the caller's list.
     */
    public CircleFindTopicAdapter(Context context, List<CircleArticleComments> mlist) {
        this.context = context;
        this.mlist = mlist;
        // Inflated without a parent because it is shown in a popup, not inside the RecyclerView.
        view = LayoutInflater.from(context).inflate(R.layout.pop_circlefind_topic, null);
        tv_copy = (TextView) view.findViewById(R.id.tv_copy);
        tv_recode = (TextView) view.findViewById(R.id.tv_recode);
        tv_report = (TextView) view.findViewById(R.id.tv_report);
        repotConten = context.getResources().getStringArray(R.array.repot_content);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_circle_find_tpoic_detail,  parent, false);
        return new CircleFindTopicDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        final CircleArticleComments circleArticleComments = mlist.get(position);
        final CircleFindTopicDetailViewHolder viewHolder = (CircleFindTopicDetailViewHolder) holder;
        viewHolder.tv_username.setText(circleArticleComments.userName);
        // reset comes before addPiece because a recycled holder may still hold an earlier
        // comment's pieces. Replies get three pieces: a grey reply label, an "@" name in the
        // accent colour, then grey content.
        if (circleArticleComments.atUser != null) {
            viewHolder.tv_user_content.reset();
            viewHolder.tv_user_content.addPiece(new BabushkaText.Piece.Builder(CommonUtils.StringFilter(" " + Res.getString(R.string.tv_reply)))
                    .textColor(Color.parseColor("#999999"))
                    .textSizeRelative(1).build()
            );
            // A null atUser.name falls back to "@" plus a default name from resources, and the
            // whole string is filtered. Otherwise only the name is filtered and "@" is added in
            // front of it.
            viewHolder.tv_user_content.addPiece(new BabushkaText.Piece.Builder(circleArticleComments.atUser.name == null ? CommonUtils.StringFilter("@" + Res.getString(R.string.youlanfrindes)) :"@"+ CommonUtils.StringFilter(circleArticleComments.atUser.name))
                    .textSizeRelative(1)
                    .textColor(Color.parseColor("#26c4b6"))
                    .build());
            // In the reply branch the content goes through ToDBC; in the plain branch below it
            // goes through StringFilter.
            viewHolder.tv_user_content.addPiece(new BabushkaText.Piece.Builder(CommonUtils.ToDBC(circleArticleComments.content))
                    .textColor(Color.parseColor("#999999"))
                    .build());
            viewHolder.tv_user_content.display();
        } else {
            viewHolder.tv_user_content.reset();
            viewHolder.tv_user_content.addPiece(new BabushkaText.Piece.Builder(CommonUtils.StringFilter(circleArticleComments.content))
                    .textColor(Color.parseColor("#999999"))
                    .build());
            viewHolder.tv_user_content.display();
        }
        viewHolder.tv_pubshtime.setText(CommonUtils.getStandardDate(circleArticleComments.publishTime));
        // Glide crops the icon to fill the avatar view and shows the default avatar if the load
        // fails.
        Glide.with(context)
                .load(circleArticleComments.icon)
                .centerCrop()
                .error(R.mipmap.icon_default_avatar)
                .into(viewHolder.img_user_avatar);
        // A long press on the text or on the whole row opens the same popup, anchored at the row.
        // The text's listener returns false, leaving its long press unconsumed; the row's consumes it.
        viewHolder.tv_user_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A new helper wraps the same shared view, so the popup is anchored at this row.
                popupWindowHelper = new PopupWindowHelper(view);
                popupWindowHelper.showAsPopUp(viewHolder.rl_take_conten);
                // Must run on every show, because the shared buttons still hold the listeners
                // bound to the comment pressed before.
                getonclic(circleArticleComments);
                return false;
            }
        });
        // Opening the user's home needs only the commenter's userId.
        viewHolder.img_user_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                UserHomeActivity.newIntance(context, null, circleArticleComments.userId);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        viewHolder.rl_take_conten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Passed as varargs, so the listener gets values[0] as the id and values[1] as the
                // name.
                String id = circleArticleComments.userId;
                String name = circleArticleComments.userName;
                getUserName.userName(id, name);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        viewHolder.rl_take_conten.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                popupWindowHelper = new PopupWindowHelper(view);
                popupWindowHelper.showAsPopUp(viewHolder.rl_take_conten);
                getonclic(circleArticleComments);
                return true;
            }
        });
    }

    @Override
    public int getItemViewTypeHF(int position) {
        return super.getItemViewTypeHF(position);
    }

    @Override
    public int getItemCountHF() {
        // Logs the count every time the adapter is asked for it.
        Log.d("size", mlist.size() + "");
        return mlist.size();
    }

    /**
     * Inserts at index 0, so a new comment appears at the top; the whole list then redraws.
     */
    public void addItem(CircleArticleComments circleArticleComments) {
        mlist.add(0, circleArticleComments);
        notifyDataSetChanged();
    }

    /**
     * With isClear true the list is replaced; with false it is appended to. For example, 10 items
     * plus 5 with isClear false gives 15.
     */
    public void addItems(List<CircleArticleComments> list, boolean isClear) {
        if(isClear) {
            mlist.clear();
        }
        mlist.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces the listeners on the three shared popup buttons so they act on this comment.
     */
    public void getonclic(final CircleArticleComments circleArticleComments) {
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The report dialog lists every reason in repotConten through
                // ReportContentAdapter, inside the circle_tyoe_listview layout.
                AlertDialog.Builder alertBulider = new AlertDialog.Builder(context);
                View mView = LayoutInflater.from(context).inflate(R.layout.circle_tyoe_listview, null);
                ListView listView = (ListView) mView.findViewById(R.id.list_circle_type);
                ReportContentAdapter adapter = new ReportContentAdapter(context, repotConten);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        NBSActionInstrumentation.onItemClickEnter(view, position, this);
                        // The dialog is dismissed before the position is checked, so a tap on the
                        // title row also closes it.
                        alertDialog.dismiss();
                        // the first entry is the list title, not a report reason
                        if (position == 0) {
                            NBSActionInstrumentation.onItemClickExit();
                            return;
                        }
                        // The row position indexes repotConten directly, so row i sends reason i.
                        RepotTopic(repotConten[position], circleArticleComments);
                        NBSActionInstrumentation.onItemClickExit();
                    }
                });
                alertBulider.setView(mView);
                alertBulider.create();
                // show() builds and shows the dialog; its result is kept so the item click can
                // dismiss it.
                alertDialog = alertBulider.show();
                alertDialog.show();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tv_recode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Closes the popup, then hands the commenter's id and name to the listener, in the
                // same way a row tap does.
                if (popupWindowHelper != null) popupWindowHelper.dismiss();
                String id = circleArticleComments.userId;
                String name = circleArticleComments.userName;
                getUserName.userName(id, name);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (popupWindowHelper != null) popupWindowHelper.dismiss();
                // Copies the comment's content through AppUtils and confirms with a short toast.
                AppUtils.copy(circleArticleComments.getContent(), context);
                Toast.makeText(context, Res.getString(R.string.havecopy), Toast.LENGTH_SHORT).show();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    /**
     * Sends the report as query parameters: device id, the commenter's userId as id, the stored
     * login token, the reason text and the app version code. The task then runs asynchronously and
     * reports back to postCommentsCallback.
     */
    private void RepotTopic( String content, CircleArticleComments circleArticleComments) {
        Uri.Builder builder = Uri.parse("https://life-api.uat.example/api/v1/article/report").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        builder.appendQueryParameter("id", circleArticleComments.getUserId());
        builder.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));
        builder.appendQueryParameter("content", content);
        builder.appendQueryParameter("client_version", APPConfig.getVersionCode(context));
        TaskHelper helper = new TaskHelper<>();
        helper.setTask(new BasicRequestTask(builder, 1));
        helper.setCallback(postCommentsCallback);
        helper.execute();
    }

    /**
     * FAIL and EXCEPTION share the network-failure toast, SUCESS shows the tv_report string, and
     * any other code shows nothing.
     */
    Callback<BasicRequestResult, String> postCommentsCallback = new Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult data, String message) {

            switch (code) {
                case FAIL:
                case EXCEPTION:
                    Toast.makeText(context, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                    break;
                case SUCESS:
                    Toast.makeText(context, Res.getString(R.string.tv_report), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }

        }


        @Override
        public void onProgressUpdate(int precent, long finished, long total, Object o) {

        }


    };
    public class CircleFindTopicDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_username, tv_pubshtime;
        public ImageView img_user_avatar;
        public RelativeLayout rl_take_conten;
        public BabushkaText tv_user_content;

        public CircleFindTopicDetailViewHolder(View itemView) {
            super(itemView);
            tv_user_content = (BabushkaText) itemView.findViewById(R.id.tv_user_content);
            tv_pubshtime = (TextView) itemView.findViewById(R.id.tv_pubshtime);
            tv_username = (TextView) itemView.findViewById(R.id.tv_username);
            rl_take_conten = (RelativeLayout) itemView.findViewById(R.id.rl_take_conten);
            img_user_avatar = (ImageView) itemView.findViewById(R.id.img_user_avatar);
        }
    }

    /**
     * Receives the commenter's id and name, in that order, as varargs.
     */
    public interface getUserName {
        void userName(String... values);
    }
}
