/*
 * Renders interview records as rows in a header/footer-aware RecyclerView and handles three row
 * actions. Data arrives through setDatas or notifyDataChanged, which replace or extend one
 * internal list and redraw everything; getData and isEmpty read that same list. Binding fills text
 * from the record and shows the comment button only for statuses UserUtils allows. The row opens
 * an interview detail page in a web view, the navigation area launches the first installed map app
 * with a route, and the comment button first asks the server whether a comment exists before
 * opening the comment screen.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.IDataAdapter;
import com.renmezo.youlan.mvp.model.enties.HasCommentByInterview;
import com.renmezo.youlan.mvp.model.enties.OmsInterviewInfo;
import com.renmezo.youlan.mvp.model.task.GetCommentInterviewTask;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.activity.PostcommentActivity;
import com.renmezo.youlan.mvp.view.activity.WebViewWithTitleActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.AppUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: PagerAdapter
 * @PackageName: com.renmezo.youlan.adapter
 * @Description: (面试列表的页面适配器)
 */
public class PagerAdapter extends HFAdapter implements IDataAdapter<List<OmsInterviewInfo>>{
    private Context mCOntext;
    /**
     * The sole data source; it is created once and only mutated, so a list returned by getData
     * keeps reflecting later setDatas and notifyDataChanged calls.
     */
    private List<OmsInterviewInfo> mList;

    public PagerAdapter(Context context) {
        mCOntext=context;
        mList=new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view=null;
        view= LayoutInflater.from(mCOntext).inflate(R.layout.adapter_page_list_view,parent,false);
        return new PageViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, final int position) {
        // Captured as final so each listener below acts on this row's record; holders are reused,
        // so every listener is attached again on each bind.
        final OmsInterviewInfo mOmsInterViewInfo = mList.get(position);
        PageViewHolder pageViewHolder= (PageViewHolder) holder;
        pageViewHolder.mTvCompany.setText(mOmsInterViewInfo.getEnterpriseName());
        // Shows the date and time strings separated by three spaces.
        pageViewHolder.mTvTime.setText(mOmsInterViewInfo.getInterviewDate()+"   "+mOmsInterViewInfo.getInterviewDatetime());
        pageViewHolder.mTvJobStutas.setText(UserUtils.isFromStatus(mOmsInterViewInfo.getInterviewStatus()));
        pageViewHolder.mTvAddress.setText(String.format(Res.getString(R.string.interview_address),mOmsInterViewInfo.getInterviewAddress()));
        Log.d("jobAddress",mOmsInterViewInfo.getInterviewAddress());
        pageViewHolder.mBtnUserPostCommend.setText(String.format(Res.getString(R.string.post_comment_getgold),mOmsInterViewInfo.getReward_coin()));
        // Visibility is set in both branches because a recycled holder would otherwise keep the
        // previous row's visibility.
        if(UserUtils.isHasCanPostCommend(mOmsInterViewInfo.getInterviewStatus())){
            pageViewHolder.mBtnUserPostCommend.setVisibility(View.VISIBLE);
        }else{
            pageViewHolder.mBtnUserPostCommend.setVisibility(View.GONE);
        }
        pageViewHolder.mTvTitle.setText(mOmsInterViewInfo.getJobName());
        pageViewHolder.mBtnUserPostCommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when CommonUtil.isFastDoubleClick reports a rapid repeat, so a
                // double tap does not start two server checks.
                if(CommonUtil.isFastDoubleClick()){
                    return;
                }
                    hasCommentByInterview(mOmsInterViewInfo);
            }
        });
       pageViewHolder.mFramItem.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if(CommonUtil.isFastDoubleClick()){
                   return;
               }
               // The detail page is addressed by interview id plus an appSource=android query
               // parameter.
               WebViewWithTitleActivity.newIntance(mCOntext, "https://h5.uat.app.example/app/interview/interviewDetail.html?id="+mOmsInterViewInfo.getInterviewId()+"&appSource=android","","get");
           }
       });
      pageViewHolder.mLinTakeNavigation.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // Both destination coordinates must be non-empty for any map app to be tried;
              // otherwise only a toast is shown. The Baidu branch routes by destination name, yet
              // this check still applies to it.
              if((!TextUtils.isEmpty(mOmsInterViewInfo.getLatitude())&&(!TextUtils.isEmpty(mOmsInterViewInfo.getLongitude())))){
                  Intent intent=new Intent();
                  // Map apps are tried in a fixed order, Baidu, then Amap, then Tencent, and only
                  // the first installed one is launched. The origin comes from the stored ADDRESS,
                  // USERLATITUDE and USERLONGITUDE values, and place names go through Uri.encode
                  // so spaces or & do not break the query.
                  if(AppUtils.isAppInstallde(mCOntext,"com.baidu.BaiduMap")){
                      intent.setData(Uri.parse
                              ("baidumap://map/direction?origin=name:"+Uri.encode(AbSharedUtil.getString(mCOntext, "ADDRESS"))+"" +
                                      "|latlng:"+ AbSharedUtil.getString(mCOntext,"USERLATITUDE")+","+ AbSharedUtil.getString(mCOntext,"USERLONGITUDE")+"" +
                                      "&destination=name:"+ Uri.encode(mOmsInterViewInfo.getInterviewAddress())+""+
                                      "&mode=transit&sy=3&index=0&target=1"));
                      mCOntext.startActivity(intent);
                  }else if(AppUtils.isAppInstallde(mCOntext,"com.autonavi.minimap")){
                      // Amap takes the origin and destination latitude and longitude as separate
                      // query parameters, with encoded names.
                      intent.setData(Uri.parse
                              ("androidamap://route?sourceApplication=softname&slat="+AbSharedUtil.getString(mCOntext,"USERLATITUDE")+"&slon="+AbSharedUtil.getString(mCOntext,"USERLONGITUDE")+"&sname="+Uri.encode(AbSharedUtil.getString(mCOntext, "ADDRESS"))+"" +
                                      "&dlat="+mOmsInterViewInfo.getLatitude()+"&dlon="+mOmsInterViewInfo.getLongitude()+"&dname="+ Uri.encode(mOmsInterViewInfo.getInterviewAddress())+""+
                                      "&dev=0&m=0&t=1&showType=1"));
                      mCOntext.startActivity(intent);
                  }else if(AppUtils.isAppInstallde(mCOntext,"com.tencent.map")){
                      intent.setData(Uri.parse(
                              "qqmap://map/routeplan?type=drive&from="+Uri.encode(AbSharedUtil.getString(mCOntext, "ADDRESS"))+"&fromcoord="+AbSharedUtil.getString(mCOntext, "USERLATITUDE")+","+AbSharedUtil.getString(mCOntext, "USERLONGITUDE")+"&to="+Uri.encode(mOmsInterViewInfo.getInterviewAddress())+"&tocoord="+mOmsInterViewInfo.getLatitude()+","+mOmsInterViewInfo.getLongitude()));
                      // The logged URI is built from unencoded names and ends in a newline, so it
                      // is not the exact string launched.
                      Log.d("urll==",Uri.parse(
                              "qqmap://map/routeplan?type=drive&from="+AbSharedUtil.getString(mCOntext, "ADDRESS")+"&fromcoord="+AbSharedUtil.getString(mCOntext, "USERLATITUDE")+","+AbSharedUtil.getString(mCOntext, "USERLONGITUDE")+"&to="+mOmsInterViewInfo.getInterviewAddress()+"&tocoord="+mOmsInterViewInfo.getLatitude()+","+mOmsInterViewInfo.getLongitude()+"\n").toString());
                      mCOntext.startActivity(intent);
                  }else {
                      // Reached when none of the three map apps is installed.
                      Toast.makeText(mCOntext, Res.getString(R.string.dismissmap), Toast.LENGTH_SHORT).show();
                  }
              }else{
                  Toast.makeText(mCOntext, Res.getString(R.string.getaddress_flaile), Toast.LENGTH_SHORT).show();
              }
          }
      });
    }

    /**
     * Replaces the contents with the given list, which must not be null; skipping clear on an
     * empty list gives the same result.
     */
    public void setDatas(List<OmsInterviewInfo> list){
        if(!mList.isEmpty()){
           mList.clear();
        }
        mList.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCountHF() {
        return mList.size();
    }

    @Override
    public void notifyDataChanged(List<OmsInterviewInfo> data, boolean isRefresh) {
        if(isRefresh){
                      mList.clear();
        }
        mList.addAll(data);
        this.notifyDataSetChanged();
    }

    @Override
    public List<OmsInterviewInfo> getData() {
        return mList;
    }

    @Override
    public boolean isEmpty() {
        return mList.isEmpty();
    }

    public class PageViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_job_stutas)
        TextView mTvJobStutas;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_company)
        TextView mTvCompany;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_address)
        TextView mTvAddress;
        @Bind(R.id.fram_item)
        FrameLayout mFramItem;
        @Bind(R.id.btn_user_post_commend)
        Button mBtnUserPostCommend;
        @Bind(R.id.lin_take_navigation)
        LinearLayout mLinTakeNavigation;
        public PageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * @Description: (判断该面试是否已经评论过)
     */
    private void hasCommentByInterview(final OmsInterviewInfo mInterviewInfo){
        // Builds the request URL from the app key, device id, stored token and this interview's
        // id, then runs it as a GetCommentInterviewTask.
        TaskHelper taskHelper=new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.uat.app.example/api/v5/enterprise/comment/hasCommentByInterview").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(mCOntext));
        builder.appendQueryParameter("token", AbSharedUtil.getString(mCOntext,  "token"));
        builder.appendQueryParameter("interview_id", mInterviewInfo.getInterviewId());
        taskHelper.setTask(new GetCommentInterviewTask(mCOntext,"getcommentInterview", builder,0));
        taskHelper.setCallback(new Callback<HasCommentByInterview, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, HasCommentByInterview result, String extra) {
                // On SUCESS, a false data flag opens the comment screen with the enterprise, job,
                // application and interview ids, and a true flag shows an already-commented toast.
                // FAIL and EXCEPTION share one network-error toast, and other codes do nothing.
                switch (code){
                    case SUCESS:
                        if(! result.isData()){
                            PostcommentActivity.newIntance(mCOntext,mInterviewInfo.getEnterpriseId(),
                                    mInterviewInfo.getJobName(),mInterviewInfo.getJobId(),
                                    mInterviewInfo.getJobApplyId(),mInterviewInfo.getInterviewId());
                        }else{
                            Toast.makeText(mCOntext,Res.getString(R.string.has_post_comment),Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        Toast.makeText(mCOntext, Res.getString(R.string.nrtwork_erro),Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int percent, long speed, long networkSpeed, Object extra) {

            }
        });
        // Runs only after both the task and the callback are set, so the result is delivered to
        // the handler above.
        taskHelper.execute();
    }

}
