/*
 * Shows one skill photo full screen in a TouchImageView and, when the caller allows it, offers a
 * delete action. newInstance packs the photo path, resume id, skill id and delete flag into the
 * arguments, and onCreate reads them back. After ButterKnife binds the views in onCreateView,
 * onViewCreated loads the image with Glide and makes a tap close the screen. Deleting posts an
 * AddWorkChangeBean carrying the photo path on the default EventBus and then leaves; this fragment
 * removes nothing itself.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.AddWorkChangeBean;
import com.renmezo.youlan.witgets.TouchImageView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import org.greenrobot.eventbus.EventBus;

public class UserResumeSkillPhotoDetailFragment extends BaseFragment{
    @BindView(R.id.iv_pager)
    TouchImageView ivPager;

    /**
     * Argument keys written by newInstance and read back in onCreate; the same strings must be
     * used on both sides.
     */
    private static final String PHOTOPATH = "PHOTOPATH";
    private static String ISDELETE = "ISDELETE";
    private static String USERRESUMEID = "USERRESUMEID";
    private static String USERSKILLID = "USERSKILLID";

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_delete)
    TextView tvDelete;


    /**
     * Decides whether tvDelete is shown; it defaults to false when the argument is absent.
     */
    private boolean isDelete;

    private String mPhotoPath;

    private String mUserResumeId;
    private String mUserSkillId;

    public static UserResumeSkillPhotoDetailFragment newInstance(String userResumeId, String userResumeSkillId,
                                                                 String photoPath, boolean isDelete) {
        Bundle args = new Bundle();
        args.putString(PHOTOPATH, photoPath);
        args.putString(USERRESUMEID,userResumeId);
        args.putString(USERSKILLID,userResumeSkillId);
        args.putBoolean(ISDELETE, isDelete);
        UserResumeSkillPhotoDetailFragment fragment = new UserResumeSkillPhotoDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is treated as non-null, which holds when the fragment is built through
        // newInstance.
        mPhotoPath = getArguments().getString(PHOTOPATH);
        isDelete = getArguments().getBoolean(ISDELETE, false);
        mUserResumeId = getArguments().getString(USERRESUMEID);
        mUserSkillId = getArguments().getString(USERSKILLID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_userresume_skill_photo_details, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        // tvDelete is only ever made visible here, never hidden, so when isDelete is false it
        // keeps whatever visibility the layout gives it. VdsAgent is told of the change as well.
        if (isDelete) {
            tvDelete.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvDelete, View.VISIBLE);
        }

        // Glide first shows a thumbnail at 10% of the size, caps decoding at 800 by 800 pixels,
        // and skips animation and transformation. The placeholder shows while loading, and the
        // broken-image icon shows if the load fails.
        Glide.with(_mActivity).load(mPhotoPath)
                .thumbnail(0.1f)
                .dontAnimate()
                .dontTransform()
                .override(800, 800)
                .placeholder(R.mipmap.ic_photo_black_48dp)
                .error(R.mipmap.ic_broken_image_black_48dp)
                .into(ivPager);


        // Tapping the image itself closes the viewer, just like the back button.
        ivPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                _mActivity.onBackPressed();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * ButterKnife binds this handler to both ids, and the switch tells them apart.
     */
    @OnClick({R.id.tv_delete, R.id.img_back})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_delete:
                // The type code 13434 and the photo path are the only values set on the bean; the
                // resume and skill ids are not sent.
                AddWorkChangeBean user = new AddWorkChangeBean();
                user.setmTytpe(13434);
                user.setUserImagePath(mPhotoPath);
                EventBus.getDefault().post(user);
                // Leaves right after posting. Subscribers using EventBus's default posting thread
                // mode have already run by the time post returns.
                _mActivity.onBackPressed();
                break;
            case R.id.img_back:
                // The back button ignores a tap that CommonUtil.isFastDoubleClick reports as a
                // rapid repeat.
                if (!CommonUtil.isFastDoubleClick()) {
                    _mActivity.onBackPressed();
                }
                break;
        }

    }
}
