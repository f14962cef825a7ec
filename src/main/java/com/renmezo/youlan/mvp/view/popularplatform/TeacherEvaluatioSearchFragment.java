/*
 * Drives a search screen over teacher evaluation entries. It first downloads every teacher and
 * school name, filters those names locally as the user types, and shows the matches as highlighted
 * suggestions. On a search action or a tapped suggestion it fetches matching entries page by page
 * into a two-column grid. The shared searchingKey and pageIndex fields carry the query from the
 * text box and suggestion list into getSearchingLists, which the pull-to-refresh listener calls.
 * Voting on a grid item first checks login, then asks the server for remaining free votes and
 * coins to choose between a direct vote request and a vote dialog; a successful vote is posted on
 * EventBus and received back in votePlus, which raises the matching item's count.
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
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TeacherEvaluatioSearchFragment extends BaseFragment {
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_search_clear)
    ImageView iv_search_clear;
    @BindView(R.id.recycler_teacher_vague_search)
    RecyclerView recycler_teacher_vague_search;
    @BindView(R.id.recycler_result)
    RecyclerView recycler_result;
    @BindView(R.id.ll_loading_vague_search)
    LoadingLayout ll_loading_vague_search;
    @BindView(R.id.refreshLayout_result)
    TwinklingRefreshLayout refreshLayout_result;
    /**
     * Shows the strings in mInputSelectData, which carry HTML font tags and are rendered through
     * Html.fromHtml.
     */
    private JoneBaseAdapter<String> mVagueAdapter;

    public static TeacherEvaluatioSearchFragment newInstance() {
        return new TeacherEvaluatioSearchFragment();
    }

    /**
     * Given mSearchResultData after a refresh; rows from later pages are appended through
     * addMoreData.
     */
    private JoneBaseAdapter<TeacherEvalu.TeacherEvaluInfo> mResultAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * The grid item whose vote button was tapped last. It stays set across the login round trip,
     * so refreshUrl can call vote() again for the same item. It also supplies the ids for the vote
     * request, the vote dialog and the VotePlus event.
     */
    private TeacherEvalu.TeacherEvaluInfo mVoteMode;
    /**
     * Every teacher name followed by every school name from getAllTeachersAndSchools; this is the
     * pool the typed text is matched against.
     */
    private List<String> mAllSelectData = new ArrayList<>();
    /**
     * Highlighted copies of the matches, index for index with mInputTempSelectData, so a tapped
     * suggestion position can read its plain text from the other list.
     */
    private List<String> mInputSelectData = new ArrayList<>();
    /**
     * Plain matched names in the same order as mInputSelectData; cleared and refilled on each
     * isContanit call.
     */
    private List<String> mInputTempSelectData = new ArrayList<>();
    /**
     * Rows of the latest refresh, replaced wholesale on each refresh and emptied when a refresh
     * finds nothing.
     */
    private List<TeacherEvalu.TeacherEvaluInfo> mSearchResultData = new ArrayList<>();
    private int mVotePosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher_evaluation_search, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so refreshUrl and votePlus receive
        // events only while the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The names request is asynchronous and its callback touches only mAllSelectData and
        // isLoadAllOk, so it can start before the lists are built. initSearchEdittext must follow
        // initVagueRecycleView because the text watcher calls into mVagueAdapter.
        initView();
        getAllTeachersAndSchools();
        initVagueRecycleView();
        initResultRecyeleView();
        initSearchEdittext();
        initRefresh();
    }

    private void initView() {
    }


    private void initSearchEdittext() {
        et_search.addTextChangedListener(mTextWatcher);
        et_search.setOnEditorActionListener(onEditorActionListener);
    }

    /**
     * Set once the names request reports success, even when the body's code is not 0 and the pool
     * stays empty. While it is false, typing shows no suggestions. A failed request leaves it
     * false, because that request is sent from onLazyInitView alone.
     */
    private boolean isLoadAllOk = false;
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Emptying the box, by typing or through the clear and cancel buttons, resets the key,
            // hides the clear icon and sets the suggestion layout to status 0; the result grid
            // keeps its rows.
            if (TextUtils.isEmpty(editable.toString())) {
                searchingKey = "";
                ll_loading_vague_search.setStatus(0);
                iv_search_clear.setVisibility(View.GONE);
                dealSearchingResult(false, 1);
            } else {
                // The stored key is trimmed, but the untrimmed text goes to isContanit, so "ab "
                // matches only names that contain "ab " with the trailing space.
                searchingKey = editable.toString().trim();
                iv_search_clear.setVisibility(View.VISIBLE);
                List<String> filterDataList = null;
                if (isLoadAllOk) {
                    filterDataList = isContanit(editable.toString(), true);
                }
                // Example: with the pool ["abc", "xyz"], typing "b" gives one highlighted match,
                // so the list shows it and the layout gets status 1. Typing "q" finds none, so the
                // list is emptied and status 0 is set.
                if (filterDataList != null && filterDataList.size() > 0) {
                    mInputSelectData.clear();
                    mInputSelectData.addAll(filterDataList);
                    mVagueAdapter.setData(mInputSelectData);
                    ll_loading_vague_search.setStatus(1);
                } else {
                    mInputSelectData.clear();
                    mVagueAdapter.notifyDataSetChanged();
                    ll_loading_vague_search.setStatus(0);
                }
            }
        }
    };
    /**
     * Query for getSearchingLists, sent as the name parameter; written by the text watcher, the
     * keyboard search action and a tapped suggestion.
     */
    private String searchingKey = "";
    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean ischange = true;
            // Only the keyboard's search action is consumed and returns true; every other action
            // returns false so the view keeps its default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInput();
                // Unlike the text watcher, this takes the text untrimmed, so leading or trailing
                // spaces reach the server.
                searchingKey = et_search.getText().toString();
                ll_loading_vague_search.setStatus(0);
                // startRefresh runs the listener's onRefresh, which resets to page 1 and issues
                // the request.
                refreshLayout_result.startRefresh();
            } else {
                ischange = false;
            }
            return ischange;
        }
    };

    // Collects the entries containing the input and returns them with the input highlighted as HTML
    private List<String> isContanit(String inputstr, boolean bubble) {
        // Each entry containing the input goes into both lists in the same pass, which keeps their
        // indexes aligned.
        mInputTempSelectData.clear();
        List<String> filterDataList = new ArrayList<>();
        for (String str : mAllSelectData) {
            if (str.contains(inputstr)) {
                mInputTempSelectData.add(str);
                // String.replace wraps every occurrence, so the entry "abcab" with input "ab"
                // becomes "<font color='#26c4b6'>ab</font>c<font color='#26c4b6'>ab</font>".
                filterDataList.add(str.replace(inputstr, "<font color='#26c4b6'>" + inputstr + "</font>"));
            }
        }
        return filterDataList;
    }

    /**
     * Tells the shared callback in getSearchingLists whether to replace the grid and finish the
     * refresh header, or to append rows and finish load-more.
     */
    private boolean isRefresh;
    /**
     * 1-based page number sent as the page parameter; moved back by one when a load-more request
     * fails.
     */
    private int pageIndex;
    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        refreshLayout_result.setHeaderView(headerView);
        refreshLayout_result.setFloatRefresh(true);
        // Load-more starts disabled; getSearchingLists turns it on after a refresh that returns at
        // least 9 rows.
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
                // A refresh always restarts from page 1 and replaces the grid.
                pageIndex = 1;
                isRefresh = true;
                getSearchingLists();
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is advanced before the request is sent, and a failed request undoes the
                // step.
                pageIndex++;
                isRefresh = false;
                getSearchingLists();
            }
        });
    }

    //    搜索框联想
    private void initVagueRecycleView() {
        // Vertical list of suggestions under the search box.
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        recycler_teacher_vague_search.setLayoutManager(layoutManager);
        mVagueAdapter = new JoneBaseAdapter<String>(recycler_teacher_vague_search,R.layout.item_search_vague_textview) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, String model) {
                // Renders the font tags from isContanit so the matched part shows in color.
                helper.setText(R.id.tv_search_vague, Html.fromHtml(model));
            }
        };
        mVagueAdapter.setData(mInputSelectData);
        recycler_teacher_vague_search.setHasFixedSize(true);
        recycler_teacher_vague_search.setAdapter(mVagueAdapter);
        mVagueAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int position) {
                hideSoftInput();
                // The watcher is detached while the chosen name is written into the box, so
                // afterTextChanged does not rebuild suggestions from it. It is attached again
                // right after.
                et_search.removeTextChangedListener(mTextWatcher);
                et_search.setText(mInputTempSelectData.get(position));
                et_search.addTextChangedListener(mTextWatcher);
                // The key is the plain name at the tapped position, taken from
                // mInputTempSelectData rather than from the highlighted string on screen.
                searchingKey = mInputTempSelectData.get(position);
                ll_loading_vague_search.setStatus(0);

                mInputSelectData.clear();
                mVagueAdapter.notifyDataSetChanged();
                // Suggestions are cleared first, and the refresh then loads page 1 for the chosen
                // name.
                refreshLayout_result.startRefresh();
            }
        });
    }

    private void initResultRecyeleView() {
        // Two columns with 10dp spacing, converted to pixels for the decoration.
        GridLayoutManager layoutManager = new GridLayoutManager(_mActivity, 2, GridLayoutManager.VERTICAL, false);
        recycler_result.setLayoutManager(layoutManager);
        recycler_result.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dip2px(_mActivity, 10), true));
        mResultAdapter = new JoneBaseAdapter<TeacherEvalu.TeacherEvaluInfo>(recycler_result,R.layout.adapter_teacher_evalution_vote_item) {
            @Override
            protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
                super.setItemChildListener(helper, viewType);
                // Registers the vote button for child clicks, which reach the child-click listener
                // set below.
                helper.setItemChildClickListener(R.id.tv_vote_vote);
            }

            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, TeacherEvalu.TeacherEvaluInfo model) {
                Glide.with(_mActivity).load(model.getTeacherImg()).bitmapTransform(new GlideCircleTransform(_mActivity)).error(R.mipmap.icon_avatar).into(helper.getImageView(R.id.iv_vote_avatar));
                helper.setText(R.id.tv_vote_name, model.getTeacherName());
                helper.setText(R.id.tv_vote_count, model.getVoteCount());
                helper.setText(R.id.tv_vote_school, model.getSchoolName());
                Glide.with(_mActivity).load(model.getVideoImg()).error(R.mipmap.default_bg_teacher_evalution).into(helper.getImageView(R.id.iv_vote_show));
                helper.setText(R.id.tv_vote_show_desc, model.getName());
            }

        };
        mResultAdapter.setData(mSearchResultData);
        recycler_result.setHasFixedSize(true);
        recycler_result.setAdapter(mResultAdapter);
        mResultAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int position) {
                TeacherEvalu.TeacherEvaluInfo model = mResultAdapter.getItem(position);
                // A tap elsewhere on the card opens the detail screen for the item's id.
                start(TeacherEvaluatioDetailFragment.newInstance(model.getId()));
            }
        });
        mResultAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int position) {
                // The item is stored before the id check so that vote() and its later callbacks
                // read this row.
                mVoteMode = mResultAdapter.getItem(position);
                if (view.getId() == R.id.tv_vote_vote) {
                    vote();
                }
            }
        });
    }

    @OnClick({R.id.fl_close, R.id.iv_search_clear,R.id.tv_cancle})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
//        防重复
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;

            case R.id.iv_search_clear:
                // Setting empty text fires afterTextChanged, which does the reset; cancel also
                // hides the keyboard.
                et_search.setText("");
                break;
            case R.id.tv_cancle:
                et_search.setText("");
                hideSoftInput();
                break;
        }
    }

    /**
     * Passed as the request code to the login check and compared in refreshUrl, so a login
     * finished for this fragment resumes the vote.
     */
    private int mToLoginAndBind = 50092;

    private void vote() {
        // If the login and phone check does not pass, the vote stops here. It runs again when
        // refreshUrl receives an event carrying the same code.
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginAndBind, mToLoginAndBind)){
            actionBeforeVote();
        }
    }

    private void actionBeforeVote() {
        String itemUrl = "https://api.example/api/v1/vote/getSurplusVotes";
        Uri.Builder uriBuilder = Uri.parse(itemUrl).buildUpon();
        // Only the user id is sent; the reply holds the remaining free votes and coins.
        uriBuilder.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        Log.d("url==", uriBuilder.toString());
        TaskHelper taskhelper = new TaskHelper<>();
        taskhelper.setTask(new JoneBaseRequestTask(
                _mActivity
                , uriBuilder
                , "actionBeforeVote"
                , 0
                , SurplusVotes.class));
        taskhelper.setCallback(new Callback<SurplusVotes, String>() {
            @Override
            public void onPreExecute() {
                // Cancelling the loading dialog also cancels the request under the same tag that
                // was passed to the task above.
                CommonProgressDialog.showLoading(_mActivity, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("actionBeforeVote");
                    }
                });
            }

            @Override
            public void onPostExecute(Code code, Exception e, SurplusVotes data, String exDatas) {
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        // A missing body, a nonzero code (whose message is toasted) or a missing
                        // data part each end the callback without voting.
                        if (data == null) return;
                        if (data.code != 0) {
                            ToastUtil(data.msg);
                            return;
                        }
                        if (data.data == null) return;
                        // Exactly one free vote opens the dialog, and more than one votes
                        // directly. With no free votes left, 0 or 1 coins open the dialog and more
                        // coins vote directly. Example: freeVotes 0 and surplusCoin 5 call
                        // actionToVote, while freeVotes 0 and surplusCoin 1 show the dialog.
                        if (data.data.freeVotes == 1) {
                            showVoteDialog();
                        } else if (data.data.freeVotes > 1) {
//                            免费次数大于1,不用再判断有几个L币
                            actionToVote();
                        } else {
//                            免费次数为0,判断L币数目,0&&1:不够  >1:够
                            if (data.data.surplusCoin == 1 || data.data.surplusCoin == 0) {
                                showVoteDialog();
                            } else {
                                actionToVote();
                            }
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        // Failures and exceptions only toast a network message, and no vote is
                        // made.
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int i, long l, long l1, Object o) {
            }
        });
        taskhelper.execute();
    }

    private void showVoteDialog() {
        Bundle bundleDialog = new Bundle();
        // The dialog receives the teacher id, teacher name and course id of mVoteMode.
        bundleDialog.putString("teacherId", mVoteMode.getTeacherInfoId());
        bundleDialog.putString("teacherName", mVoteMode.getTeacherName());
        bundleDialog.putString("courseId", mVoteMode.getId());
        TeacherEvaluatioVoteDialogFragment teacherEvaluatioVoteDialogFragment = TeacherEvaluatioVoteDialogFragment.newInstance(bundleDialog);
        FragmentManager fragmentManager = getFragmentManager();
        teacherEvaluatioVoteDialogFragment.show(fragmentManager,"TeacherEvaluatioVoteDialogFragment");
        VdsAgent.showDialogFragment(teacherEvaluatioVoteDialogFragment,fragmentManager,"TeacherEvaluatioVoteDialogFragment");
    }

    private void actionToVote() {
        String itemUrl = "https://api.example/api/v1/vote/videoVote";
        final Uri.Builder uriBuilder = Uri.parse(itemUrl).buildUpon();
        uriBuilder.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        // Both ids come from mVoteMode, the item tapped last.
        uriBuilder.appendQueryParameter("teacherId", mVoteMode.getTeacherInfoId());
        uriBuilder.appendQueryParameter("courseId", mVoteMode.getId());
        Log.d("url==", uriBuilder.toString());
        TaskHelper taskhelper = new TaskHelper<>();
        taskhelper.setTask(new JoneBaseRequestTask(
                _mActivity
                , uriBuilder
                , "actionToVote"
                , 1
                , SurplusVotes.class));

        taskhelper.setCallback(new Callback<SurplusVotes, String>() {
            @Override
            public void onPreExecute() {
                CommonProgressDialog.showLoading(_mActivity, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("actionToVote");
                    }
                });
            }

            @Override
            public void onPostExecute(Code code, Exception e, SurplusVotes data, String exDatas) {
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        if (data == null) return;
                        // The server message is shown whatever the code, but only code 0 counts as
                        // a cast vote.
                        ToastUtil(data.msg);
                        if (data.code == 0) {
                            // votePlus handles type 0 with this course id by raising the shown
                            // count of that item by one.
                            EventBus.getDefault().post(new VotePlus(0, mVoteMode.getId()));
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int i, long l, long l1, Object o) {
            }
        });
        taskhelper.execute();
    }

    private void getSearchingLists() {
        String itemUrl = "https://api.example/api/v1/vote/getCourseList";
        // Ten rows per page, filtered by searchingKey; an empty key is sent as an empty name.
        Uri.Builder uriBuilder = Uri.parse(itemUrl)
                .buildUpon()
                .appendQueryParameter("page", pageIndex + "")
                .appendQueryParameter("size", "10")
                .appendQueryParameter("name", searchingKey)
                ;
        Log.d("url==", uriBuilder.toString());
        TaskHelper taskhelper = new TaskHelper<>();
        taskhelper.setTask(new JoneBaseRequestTask(
                _mActivity
                , uriBuilder
                , "getSearchingLists"
                , 1
                , TeacherEvalu.class));
        taskhelper.setCallback(new Callback<TeacherEvalu, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception e, TeacherEvalu data, String exDatas) {
                // The header or footer animation is stopped before the outcome is checked, so it
                // also stops on failure.
                if (refreshLayout_result != null) {
                    if (isRefresh) {
                        refreshLayout_result.finishRefreshing();
                    } else {
                        refreshLayout_result.finishLoadmore();
                    }
                }

                switch (code) {
                    case SUCESS:
                        if (refreshLayout_result == null) return;
                        // A body with at least one row counts as data; null or empty rows go to
                        // the empty branch.
                        if (data != null && data.getData() != null && data.getData().size() > 0) {
                            if (isRefresh) {
                                mSearchResultData.clear();
                                mSearchResultData.addAll(data.getData());
                                mResultAdapter.setData(mSearchResultData);
                                // Example: a refresh returning 10 rows enables load-more, and one
                                // returning 5 rows disables it.
                                if (mSearchResultData.size() >= 9) {//刷新后size >= 9
                                    refreshLayout_result.setEnableLoadmore(true);
                                } else {
                                    refreshLayout_result.setEnableLoadmore(false);
                                }
                            } else {
                                // Later pages are appended, and load-more stays on until a page
                                // comes back empty.
                                mResultAdapter.addMoreData(data.getData());
                                refreshLayout_result.setEnableLoadmore(true);
                            }
                        } else {//data 为空
                            // An empty refresh clears the grid, so old results for a previous key
                            // disappear. An empty later page only turns load-more off.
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
                        // Example: loading page 3 fails, so pageIndex drops back to 2 and the next
                        // load-more asks for page 3 again. A failed refresh keeps page 1.
                        if (!isRefresh) {
                            pageIndex--;
                        }
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int i, long l, long l1, Object o) {
            }
        });
        taskhelper.execute();
    }

    private void getAllTeachersAndSchools() {
        String itemUrl = "https://api.example/api/v1/vote/getAllTeacherAndSchool";
        Uri.Builder uriBuilder = Uri.parse(itemUrl).buildUpon()
                ;
        Log.d("url==", uriBuilder.toString());

        TaskHelper taskhelper = new TaskHelper<>();
        taskhelper.setTask(new JoneBaseRequestTask(
                _mActivity
                , uriBuilder
                , "getAllTeachersAndSchools"
                , 1
                , TeacherSearchAll.class));
        taskhelper.setCallback(new Callback<TeacherSearchAll, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception e, TeacherSearchAll data, String exDatas) {
                switch (code) {
                    case SUCESS:
                        if (data == null) return;
                        // The pool becomes teacher names followed by school names, and is replaced
                        // only when the body's code is 0 and data is present.
                        if (data.code == 0 && data.data != null) {
                            mAllSelectData.clear();
                            mAllSelectData.addAll(data.data.teacher);
                            mAllSelectData.addAll(data.data.school);
                        }
                        isLoadAllOk = true;
                        break;
                    case FAIL:
                    case EXCEPTION:
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int i, long l, long l1, Object o) {
            }
        });
        taskhelper.execute();
    }

    @Subscribe
    public void refreshUrl(RefreshUrl refreshUrl) {
        // Compared against the login request code so that only this fragment's login result
        // resumes the vote.
        if (refreshUrl.getmValue() == mToLoginAndBind) {  // 获取相应的值，就可以处理相应的事情
            vote();
        }
    }

    @Subscribe
    public void votePlus(VotePlus votePlus) {
        // Only type 0 is handled; other types are ignored.
        switch (votePlus.getType()) {
            case 0:
                String result = votePlus.getVoteId();
                if (TextUtils.isEmpty(result)) return;
                if (mResultAdapter == null) return;
                List<TeacherEvalu.TeacherEvaluInfo> teacherEvaluInfoList = mResultAdapter.getData();
                if (teacherEvaluInfoList == null) return;
                // Stops at the first row whose id equals the event's id and refreshes only that
                // row; if no row matches, nothing changes.
                for (int i = 0; i < teacherEvaluInfoList.size(); i++) {
                    TeacherEvalu.TeacherEvaluInfo model = teacherEvaluInfoList.get(i);
                    if (TextUtils.equals(result, model.getId())) {
                        model.setVoteCountPlus();
                        mResultAdapter.notifyItemChanged(i);
                        break;
                    }
                }
                break;
        }

    }

    @Override
    public boolean onBackPressedSupport() {
        // Hides the keyboard and the suggestions before the default back handling runs.
        hideSoftInput();
        ll_loading_vague_search.setStatus(0);
        mInputSelectData.clear();
        mVagueAdapter.notifyDataSetChanged();
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels by the same tags given to the four request tasks, so their callbacks are not
        // expected once the view is gone.
        MyVolley.cancleQueue("getAllTeachersAndSchools");
        MyVolley.cancleQueue("getSearchingLists");
        MyVolley.cancleQueue("actionBeforeVote");
        MyVolley.cancleQueue("actionToVote");
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    private void dealSearchingResult(boolean isHaveResult, int buttonwhitch) {
    }
}
