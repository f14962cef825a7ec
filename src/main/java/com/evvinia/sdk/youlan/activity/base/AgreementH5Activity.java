/*
 * Shows a single web page chosen by an integer agreement type, together with a title bar, a
 * progress bar and a small JavaScript bridge. The static starters put the type (and sometimes a
 * URL) into the Intent. Then init() reads it through getAgreementUrl(), which picks a test or
 * production address from Constant.ENVIRONMENT.IS_TEST, and loads it. The WebView clients copy the
 * page title and load progress into the title bar and progress bar, cancel loads that hit SSL
 * errors, and handle two URL patterns themselves. The bridge methods and the back handling all act
 * on the same pwvAgreementWeb field, so they depend on init() having filled it.
 */
package com.evvinia.sdk.youlan.activity.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.Log;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.constant.Constant;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.merchant.AndroidBug5497Workaround;
import com.evvinia.sdk.youlan.merchant.WebviewDownloadListener;
import com.evvinia.sdk.youlan.util.DateFormat;
import com.evvinia.sdk.youlan.web.WebViewInitInfo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Arrays;
import java.util.List;

/**
 * 协议页面加载
 */
@SuppressLint("SetJavaScriptEnabled")
public class AgreementH5Activity extends BaseActivity implements View.OnClickListener,
        IHttpHandler {

    /**
     * Values for the "agreementType" Intent extra, and the case labels that getAgreementUrl()
     * switches on. A new type needs both a distinct value here and a matching case there, or the
     * type falls through to default and nothing is loaded.
     */
    public static final int TRANS_TO_CARD = 10002;              //余额转账到卡银行协议
    public static final int BIND_CARD_AGREE = 10003;              //绑卡流程协议
    public static final int REGISTERED = 10004;//注册协议
    public static final int ABOUT_EVVINIA_QIANBAO = 10005;//关于通联钱包协议
    public static final int BONUS_DESCRIBE = 10006;//活动说明
    public static final int WXORQQ_SHARE_RULE = 10007; //分享赚收益品规则说明
    public static final int SHARE_SEND_GIFT = 10008; //分享送有礼
    public static final int BIND_SHITONG_CARD_AGREEMENT = 10009; // 视通卡绑卡协议
    /**
     * Unlike most types, its address comes from the "url" extra, so it must be started with the
     * three-argument startActivity.
     */
    public static final int DISCOVER_LINK_URL = 10010; //发现页面外链接
    public static final int PAYCODE_USER_BOOK = 10011; //通联付码商户读取章程
    public static final int BIND_JSYH_CARD_AGREE = 10012; //建设银行绑卡协议
    public static final int ZHEXIANG_KP_AGREE = 10013; //折享卡卡片协议
    public static final int BIND_ZSYH_CARD_AGREE = 10014; //招商银行绑卡协议
    /**
     * Maps to a page bundled in the app's assets rather than a remote address.
     */
    public static final int OIL_RECHARGE_HINT = 10015; //加油充值错误提示
    public static final int BIND_ZGYH_CARD_AGREE = 10016; //中国银行绑卡协议
    public static final int BIND_NYYH_CARD_AGREE = 10017;  //农业银行绑卡协议
    public static final int XZB_HELP_INFO = 10018; //享赚宝帮助中心
    public static final int XZB_SERVICE_AGREE = 10019; //享赚宝服务协议
    public static final int XZB_SHANGHAI_BANK_AGREE = 10020;//享赚宝上海银行协议
    public static final int BIND_HXYH_CARD_AGREE = 10021;//华夏银行绑卡协议
    public static final int ABOUT_LCB_INFO = 10022;  // 关于理财宝
    public static final int LCB_TRANS_RULE_INFO = 10023; //理财宝 交易规则
    public static final int LCB_BIND_CARD_SERVER = 10024; //理财宝绑卡服务协议
    public static final int DJS_FAQ_URL = 10025;  //定活宝常见问题
    public static final int BYB_FAQ_URL = 10026;  // 博益宝常见问题
    public static final int LCB_SHARE_INDEX_ONE  = 10027;  //分享有礼第一屏
    public static final int LCB_SHARE_INDEX_TWO = 10028;  //分享有礼第二屏
    public static final int LCB_SHARE_INDEX_THREE = 10029;  //分享有礼第三屏
    public static final int CASHIER_FAQ_URL = 10030;  // 理财产品特购－常见问题
    public static final int ABLE_FLT_URL = 10031;  //理财产品特购-分类交易-常见问题
    public static final int FLT_ADD_CREDIT_CARD_AGGREMENT = 10032;  //理财产品-分类交易-信用卡绑卡协议
    public static final int FLT_CREDIT_CARD_HELP_URL = 10033;  // 理财产品-分类交易-信用卡帮助
    /**
     * Used when the Intent has no "agreementType" extra. No case matches it, so getAgreementUrl()
     * returns null and init() shows an error toast instead of loading a page.
     */
    public static final int DEFULT_AGREEMENT = 99999;  //未获取到协议加载页面
    private static final String TAG = AgreementH5Activity.class.getSimpleName();

    /**
     * Shown while a page loads and hidden once progress reaches 100; onProgressChanged updates it.
     */
    private ProgressBar pb_web;

    /**
     * Assigned only in init()'s non-null branch. onBackPressed, onClick and isWalletPage checks in
     * the bridge all read it afterwards.
     */
    private WebView pwvAgreementWeb;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_merchant_web, 3);
    }

    @Override
    public void init() {
        // With no Intent the screen shows a toast and finishes, and all view setup below is
        // skipped.
        if (getIntent() == null) {
            showShortToast("获取数据为空");
            finish();
        }else{
            AndroidBug5497Workaround.assistActivity(this);

            pwvAgreementWeb = (WebView) findViewById(R.id.pwv_merchant_web);
            pb_web = (ProgressBar) findViewById(R.id.pb_web);

            // Runs before the user agent and JavaScript settings below, so those later calls take
            // effect over any settings it applies to the same WebView.
            WebViewInitInfo.initCustom(mActivity, pwvAgreementWeb);
            // Appends an app marker to the WebView's existing user agent instead of replacing it.
            // Pages still see the normal browser string and can also detect the app.
            pwvAgreementWeb.getSettings().setUserAgentString(
                    pwvAgreementWeb.getSettings().getUserAgentString()
                            + "/appId/com.evvinia.tonglianqianbao");
            pwvAgreementWeb.getSettings().setJavaScriptEnabled(true);
            // Exposes InJavaScript to page scripts as the global object "allinpaywallet" (for
            // example allinpaywallet.awQuit()). Each method of the bridge checks the current URL
            // with isWalletPage before it does anything.
            pwvAgreementWeb.addJavascriptInterface(new InJavaScript(), "allinpaywallet");

            pwvAgreementWeb.setDownloadListener(new WebviewDownloadListener(this));


            // The left button steps back through web history or closes the screen. The right
            // button is relabelled "关闭" and always closes.
            getTitlebarView().getLeftBtn().setOnClickListener(this);
            Button btnRight = getTitlebarView().getRightBtn();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btnRight.getLayoutParams();
            // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT constants: the button fills the
            // title bar's height and sizes its width to the text.
            layoutParams.height = -1;
            layoutParams.width = -2;
            btnRight.setLayoutParams(layoutParams);
            btnRight.setText("关闭");
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setOnClickListener(this);
            // The result is null for DEFULT_AGREEMENT and for any value with no case. It is also
            // null for the "url"-based types when they were started without a "url" extra. In
            // those cases the screen stays open with nothing loaded.
            String url = getAgreementUrl();
            if (url != null) {
                pwvAgreementWeb.loadUrl(url);
            } else {
                showShortToast("获取页面协议错误");
            }
            pwvAgreementWeb.setWebViewClient(new WebViewClient() {

                @Override
                public void onReceivedSslError(WebView view,
                                               SslErrorHandler handler, SslError error) {
                    // Any certificate error cancels the load, so the page is not shown and the
                    // user sees whatever was displayed before.
                    handler.cancel();// 证书校验失败时不继续加载
                    Log.i(TAG, "https证书校验失败，取消加载");
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    Log.i(TAG, "==================webview url ---> " + url);
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Log.i(TAG, "shouldOverrideUrlLoading--->url = " + url);

                    // Returning true tells the WebView that this method handled the URL and it
                    // must not load it itself.
                    boolean isOverride = false;

                    // 关闭
                    if (url.contains("evvinia://goback.html")) {
                        finish();
                        isOverride = true;
                    } else if (url.contains("http://share-link.example/")) {

                        Uri uri = Uri.parse(url);
                        String happyYearUrl;
                        if (Constant.ENVIRONMENT.IS_TEST) {
                            happyYearUrl = "http://203.0.113.10:23603/service/gateway/api/happyYearStep2.jsp?" + "recommendUuid=" + YouLanHomeActivity.mAccountInfo.userId + "&context=" + uri.getQueryParameter("context") + "&name=" + uri.getQueryParameter("name");
                        } else {
                            happyYearUrl = "https://purse.example/service/gateway/api/happyYearStep2.jsp?" + "recommendUuid=" + YouLanHomeActivity.mAccountInfo.userId + "&context=" + uri.getQueryParameter("context") + "&name=" + uri.getQueryParameter("name");
                        }
                        view.loadUrl(happyYearUrl);
                        isOverride = true;
                    } else {
                        // Any other URL gets the default WebViewClient behaviour, which returns
                        // false and lets the WebView load it normally.
                        isOverride = super.shouldOverrideUrlLoading(view, url);
                    }
                    return isOverride;
                }
            });
            // The chrome client mirrors the page title into the title bar and drives the progress
            // bar.
            VdsAgent.setWebChromeClient(pwvAgreementWeb, new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    Log.i(TAG, "h5 title is --->" + title);
                    // A title longer than ten characters shrinks the title text to 14. The size is
                    // not set back afterwards, so later pages keep the smaller text even when
                    // their titles are short.
                    if (title != null && title.length() > 10) {

                        getTitlebarView().getTitleView().setTextSize(14);
                    }


                    // A null or empty title clears the title bar instead of showing the text
                    // "null".
                    getTitlebarView().setTitle(StringUtil.isNull(title) ? "" : title);

                }

                @Override
                public void onProgressChanged(android.webkit.WebView view,
                                              int newProgress) {
                    //加载完毕进度条消失
                    if (newProgress == 100) {
                        pb_web.setVisibility(View.GONE);
                    } else {
                        if (pb_web.getVisibility() == View.GONE) {
                            pb_web.setVisibility(View.VISIBLE);
                        }
                        pb_web.setProgress(newProgress);
                    }
                    super.onProgressChanged(view, newProgress);
                }
            });

        }
    }

    /**
     * Maps the "agreementType" extra to the address to load. Most cases choose between a test host
     * and a production host with Constant.ENVIRONMENT.IS_TEST. A few use a fixed address or read
     * the "url" extra. The result is null when no case matches.
     */
    private String getAgreementUrl() {
        String agreementUrl = null;
        // Example: startActivity(ctx, REGISTERED) stores 10004, which matches the REGISTERED case
        // below. That case returns the service agreement page on the host chosen by IS_TEST.
        switch (getIntent().getIntExtra("agreementType", DEFULT_AGREEMENT)) {
            case CASHIER_FAQ_URL:
                if (Constant.ENVIRONMENT.IS_TEST) {
                    agreementUrl = "http://192.168.12.121/ets/html/tlwallet/lccptg/productDes.html";
                } else {
                    agreementUrl = "https://purse.example/ets/html/tlwallet/lccptg/productDes.html";
                }
                break;

            case ABLE_FLT_URL:
                if (Constant.ENVIRONMENT.IS_TEST) {
                    agreementUrl = "http://192.168.12.121/ets/html/tlwallet/lccptg/fljf.html";
                } else {
                    agreementUrl = "https://purse.example/ets/html/tlwallet/lccptg/fljf.html";
                }
                break;

            case FLT_ADD_CREDIT_CARD_AGGREMENT:
            {
                if (Constant.ENVIRONMENT.IS_TEST) {
                    agreementUrl = "";
                } else {
                    agreementUrl = "";
                }
            }
                break;

            case FLT_CREDIT_CARD_HELP_URL:{
                if (Constant.ENVIRONMENT.IS_TEST) {
                    agreementUrl = "";
                } else {
                    agreementUrl = "";
                }
            }

            break;

            case LCB_SHARE_INDEX_ONE:
                if (Constant.ENVIRONMENT.IS_TEST) {
                    agreementUrl = "http://192.168.12.121/ets/html/tlwallet/lcb/share1.html";
                } else {
                    agreementUrl = "https://purse.example/ets/html/tlwallet/lcb/share1.html";
                }
                break;

            case LCB_SHARE_INDEX_TWO:
                if (Constant.ENVIRONMENT.IS_TEST) {
                    agreementUrl = "http://192.168.12.121/ets/html/tlwallet/lcb/share2.html";
                } else {
                    agreementUrl = "https://purse.example/ets/html/tlwallet/lcb/share2.html";
                }
                break;

            case LCB_SHARE_INDEX_THREE:
                if (Constant.ENVIRONMENT.IS_TEST) {
                    agreementUrl = "http://192.168.12.121/ets/html/tlwallet/lcb/share3.html";
                } else {
                    agreementUrl = "https://purse.example/ets/html/tlwallet/lcb/share3.html";
                }
                break;


            case BYB_FAQ_URL:
                if (Constant.ENVIRONMENT.IS_TEST) {
                    agreementUrl = "http://192.168.12.121/ets/html/tlwallet/lcb/20170928FAQ2.html";
                } else {
                    agreementUrl = "https://purse.example/ets/html/tlwallet/lcb/20170928FAQ2.html";
                }
                break;

            case DJS_FAQ_URL:
                if (Constant.ENVIRONMENT.IS_TEST) {
                    agreementUrl = "http://192.168.12.121/ets/html/tlwallet/lcb/20170928FAQ1.html";
                } else {
                    agreementUrl = "https://purse.example/ets/html/tlwallet/lcb/20170928FAQ1.html";
                }
                break;

            case LCB_BIND_CARD_SERVER:   //理财宝绑卡服务单

                if (Constant.ENVIRONMENT.IS_TEST) {
                    agreementUrl = "http://192.168.11.147/ets/html/payment/agreement/tlwallet/bank/licaibaoAgreement.html";
                } else {
                    agreementUrl = "https://checkout.example/ets/html/payment/agreement/tlwallet/bank/licaibaoAgreement.html";
                }
                break;

            case TRANS_TO_CARD:   //余额转账到卡银行协议

                if (Constant.ENVIRONMENT.IS_TEST) {
                    agreementUrl = "http://192.168.103.67/ets/html/payment/agreement/tlwallet/tranbankAgree.html";
                } else {
                    agreementUrl = "https://checkout.example/ets/html/payment/agreement/tlwallet/tranbankAgree.html";
                }
                break;

            case BIND_HXYH_CARD_AGREE:   //华夏银行绑卡协议

                if (Constant.ENVIRONMENT.IS_TEST) {
                    agreementUrl = "http://192.168.103.67/ets/html/payment/agreement/tlwallet/bank/huaxiaBankAgreement.html";
                } else {
                    agreementUrl = "https://checkout.example/ets/html/payment/agreement/tlwallet/bank/huaxiaBankAgreement.html";
                }
                break;

            case BIND_CARD_AGREE:   //绑卡流程协议

                if (Constant.ENVIRONMENT.IS_TEST) {
                    agreementUrl = "http://192.168.103.67/ets/html/payment/agreement/tlwallet/payAgree.html";
                } else {
                    agreementUrl = "https://checkout.example/ets/html/payment/agreement/tlwallet/payAgree.html";
                }
                break;

            // Both branches assign the same address, so this type loads the same page in either
            // environment.
            case XZB_SHANGHAI_BANK_AGREE:   //享赚宝绑定上海银行协议

                if (Constant.ENVIRONMENT.IS_TEST) {
                    agreementUrl = "https://checkout.example/ets/html/payment/agreement/tlwallet/bank/shanghaiBankAgreement.html";
                } else {
                    agreementUrl = "https://checkout.example/ets/html/payment/agreement/tlwallet/bank/shanghaiBankAgreement.html";
                }
                break;

            case REGISTERED:   //注册协议

                if (Constant.ENVIRONMENT.IS_TEST) {
                    agreementUrl = "http://192.168.103.67/ets/html/payment/agreement/tlwallet/serviceAgree.html";

                } else {
                    agreementUrl = "https://checkout.example/ets/html/payment/agreement/tlwallet/serviceAgree.html";
                }
                break;

            case XZB_SERVICE_AGREE:   //享赚宝绑定服务协议

                if (Constant.ENVIRONMENT.IS_TEST) {
                    agreementUrl = "https://checkout.example/ets/html/payment/agreement/tlwallet/bank/xinlibaoAgreement.html";
                } else {
                    agreementUrl = "https://checkout.example/ets/html/payment/agreement/tlwallet/bank/xinlibaoAgreement.html";
                }
                break;

            case ABOUT_EVVINIA_QIANBAO:   //关于通联钱包协议

                if (Constant.ENVIRONMENT.IS_TEST) {
                    agreementUrl = "http://192.168.11.147/ets/html/tlwallet/tlqb.html";

                } else {
                    agreementUrl = "https://checkout.example/ets/html/tlwallet/tlqb.html";
                }
                break;

            // This case and the next have a single address and do not look at IS_TEST.
            case BONUS_DESCRIBE: //活动说明
                agreementUrl = "https://purse.example/huodong/ljhb.html";
                break;

            case WXORQQ_SHARE_RULE: //分享赚收益品规则说明
                agreementUrl = "https://purse.example/invite/rule.html";
                break;

            // Puts YouLanHomeActivity.mAccountInfo's userId and name into the query string without
            // encoding. The account info must already be filled in when this type is opened.
            case SHARE_SEND_GIFT: // 分享送有礼页面
                if (Constant.ENVIRONMENT.IS_TEST) {
                    agreementUrl = "http://203.0.113.10:23603/service/gateway/api/happyYearStep1.jsp?"
                            + "recommendUuid=" + YouLanHomeActivity.mAccountInfo.userId + "&name=" + YouLanHomeActivity.mAccountInfo.name;
                } else {
                    agreementUrl = "https://purse.example/service/gateway/api/happyYearStep1.jsp?"
                            + "recommendUuid=" + YouLanHomeActivity.mAccountInfo.userId + "&name=" + YouLanHomeActivity.mAccountInfo.name;
                }
                break;

            case BIND_SHITONG_CARD_AGREEMENT: // 绑定已拥有的视通卡

                if (Constant.ENVIRONMENT.IS_TEST) {
                    agreementUrl = "http://203.0.113.10:23603/service/gateway/api/base/allbusAgree.jsp";
                } else {
                    agreementUrl = "https://checkout.example/ets/html/payment/agreement/tlwallet/allbusAgree.html";
                }
                break;

            // This case and the ABOUT_LCB_INFO and LCB_TRANS_RULE_INFO cases take the address from
            // the "url" extra, which only the three-argument startActivity sets.
            case DISCOVER_LINK_URL:

                agreementUrl = getIntent().getStringExtra("url");
                break;

            case PAYCODE_USER_BOOK: //通联付码商户读取章程

                if (Constant.ENVIRONMENT.IS_TEST) {
                    agreementUrl = "http://192.168.103.67/ets/html/payment/agreement/tlwallet/paycodeusebook.html";
                } else {
                    agreementUrl = "https://checkout.example/ets/html/payment/agreement/tlwallet/paycodeusebook.html";
                }
                break;

            case ABOUT_LCB_INFO: // 关于理财宝
                agreementUrl = getIntent().getStringExtra("url");
                break;

            case LCB_TRANS_RULE_INFO: // 交易规则
                agreementUrl = getIntent().getStringExtra("url");
                break;

            case BIND_JSYH_CARD_AGREE://建设银行绑卡协议
                if (Constant.ENVIRONMENT.IS_TEST) {
                    agreementUrl = "http://192.168.103.67/ets/html/payment/agreement/tlwallet/bank/constructionBankAgreement.html";
                } else {
                    agreementUrl = "https://checkout.example/ets/html/payment/agreement/tlwallet/bank/constructionBankAgreement.html";
                }
                break;

            case BIND_ZSYH_CARD_AGREE://招商银行绑卡协议
                if (Constant.ENVIRONMENT.IS_TEST) {
                    agreementUrl = "http://192.168.103.67/ets/html/payment/agreement/tlwallet/bank/merchantsBankAgreement.html";
                } else {
                    agreementUrl = "https://checkout.example/ets/html/payment/agreement/tlwallet/bank/merchantsBankAgreement.html";
                }
                break;


            case BIND_ZGYH_CARD_AGREE://中国银行绑卡协议
                if (Constant.ENVIRONMENT.IS_TEST) {
                    agreementUrl = "http://192.168.103.67/ets/html/payment/agreement/tlwallet/bank/chinaBankAgreement.html";
                } else {
                    agreementUrl = "https://checkout.example/ets/html/payment/agreement/tlwallet/bank/chinaBankAgreement.html";
                }
                break;

            case BIND_NYYH_CARD_AGREE://农业银行绑卡协议
                if (Constant.ENVIRONMENT.IS_TEST) {
                    agreementUrl = "http://192.168.103.67/ets/html/payment/agreement/tlwallet/bank/agriculturalBankAgreement.html";
                } else {
                    agreementUrl = "https://checkout.example/ets/html/payment/agreement/tlwallet/bank/agriculturalBankAgreement.html";
                }
                break;

            case ZHEXIANG_KP_AGREE://折享卡开卡协议
                if (Constant.ENVIRONMENT.IS_TEST) {
                    agreementUrl = "http://192.168.103.67/ets/html/payment/agreement/tlwallet/kpxy.html";
                } else {
                    agreementUrl = "https://checkout.example/ets/html/payment/agreement/tlwallet/kpxy.html";
                }
                break;

            // Loads from the app's assets. Its address starts with the asset prefix, so
            // isWalletPage accepts it and the JavaScript bridge works on this page.
            case OIL_RECHARGE_HINT://油卡充值错误提示，加载本地网页
                agreementUrl = "file:///android_asset/oil_recharge_error_hint.html";


                break;

            case XZB_HELP_INFO: // 享赚宝帮助中心
                if (Constant.ENVIRONMENT.IS_TEST) {
                    agreementUrl = "http://192.168.14.25:9194/AllH5/xlb/helpCenterQ.html";
                } else {
                    agreementUrl = "https://mobile-pages.example/AllH5/xlb/helpCenterQ.html";
                }
                break;


            // Catches DEFULT_AGREEMENT and any unknown value, which leaves agreementUrl null.
            default:
                break;
        }
        return agreementUrl;
    }


    /**
     * For types with a fixed address. The "url" extra is left unset.
     */
    public static void startActivity(Context context, int agreementType) {
        Intent intent = new Intent(context, AgreementH5Activity.class);
        intent.putExtra("agreementType", agreementType);
        context.startActivity(intent);
    }

    /**
     * For types that read the "url" extra; it passes both the type and the address.
     */
    public static void startActivity(Context context, int agreementType, String url) {
        Intent intent = new Intent(context, AgreementH5Activity.class);
        intent.putExtra("agreementType", agreementType);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Same as the two-argument starter, but it is started for a result, so the calling activity
     * receives onActivityResult with requestCode when this screen finishes.
     */
    public static void startForResultActivity(Activity context, int requestCode, int agreementType) {
        Intent intent = new Intent(context, AgreementH5Activity.class);
        intent.putExtra("agreementType", agreementType);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 返回键：网页可后退时后退，否则关闭页面
     */
    @Override
    public void onBackPressed() {
        // Moves back through the page history first, and closes the screen only when there is
        // nothing to go back to.
        if (pwvAgreementWeb.canGoBack()) {
            pwvAgreementWeb.goBack();
        } else {
            finish();
        }
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int viewId = v.getId();
        // The left button behaves like the system back key. The right "关闭" button closes the
        // screen even when there is web history.
        if (viewId == R.id.btn_left) {
            if (pwvAgreementWeb.canGoBack()) {
                pwvAgreementWeb.goBack();
            } else {
                finish();
            }
        } else if (viewId == R.id.btn_right) {
            finish();
        }
    }


    /** 钱包页面所在的主机 */
    private static final List<String> WALLET_PAGE_HOSTS = Arrays.asList(
            "qianbao.evvinia.com", "purse.example", "checkout.example", "mobile-pages.example");

    /** 钱包自己的页面：https且在钱包的页面主机上，或应用内置的页面 */
    private static boolean isWalletPage(String url) {
        // Null gives false. A URL passes when its scheme is https and its authority is in the host
        // list, or when it starts with the asset prefix. Plain http pages, including the
        // test-environment addresses, do not pass.
        return url != null && (("https".equals(Uri.parse(url).getScheme())
                && WALLET_PAGE_HOSTS.contains(Uri.parse(url).getAuthority())) || url.startsWith("file:///android_asset/"));
    }

    /** 与页面的js交互，只对钱包自己的页面生效 */
    class InJavaScript {

        /**
         * Closes the screen when the current page passes isWalletPage; otherwise it does nothing.
         */
        @JavascriptInterface
        public void awQuit() {
            AgreementH5Activity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isWalletPage(pwvAgreementWeb.getUrl())) {
                        return; // 钱包以外的页面不可调用
                    }
                    // finish界面
                    AgreementH5Activity.this.finish();
                }
            });
        }

        /**
         * Passes the page-supplied id unchanged to FunctionCode.doMapping, built on mActivity, so
         * a page can open another part of the app.
         */
        @JavascriptInterface
        public void awOpenFunction(final String funcId) {
            AgreementH5Activity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isWalletPage(pwvAgreementWeb.getUrl())) {
                        return; // 钱包以外的页面不可调用
                    }
                    // 跳转到本地模块
                    FunctionCode fc = new FunctionCode((BaseActivity) mActivity);
                    fc.doMapping(funcId);
                }
            });

        }

        /**
         * Same as awOpenFunction, but passes both a module number and a sub-module number to the
         * two-argument doMapping.
         */
        @JavascriptInterface
        public void awOpenSubFunction(final String functionNo, final String subFunctionNo) {
            AgreementH5Activity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isWalletPage(pwvAgreementWeb.getUrl())) {
                        return; // 钱包以外的页面不可调用
                    }
                    // 跳转到模块的子模块
                    FunctionCode fc = new FunctionCode((BaseActivity) mActivity);
                    fc.doMapping(functionNo, subFunctionNo);
                }
            });
        }
    }

    /**
     * Builds a request from YouLanHomeActivity.mAccountInfo (account id, phone, name), the current
     * time and the LCB constants in Constant. It sends the request through HttpReqs. Responses
     * come back to this activity's IHttpHandler methods under the action name "doRecordShareInfo".
     */
    private void doRecordShareInfo() {
        com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject reqParam = new com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject();
        reqParam.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        // The time is formatted with DATE_TIME_FORMAT_MODE_PC at the moment of the call.
        reqParam.put("FXSJ", DateFormat.getCurDate(DateFormat.DATE_TIME_FORMAT_MODE_PC));
        reqParam.put("SHBH", Constant.LCB_SHBH);
        reqParam.put("JGBH", Constant.LCB_JGBH);
        reqParam.put("CPDM", Constant.LCB_CPDM);
        reqParam.put("SJHM", YouLanHomeActivity.mAccountInfo.phoneNum);
        reqParam.put("YHXM", YouLanHomeActivity.mAccountInfo.name);

        // The action name given to HResHandlers is the string the callbacks receive as actionName,
        // so it must match the comparison in onActionFailed.
        HttpReqs.doRecordShareInfo(mActivity, reqParam, new HResHandlers(this, "doRecordShareInfo"));
    }

    /**
     * The IHttpHandler callbacks below take no action apart from the action-name comparison in
     * onActionFailed.
     */
    @Override
    public void onStartReq() {

    }

    @Override
    public void onFinishReq() {

    }

    @Override
    public void onActionCompleted(com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject reVal, String actionName) {

    }

    @Override
    public void onActionFailed(com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject errorVal, String actionName) {
        // Matches the action name passed to HResHandlers in doRecordShareInfo.
        if ("doRecordShareInfo".equals(actionName)) {
        }
    }

    @Override
    public void onActionCancel(String actionName) {

    }
}
