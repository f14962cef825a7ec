/*
 * Shows a vertical list of face-to-face arrangements. The layout is inflated in onCreateView, and
 * once the activity is created initView looks up the RecyclerView, gives it a linear layout
 * manager and attaches an adapter built with the activity.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.JobFaceToFaceArrangeAdapter;
import com.renmezo.youlan.mvp.base.lce.BaseFragment;

public class JobFaceToFaceArrangeFragment extends BaseFragment {
    private JobFaceToFaceArrangeAdapter mJobFaceToFaceArrangeAdapter;
    public RecyclerView mRecFaceToFaceArrange;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_job_face_to_face_arrange, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here, after onCreateView, because initView reads views through getView, which is
        // null before the layout exists.
        initView();
    }

    private void initView(){
        mRecFaceToFaceArrange = (RecyclerView) getView().findViewById(R.id.rec_face_to_face_arrange);
        // Vertical and not reversed, so items stack from top to bottom in adapter order.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecFaceToFaceArrange.setLayoutManager(manager);
        mJobFaceToFaceArrangeAdapter = new JobFaceToFaceArrangeAdapter(getActivity());
        mRecFaceToFaceArrange.setAdapter(mJobFaceToFaceArrangeAdapter);
    }
}
