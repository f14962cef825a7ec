/*
 * Shows a single community article with its paged comments and lets the user like it, comment on
 * it and share it. After lazy init, startRefresh drives onRefresh, which loads the article and the
 * first comment page together, and load-more fetches the next page. mIndex and mIsRefresh are
 * shared between the refresh listener and the comment callback, which uses them to choose between
 * replacing and appending rows and to undo a failed page step. Liking and commenting both pass a
 * login and phone-binding check, and when that check sends the user away, a RefreshUrl event with
 * one of this fragment's codes resumes the action. onDestroyView unregisters from EventBus and
 * cancels the tagged requests, and the callbacks return early once the views are unbound.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.mvp.model.enties.platform.CommunityHomeSaysData;
import com.renmezo.youlan.mvp.model.enties.platform.SaysCommentDetailsData;
import com.renmezo.youlan.mvp.model.task.BasicRequestTask;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.CommunitySaysDetailsAdapter;
import com.renmezo.youlan.util.APPConfig;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.util.ViewUtils;
import com.renmezo.youlan.witgets.CustomShareBoard;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 社区文章详情：正文、评论列表（分页），点赞、评论、分享。
 * to_praise 为 1 时打开即点赞，to_comment 为 1 时打开即弹出评论框；推送打开时两者为 -1。
 */
public class CommunityHomeDetailsFragment extends BaseFragment {

    private static final String ARTICLE_ID = "article_id";
    private static final String TO_PRAISE = "to_praise";
    private static final String TO_COMMENT = "to_comment";
    /**
     * These tags let onDestroyView cancel the detail, comment-list and send requests by name.
     */
    private static final String TAG_DETAIL = "getCommunityArticleDetail";
    private static final String TAG_COMMENTS = "getCommunityArticleComments";
    private static final String TAG_SEND = "sendCommunityArticleComment";
    /** 点赞、评论需登录并绑定手机，回来后继续 */
    private static final int mToLoginPraise = 2110001;
    /**
     * Each pair of login and binding codes maps to one resumed action in refreshData. The values
     * differ from CommunityCommentFragment's codes, so an event meant for one screen isn't acted
     * on by the other.
     */
    private static final int mToBindPraise = 2110002;
    private static final int mToLoginComment = 2110003;
    private static final int mToBindComment = 2110004;
    /** 列表滚到第几条后显示回到顶部 */
    private static final int topShowNeedNum = 10;
    /**
     * Sent as limit on each page request; a page shorter than this ends load-more.
     */
    private static final int pageSize = 15;

    TextView mTvTitle;
    AppBarLayout mAppbar;
    RecyclerView mRvDetails;
    TwinklingRefreshLayout mRefreshLayout;
    ImageView mIvHomeTop;
    LinearLayout mLlBottomFloatContent;
    ImageView mIvLikeSelected;
    ImageView mIvLikeNormal;
    FrameLayout mFlLike;
    TextView mTvLikeCount;
    LinearLayout mLlLike;
    LinearLayout mLlComment;
    LinearLayout mLlShare;
    EditText mEdtSendContent;
    Button mBtnSend;
    LinearLayout mLlSendComment;
    LinearLayout mLlMoreType;
    TextView mTvComment;

    /**
     * These header views are found by id rather than bound, so unbind doesn't clear them.
     */
    private TextView mTvArticleAuthor;
    private TextView mTvArticleTime;
    private TextView mTvArticleContent;

    private Unbinder unbinder;
    private String mArticleId;
    private int mToPraise;
    private int mToComment;
    /**
     * Set by the first successful detail load; share does nothing until then.
     */
    private CommunityHomeSaysData mArticle;
    private CommunitySaysDetailsAdapter mCommentAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * The comment page number, starting at 1; onRefresh resets it and onLoadMore advances it
     * before the request goes out.
     */
    private int mIndex = 1;
    /**
     * True when the running comment request should replace the list rather than append to it.
     */
    private boolean mIsRefresh = true;

    /** 文章详情的返回 */
    private static class ArticleDetail {
        String status;
        String msg;
        CommunityHomeSaysData data;
    }

    /** 评论列表的返回 */
    private static class CommentList {
        String status;
        List<SaysCommentDetailsData> data;
    }

    /**
     * toPraise and toComment act only when equal to 1; any other value, such as -1, leaves the
     * article as it is.
     */
    public static CommunityHomeDetailsFragment newInstance(String articleId, int toPraise, int toComment) {
        Bundle args = new Bundle();
        args.putString(ARTICLE_ID, articleId);
        args.putInt(TO_PRAISE, toPraise);
        args.putInt(TO_COMMENT, toComment);
        CommunityHomeDetailsFragment fragment = new CommunityHomeDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_home_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        mTvArticleAuthor = view.findViewById(R.id.tv_article_author);
        mTvArticleTime = view.findViewById(R.id.tv_article_time);
        mTvArticleContent = view.findViewById(R.id.tv_article_content);
        // Arguments are read without a null check, so the fragment must be created through
        // newInstance.
        mArticleId = getArguments().getString(ARTICLE_ID);
        mToPraise = getArguments().getInt(TO_PRAISE);
        mToComment = getArguments().getInt(TO_COMMENT);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // Setup runs here on first display rather than in onCreateView, so the list and its
        // listeners don't exist before this point.
        super.onLazyInitView(savedInstanceState);
        mCommentAdapter = new CommunitySaysDetailsAdapter(mRvDetails);
        mLayoutManager = new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false);
        mRvDetails.setLayoutManager(mLayoutManager);
        mRvDetails.setAdapter(mCommentAdapter);
        mRvDetails.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Position is checked only once scrolling stops. From position 10 on, which is the
                // eleventh row, the back-to-top button shows; above that it is hidden.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mLayoutManager.findFirstVisibleItemPosition() >= topShowNeedNum) {
                        ViewUtils.setViewVisable(mIvHomeTop);
                    } else {
                        ViewUtils.setViewGone(mIvHomeTop);
                    }
                }
            }
        });
        mRefreshLayout.setTargetView(mRvDetails);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh resets paging to page 1 and reloads the article as well, so the like
                // and comment counts are updated too.
                mIsRefresh = true;
                mIndex = 1;
                getArticleDetail();
                getComments();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                // The page number moves forward before the request, and a failed load steps it
                // back in the callback.
                mIndex++;
                getComments();
            }
        });
        // The comment box can open before the first load, subject to the same login check.
        if (mToComment == 1) {
            showSendComment();
        }
        // startRefresh triggers onRefresh, which sends the first article and comment requests.
        mRefreshLayout.startRefresh();
    }

    private Uri.Builder buildUri(String url) {
        // Every request shares these parameters; the token is read on each call, so requests made
        // after login use the token stored at that time.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("article_id", mArticleId);
        builder.appendQueryParameter("client_version", APPConfig.getVersionCode(_mActivity));
        return builder;
    }

    private void getArticleDetail() {
        TaskHelper<ArticleDetail, String> task = new TaskHelper<>();
        task.setTask(new JoneBaseRequestTask<>(_mActivity, buildUri("https://api.app.example/api/platform/v1/article/detail"), TAG_DETAIL, 0, ArticleDetail.class));
        task.setCallback(new Callback<ArticleDetail, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extraData) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, ArticleDetail detail, String s) {
                // mTvTitle is null once the views are unbound, so a late response is dropped.
                if (mTvTitle == null) {
                    return;
                }
                if (code == Code.SUCESS && detail != null && detail.data != null) {
                    mArticle = detail.data;
                    showArticle();
                    // 从“被点赞”类入口进来时直接点赞
                    if (mToPraise == 1 && !mArticle.isIsPraise()) {
                        // Cleared first so that a later refresh doesn't like the article again.
                        mToPraise = 0;
                        praiseArticle();
                    }
                } else if (code != Code.SUCESS) {
                    ToastUtil(Res.getString(R.string.nrtwork_erro));
                }
            }
        });
        task.execute();
    }

    private void showArticle() {
        mTvTitle.setText(mArticle.getCircleName());
        if (mArticle.getCreateUser() != null) {
            mTvArticleAuthor.setText(mArticle.getCreateUser().getName());
        }
        // An empty publish time shows as blank instead of being formatted.
        mTvArticleTime.setText(TextUtils.isEmpty(mArticle.getPublishTime()) ? "" : CommonUtils.getStandardDate(mArticle.getPublishTime()));
        mTvArticleContent.setText(mArticle.getContent());
        // A missing comment count shows as 0 inside the formatted label.
        mTvComment.setText(getString(R.string.community_details_comment_count, TextUtils.isEmpty(mArticle.getCommentCount()) ? "0" : mArticle.getCommentCount()));
        showPraise(mArticle.isIsPraise(), mArticle.getPraiseCount());
    }

    private void showPraise(boolean isPraise, String count) {
        mIvLikeSelected.setVisibility(isPraise ? View.VISIBLE : View.GONE);
        mIvLikeNormal.setVisibility(isPraise ? View.GONE : View.VISIBLE);
        mTvLikeCount.setText(TextUtils.isEmpty(count) ? "0" : count);
    }

    private void getComments() {
        Uri.Builder builder = buildUri("https://api.app.example/api/platform/v1/article/commentList");
        builder.appendQueryParameter("page", String.valueOf(mIndex));
        builder.appendQueryParameter("limit", String.valueOf(pageSize));
        TaskHelper<CommentList, String> task = new TaskHelper<>();
        task.setTask(new JoneBaseRequestTask<>(_mActivity, builder, TAG_COMMENTS, 0, CommentList.class));
        task.setCallback(new Callback<CommentList, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extraData) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, CommentList list, String s) {
                if (mRefreshLayout == null) {
                    return;
                }
                // Both spinners are stopped, whichever action started this request.
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
                if (code != Code.SUCESS) {
                    // Only a load-more failure undoes its page step: if page 3 fails, mIndex goes
                    // back to 2 and the next load-more asks for page 3 again.
                    if (!mIsRefresh) {
                        mIndex--;
                    }
                    return;
                }
                boolean hasData = list != null && list.data != null && !list.data.isEmpty();
                if (mIsRefresh) {
                    // On refresh, an empty or missing page clears the list instead of leaving the
                    // old rows.
                    mCommentAdapter.setData(hasData ? list.data : new java.util.ArrayList<SaysCommentDetailsData>());
                } else if (hasData) {
                    mCommentAdapter.addMoreData(list.data);
                }
                // 不满一页说明没有更多了
                mRefreshLayout.setEnableLoadmore(hasData && list.data.size() >= pageSize);
            }
        });
        task.execute();
    }

    private void praiseArticle() {
        // When the user isn't ready nothing is sent, and refreshData calls this again once the
        // login or binding code returns.
        if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginPraise, mToBindPraise)) {
            return;
        }
        TaskHelper<BasicRequestResult, String> task = new TaskHelper<>();
        // This request carries no tag, so onDestroyView doesn't cancel it; the mTvLikeCount check
        // below covers a late reply.
        task.setTask(new BasicRequestTask(buildUri("https://api.app.example/api/platform/v1/praiseArticle"), 1));
        task.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extraData) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String s) {
                if (mTvLikeCount == null) {
                    return;
                }
                if (code == Code.SUCESS && result != null && TextUtils.equals(result.getStatus(), "success")) {
                    // 点赞后以服务器给的赞数为准，没给时在原数上加一
                    String count = result.getCount();
                    if (TextUtils.isEmpty(count)) {
                        // Falls back to the shown count plus one: 12 becomes 13, and text that
                        // can't be parsed counts as 0, which gives 1.
                        count = String.valueOf(parseCount(mTvLikeCount.getText().toString()) + 1);
                    }
                    showPraise(true, count);
                } else {
                    // A failure shows the server message when there is one, and the network error
                    // text otherwise.
                    ToastUtil(result != null && !TextUtils.isEmpty(result.getMsg()) ? result.getMsg() : Res.getString(R.string.nrtwork_erro));
                }
            }
        });
        task.execute();
    }

    /**
     * Returns 0 for any text that isn't a plain integer, including empty text.
     */
    private static int parseCount(String count) {
        try {
            return Integer.parseInt(count);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showSendComment() {
        if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginComment, mToBindComment)) {
            return;
        }
        // Swaps the bottom action bar for the input row and puts focus in the text field.
        mLlBottomFloatContent.setVisibility(View.GONE);
        mLlSendComment.setVisibility(View.VISIBLE);
        mEdtSendContent.requestFocus();
    }

    private void hideSendComment() {
        mLlSendComment.setVisibility(View.GONE);
        mLlBottomFloatContent.setVisibility(View.VISIBLE);
    }

    private void sendComment() {
        final String content = mEdtSendContent.getText().toString().trim();
        // Input that is only whitespace counts as empty after trim and is not sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtil(Res.getString(R.string.community_details_comment_empty));
            return;
        }
        Uri.Builder builder = buildUri("https://api.app.example/api/platform/v1/article/comment");
        builder.appendQueryParameter("content", content);
        TaskHelper<BasicRequestResult, String> task = new TaskHelper<>();
        task.setTask(new JoneBaseRequestTask<>(_mActivity, builder, TAG_SEND, 1, BasicRequestResult.class));
        task.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
                // The send button stays disabled until a reply arrives, so a second tap can't send
                // the same comment again meanwhile.
                mBtnSend.setEnabled(false);
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extraData) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String s) {
                if (mBtnSend == null) {
                    return;
                }
                mBtnSend.setEnabled(true);
                if (code == Code.SUCESS && result != null && TextUtils.equals(result.getStatus(), "success")) {
                    mEdtSendContent.setText("");
                    hideSendComment();
                    // The refresh reloads the article and page 1, so the list and the comment
                    // count are fetched again.
                    mRefreshLayout.startRefresh();
                } else {
                    ToastUtil(result != null && !TextUtils.isEmpty(result.getMsg()) ? result.getMsg() : Res.getString(R.string.nrtwork_erro));
                }
            }
        });
        task.execute();
    }

    private void share() {
        if (mArticle == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The shared link is built from the H5 host and the article id, and the circle name serves
        // as its title.
        bundle.putString(CustomShareBoard.TARGETURL, APPConfig.H5_HOST + "app/article/" + mArticleId);
        bundle.putString(CustomShareBoard.TITLE, mArticle.getCircleName());
        bundle.putString(CustomShareBoard.CONTENT, mArticle.getContent());
        bundle.putString(CustomShareBoard.IMAGEURL, mArticle.getLargeImage());
        CustomShareBoard.share(_mActivity, bundle);
    }

    public void onViewClicked(View view) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
            case R.id.iv_home_top:
                mRvDetails.scrollToPosition(0);
                ViewUtils.setViewGone(mIvHomeTop);
                break;
            case R.id.ll_like:
                // Only an unliked article can be liked from here; the visible selected heart
                // stands for the liked state.
                if (mIvLikeSelected.getVisibility() != View.VISIBLE) {
                    praiseArticle();
                }
                break;
            case R.id.ll_comment:
                showSendComment();
                break;
            case R.id.ll_share:
                share();
                break;
            case R.id.btn_send:
                sendComment();
                break;
        }
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // Each pair of codes resumes the action that asked for it: liking, or opening the comment
        // box.
        switch (refreshUrl.getmValue()) {
            case mToLoginPraise:
            case mToBindPraise:
                praiseArticle();
                break;
            case mToLoginComment:
            case mToBindComment:
                showSendComment();
                break;
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back closes an open comment box first and leaves the screen only when the box is hidden.
        if (mLlSendComment != null && mLlSendComment.getVisibility() == View.VISIBLE) {
            hideSendComment();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering first stops refreshData from running against unbound views.
        EventBus.getDefault().unregister(this);
        MyVolley.cancleQueue(TAG_DETAIL);
        MyVolley.cancleQueue(TAG_COMMENTS);
        MyVolley.cancleQueue(TAG_SEND);
        unbinder.unbind();
    }
}
