/*
 * Loads a resume's job-application intention through the presenter. onCreate reads the resume id
 * from the fragment's arguments. When the fragment is first lazily shown, it builds a request map
 * with an app key, the device id, the stored token and that id, and passes it to getUserWorker.
 * Results come back through refreshUserWorkerInfo, which only logs the competent jobs. The save
 * and toast callbacks do nothing. resumeID must be set in onCreate before onLazyInitView uses it.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.os.Bundle;
import android.util.Log;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.SaveApplyIntetionBean;
import com.renmezo.youlan.mvp.model.enties.UserApplyIntentionBean;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.AplyIntentionContract;
import com.renmezo.youlan.rxmvp.presenter.ApplyIntetionPresenter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class ApplyIntentionmvpFragment extends BaseMvpFragment<ApplyIntetionPresenter> implements AplyIntentionContract.View {


  private String resumeID;


  /**
   * The type argument is stored under "type", but this class reads only "resumeID".
   */
  public static ApplyIntentionmvpFragment
  newInstance(String resumeID,String type) {
    Bundle bundle = new Bundle();
    ApplyIntentionmvpFragment fragment = new ApplyIntentionmvpFragment();
    bundle.putString("resumeID", resumeID);
    bundle.putString("type", type);
    fragment.setArguments(bundle);
    return fragment;
  }

  public static ApplyIntentionmvpFragment newInstance(String resumeID) {
    Bundle bundle = new Bundle();
    ApplyIntentionmvpFragment fragment = new ApplyIntentionmvpFragment();
    bundle.putString("resumeID", resumeID);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This assumes a newInstance factory set the arguments, because getArguments() is called
    // without a null check.
    resumeID = getArguments().getString("resumeID");
  }

  @Override
  public void onLazyInitView(Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    Log.i("简历id===",resumeID);
    setParames(resumeID);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.include_job_want_purpose;
  }

  @Override
  protected ApplyIntetionPresenter getPresenter() {
    // Builds a presenter tied to the host activity, with this fragment as its view.
    return new ApplyIntetionPresenter(_mActivity, this);
  }

  @Override
  public void refreshUserWorkerInfo(UserApplyIntentionBean workCardInfo) {
  // Data, resume intention and competent jobs may each be missing; the log is skipped or shows
  // null then.
  if (workCardInfo.getData() != null && workCardInfo.getData().getResumeIntention() != null) {
    Log.v("TAG","refreshUserWorkerInfo=="+workCardInfo.getData().getResumeIntention().getCompetentJobs());
  }
  }

  @Override
  public void refreshSaveApplyInfo(SaveApplyIntetionBean workCardInfo) {

  }


  @Override
  public void showToast(String num) {

  }

  /**
   * Keys and values go into the request unchanged, and the token is whatever AbSharedUtil has
   * stored under "token".
   */
  public void setParames(String resumeid) {
    Map<String, String> map = new HashMap<>();
    map.put("appkey", "YOUR_APP_KEY");
    map.put("client_id", UserUtils.getDeviceIds(_mActivity));
    map.put("token", AbSharedUtil.getString(_mActivity, "token"));
    map.put("id",resumeid);
    // The request goes to the presenter returned by getPresenter(), and the response arrives later
    // through refreshUserWorkerInfo.
    getPresenter().getUserWorker(
             map);
  }

  }
