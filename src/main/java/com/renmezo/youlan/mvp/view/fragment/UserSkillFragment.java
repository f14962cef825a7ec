/*
 * Lists the work experiences attached to one resume skill and keeps that list in step with
 * ChangeUserResume events that arrive after an editor screen has been opened. newInstance stores
 * the skill name and a ResumeSkillWorkExpRel in the arguments; onCreate registers on the default
 * EventBus and reads them back. onLazyInitView then copies the rel's work experiences into mList,
 * which feeds UserSkillListAdapter, and adds a footer button. Tapping an item or the footer opens
 * EditUserResumeFragment and records in isNewData and mPosition which row a later event should
 * affect. Events are applied to mList through enqueueAction, and leaving the screen posts a
 * ChangeUserResume of its own.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.UserResumeSkillPhotoAdapter;
import com.renmezo.youlan.adapter.UserSkillListAdapter;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.ChangeUserResume;
import com.renmezo.youlan.mvp.model.enties.userresume.InnerEnterprise;
import com.renmezo.youlan.mvp.model.enties.userresume.ResumeSkillWorkExpRel;
import com.renmezo.youlan.mvp.model.enties.userresume.ResumeWorkExperience;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserSkillFragment extends BaseFragment implements UserSkillListAdapter.StartFragemt {
    private static final String USER_SKILL_NAME = "USER_SKILL_NAME";
    private static String RESUMESKILLEXP = "RESUMESKILLEXP";
    private String img_path;
    private List<String> mPicList;
    private List<PhotoInfo> mPhotoList;
    private String mUserSkillName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_job_name)
    TextView tvJobName;
    @BindView(R.id.rv_user_skill_list)
    RecyclerView mRvUserSkillList;
    private UserResumeSkillPhotoAdapter userResumeSkillPhotoAdapter;
    private UserSkillListAdapter userSkillListAdapter;
    private String saveImagePath;
    private LinearLayoutManager mlinerLayoutManager;
    /**
     * Filled from resumeSkillWorkExpRel in initView and changed by changeUserResume; each change
     * is followed by notifyDataSetChanged.
     */
    private List<ResumeWorkExperience> mList;
    private View mFootView;
    private Button mBtnLikeJob;
    private Button mBtnDeleteJob;
    private ResumeSkillWorkExpRel resumeSkillWorkExpRel;
    /**
     * isNewData and mPosition tell changeUserResume whether an event of type 232332245 appends a
     * row or replaces one. The footer button sets isNewData to true, giving an append; an item tap
     * sets it to false with mPosition set, giving a replace at that index.
     */
    private boolean isNewData;
    private int mPosition = 0;

    public static UserSkillFragment newInstance(String user_skill_name, ResumeSkillWorkExpRel resumeSkillWorkExpRel) {
        Bundle args = new Bundle();
        args.putString(USER_SKILL_NAME, user_skill_name);
        // putSerializable requires ResumeSkillWorkExpRel to be Serializable; onCreate casts it
        // back from the arguments.
        args.putSerializable(RESUMESKILLEXP, resumeSkillWorkExpRel);
        UserSkillFragment fragment = new UserSkillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so events still reach this fragment while
        // a fragment started from here is on top.
        EventBus.getDefault().register(this);
        mUserSkillName = getArguments().getString(USER_SKILL_NAME);
        resumeSkillWorkExpRel = (ResumeSkillWorkExpRel) getArguments().getSerializable(RESUMESKILLEXP);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_skill, container, false);
        // The footer is inflated without a parent because it is attached later through addFooter;
        // only the like-job button is looked up from it.
        mFootView = LayoutInflater.from(_mActivity).inflate(R.layout.footview_userskill_list, null);
        mBtnLikeJob = mFootView.findViewById(R.id.button_like_job);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // initView runs from onLazyInitView, so mList, the adapter and the list contents exist
        // only once that callback has fired.
        initView();
    }

    private void initView() {
        mList = new ArrayList<>();
        mPhotoList = new ArrayList<>();
        mPicList = new ArrayList<>();

        tvJobName.setText(resumeSkillWorkExpRel.getSkillName());

        toolbar.setNavigationIcon(R.mipmap.menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                _mActivity.onBackPressed();
            }
        });
        mBtnLikeJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!CommonUtil.isFastDoubleClick()) {
                    // The editor is opened with an empty experience id and a null experience, and
                    // isNewData makes the next matching event append rather than replace.
                    isNewData = true;
                    start(EditUserResumeFragment.newInstance(mUserSkillName, resumeSkillWorkExpRel.getId(), resumeSkillWorkExpRel.getSkillName(), "", null, false));
                }
            }
        });


        // getWorkExpList must not return null here, because addAll throws on a null collection.
        mList.addAll(resumeSkillWorkExpRel.getWorkExpList());
        userSkillListAdapter = new UserSkillListAdapter(_mActivity, mList);
        userSkillListAdapter.setTakePhoto(this);
        mlinerLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRvUserSkillList.setLayoutManager(mlinerLayoutManager);
        mRvUserSkillList.setAdapter(userSkillListAdapter);


        // The footer is added after setAdapter, which places the like-job button after the
        // experience rows.
        userSkillListAdapter.addFooter(mFootView);
        userSkillListAdapter.setOnItemClickListener(new HFAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HFAdapter adapter, RecyclerView.ViewHolder vh, int position) {
                if (!CommonUtil.isFastDoubleClick()) {
                    // The tapped position is stored so that a later replace or remove acts on the
                    // same row.
                    mPosition = position;
                    isNewData = false;
                    start(EditUserResumeFragment.newInstance(mUserSkillName, resumeSkillWorkExpRel.getId(), resumeSkillWorkExpRel.getSkillName(), userSkillListAdapter.getmList().get(position).getId(), userSkillListAdapter.getmList().get(position), false));
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public boolean onBackPressedSupport() {
        // This fragment is still registered when it posts, so its own changeUserResume also
        // receives this event.
        EventBus.getDefault().post(new ChangeUserResume());
        return super.onBackPressedSupport();
    }

    @Subscribe
    public void changeUserResume(final ChangeUserResume changeUser) {
        // Type codes are compared as plain int constants; any other value falls to default and is
        // ignored.
        switch (changeUser.getmTytpe()) {
            case 232332245:
                // The list change is queued with enqueueAction instead of being made directly in
                // the event handler.
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        // Builds a new ResumeWorkExperience from the event with the id, date
                        // range, photo paths and company name (wrapped in InnerEnterprise). Any
                        // field not copied here is lost when this object replaces an existing row.
                        ResumeWorkExperience workExperience = new ResumeWorkExperience();
                        workExperience.setId(changeUser.getResumeId());
                        workExperience.setDateFrom(changeUser.getUserHaveSchoolTimeFrom());
                        workExperience.setDateTo(changeUser.getUserHaveSchoolTimeTo());
                        List<String> photoList = new ArrayList<>();
                        // A null or empty photo list leaves photoList empty rather than null.
                        if (changeUser.getPhotoInfo() != null && !changeUser.getPhotoInfo().isEmpty()) {
                            for (PhotoInfo info : changeUser.getPhotoInfo()) {
                                photoList.add(info.getPhotoPath());
                            }
                        }
                        workExperience.setRelPhotos(photoList);
                        InnerEnterprise innerEnterprise = new InnerEnterprise();
                        innerEnterprise.setEnterpriseName(changeUser.getUserCompanyName());
                        workExperience.setEnterprise(innerEnterprise);
                        if (isNewData) {
                            mList.add(workExperience);

                        } else {
                            // A replace is done as an insert followed by removing the shifted old
                            // entry. With mPosition 2, the new item goes to index 2, the old one
                            // moves to 3, and remove(3) drops it.
                            mList.add(mPosition, workExperience);
                            mList.remove(mPosition + 1);
                        }

                        userSkillListAdapter.notifyDataSetChanged();
                    }
                });



                break;
            case 321212245:
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        // Removes the row at the last tapped position, so it hits the intended row
                        // only while mPosition still points at the item opened for editing.
                        mList.remove(mPosition);

                        userSkillListAdapter.notifyDataSetChanged();
                    }
                });

                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Jumps to the last experience row when findLastVisibleItemPosition shows it is off screen. An
     * empty mList gives lastPosition -1, which no visible position is below, so nothing scrolls.
     */
    private void attemptSmoothScrollToBottom() {
        int lastPosition = mList.size() - 1;
        if (mlinerLayoutManager.findLastVisibleItemPosition() < lastPosition) {
            // Not at the bottom yet, so jump to the last item.
            mRvUserSkillList.scrollToPosition(lastPosition);
            mRvUserSkillList.getLayoutManager().scrollToPosition(lastPosition);
        }
    }

    @Override
    public void startFragemt() {
        enqueueAction(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
}
