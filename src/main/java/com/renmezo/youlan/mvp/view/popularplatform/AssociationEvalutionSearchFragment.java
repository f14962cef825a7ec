/*
 * Provides a search screen that finds entries by school or club name, with an instant suggestion
 * list and a paged two-column result grid that supports voting. On lazy init it fetches every
 * teacher and school name once into mAllSelectData. Each edit then filters that list by substring,
 * keeping highlighted strings for display and the plain names in a parallel list that is read when
 * a suggestion is tapped. Pressing the search key or picking a suggestion sets searchingKey and
 * starts the refresh layout, whose listener fetches result pages. Voting checks login, asks for
 * the remaining free votes, then either opens a dialog or votes directly; a successful vote is
 * posted on EventBus and bumps the matching card's count.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.VotePlus;
import com.renmezo.youlan.mvp.model.enties.platform.SurplusVotes;
import com.renmezo.youlan.mvp.model.enties.platform.TeacherEvalu;
import com.renmezo.youlan.mvp.model.enties.platform.TeacherSearchAll;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.view.GlideCircleTransform;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.DensityUtil;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.player.GridSpacingItemDecoration;
import com.renmezo.youlan.witgets.LoadingLayout;
import com.renmezo.youlan.witgets.dialog.CommonProgressDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registered with EventBus only between onCreateView and onDestroyView, so its subscriber methods
 * run only while the view exists.
 */
public class AssociationEvalutionSearchFragment extends BaseFragment {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_search_clear)
    ImageView iv_search_clear;
    @BindView(R.id.recycler_teacher_vague_search)
    RecyclerView recycler_teacher_vague_search;
    @BindView(R.id.ll_loading_vague_search)
    LoadingLayout ll_loading_vague_search;

    @BindView(R.id.recycler_result)
    RecyclerView recycler_result;
    @BindView(R.id.refreshLayout_result)
    TwinklingRefreshLayout refreshLayout_result;

    /**
     * Shows suggestion strings that carry HTML font tags, rendered through Html.fromHtml.
     */
    private JoneBaseAdapter<String> mVagueAdapter;
    private JoneBaseAdapter<TeacherEvalu.TeacherEvaluInfo> mResultAdapter;

    /**
     * Set by the refresh listener and read by the shared page callback to pick the finisher and to
     * decide between replacing and appending results.
     */
    private boolean isRefresh;
    /**
     * One-based page number sent as the page parameter.
     */
    private int pageIndex;

    /**
     * Teacher names followed by school names from one fetch; stays empty until that response
     * arrives, and is the only source for suggestions.
     */
    private List<String> mAllSelectData = new ArrayList<>();
    /**
     * Display strings with the typed text wrapped in a font tag; this list object is the
     * suggestion adapter's data source and is refilled in place.
     */
    private List<String> mInputSelectData = new ArrayList<>();
    /**
     * Plain names in the same order as mInputSelectData, so a tapped suggestion's position maps to
     * its undecorated name.
     */
    private List<String> mInputTempSelectData = new ArrayList<>();

    private List<TeacherEvalu.TeacherEvaluInfo> mSearchResultData = new ArrayList<>();

    /**
     * Becomes true on any successful fetch of all names, even when the server code is non-zero; it
     * stays false after a failure because no retry is made.
     */
    private boolean isLoadAllOk = false;
    /**
     * Sent as the name filter of the result query; an empty value is sent as an empty parameter.
     */
    private String searchingKey = "";

    /**
     * Item whose vote button was tapped last; read later by the vote dialog, the direct vote and
     * the retry after login.
     */
    private TeacherEvalu.TeacherEvaluInfo mVoteMode;
    private int mVotePosition;

    /**
     * Request code passed to the login check and matched against incoming RefreshUrl events.
     */
    private int mToLoginAndBind = 60092;

    public static AssociationEvalutionSearchFragment newInstance() {
        AssociationEvalutionSearchFragment fragment = new AssociationEvalutionSearchFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_association_evaluation_search, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();
        getAllTeachersAndSchools();
        initVagueRecycleView();
        initResultRecyeleView();
        initSearchEdittext();
        initRefresh();
    }

    private void initView() {
        et_search.setHint("请输入学校名称或社团名称查询");
    }

    private void initSearchEdittext() {
        et_search.addTextChangedListener(mTextWatcher);
        et_search.setOnEditorActionListener(onEditorActionListener);
    }

    /**
     * Only afterTextChanged acts; it sees the final text of each edit.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            // Clearing the text resets the key, hides the clear icon and switches the suggestion
            // area off; the result grid keeps its current items.
            if (TextUtils.isEmpty(s.toString())) {
                searchingKey = "";
                ll_loading_vague_search.setStatus(0);
                iv_search_clear.setVisibility(View.GONE);
                dealSearchingResult(false,1);
            } else {
                // The key is trimmed, but matching below uses the untrimmed text, so typing "Art "
                // only matches names that contain the trailing space.
                searchingKey = s.toString().trim();
                iv_search_clear.setVisibility(View.VISIBLE);
                List<String> list = null;
                // Until the name list has loaded, list stays null and the else branch shows no
                // suggestions.
                if (isLoadAllOk) {
                    list = isContanit(s.toString(), true);//包含就显现出来
                }
                if (list != null && list.size() > 0) {
                    //有包含的显示数据
                    mInputSelectData.clear();
                    mInputSelectData.addAll(list);
                    mVagueAdapter.setData(mInputSelectData);
                    ll_loading_vague_search.setStatus(1);
                } else {
                    //没包含的显示
                    mInputSelectData.clear();
                    mVagueAdapter.notifyDataSetChanged();
                    ll_loading_vague_search.setStatus(0);
                }
            }
        }
    };

    /**
     * Case-sensitive substring match over all names; it returns display strings and refills
     * mInputTempSelectData at the same positions. For names ["Alpha School", "Beta"] and keyword
     * "ha", the temp list becomes ["Alpha School"] and the result ["Alp<font
     * color='#26c4b6'>ha</font> School"].
     */
    private List<String> isContanit(String keywords, boolean changeColor) {
        mInputTempSelectData.clear();
        List<String> list = new ArrayList<>();
        for (String value : mAllSelectData) {
            if (value.contains(keywords)) {
                //包含就展示出来
                mInputTempSelectData.add(value);
                // String.replace wraps every occurrence of the keyword, not only the first.
                String replacekeyword = "<font color='#26c4b6'>" + keywords + "</font>";
                // literal replacement, the keyword is user input and not a regex
                String repalceKeyAll = value.replace(keywords, replacekeyword);
                list.add(repalceKeyAll);
            }
        }
        return list;
    }

    /**
     * Handles only the keyboard's search action and returns true to consume it, so other actions
     * keep their default behaviour.
     */
    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInput();
                //搜索功能
                searchingKey = et_search.getText().toString();
                ll_loading_vague_search.setStatus(0);
                //加载结果刷新
                handled = true;
                // startRefresh fires onRefresh, which resets to page one and fetches with this
                // key.
                refreshLayout_result.startRefresh();
            }
            return handled;
        }
    };

    /**
     * Load-more begins disabled; getSearchingLists enables it only after a full enough page
     * arrives.
     */
    private void initRefresh() {
        ProgressLayout refreshHeadView = new ProgressLayout(_mActivity);
        refreshLayout_result.setHeaderView(refreshHeadView);
        refreshLayout_result.setFloatRefresh(true);
        refreshLayout_result.setEnableLoadmore(false);
        refreshLayout_result.setEnableOverScroll(false);
        refreshLayout_result.setHeaderHeight(100);
        refreshLayout_result.setMaxHeadHeight(120);
        refreshLayout_result.setBottomHeight(40);
        refreshLayout_result.setMaxBottomHeight(80);
        refreshLayout_result.setTargetView(recycler_result);
        refreshLayout_result.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always restarts from the first page and replaces the grid.
                pageIndex = 1;
                isRefresh = true;
                getSearchingLists();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is advanced before the request; the failure branch of getSearchingLists
                // steps it back.
                pageIndex++;
                isRefresh = false;
                getSearchingLists();
            }
        });
    }

    private void initVagueRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        recycler_teacher_vague_search.setLayoutManager(layoutManager);
        mVagueAdapter = new JoneBaseAdapter<String>(recycler_teacher_vague_search, R.layout.item_search_vague_textview) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, String model) {
                helper.setText(R.id.tv_search_vague, Html.fromHtml(model));
            }
        };
        // The adapter holds the mInputSelectData object itself, so clearing that list and
        // notifying empties the suggestion view.
        mVagueAdapter.setData(mInputSelectData);//数据源
        recycler_teacher_vague_search.setHasFixedSize(true);
        recycler_teacher_vague_search.setAdapter(mVagueAdapter);
        mVagueAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                hideSoftInput();
                // setText would fire the watcher and rebuild the suggestions for the chosen name,
                // so the watcher is detached for that one call.
                et_search.removeTextChangedListener(mTextWatcher);
                // Reads the plain name from the temp list, whose positions match the displayed
                // list built in the same loop of isContanit.
                et_search.setText(mInputTempSelectData.get(position));
                et_search.addTextChangedListener(mTextWatcher);

                searchingKey = mInputTempSelectData.get(position);
                ll_loading_vague_search.setStatus(0);
                // Hides the suggestions once a name is picked, the same way the search action and
                // back press do.
                mInputSelectData.clear();//iten recycleView
                mVagueAdapter.notifyDataSetChanged();//刷新adapter

                refreshLayout_result.startRefresh();
            }
        });
    }

    private void initResultRecyeleView() {
        // Two columns, with 10dp spacing converted to pixels for the decoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 2, GridLayoutManager.VERTICAL, false);
        recycler_result.setLayoutManager(gridLayoutManager);
        recycler_result.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dip2px(_mActivity, 10), true));
        mResultAdapter = new JoneBaseAdapter<TeacherEvalu.TeacherEvaluInfo>(recycler_result, R.layout.adapter_association_evalution_vote_item) {
            @Override
            protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
                super.setItemChildListener(helper, viewType);
                helper.setItemChildClickListener(R.id.tv_vote_vote);
            }

            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, final TeacherEvalu.TeacherEvaluInfo model) {
                Glide.with(_mActivity).load(model.getTeacherImg())
                        .bitmapTransform(new GlideCircleTransform(_mActivity))
                        .error(R.mipmap.icon_avatar)
                        .into(helper.getImageView(R.id.iv_vote_avatar));
                helper.setText(R.id.tv_vote_name, model.getTeacherName());
                helper.setText(R.id.tv_vote_count, model.getVoteCount());
                helper.setText(R.id.tv_vote_school, model.getName());
                Glide.with(_mActivity).load(model.getVideoImg())
                        .placeholder(R.mipmap.association_default_img)
                        .error(R.mipmap.association_default_img)
                        .into(helper.getImageView(R.id.iv_vote_show));
                helper.setText(R.id.tv_vote_show_desc, model.getSchoolName());
            }
        };
        mResultAdapter.setData(mSearchResultData);//数据源
        recycler_result.setHasFixedSize(true);
        recycler_result.setAdapter(mResultAdapter);
        mResultAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Opens the detail screen for the tapped item's id.
                start(AssociationEvalutionDetailFragment.newInstance(mResultAdapter.getItem(position).getId()));
            }
        });
        mResultAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Stored before dispatch so vote() and its later retry after login both act on
                // this item.
                mVoteMode = mResultAdapter.getItem(position);
                switch (childView.getId()) {
                    case R.id.tv_vote_vote:
                        //进行评选
                        vote();
                        break;
                }
            }
        });
    }

    @OnClick({R.id.fl_close, R.id.iv_search_clear, R.id.tv_cancle})
    public void onClick(View v) {
		// Rapid repeated taps are ignored.
		if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
            case R.id.iv_search_clear:
                // Emptying the text runs the watcher's empty branch, which hides the suggestions
                // and the clear icon.
                et_search.setText("");
                break;
            case R.id.tv_cancle:
                et_search.setText("");
                hideSoftInput();
                break;
        }
    }

    private void vote() {
        // Proceeds only when isLoginOrBind returns true; otherwise refreshUrl calls vote() again
        // when a RefreshUrl with the same code arrives, using the stored mVoteMode.
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginAndBind, mToLoginAndBind)) {
            actionBeforeVote();
        }
    }

    private void actionBeforeVote(){
        // Queries the current user's remaining free votes before any vote is sent.
        Uri.Builder builder = Uri.parse("https://api.app.example/api/v1/vote/getSurplusVotes").buildUpon();
        builder.appendQueryParameter("ylUserId", ParamUtils.getUserId());

        Log.d("url==",builder.toString());
        TaskHelper<SurplusVotes, String> helper = new TaskHelper<>();
        // The tag is the key used by the dialog's cancel handler and by onDestroyView to cancel
        // this request.
        helper.setTask(new JoneBaseRequestTask(_mActivity, builder, "actionBeforeVote", 0, SurplusVotes.class));
        helper.setCallback(new Callback<SurplusVotes, String>() {
            @Override
            public void onPreExecute() {
                // Cancelling the loading dialog also cancels the queued request by its tag.
                CommonProgressDialog.showLoading(_mActivity, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("actionBeforeVote");
                    }
                });
            }

            @Override
            public void onProgressUpdate(int progress, long total, long current, Object dataPool) {

            }


            @Override
            public void onPostExecute(Code taskResult, Exception exception, SurplusVotes result, String dataPool) {
                // The loading dialog is dismissed before any branch, so early returns leave no
                // dialog on screen.
                CommonProgressDialog.stopLoading();
                switch (taskResult) {
                    case SUCESS:
                        if (result == null) {
                            return;
                        }
                        if (result.code == 0) {
                            if (result.data == null) {
                                return;
                            }
                            // The two tests cover every value, so one path always runs: freeVotes
                            // 1 or 0 opens the dialog, and 2 votes directly.
                            if(result.data.freeVotes <= 1){
                                showVoteDialog();
                            }else if(result.data.freeVotes > 1){
                                actionToVote();
                            }
                        } else {
                            // A non-zero server code shows the server's message instead of voting.
                            ToastUtil(result.msg);
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                }
            }
        });
        helper.execute();
    }

    /**
     * Passes the selected item's teacher info id, teacher name and item id, as courseId, to the
     * vote dialog.
     */
    private void showVoteDialog() {
        Bundle args = new Bundle();
        args.putString("teacherId", mVoteMode.getTeacherInfoId());
        args.putString("teacherName", mVoteMode.getTeacherName());
        args.putString("courseId", mVoteMode.getId());

        AssociationEvalutionVoteDialogFragment newFragment = AssociationEvalutionVoteDialogFragment.newInstance(args);
        FragmentManager fm = getFragmentManager();
        newFragment.show(fm, "AssociationEvalutionVoteDialogFragment");
    }


    /**
     * Sends a vote for mVoteMode using the same ids that showVoteDialog passes to the dialog.
     */
    private void actionToVote() {
        Uri.Builder builder = Uri.parse("https://api.app.example/api/v1/vote/videoVote").buildUpon();
        builder.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        builder.appendQueryParameter("teacherId", mVoteMode.getTeacherInfoId());
        builder.appendQueryParameter("courseId", mVoteMode.getId());
        Log.d("url==",builder.toString());
        TaskHelper<SurplusVotes, String> helper = new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask(_mActivity, builder, "actionToVote", 1, SurplusVotes.class));
        helper.setCallback(new Callback<SurplusVotes, String>() {
            @Override
            public void onPreExecute() {
                CommonProgressDialog.showLoading(_mActivity, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("actionToVote");
                    }
                });
            }

            @Override
            public void onProgressUpdate(int progress, long total, long current, Object dataPool) {

            }


            @Override
            public void onPostExecute(Code taskResult,
                                      Exception exception, SurplusVotes result, String dataPool) {
                CommonProgressDialog.stopLoading();
                switch (taskResult) {
                    case SUCESS:
                        if (result == null) {
                            return;
                        }
                        // The server message is shown whatever the code; only code 0 posts the
                        // count update.
                        ToastUtil(result.msg);
                        if(result.code == 0){
                            // Posted globally, so votePlus here and any other registered
                            // subscriber can bump the displayed count for this id.
                            EventBus.getDefault().post(new VotePlus(0,mVoteMode.getId()));
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                }
            }
        });
        helper.execute();
    }

    private void dealSearchingResult(boolean searchingFailure,int searchType){
    }

    /**
     * Fetches one page of ten results filtered by searchingKey, at the page set by the refresh
     * listener.
     */
    private void getSearchingLists(){
        Uri.Builder builder = Uri.parse("https://api.app.example/api/v1/vote/getCourseList").buildUpon();
        builder.appendQueryParameter("page", "" + pageIndex);
        builder.appendQueryParameter("size", "10");
        builder.appendQueryParameter("name", searchingKey);

        Log.d("url==",builder.toString());

        TaskHelper<TeacherEvalu, String> helper = new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask(_mActivity, builder, "getSearchingLists", 1, TeacherEvalu.class));
        helper.setCallback(new Callback<TeacherEvalu, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int progress, long total, long current, Object dataPool) {

            }

            @Override
            public void onPostExecute(Code taskResult, Exception exception, TeacherEvalu result, String dataPool) {
                // The refresh or load-more spinner is stopped before the result is examined, so it
                // also stops on failure.
                if (refreshLayout_result != null) {
                    if (isRefresh) {
                        refreshLayout_result.finishRefreshing();
                    } else {
                        refreshLayout_result.finishLoadmore();
                    }
                }
                switch (taskResult) {
                    case SUCESS:
                        if (refreshLayout_result == null) {
                            return;
                        }
                        // A non-empty page either replaces the grid on refresh or is appended on
                        // load-more.
                        if (null != result && null != result.data && result.data.size() > 0) {
                            if (isRefresh) {
                                mSearchResultData.clear();
                                mSearchResultData.addAll(result.getData());
                                mResultAdapter.setData(mSearchResultData);
                                // A first page of 9 or 10 items enables load-more; 8 or fewer
                                // disables it.
                                if (mSearchResultData.size() >= 9) {
                                    refreshLayout_result.setEnableLoadmore(true);
                                } else {
                                    refreshLayout_result.setEnableLoadmore(false);
                                }
                            } else {
                                mResultAdapter.addMoreData(result.getData());
                                // After any non-empty appended page load-more stays on; it turns
                                // off only when a later page comes back empty.
                                refreshLayout_result.setEnableLoadmore(true);
                            }
                        } else {
                            // An empty first page clears the grid so results from the previous key
                            // do not linger.
                            if (isRefresh) {
                                mSearchResultData.clear();
                                mResultAdapter.setData(mSearchResultData);
                                refreshLayout_result.setEnableLoadmore(false);
                            } else {
                                refreshLayout_result.setEnableLoadmore(false);
                            }
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        // A failed load-more keeps the same page for the next attempt.
                        if (!isRefresh) {
                            pageIndex--;
                        }
                        break;
                }
            }
        });
        helper.execute();
    }
    /**
     * Loads every teacher and school name once; the list is then used for local suggestion
     * filtering with no further requests.
     */
    private void getAllTeachersAndSchools(){
        Uri.Builder builder = Uri.parse("https://api.app.example/api/v1/vote/getAllTeacherAndSchool").buildUpon();
        Log.d("url==",builder.toString());
        TaskHelper<TeacherSearchAll, String> helper = new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask(_mActivity, builder, "getAllTeachersAndSchools", 1, TeacherSearchAll.class));
        helper.setCallback(new Callback<TeacherSearchAll, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int progress, long total, long current, Object dataPool) {

            }

            @Override
            public void onPostExecute(Code taskResult,
                                      Exception exception, TeacherSearchAll result, String dataPool) {
                switch (taskResult) {
                    case SUCESS:
                        if (result == null) {
                            return;
                        }
                        if(result.code == 0 && result.data != null){
                            mAllSelectData.clear();
                            // Teacher names come first and school names after them, so suggestions
                            // keep that order.
                            mAllSelectData.addAll(result.data.teacher);
                            mAllSelectData.addAll(result.data.school);
                        }
                        // Set outside the code check, so a non-zero code still marks loading done
                        // while the list stays empty.
                        isLoadAllOk = true;
                        break;
                    case FAIL:
                    case EXCEPTION:
                        break;
                }
            }
        });
        helper.execute();
    }

    @Subscribe
    public void refreshUrl(RefreshUrl murl) {
        if (murl.getmValue() == mToLoginAndBind) {
            vote();
        }
    }

    @Subscribe
    public void votePlus(VotePlus votePlus) {
        if (votePlus.getType() == 0) {
            String voteId = votePlus.getVoteId();
            if (TextUtils.isEmpty(voteId)) {
                return;
            }
            if (mResultAdapter != null) {
                List<TeacherEvalu.TeacherEvaluInfo> data = mResultAdapter.getData();
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        TeacherEvalu.TeacherEvaluInfo teacherEvaluInfo = data.get(i);
                        if (TextUtils.equals(voteId, teacherEvaluInfo.getId())) {
                            teacherEvaluInfo.setVoteCountPlus();
                            mResultAdapter.notifyItemChanged(i);
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        hideSoftInput();
        ll_loading_vague_search.setStatus(0);
        mInputSelectData.clear();//iten recycleView
        mVagueAdapter.notifyDataSetChanged();//刷新adapter
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyVolley.cancleQueue("getAllTeachersAndSchools");
        MyVolley.cancleQueue("getSearchingLists");
        MyVolley.cancleQueue("actionBeforeVote");
        MyVolley.cancleQueue("actionToVote");
        EventBus.getDefault().unregister(this);
    }


}
