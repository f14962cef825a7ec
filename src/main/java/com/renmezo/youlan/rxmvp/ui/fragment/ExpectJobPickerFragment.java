/*
 * Lets the user pick expected third-level job types from a three-level catalogue. A left list of
 * first-level types drives a right list of their second-level groups, and a search box shows a
 * flat list of matching third-level entries. Selections live in two structures that must stay in
 * step: the flat selectJobType list, and hashMap grouped by first-level and second-level index.
 * After each multi-select change in the right list, selectJobType is rebuilt from hashMap. For
 * "child" or "issue" a single pick returns at once with result code 100 plus one; for "apply" the
 * back button returns the list with code 100; for "home" it saves the choice into the resume
 * through the presenter, whose callback closes the page on success.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.JobTypeResultListAdapter;
import com.renmezo.youlan.rxmvp.adapter.LeftListAdapter;
import com.renmezo.youlan.rxmvp.adapter.RightListAdapter;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.AddWorkExpressContract;
import com.renmezo.youlan.rxmvp.data.model.JobTypeDataModel;
import com.renmezo.youlan.rxmvp.data.model.JobTypeTagModel;
import com.renmezo.youlan.rxmvp.data.model.UserResume;
import com.renmezo.youlan.rxmvp.presenter.AddWorkexpressPresenter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.AppUtils;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * The view fields below are assigned and cleared by ExpectJobPickerFragment_ViewBinding, and the
 * arguments are expected to come from newInstance.
 */
public class ExpectJobPickerFragment extends BaseMvpFragment<AddWorkexpressPresenter> implements AddWorkExpressContract.View{
    @BindView(R.id.et_search)
    EditText searchBox;
    @BindView(R.id.iv_search_clear)
    ImageView clearBtn;
    @BindView(R.id.left_listview)
    ListView mLeftListView;
    @BindView(R.id.right_listview)
    ListView mRightListView;
    @BindView(R.id.tv_letter_overlay)
    TextView overlay;
    @BindView(R.id.listview_search_result)
    ListView mResultListView;
    @BindView(R.id.empty_view)
    ViewGroup emptyView;
    private RightListAdapter rightListAdapter;
    private LeftListAdapter leftListAdapter;
    private JobTypeResultListAdapter mResultAdapter;
    /**
     * The unfiltered preselection from the arguments; the right adapter receives it as given,
     * while selectJobType holds only the filtered entries.
     */
    private ArrayList<JobTypeDataModel.JobTypeThree> mSelectTag;
    // selected third-level job types, keyed by first-level index, then second-level index
    HashMap<Integer, HashMap<Integer, List<JobTypeDataModel.JobTypeThree>>> hashMap = new HashMap<Integer, HashMap<Integer, List<JobTypeDataModel.JobTypeThree>>>();
    /**
     * The flat working selection that is returned to the caller or saved; in multi-select mode it
     * is rebuilt from hashMap.
     */
    private ArrayList<JobTypeDataModel.JobTypeThree> selectJobType = new ArrayList<>();

    private UserResume.ResumeInfo userResume;
    private String fromPage;
    /**
     * The catalogue tree: each JobType holds JobTypeTwo children, and each of those holds
     * JobTypeThree children; indices into this tree are the keys of hashMap and the triples in
     * JobTypeTagModel.
     */
    private ArrayList<JobTypeDataModel.JobType> jobtypeList = new ArrayList<>();

    /**
     * Packs the resume, the preselected third-level types and the caller tag into the argument
     * bundle; all three are read back in onLazyInitView, and fromPage is later compared with
     * equals, so it must not be null.
     */
    public static ExpectJobPickerFragment newInstance(UserResume.ResumeInfo userResume, ArrayList<JobTypeDataModel.JobTypeThree> selectJobType, String fromPage) {
        Bundle args = new Bundle();
        ExpectJobPickerFragment fragment = new ExpectJobPickerFragment();
        args.putSerializable("userResume", userResume);
        args.putSerializable("mSelectTag", selectJobType);
        args.putString("fromPage", fromPage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        userResume = (UserResume.ResumeInfo) getArguments().getSerializable("userResume");
        mSelectTag = (ArrayList<JobTypeDataModel.JobTypeThree>) getArguments().getSerializable("mSelectTag");
        fromPage = getArguments().getString("fromPage");
        // mSelectTag must be non-null here; only entries whose code is longer than four characters
        // and whose name differs from the literal 全部 are kept, so a five-character code passes
        // while a four-character one is dropped.
        for (JobTypeDataModel.JobTypeThree listValueObject:mSelectTag) {
            if(!listValueObject.getPostName().equals("全部") && listValueObject.getCode().length()>4){
                selectJobType.add(listValueObject);
            }
        }
        // initData must run first, because initView installs the adapters it builds.
        initData();
        initView();
    }

    private void initData() {
        jobtypeList = AppUtils.getDefaultJobTypeList(_mActivity);
        // Section 0 is marked selected so the left list opens on the same section the right
        // adapter is built from below; an empty catalogue would throw here.
        jobtypeList.get(0).setSelected(true);
        for (int i = 0; i < jobtypeList.size(); i++) {
            JobTypeDataModel.JobType section = jobtypeList.get(i);
            // Every second-level index gets a list, even an empty one, so the search path can
            // append to hashMap[section][group] without creating it.
            HashMap<Integer, List<JobTypeDataModel.JobTypeThree>> children = new HashMap<>();
            for (int j = 0; j < section.getChildrenList().size(); j++) {
                children.put(j, new ArrayList<JobTypeDataModel.JobTypeThree>());
                JobTypeDataModel.JobTypeTwo jobTypeTwo = section.getChildrenList().get(j);
                for (int k = 0; k < jobTypeTwo.getChildrenList().size(); k++) {
                    JobTypeDataModel.JobTypeThree object = jobTypeTwo.getChildrenList().get(k);
                    // Matching is by code, so each preselected entry lands in the bucket of the
                    // group that contains its code; a code found under section 2, group 3 goes
                    // into hashMap[2][3].
                    for (JobTypeDataModel.JobTypeThree listValueObject:selectJobType) {
                        if(object.getCode().equals(listValueObject.getCode())){
                            children.get(j).add(listValueObject);
                        }
                    }
                }
            }
            hashMap.put(i, children);
        }
        leftListAdapter = new LeftListAdapter(_mActivity, jobtypeList);
        // The last argument sets the adapter mode: 0 for child or issue, 1 for every other caller;
        // the current selection count is passed along with the preselection.
        rightListAdapter = new RightListAdapter(_mActivity, jobtypeList.get(0).getChildrenList(), mSelectTag, selectJobType.size(), fromPage.equals("child")||fromPage.equals("issue") ? 0 : 1);
        // Starts with no result data; changeData fills it as the user types.
        mResultAdapter = new JobTypeResultListAdapter(_mActivity, null, jobtypeList);
    }

    private void initView() {
        mLeftListView.setAdapter(leftListAdapter);
        mLeftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every flag is cleared before the tapped one is set, so only one section is
                // highlighted.
                for (JobTypeDataModel.JobType jobType : jobtypeList) {
                    jobType.setSelected(false);
                }
                jobtypeList.get(position).setSelected(true);
                leftListAdapter.notifyDataSetChanged();
                // The right list is switched to the tapped section's groups and given the current
                // flat selection and count, so choices made in other sections carry over.
                rightListAdapter.setStrList(jobtypeList.get(position).getChildrenList(), position);
                rightListAdapter.updateSelectTag(selectJobType);
                rightListAdapter.setOtherSelection(selectJobType.size());
                rightListAdapter.notifyDataSetChanged();
            }
        });
        mRightListView.setAdapter(rightListAdapter);
        rightListAdapter.setOnJobTypeItemClickListener(new RightListAdapter.OnJobTypeItemClickListener() {


            @Override
            public void onItemSortClick(int sectionPosition, int jobTypePosition, List<JobTypeDataModel.JobTypeThree> selectTag) {
                // The flat list is emptied on each click and then either replaced by one pick or
                // rebuilt from all buckets.
                selectJobType.clear();
                if(fromPage.equals("child")||fromPage.equals("issue")){
                    // Single-select mode takes only the last tag of the group's selection and
                    // returns it with result code 101 before closing.
                    selectJobType.add(selectTag.get(selectTag.size() - 1));
                    Intent intent = new Intent();
                    intent.putExtra("selectJobType", selectJobType);
                    _mActivity.setResult(101, intent);
                    _mActivity.onBackPressed();
                }else {
                    // Stores selectTag as this group's bucket: an existing list is cleared and
                    // refilled in place, while a missing one stores the adapter's list object
                    // itself.
                    if (hashMap.get(sectionPosition) != null) {
                        HashMap<Integer, List<JobTypeDataModel.JobTypeThree>> jobType = hashMap.get(sectionPosition);
                        if (jobType.get(jobTypePosition) != null) {
                            List<JobTypeDataModel.JobTypeThree> childJobType = jobType.get(jobTypePosition);
                            childJobType.clear();
                            childJobType.addAll(selectTag);
                        } else {
                            jobType.put(jobTypePosition, selectTag);
                        }
                    } else {
                        HashMap<Integer, List<JobTypeDataModel.JobTypeThree>> jobType = new HashMap<>();
                        jobType.put(jobTypePosition, selectTag);
                        hashMap.put(sectionPosition, jobType);
                    }
                    // Concatenates all buckets back into selectJobType; the order follows HashMap
                    // key iteration, not necessarily the catalogue order.
                    for (int section : hashMap.keySet()) {
                        if (hashMap.get(section) != null) {
                            HashMap<Integer, List<JobTypeDataModel.JobTypeThree>> jobType = hashMap.get(section);
                            for (int position : jobType.keySet()) {
                                if (jobType.get(position) != null) {
                                    selectJobType.addAll(jobType.get(position));
                                }
                            }
                        }
                    }
                    // The new total goes back to the adapter after the rebuild.
                    rightListAdapter.setOtherSelection(selectJobType.size());
                }
            }
        });
        overlay.setTextColor(Res.getColor(R.color.theme_color));
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keywords = s.toString();
                // An empty query hides the clear button, the empty placeholder and the result
                // list.
                if (TextUtils.isEmpty(keywords)) {
                    clearBtn.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    mResultListView.setVisibility(View.GONE);
                } else {
                    clearBtn.setVisibility(View.VISIBLE);
                    mResultListView.setVisibility(View.VISIBLE);
                    // The keyword is set on the adapter before any new data is handed over.
                    mResultAdapter.setmKeyWords(keywords);
                    List<JobTypeTagModel> searchResult = isContanit(keywords);
                    // With no match only the placeholder is shown, and the result adapter keeps
                    // whatever data it held before.
                    if (searchResult == null || searchResult.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        mResultAdapter.changeData(searchResult);
                    }
                }

            }
        });
        mResultListView.setAdapter(mResultAdapter);
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Setting empty text fires afterTextChanged, which hides these views as well; the
                // explicit calls below repeat that.
                searchBox.setText("");
                hideSoftInput();
                clearBtn.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                mResultListView.setVisibility(View.GONE);
                JobTypeTagModel item = mResultAdapter.getItem(position);
                if (item != null) {
                    if(fromPage.equals("child")||fromPage.equals("issue")){
                        selectJobType.clear();
                        // Position, section and row index the first, second and third level:
                        // position 1, section 0, row 4 picks the fifth entry of the first group of
                        // the second section.
                        selectJobType.add(jobtypeList.get(item.getPosition()).getChildrenList().get(item.getSection()).getChildrenList().get(item.getRow()));
                        rightListAdapter.updateSelectTag(selectJobType);
                        Intent intent = new Intent();
                        intent.putExtra("selectJobType", selectJobType);
                        _mActivity.setResult(101, intent);
                        _mActivity.onBackPressed();
                    }else {
                        // Multi-select mode caps the flat list at five; the pick is also appended
                        // to its bucket in hashMap, so a later right-list click, which rebuilds
                        // from hashMap, keeps it.
                        if (selectJobType.size() < 5) {
                            selectJobType.add(jobtypeList.get(item.getPosition()).getChildrenList().get(item.getSection()).getChildrenList().get(item.getRow()));
                            hashMap.get(item.getPosition()).get(item.getSection()).add(selectJobType.get(selectJobType.size() - 1));
                            rightListAdapter.updateSelectTag(selectJobType);
                        } else {
                            showToast("最多只能选择5个！");
                        }
                    }
                }
            }
        });
    }

    /**
     * Scans every third-level entry and records the index triple of each one whose name contains
     * the keyword as a case-sensitive substring; when nothing matches it returns an empty list,
     * never null.
     */
    private List<JobTypeTagModel> isContanit(String keywords) {
        List<JobTypeTagModel> list = new ArrayList<>();
        JobTypeDataModel.JobType jobType;
        JobTypeDataModel.JobTypeTwo jobTypeTwo;
        JobTypeDataModel.JobTypeThree jobTypeThree;
        for (int i = 0; i < jobtypeList.size(); i++) {
            jobType = jobtypeList.get(i);
            for (int j = 0; j < jobType.getChildrenList().size(); j++) {
                 jobTypeTwo = jobType.getChildrenList().get(j);
                for (int k = 0; k < jobTypeTwo.getChildrenList().size(); k++) {
                    jobTypeThree = jobTypeTwo.getChildrenList().get(k);
                    if (jobTypeThree.getPostName().contains(keywords)) {
                        list.add(new JobTypeTagModel(i,j,k));
                    }
                }
            }
        }
        return list;
    }

    @OnClick({R.id.iv_search_clear,R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // isFastDoubleClick gates the back action against rapid repeated taps.
                if (!CommonUtils.isFastDoubleClick()) {
                    // For home the page closes only through refreshUserWorkerInfo after a
                    // successful save; with no selection a toast is shown and nothing is sent.
                    if(this.fromPage.equals("home")){
                        if(selectJobType.size()>0){
                            saveUserResume();
                        }else {
                            showToast("请至少选择一个！");
                        }
                    }else if(this.fromPage.equals("apply")){
                        // For apply, result code 100 is set only when something was chosen, but
                        // the page closes either way.
                        if(selectJobType.size()>0){
                            Intent intent = new Intent();
                            intent.putExtra("selectJobType", selectJobType);
                            _mActivity.setResult(100,intent);
                        }
                        _mActivity.onBackPressed();
                    }else {
                        _mActivity.onBackPressed();
                    }
                }
            case R.id.iv_search_clear:
                // Clearing the text resets the search views in the same way as an empty query in
                // the watcher.
                searchBox.setText("");
                clearBtn.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                mResultListView.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.jobtype_picker_list;
    }

    @Override
    protected AddWorkexpressPresenter getPresenter() {
        return new AddWorkexpressPresenter(_mActivity,this);
    }


    /**
     * Joins names and codes into comma-separated strings, each with a trailing comma, so two picks
     * with codes A and B give "A,B,".
     */
    public void saveUserResume(){
        String keywords = "",keywordscode = "";
        for(JobTypeDataModel.JobTypeThree object: selectJobType){
            keywords += (object.getPostName() + ",");
            keywordscode += (object.getCode() + ",");
        }
        // The loading dialog opened here is closed in refreshUserWorkerInfo.
        CustomProgressDialog.showLoading(_mActivity,"保存中...");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("client_id", UserUtils.getDeviceIds(_mActivity));
        map.put("token", AbSharedUtil.getString(_mActivity,"token"));
        map.put("id",userResume.getId());
        map.put("ylUserId",AbSharedUtil.getString(_mActivity,"ylUserId"));
        map.put("expectJob", keywords);
        map.put("expectJobTypeId", keywordscode);
        // Each experience entry is re-sent with only its resume id, company and start and end
        // dates.
        List<Object> experiencelist = new ArrayList<>();
        for (int i = 0; i < userResume.getExperienceResultList().size(); i++) {
            UserResume.Experience item = userResume.getExperienceResultList().get(i);
            Map<String,Object> subresumemap = new HashMap<>();
            subresumemap.put("resumeId",item.getResumeId());
            subresumemap.put("jobCpy",item.getJobCpy());
            subresumemap.put("startDate",item.getStartDate());
            subresumemap.put("endDate",item.getEndDate());
            experiencelist.add(subresumemap);
        }
        map.put("experienceResultList",experiencelist);
        // org.json serialises the map, nested lists and maps included, and it is sent as a UTF-8
        // JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(map)).toString());
        getPresenter().saveUserWorkExpress(body);
    }

    @Override
    public void refreshUserWorkerInfo(BaseModel baseModel) {
        CustomProgressDialog.stopLoading();
        // A null model leaves the page open with no message.
        if(baseModel != null){
            if(baseModel.isSuccess()){
                _mActivity.onBackPressed();
            }else {
                // Code EX999 also sends the user to login with request code 99892; the server
                // message is shown on every failure.
                if (TextUtils.equals(baseModel.getCode(), "EX999")) {
                    toLogin(_mActivity, 99892);
                }
                showToast(baseModel.getMessage());
            }
        }
    }

    @Override
    public void showToast(String content) {
        ToastUtil(content);
    }


    /**
     * Required by the contract; this page triggers no deletion.
     */
    @Override
    public void refreshDeleteInfo(BaseModel baseModel) {

    }

}
