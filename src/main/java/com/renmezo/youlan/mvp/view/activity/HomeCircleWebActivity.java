/*
 * Shows a circle's web pages in a WebView under a row of up to four tabs, built from the
 * UserAddCircleLItem in the intent or in saved state. onCreate reads that item, starts a category
 * fetch that fills the header, registers with EventBus, then runs initView, init_WebView and
 * initEvent. initEvent lays out the tabs and loads the first tab's link, and each tab tap rebuilds
 * link and reloads. Page JavaScript calls back through the "control" object. Login or bind steps
 * started there resume in refreshData when a RefreshUrl with a matching key is posted.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.baiiu.filter.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.CircleCateGroyPanerent;
import com.renmezo.youlan.mvp.model.enties.CircleServiceMenu;
import com.renmezo.youlan.mvp.model.enties.UserAddCircleLItem;
import com.renmezo.youlan.mvp.model.enties.userresume.UserNoticeCenter;
import com.renmezo.youlan.mvp.model.task.GetCateGroyTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.fragment.UserResumeDialogFragment;
import com.renmezo.youlan.rxmvp.ui.activity.ChatActivity;
import com.renmezo.youlan.rxmvp.ui.activity.MyResumeBaseInfoActivity;
import com.renmezo.youlan.rxmvp.ui.activity.PostcommentActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.PopupWindowHelper;
import com.renmezo.youlan.witgets.SelectableRoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeCircleWebActivity extends BaseActivity implements View.OnClickListener {

    private WebView web_events_wv;
    /**
     * TITLE and CIRCLEMENU are shared by newIntance, onCreate and onSaveInstanceState, so intent
     * extras and saved state use the same keys.
     */
    private static String TITLE = "TITLE";
    private static String CIRCLEMENU = "CIRCLEMENU";
    private RelativeLayout rl_more_detail;
    /**
     * Current tab URL with its query parameters appended; rebuilt on every tab tap and read by
     * isSameHost and onPageFinished.
     */
    private String link;
    //  EventBus发送刷新的key
    private static int mLoginResumeValue = 978654425;

    /**
     * These keys are passed to IsLoginAndBindPhone and compared in refreshData to tell which
     * deferred action to resume.
     */
    private static int mBinadResumeValue = 972541;
    private static int mLoginCommentValue = 972543;

    /**
     * The comment fields hold the arguments of the last toEvaluatePage call, so refreshData can
     * open the comment screen after login.
     */
    private String commentApplyId;
    private String commentCompanyId;
    private String commentJobId;
    private String commentJobName;
    private String title;
    private TextView tv_title;
    private SelectableRoundedImageView img_circle_avatar;
    private TextView tv_circle_members;
    private TextView tv_circle_name;
    /**
     * Tab definitions; index 0 to 3 feed tab views one to four, both for titles and for the link
     * loaded on tap.
     */
    public List<CircleServiceMenu> menus;
    private ProgressBar pb;
    private UserAddCircleLItem userAddCircleLItem;
    private RelativeLayout rl_circlemember;
    /**
     * Set on each finished page to the page URL followed by its title, then sent to the chat
     * screen by goChat.
     */
    private String content;

    private LinearLayout lin_circle_menu_three;
    private LinearLayout lin_circle_menu_two;
    private LinearLayout lin_circle_menu_one;
    private LinearLayout lin_circle_menu_four;
    private TextView tv_menu_one;
    private TextView tv_menu_two;
    private TextView tv_menu_three;
    private TextView tv_menu_four;
    /**
     * Stays null until the category fetch succeeds; the forum screen is then opened with null
     * category data.
     */
    private CircleCateGroyPanerent circleCateGroys;
    private LinearLayout lin_tab_parent;
    private Toolbar toolbar;
    private TextView mTvColose;
    /**
     * Loading popup; replaced on each page start and dismissed on page finish and in onDestroy.
     */
    private PopupWindowHelper popupWindowHelper;
    /**
     * Inflated once and reused by every new popup, so img_load always points at the same view.
     */
    private View popViews;
    private LinearLayout lin_show_pop_parent;
    private ImageView img_load;
    private String linkUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_circle_web);
        // Saved state wins over the intent, so a recreated activity keeps the circle item and
        // title it had.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString(TITLE);
            userAddCircleLItem = (UserAddCircleLItem) savedInstanceState.getSerializable
                    (CIRCLEMENU);
        } else {
            title = getIntent().getStringExtra(TITLE);
            userAddCircleLItem = (UserAddCircleLItem) getIntent().getSerializableExtra
                    (CIRCLEMENU);
        }
        // The header fetch runs only when the item, its category and a non-empty category id all
        // exist; otherwise the header keeps its layout defaults.
        if (userAddCircleLItem != null && userAddCircleLItem.category != null && !TextUtils.isEmpty(userAddCircleLItem.category.id)) {
            getCateGroy(userAddCircleLItem.category.id);
        }
        // Paired with unregister in onDestroy; refreshData receives events only while registered.
        EventBus.getDefault().register(this);
        // Order matters: initView assigns web_events_wv and the tab views that init_WebView and
        // initEvent then use, and initEvent starts the first load.
        initView();
        init_WebView();
        initEvent();
    }

    private void initView() {

        pb = (ProgressBar) findViewById(R.id.pb);
        // Max of 100 matches the 0 to 100 progress range that WebViewClients reports.
        pb.setMax(100);

        // Inflated with a null parent because the popup window hosts it, not this layout.
        popViews = LayoutInflater.from(this).inflate(R.layout.fragment_loading, null);
        lin_show_pop_parent = (LinearLayout) findViewById(R.id.lin_show_pop_parent);
        img_load = (ImageView) popViews.findViewById(R.id.img_load);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        rl_more_detail = (RelativeLayout) toolbar.findViewById(R.id.rl_more_detail);
        tv_title = (TextView) toolbar.findViewById(R.id.tv_title);
        setSupportActionBar(toolbar);
        tv_title.setText(title);
        mTvColose = (TextView) toolbar.findViewById(R.id.tv_colose);
        toolbar.setNavigationIcon(Res.getDrawable(R.mipmap.menu_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back in WebView history and shows the close text so the user can leave in
                // one tap; with no history it hides that text and finishes.
                if (web_events_wv.canGoBack()) {
                    web_events_wv.goBack();
                    mTvColose.setVisibility(View.VISIBLE);
                } else {
                    mTvColose.setVisibility(View.GONE);
                    finish();
                }
            }
        });

        // Close finishes at once, whatever the WebView history holds.
        mTvColose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rl_more_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (web_events_wv.getUrl().contains("https://app.m.jobsite.example/app/zhaopin")) {

                    Bundle bundle = new Bundle();

                }

            }
        });


        img_circle_avatar = (SelectableRoundedImageView) findViewById(R.id.img_circle_avatar);
        tv_circle_members = (TextView) findViewById(R.id.tv_circle_members);

        rl_circlemember = (RelativeLayout) findViewById(R.id.rl_circlemember);

        tv_circle_name = (TextView) findViewById(R.id.tv_circle_name);

        web_events_wv = (WebView) findViewById(R.id.web_events_wv);


        // WebViewClients extends WebChromeClient and only drives the progress bar.
        WebViewClients webChromeClient = new WebViewClients();
        web_events_wv.setWebChromeClient(webChromeClient);
        WebView webView = web_events_wv;
        // Page JavaScript reaches Contact as the global object control; only @JavascriptInterface
        // methods are callable, and WebView runs them on a background thread, not the main thread.
        webView.addJavascriptInterface(new Contact(), "control");
        web_events_wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView v, String url) {
                if (url.startsWith("tel:")) { // 拨打电话
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeCircleWebActivity.this);
                    builder.setTitle(Res.getString(R.string.prompt));
                    builder.setMessage(Res.getString(R.string.call_s));
                    builder.setNegativeButton(Res.getString(R.string.call_phone), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A call starts only when a SIM is present; otherwise a toast is shown
                            // and nothing is dialed.
                            if (UserUtils.hasSimCard()) {
                                MobclickAgent.onEvent(HomeCircleWebActivity.this, "ucenter_call400");
                                // A fixed number is dialed; the number in the page's tel: link is
                                // not used.
                                Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:4000000000"));
                                startActivity(intent);
                            } else {
                                Toast.makeText(HomeCircleWebActivity.this, Res.getString(R.string.nosim), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    // The positive button is the cancel label and the negative button places the
                    // call, so the two are swapped from the usual order.
                    builder.setPositiveButton(Res.getString(R.string.cancel), null);
                    builder.create().show();

                } else if (isSameHost(url)) { // 其它
                    v.loadUrl(url);
                } else {
                    // An intent no app can handle throws, for example ActivityNotFoundException;
                    // it is logged and the current page stays.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception ex) {
                        Log.d("homeweb", ex.toString());
                    }
                }

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Any earlier popup is dismissed before a new one is made, so redirects that start
                // several pages in a row do not stack popups.
                try {
                    if (popupWindowHelper != null) {
                        popupWindowHelper.dismiss();
                    }
                    popupWindowHelper = new PopupWindowHelper(popViews);
                    popupWindowHelper.showAtLocation(lin_show_pop_parent, Gravity.CENTER, 0,
                            0);
                    // Not cancelable, so the user cannot close the loading popup; it goes away
                    // only in onPageFinished or onDestroy.
                    popupWindowHelper.setCancelable(false);
                    Glide.with(HomeCircleWebActivity.this).load(R.mipmap.icon_load_gif).into(img_load);

                } catch (Exception ex) {

                    // Errors here, such as showing a popup before the window is attached, are
                    // logged and the page load goes on.
                    Log.d("homeweb", ex.toString());
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                content = url + view.getTitle();

                try {
                    if (popupWindowHelper != null) {
                        popupWindowHelper.dismiss();
                    }

                    // More-detail stays only on pages under one of the two job path prefixes; no
                    // code in this class sets it visible again, so after any other page it stays
                    // hidden.
                    if (!url.startsWith("https://app.m.jobsite.example/app/zhaopin") && !url.startsWith(
                            "https://app.m.jobsite.example/html/zhaopin_")) {

                        rl_more_detail.setVisibility(View.GONE);

                    }

                    // the tab bar is only shown on the menu's own page
                    if (view.canGoBack() && !url.contains(link)) {

                        // Example: after tapping a tab, link is that tab's URL; a page opened from
                        // inside it has history and a different URL, so the tab bar is taken out,
                        // and returning to the tab URL puts it back.
                        lin_show_pop_parent.removeView(lin_tab_parent);
                    } else {
                        // addView on a child that is already attached throws
                        // IllegalStateException; the catch below logs it, so repeated finishes on
                        // a tab page leave one tab bar.
                        lin_show_pop_parent.addView(lin_tab_parent);
                    }
                } catch (Exception ex) {
                    Log.d("homewebf", ex.toString());
                }


            }
        });

        // The tab views are looked up after the client is set; its callbacks only fire once
        // loading starts in initEvent, by which time these fields are set.
        lin_circle_menu_four = (LinearLayout) findViewById(R.id.lin_circle_menu_four);
        lin_tab_parent = (LinearLayout) findViewById(R.id.lin_tab_parent);
        lin_circle_menu_one = (LinearLayout) findViewById(R.id.lin_circle_menu_one);
        lin_circle_menu_two = (LinearLayout) findViewById(R.id.lin_circle_menu_two);
        lin_circle_menu_three = (LinearLayout) findViewById(R.id.lin_circle_menu_three);
        tv_menu_one = (TextView) findViewById(R.id.tv_menu_one);
        tv_menu_two = (TextView) findViewById(R.id.tv_menu_two);
        tv_menu_three = (TextView) findViewById(R.id.tv_menu_three);
        tv_menu_four = (TextView) findViewById(R.id.tv_menu_four);

        // All four tabs share the activity's onClick, which tells them apart by view id.
        lin_circle_menu_three.setOnClickListener(this);
        lin_circle_menu_two.setOnClickListener(this);
        lin_circle_menu_one.setOnClickListener(this);
        lin_circle_menu_four.setOnClickListener(this);

    }

    private void initEvent() {
        // Placeholder list, replaced below by the item's own menus.
        menus = new ArrayList<>();
        try {
            // A null item or category throws here and the catch swallows it, leaving the avatar
            // unchanged; Glide shows the default circle image if the load fails.
            Glide.with(this).load(userAddCircleLItem.category.getIcon()).centerCrop().error(R.mipmap.icon_default_circle_avatar).into(img_circle_avatar);

        } catch (Exception ex) {

        }

        // Opens the forum with the fetched category data, or with null if the fetch has not
        // succeeded yet.
        rl_circlemember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (circleCateGroys != null) {
                    CandidateForumActivity.newIntance(HomeCircleWebActivity.this, userAddCircleLItem, circleCateGroys);
                } else {

                    CandidateForumActivity.newIntance(HomeCircleWebActivity.this, userAddCircleLItem, null);

                }


            }
        });

        menus = userAddCircleLItem.menus;
        // With no menus there is nothing to load, so the activity closes before any page request.
        if (menus == null || menus.isEmpty()) {

            finish();
            return;

        }
        // Shows one tab per menu entry. Example: size 2 shows tabs one and two with titles from
        // entries 0 and 1; above four, no case matches and no tab is changed here.
        int size = menus.size();
        switch (size) {
            case 1:
                lin_circle_menu_one.setVisibility(View.VISIBLE);
                tv_menu_one.setText(menus.get(0).getTitle());
                break;
            case 2:
                lin_circle_menu_one.setVisibility(View.VISIBLE);
                lin_circle_menu_two.setVisibility(View.VISIBLE);
                tv_menu_one.setText(menus.get(0).getTitle());
                tv_menu_two.setText(menus.get(1).getTitle());
                break;
            case 3:
                lin_circle_menu_one.setVisibility(View.VISIBLE);
                lin_circle_menu_two.setVisibility(View.VISIBLE);
                lin_circle_menu_three.setVisibility(View.VISIBLE);
                tv_menu_one.setText(menus.get(0).getTitle());
                tv_menu_two.setText(menus.get(1).getTitle());
                tv_menu_three.setText(menus.get(2).getTitle());
                break;
            case 4:
                lin_circle_menu_one.setVisibility(View.VISIBLE);
                lin_circle_menu_two.setVisibility(View.VISIBLE);
                lin_circle_menu_three.setVisibility(View.VISIBLE);
                lin_circle_menu_four.setVisibility(View.VISIBLE);
                tv_menu_one.setText(menus.get(0).getTitle());
                tv_menu_two.setText(menus.get(1).getTitle());
                tv_menu_three.setText(menus.get(2).getTitle());
                tv_menu_four.setText(menus.get(3).getTitle());
                break;
        }
        // First tab is highlighted to match the first load, which uses menus entry 0.
        setTextColorMenu(1);
        link = menus.get(0).getLink() + "&token=" + AbSharedUtil
                .getString
                        (this, "token") + "&client_id=" + UserUtils
                .getDeviceIds(this) + "&appSource=android";

        // City parameters are added only when CITYCODE is stored; the second code is added as b
        // without its own check.
        if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "CITYCODE"))) {
            link += "&baiduCode=" + AbSharedUtil.getString(this, "CITYCODE") + "&b=" + AbSharedUtil.getString(this, "cityCodeSecond");

        }


        // First load; onPageStarted and onPageFinished then manage the popup, more-detail and the
        // tab bar.
        web_events_wv.loadUrl(link);

    }


    /**
     * Positions are one-based, 1 to 4; the chosen tab gets the theme color and the rest the
     * comment color, and any other value changes nothing.
     */
    private void setTextColorMenu(int postion) {
        Log.d("menupostio===", "" + postion);
        switch (postion) {
            case 1:
                tv_menu_one.setTextColor(Res.getColor(R.color.theme_color));
                tv_menu_two.setTextColor(Res.getColor(R.color.text_comment));
                tv_menu_three.setTextColor(Res.getColor(R.color.text_comment));
                tv_menu_four.setTextColor(Res.getColor(R.color.text_comment));
                break;
            case 2:
                tv_menu_one.setTextColor(Res.getColor(R.color.text_comment));
                tv_menu_two.setTextColor(Res.getColor(R.color.theme_color));
                tv_menu_three.setTextColor(Res.getColor(R.color.text_comment));
                tv_menu_four.setTextColor(Res.getColor(R.color.text_comment));
                break;
            case 3:
                tv_menu_one.setTextColor(Res.getColor(R.color.text_comment));
                tv_menu_two.setTextColor(Res.getColor(R.color.text_comment));
                tv_menu_three.setTextColor(Res.getColor(R.color.theme_color));
                tv_menu_four.setTextColor(Res.getColor(R.color.text_comment));
                break;
            case 4:
                tv_menu_one.setTextColor(Res.getColor(R.color.text_comment));
                tv_menu_two.setTextColor(Res.getColor(R.color.text_comment));
                tv_menu_three.setTextColor(Res.getColor(R.color.text_comment));
                tv_menu_four.setTextColor(Res.getColor(R.color.theme_color));
                break;

        }
    }


    /**
     * Starts this screen with the title and circle item under the same keys onCreate reads.
     */
    public static void newIntance(Context context, UserAddCircleLItem
            menu, String title) {
        Intent intent = new Intent(context, HomeCircleWebActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(CIRCLEMENU, menu);
        context.startActivity(intent);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode)

        {
            case KeyEvent.KEYCODE_BACK:
                if (web_events_wv.canGoBack()) {
                    web_events_wv.goBack();// 返回前一个页面
                    return true;
                }
                break;

            default:
                break;
        }


        return super.onKeyDown(keyCode, event);
    }

    /**
     * True when the host matches the fixed job host or the host of link, ignoring case. && binds
     * tighter than ||, so the null check on link guards only the second test. A URL with no host,
     * like mailto:x, gives false and goes to the system.
     */
    private boolean isSameHost(String url) {
        // the job pages (app/zhaopin, html/zhaopin_) this screen handles stay in it too
        String host = Uri.parse(url).getHost();
        return host != null && (host.equalsIgnoreCase("app.m.jobsite.example")
                || link != null && host.equalsIgnoreCase(Uri.parse(link).getHost()));
    }

    /**
     * Runs after initView because it uses the web_events_wv that initView assigns.
     */
    private void init_WebView() {
        // 设置WebView属性，能够执行Javascript脚本
        web_events_wv.getSettings().setJavaScriptEnabled(true);
        web_events_wv.getSettings().setAllowFileAccess(true);  //设置可以访问文件
        web_events_wv.getSettings().setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        web_events_wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        web_events_wv.getSettings().setUseWideViewPort(true);

        web_events_wv.getSettings().setDefaultZoom(WebSettings.ZoomDensity
                .MEDIUM); // 默认缩放模式

        web_events_wv.getSettings().setBuiltInZoomControls(true);  //设置内置的缩放控件。
        // 若为false，则该WebView不可缩放
        web_events_wv.getSettings().setDefaultFontSize(20);  //设置默认字体大小


        web_events_wv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // With no cache, every load and tab switch fetches from the network.
        web_events_wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 开启本地DOM存储
        web_events_wv.getSettings().setDomStorageEnabled(true);
        web_events_wv.getSettings().setDatabaseEnabled(true);
        web_events_wv.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }


    @Override
    protected void onDestroy() {
        // The popup is dismissed before the window goes away so it does not outlive the activity.
        if (popupWindowHelper != null) {
            popupWindowHelper.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Each tab case repeats the steps from initEvent: highlight the tab, rebuild link from its
        // menu entry, then reload.
        switch (v.getId()) {
            case R.id.lin_circle_menu_one:
                setTextColorMenu(1);
                link = menus.get(0).getLink() + "&token=" + AbSharedUtil
                        .getString
                                (this, "token") + "&client_id=" + UserUtils
                        .getDeviceIds(this) + "&appSource=android";
                if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "CITYCODE"))) {
                    link += "&baiduCode=" + AbSharedUtil.getString(this, "CITYCODE") + "&b=" + AbSharedUtil.getString(this, "cityCodeSecond");

                }


                web_events_wv.loadUrl(link);

                break;

            case R.id.lin_circle_menu_two:
                setTextColorMenu(2);
                link = menus.get(1).getLink() + "&token=" + AbSharedUtil
                        .getString
                                (this, "token") + "&client_id=" + UserUtils
                        .getDeviceIds(this) + "&appSource=android";
                if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "CITYCODE"))) {
                    link += "&baiduCode=" + AbSharedUtil.getString(this, "CITYCODE") + "&b=" + AbSharedUtil.getString(this, "cityCodeSecond");
                }
                web_events_wv.loadUrl(link);


                break;

            case R.id.lin_circle_menu_three:
                setTextColorMenu(3);
                link = menus.get(2).getLink() + "&token=" + AbSharedUtil
                        .getString
                                (this, "token") + "&client_id=" + UserUtils
                        .getDeviceIds(this) + "&appSource=android";
                if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "CITYCODE"))) {
                    link += "&baiduCode=" + AbSharedUtil.getString(this, "CITYCODE") + "&b=" + AbSharedUtil.getString(this, "cityCodeSecond");
                }
                web_events_wv.loadUrl(link);
                break;
            case R.id.lin_circle_menu_four:
                setTextColorMenu(4);
                link = menus.get(3).getLink() + "&token=" + AbSharedUtil
                        .getString
                                (this, "token") + "&client_id=" + UserUtils
                        .getDeviceIds(this) + "&appSource=android";
                if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "CITYCODE"))) {
                    link += "&baiduCode=" + AbSharedUtil.getString(this, "CITYCODE") + "&b=" + AbSharedUtil.getString(this, "cityCodeSecond");
                }
                web_events_wv.loadUrl(link);
                break;
            case R.id.tv_circle_members:

                // isFastDoubleClick drops a quick second tap, so the forum opens once.
                if (!CommonUtils.isFastDoubleClick()) {

                    if (circleCateGroys != null) {
                        CandidateForumActivity.newIntance(this, userAddCircleLItem, circleCateGroys);
                    } else {

                        CandidateForumActivity.newIntance(this, userAddCircleLItem, null);

                    }
                }


                break;

        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same keys as the intent extras, so onCreate reads state and intent the
        // same way.
        outState.putSerializable(CIRCLEMENU, userAddCircleLItem);
        outState.putString(TITLE, title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking uses title as the page name; onPause ends the same page, so the start and
        // end calls pair up.
        MobclickAgent.onPageStart(title); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(title);
        MobclickAgent.onPause(this);
    }


    /**
     * Methods called by page JavaScript through the control object; they read and write activity
     * fields and start screens.
     */
    private final class Contact {

        @JavascriptInterface
        public void goChat() {

            // Opens chat with a fixed support account; content tells it which page the user was
            // on, and the user's logo is added only when a stored path is not empty.
            Intent intent1 = new Intent(HomeCircleWebActivity.this, ChatActivity.class);
            intent1.putExtra("toUserName", "在线客服");
            intent1.putExtra("userId", "support_kefu");
            intent1.putExtra("userid", "support_kefu");
            intent1.putExtra("fromUserid", "support_kefu");
            intent1.putExtra("content", content);
            intent1.putExtra("nickName", AbSharedUtil.getString(HomeCircleWebActivity.this, "USERNAME"));
            if (!TextUtils.isEmpty(AbSharedUtil.getString(HomeCircleWebActivity.this, "USERIMGPATH"))) {
                intent1.putExtra("userLogo", AbSharedUtil.getString(HomeCircleWebActivity.this, "USERIMGPATH"));
            }
            intent1.putExtra("toUserLogo", "");
            startActivity(intent1);


        }

        @JavascriptInterface
        public void toUserOrderDetail(String applyId, String companyName, String jobTitle,
                                      String jobId) {

            // Maps JavaScript arguments onto UserNoticeCenter: jobId into weburl, applyId into
            // linkEntityId, jobTitle into title and companyName into subtitle.
            UserNoticeCenter userNoticeCenter = new UserNoticeCenter();
            userNoticeCenter.setWeburl(jobId);
            userNoticeCenter.setLinkEntityId(applyId);
            userNoticeCenter.setTitle(jobTitle);
            userNoticeCenter.setSubTitle(companyName);

            UserOrderDetailActivity.newInstance(HomeCircleWebActivity.this, userNoticeCenter);

        }

        @JavascriptInterface
        public void showDialog() {

            // Close only dismisses the dialog. Edit dismisses it and opens the resume editor once
            // the login and bind check passes; the resume keys let refreshData finish that step
            // later.
            final UserResumeDialogFragment
                    userResumeDialogFragment =
                    UserResumeDialogFragment.getInstance(3);
            userResumeDialogFragment.setEditUserResume(new UserResumeDialogFragment
                    .EditUserResume() {
                @Override
                public void colose(int type) {

                    Toast.makeText(HomeCircleWebActivity.this, "关闭", Toast.LENGTH_SHORT).show();
                    userResumeDialogFragment.dismiss();
                }

                @Override
                public void edtiResume(int type) {

                    userResumeDialogFragment.dismiss();

                    if (IsLoginAndBindPhone.isLoginOrBind(true, HomeCircleWebActivity.this,
                            mLoginResumeValue,
                            mBinadResumeValue)) {
                        startActivity(new Intent(HomeCircleWebActivity.this,
                                MyResumeBaseInfoActivity.class));
                    }
                    Toast.makeText(HomeCircleWebActivity.this, "修改", Toast.LENGTH_SHORT).show();
                }
            });
            userResumeDialogFragment.show(HomeCircleWebActivity.this.getSupportFragmentManager(),
                    "test_time_dialog_tag");

        }


        @JavascriptInterface
        public void toInterView() {
            // Opens the interview schedule with no arguments.
            startActivity(new Intent(HomeCircleWebActivity.this,
                    InterviewScheduleActivity.class));

        }

        @JavascriptInterface
        public void toEvaluatePage(String applyId, String companyId, String jobId, String jobName) {
            // The arguments are stored before the login check so refreshData can open the comment
            // screen with them after login; a fast second call is ignored.
            if (!CommonUtil.isFastDoubleClick()) {

                commentApplyId = applyId;
                commentCompanyId = companyId;
                commentJobId = jobId;
                commentJobName = jobName;
                // The comment key fills both key slots, so login and bind both resume the comment
                // path in refreshData.
                if (IsLoginAndBindPhone.isLoginOrBind(true, HomeCircleWebActivity.this,
                        mLoginCommentValue,
                        mLoginCommentValue)) {
                    PostcommentActivity.newIntance(HomeCircleWebActivity.this, companyId, jobName, jobId, applyId, "");
                }
            }


        }
    }


    private class WebViewClients extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress runs from 0 to 100; the bar shows while loading and hides at 100.
            pb.setProgress(newProgress);
            if (newProgress == 100) {
                pb.setVisibility(View.GONE);
            } else {
                pb.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    private void getCateGroy(String cateId) {

        // Fetches category data in the background under the "getCategroy" name; the result arrives
        // in cateGroyStringCallback.
        TaskHelper<CircleCateGroyPanerent, String> taskHelper = new TaskHelper<>();

        taskHelper.setTask(new GetCateGroyTask(HomeCircleWebActivity
                .this,
                "getCategroy", cateId));
        taskHelper.setCallback(cateGroyStringCallback);
        taskHelper.execute();
    }

    private Callback<CircleCateGroyPanerent, String>
            cateGroyStringCallback = new Callback<CircleCateGroyPanerent, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code, Exception e, CircleCateGroyPanerent
                resultObj, String inValue) {
            // On success the result is kept for the forum screen and fills the header; failure and
            // exception show the same network toast.
            switch (code) {
                case SUCESS:

                    circleCateGroys = resultObj;
                    // This avatar replaces the one set in initEvent and falls back to a different
                    // default image on error.
                    Glide.with(HomeCircleWebActivity.this).load(resultObj.entity.getIcon()).centerCrop().error(R.mipmap.icon_default_avatar).into(img_circle_avatar);
                    // Topic count and name are each put into a format string from resources.
                    tv_circle_members.setText(String.format(Res.getString(R.string.topicnumbers), resultObj.entity.getArticleCount()));
                    tv_circle_name.setText(String.format(Res.getString(R.string.exchangeareas), resultObj.entity.getName()));


                    break;
                case FAIL:
                case EXCEPTION:
                    Toast.makeText(HomeCircleWebActivity.this, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();

                    break;
            }
        }

        @Override
        public void onProgressUpdate(int
                                             progress, long total, long speed, Object msg) {

        }
    };

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {

        // A resume key runs the login and bind check again and opens the resume editor if it
        // passes. The comment key opens the comment screen with the fields saved by
        // toEvaluatePage, with no further check.
        if (refreshUrl.getmValue() == mLoginResumeValue || refreshUrl.getmValue() == mBinadResumeValue) {
            if (IsLoginAndBindPhone.isLoginOrBind(true, HomeCircleWebActivity.this,
                    mLoginResumeValue,
                    mBinadResumeValue)) {
                startActivity(new Intent(HomeCircleWebActivity.this,
                        MyResumeBaseInfoActivity.class));
            }


        } else if (refreshUrl.getmValue() == mLoginCommentValue) {
            PostcommentActivity.newIntance(this, commentCompanyId, commentJobName, commentJobId, commentApplyId, "");
        }

    }

}
