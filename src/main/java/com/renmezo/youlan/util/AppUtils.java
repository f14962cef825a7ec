/*
 * Static helpers used across the app: screen and resource lookups, the forced re-login dialog and
 * the clearing of stored login data, launching WeChat and Alipay mini programs and a QQ group
 * link, keyboard and clipboard helpers, recursive file deletion, a channel-name-to-ID table,
 * process and system-property checks, and lookups in the job-type tree read from the bundled
 * expectJob.json asset. Every method is static and takes its Context from the caller. Login state
 * lives in AbSharedUtil under a fixed set of keys, which showDialog's two buttons and
 * deleteUserInfo each clear. The GrowingIO VdsAgent is called after each dialog show, click and
 * direct toast so the tracking SDK sees them. The job-type lookups reparse the asset on every call
 * and store the result in defaultJobTypeList.
 */
package com.renmezo.youlan.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.userresume.GetJsonDataUtil;
import com.renmezo.youlan.rxmvp.data.model.JobTypeDataModel;
import com.renmezo.youlan.rxmvp.ui.activity.LoginWithThirdActivity;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AppUtils {

    /**
     * The context must be an Activity, because it is cast to reach its WindowManager; the metrics
     * are filled from the default display.
     */
    public static DisplayMetrics getScreenDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * 根据图片的名字找到 图片
     */
    public static int getDrawableIdByName(Context context, String drawableName) {
        // getIdentifier returns 0 when no drawable has that name, so callers should check for 0
        // before using the ID.
        return context.getResources().getIdentifier(drawableName, "drawable",
                context.getPackageName());
    }



    public static int getSDKVersionNumber() {
        int sdkVersion;
        try {
            // Build.VERSION.SDK is a String; if it cannot be parsed, the method returns 0 instead
            // of throwing.
            sdkVersion = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            sdkVersion = 0;
        }
        return sdkVersion;
    }

    /**
     * Shows the re-login dialog. The context must be an Activity because of the cast at the show
     * guard. s must be non-null because toString is called on it, but it is only logged; the text
     * shown is the tips string with the current time formatted as "HH:mm". Either button clears
     * the stored login data.
     */
    public static void showDialog(final Context context, String s, final View.OnClickListener cl) {
        // Inflated with a null parent because the view is handed to the AlertDialog builder, which
        // attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.diaglog_apputils_show,null);
        TextView tvTips = (TextView) view.findViewById(R.id.tv_content);
        Log.d("我是activity",s.toString());
        Button positiveButton = (Button)view.findViewById(R.id.btn_ok);

        Button negativeButton = (Button)view.findViewById(R.id.btn_cancle);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        tvTips.setText(String.format(Res.getString(R.string.tips_login_other),CommonUtils.getStringByFormat(System.currentTimeMillis(),"HH:mm")));

        builder.setView(view);
        // Together with setCanceledOnTouchOutside(false) below, neither the back key nor an
        // outside tap can close the dialog, so the user must press one of the two buttons.
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();

        dialog.setCanceledOnTouchOutside(false);

        positiveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The caller's listener runs before any stored login data is cleared, so it can
                // still read the old values.
                cl.onClick(v);
                //自定义处理逻辑
                AppManager.getAppManager().finishAllActivity();
                //重新登录，清空这些固定信息。
                AbSharedUtil.putString(context,"ISFRIST","0");
                AbSharedUtil.putString(context, "ylUserId","");
                AbSharedUtil.putString(context,"uid","");
                AbSharedUtil.putString(context,"token","");
                AbSharedUtil.putString(context,"USERGOLD","");
                AbSharedUtil.putString(context,"signDate","");
                AbSharedUtil.putString(context,"qq_nickname","");
                AbSharedUtil.putString(context,"wx_nickname","");
                AbSharedUtil.putString(context,"broker_id","");
                AbSharedUtil.putString(context,"USERGETMESSAGE","0");
                AbSharedUtil.putString(context,"HXUSERNAME","");
                AbSharedUtil.putString(context,"HXPASSWORD","");
                AbSharedUtil.putString(context,"resume_id","");
                AbSharedUtil.putString(context,"securityMobile","");
                //webview cookie
                MyApplication.getInstance().removeAllWebViewCookie();
                dialog.dismiss();
                // Opens the login screen through the context passed in, after the stored data and
                // WebView cookies are already cleared.
                context.startActivity(new Intent(context,LoginWithThirdActivity.class));
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Unlike the positive button, this one clears the same data but neither finishes
                // activities nor opens the login screen; it only dismisses.
                cl.onClick(v);
                //自定义处理逻辑.
                //重新登录，清空这些固定信息。
                AbSharedUtil.putString(context,"ISFRIST","0");
                AbSharedUtil.putString(context, "ylUserId","");
                AbSharedUtil.putString(context,"uid","");
                AbSharedUtil.putString(context,"token","");
                AbSharedUtil.putString(context,"USERGOLD","");
                AbSharedUtil.putString(context,"signDate","");
                AbSharedUtil.putString(context,"qq_nickname","");
                AbSharedUtil.putString(context,"wx_nickname","");
                AbSharedUtil.putString(context,"broker_id","");
                AbSharedUtil.putString(context,"USERGETMESSAGE","0");
                AbSharedUtil.putString(context,"HXUSERNAME","");
                AbSharedUtil.putString(context,"HXPASSWORD","");
                AbSharedUtil.putString(context,"resume_id","");
                AbSharedUtil.putString(context,"securityMobile","");

                //webview cookie
                MyApplication.getInstance().removeAllWebViewCookie();
                dialog.dismiss();
            }
        });
        // Showing is skipped when the Activity is finishing, so no dialog window is attached to an
        // Activity that is going away.
        if(!((Activity) context).isFinishing()&&!dialog.isShowing()){
            dialog.show();
            VdsAgent.showDialog(dialog);
        }
    }

    /**
     * Shows a full-window promo dialog; tapping its content opens a fixed mini program page, and
     * the close icon only dismisses it.
     */
    private static void happyNewYearDialog(Context mContext){
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.happy_new_year, null);
        LinearLayout lyContent = (LinearLayout) view.findViewById(R.id.ll_content);
        ImageView imgClose = (ImageView) view.findViewById(R.id.happy_close);
        final Dialog dialog = builder.create();
        // The dialog is shown before its content view is set: an AlertDialog installs its own
        // layout when it is first shown, which would replace a view set earlier.
        dialog.show();
        VdsAgent.showDialog(dialog);
        // Records today's date under LASTERSHOWDIALOG at the moment the dialog appears, whether or
        // not the user then taps it.
        AbSharedUtil.putString(mContext, "LASTERSHOWDIALOG", CommonUtils.getNowDate());

        dialog.getWindow().setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.CENTER);

        lyContent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();

                // The dialog is dismissed first, so it is gone whether or not WeChat is installed;
                // without WeChat only a toast is shown.
                IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
                if (wxapi.isWXAppInstalled()) {
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_WX_MINI_PROGRAM_ID";
                    req.path = "/pages/yearActivity/index";
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                    wxapi.sendReq(req);
                }else {
                    Toast toast = Toast.makeText(mContext,"您未安装微信,请安装后重试",Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
            }
        });

    }

    /**
     * Release-build shortcut; the four-argument form takes the build type explicitly.
     */
    public static void goToWXMiniProgram(Context mContext,String minId,String minPath){
        goToWXMiniProgram(mContext, minId, minPath, WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE);
    }

    /** The same with the build of the mini program given (FullSkySalarySignFrament's punch-clock page). */
    public static void goToWXMiniProgram(Context mContext,String minId,String minPath,int miniprogramType){
        IWXAPI wxapi= WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        // The request is sent only when WeChat is installed; otherwise a toast asks the user to
        // install it and nothing else happens.
        if(wxapi.isWXAppInstalled()){
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = minId;
            req.path = minPath;
            req.miniprogramType = miniprogramType;
            wxapi.sendReq(req);
        }
        else {
            ToastUtilMsg.showToast(mContext,"您未安装微信,请安装后重试");
        }
    }

    /**
     * 跳转到支付宝小程序
     */
    public static void goToAliPayMiniProgram(Context context) {
        // Opens Alipay through its alipays: URI scheme.
        Uri uri = Uri.parse("alipays://platformapi/startapp?appId=YOUR_ALIPAY_APP_ID");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // resolveActivity checks that some app handles the URI, so startActivity is never reached
        // when nothing can handle it.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastUtilMsg.showToast(context, "未找到可用应用！");
        }

    }

    /**
     * Deletes depth-first: children go before their directory because File.delete fails on a
     * non-empty directory; a path that is neither a file nor a directory, such as one that does
     * not exist, is left alone, and every delete result is ignored.
     */
    public static void delete(File file) {
        if (file.isFile()) {
            file.delete();
            return;
        }

        if(file.isDirectory()){
            File[] childFiles = file.listFiles();
            // listFiles returns null when the directory cannot be read; in that case, as for an
            // empty directory, only the directory itself is deleted.
            if (childFiles == null || childFiles.length == 0) {
                file.delete();
                return;
            }

            for (int i = 0; i < childFiles.length; i++) {
                delete(childFiles[i]);
            }
            file.delete();
        }
    }

    /**
     * Hides the soft keyboard using the view's window token; the view should be attached to a
     * window, since the token is null otherwise.
     */
    public static void hide(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Asks the input method to show the keyboard for this view; the view normally has to hold
     * focus for this to take effect.
     */
    public static void show(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * content must be non-null, since it is trimmed; leading and trailing whitespace is dropped
     * before copying.
     */
    public static void copy(String content, Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        clipboardManager.setText(content.trim());
    }


    /**
     * Maps a channel name to a channel ID stored with MyApplication.setmAppQD, matching exactly
     * and case-sensitively; a null name throws from the String switch. Some channels also set
     * mAppSource as "ylife_<name>_recruit", e.g. "vivo" gives "ylife_vivo_recruit", but the
     * inserted name can differ from the case label: "lianxiang" gives "lenovo", and "youlanwang"
     * gives "autoUpdate". Cases without a setmAppSource call leave the earlier source unchanged.
     * Any unlisted name stores "not_found".
     */
    public static void isFromQD(String mAppFromQD) {

        // 根据渠道名设置渠道号，部分渠道同时设置 mAppSource
        switch (mAppFromQD) {

            case "meizu":
                MyApplication.setmAppQD("14561d3c8eb711e6a29700163f002a02");
                MyApplication.setmAppSource("ylife_" + "meizu" + "_recruit");
                break;

            case "baidu":
                MyApplication.setmAppQD("0c1a48418eb711e6a29700163f002a02");
                MyApplication.setmAppSource("ylife_" + "baidu" + "_recruit");
                break;

            case "youlanwang":
                MyApplication.setmAppQD("b99940c48eb511e6a29700163f002a02");
                MyApplication.setmAppSource("ylife_" + "autoUpdate" + "_recruit");
                break;
            case "youlan_sem":
                MyApplication.setmAppQD("6c11a68d0ff746c5b2448606867edb14");
                break;
            case "360":
                MyApplication.setmAppQD("3b116ca38eb511e6a29700163f002a02");
                MyApplication.setmAppSource("ylife_" + "360" + "_recruit");
                break;
            case "sougousousuo":

                MyApplication.setmAppQD("c035c9b8f6a94db98323d2fb18a25ffa");
                break;
            case "sogou_sem":

                MyApplication.setmAppQD("fcd7899d20c711e7a29700163f002a02");
                break;
            case "shenma_sem":

                MyApplication.setmAppQD("046fbe5a20c811e7a29700163f002a02");
                break;
            case "360_sem":

                MyApplication.setmAppQD("f54c8cb720c711e7a29700163f002a02");
                break;
            case "baidu_sem":

                MyApplication.setmAppQD("ec2864e420c711e7a29700163f002a02");
                break;
            case "sanxing":

                MyApplication.setmAppQD("5fac56b4ce404134a47d679870210a82");
                break;
            case "baidufenfa":

                MyApplication.setmAppQD("028e38067be811e7a29700163f002a02");
                break;
            case "QD_cpa6":

                MyApplication.setmAppQD("478acf1d8eb511e6a29700163f002a02");
                break;
            case "youlan_m_site":

                MyApplication.setmAppQD("b233729ef53b4d64973fddc63fdbb5b8");
                break;
            case "sougou_app_recommend":

                MyApplication.setmAppQD("38848129806c46d0967c36da098659ce");
                break;
            case "course_recommend":

                MyApplication.setmAppQD("f6170a4c911147faaa5e9867645d2cb7");
                break;
            case "must_login":

                MyApplication.setmAppQD("462f417806c548b299ceb7fa1c1268a2");
                break;
            case "jifeng":

                MyApplication.setmAppQD("09aee0378eb711e6a29700163f002a02");
                break;
            case "hubei_school_recommend":

                MyApplication.setmAppQD("3083f03b524348d1a8a2747fa91b94b9");
                break;
            case "train_institution_recommend":

                MyApplication.setmAppQD("af5e021f07814b978152cab7728335f4");
                break;
            case "baidu_dasou":

                MyApplication.setmAppQD("503b08942c24417ebf1dcfb4e603d9b5");
                break;
            case "baidu_wireless":
                MyApplication.setmAppQD("bcfb1f0343574086b71b303cffa6fa64");
                break;
            case "baiduinfo":
                MyApplication.setmAppQD("e4378c1c8d674ee787ae642c51cee402");
                break;
            case "baiduyidongsearch":
                MyApplication.setmAppQD("fdb526687be711e7a29700163f002a02");
                break;
            case "baidu_infoflow":

                MyApplication.setmAppQD("045169bfae484dfd9ae44f861d0f0940");
                break;
            case "dituibao":

                MyApplication.setmAppQD("c3957eea8eb511e6a29700163f002a02");
                break;
            case "liantongwo":

                MyApplication.setmAppQD("76ad78528eb511e6a29700163f002a02");
                break;
            case "mumayi":

                MyApplication.setmAppQD("06c95dc78eb711e6a29700163f002a02");
                break;
            case "offline":

                MyApplication.setmAppQD("a222d7ddc03811e6a29700163f002a02");
                break;
            case "offline_store":

                MyApplication.setmAppQD("92bb52765fb54a4d9bbb1a0a161f70e9");
                break;
            case "offline_huaruijie":

                MyApplication.setmAppQD("65089394b9ae4c8eb18410ff18124dd1");
                break;
            case "skills_promotion":

                MyApplication.setmAppQD("ac1e9bb7769a4f33a04fe8938f142776");
                break;
            case "txcpd ":

                MyApplication.setmAppQD("ef162d18a41711e7a29700163f002a02");
                break;
            case "springfestival_army":

                MyApplication.setmAppQD("16b069d750874fb5b3963add81643dcf");
                break;
            case "springfestival_team":

                MyApplication.setmAppQD("a071792bcce84ac5bb7207bf26a28dc3");
                break;
            case "anzhi":
                MyApplication.setmAppQD("fca4ff658eb611e6a29700163f002a02");
                MyApplication.setmAppSource("ylife_" + "anzhi" + "_recruit");
                break;
            case "maopaotang":
                MyApplication.setmAppQD("a77ce1f98eb511e6a29700163f002a02");
                MyApplication.setmAppSource("ylife_" + "maopaotang" + "_recruit");
                break;
            case "anzhuo":
                MyApplication.setmAppQD("f92615a18eb611e6a29700163f002a02");
                break;

            case "lianxiang":
                MyApplication.setmAppQD("7cfda5f78eb511e6a29700163f002a02");
                MyApplication.setmAppSource("ylife_" + "lenovo" + "_recruit");
                break;

            case "lianxiangle":
                MyApplication.setmAppQD("a17fe2188eb511e6a29700163f002a02");
                break;
            case "anzhuoshangdian":
                MyApplication.setmAppQD("c6a7d2a18eb511e6a29700163f002a02");
                break;
            case "leshi":
                MyApplication.setmAppQD("b4c3d85c8eb511e6a29700163f002a02");
                break;
            case "vivo":
                MyApplication.setmAppQD("b22dfd2a8eb511e6a29700163f002a02");
                MyApplication.setmAppSource("ylife_" + "vivo" + "_recruit");
                break;
            case "nisacots":
                MyApplication.setmAppQD("aab782ec8eb511e6a29700163f002a02");
                break;
            case "wandoujia":
                MyApplication.setmAppQD("11d6987d8eb711e6a29700163f002a02");
                MyApplication.setmAppSource("ylife_" + "wandou" + "_recruit");
                break;
            case "pp":
                MyApplication.setmAppQD("417277158eb511e6a29700163f002a02");
                break;
            case "xiaomi":
                MyApplication.setmAppQD("fec1f88f8eb611e6a29700163f002a02");
                MyApplication.setmAppSource("ylife_" + "xiaomi" + "_recruit");
                break;
            case "yingyongbao":
                MyApplication.setmAppQD("015ce3528eb711e6a29700163f002a02");
                MyApplication.setmAppSource("ylife_" + "yingyongbao" + "_recruit");
                break;
            case "yingyonghui":
                MyApplication.setmAppQD("0445f2d08eb711e6a29700163f002a02");
                MyApplication.setmAppSource("ylife_" + "yingyonghui" + "_recruit");
                break;
            case "invalite":
                MyApplication.setmAppQD("ae08ab6e394611e7a29700163f002a02");
                break;
            case "oppo":
                MyApplication.setmAppQD("aea6aad98eb511e6a29700163f002a02");
                MyApplication.setmAppSource("ylife_" + "oppo" + "_recruit");
                break;
            case "huawei":
                MyApplication.setmAppQD("bcffca3a8eb511e6a29700163f002a02");
                MyApplication.setmAppSource("ylife_" + "huawei" + "_recruit");
                break;
            case "autoupdate":
                MyApplication.setmAppQD("0f9325408eb711e6a29700163f002a02");
                MyApplication.setmAppSource("ylife_" + "autoUpdate" + "_recruit");
                break;
            case "youlan_lp":
                MyApplication.setmAppQD("385bf55bcf3144e0ac0230a8865cfc72");
                break;
            case "androidBD_1":
                MyApplication.setmAppQD("a598e935a16911e6b0900800277a9591");
                break;
            case "androidBD_2":
                MyApplication.setmAppQD("a8b872cca16911e6b0900800277a9591");
                break;
            case "androidBD_3":
                MyApplication.setmAppQD("ac3ca06ea16911e6b0900800277a9591");
                break;
            case "androidBD_4":
                MyApplication.setmAppQD("afcfb492a16911e6b0900800277a9591");
                break;
            case "androidBD_5":
                MyApplication.setmAppQD("b2a8f5bca16911e6b0900800277a9591");
                break;
            case "androidBD_6":
                MyApplication.setmAppQD("b52e4cb7a16911e6b0900800277a9591");
                break;
            case "androidBD_7":
                MyApplication.setmAppQD("b7864938a16911e6b0900800277a9591");
                break;
            case "androidBD_8":
                MyApplication.setmAppQD("b7864938a16911e6b0900800277a9591");
                break;
            case "androidBD_9":
                MyApplication.setmAppQD("bdb2fc97a16911e6b0900800277a9591");
                break;
            case "androidBD_10":
                MyApplication.setmAppQD("c0de284ca16911e6b0900800277a9591");
                break;
            default:
                MyApplication.setmAppQD("not_found");
                break;
        }

    }
    /**
     * 判断小米系统
     */
    public static boolean isMiUi() {
        // getSystemProperty returns null on an IOException, and TextUtils.isEmpty treats null as
        // empty, so a failed lookup reports false.
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    /**
     * 获取系统属性
     */
    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            // Runs the getprop shell command and keeps only the first line of its output; the
            // result is null when the command cannot run or prints nothing.
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }
    /**
     * 是否在主进程中
     *
     * @param context 上下文
     * @return true 代表在主程序中
     */
    public static boolean isInMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfo = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null, which is treated as not being in the main
        // process.
        if (processInfo == null) {
            return false;
        }
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfo) {
            // A process is the main one when its pid is ours and its name equals the package name;
            // secondary processes named like "package:remote" fail the name check.
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }
    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed; the
     * exception is swallowed, so packageInfo stays null and the method returns false.
     */
    public static boolean isAppInstallde(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {

        }
        return packageInfo != null;
    }
    /*
     *growingio
     * 配置用户ID
     * */
    public static void setGrowingIOCS(Context mContext) {
        // Gives GrowingIO the user ID stored under ylUserId; after a logout this value is the
        // empty string that deleteUserInfo writes.
        GrowingIO.getInstance().setUserId(AbSharedUtil.getString(mContext, "ylUserId"));
    }

    public static boolean joinQQGroup(Context mContext,String key) {
        Intent intent = new Intent();
        // The key goes unencoded after the already percent-encoded "k=", so it ends up as the k
        // parameter of the inner URL.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // Any failure to start, such as no app handling the scheme, is caught and reported as
            // false.
            mContext.startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }
    /*
     * 清空用户登录信息
     * */
    public static void deleteUserInfo(Context context) {
        //重新登录，清空这些固定信息。
        AbSharedUtil.putString(context,"ISFRIST","0");
        AbSharedUtil.putString(context, "ylUserId","");
        AbSharedUtil.putString(context,"uid","");
        AbSharedUtil.putString(context,"token","");
        AbSharedUtil.putString(context,"USERGOLD","");
        AbSharedUtil.putString(context,"signDate","");
        AbSharedUtil.putString(context,"qq_nickname","");
        AbSharedUtil.putString(context,"wx_nickname","");
        AbSharedUtil.putString(context,"broker_id","");
        AbSharedUtil.putString(context,"USERGETMESSAGE","0");
        AbSharedUtil.putString(context,"HXUSERNAME","");
        AbSharedUtil.putString(context,"HXPASSWORD","");
        AbSharedUtil.putString(context,"resume_id","");
        AbSharedUtil.putString(context,"ylUserId","");
        AbSharedUtil.putString(context,"securityMobile","");

        //webview cookie
        MyApplication.getInstance().removeAllWebViewCookie();
    }

    /**
     * Overwritten on every getDefaultJobTypeList call; the lookups below do not read it, they
     * parse the asset again each time.
     */
    public static ArrayList<JobTypeDataModel.JobType> defaultJobTypeList;
    /**
     * 获取职位类型数据
     */
    public static ArrayList<JobTypeDataModel.JobType> getDefaultJobTypeList(Context context) {
        // GetJsonDataUtil reads the expectJob.json asset as a string, and parseData turns it into
        // the top level of the job-type tree.
        String JsonData = new GetJsonDataUtil().getJson(context,"expectJob.json");
        defaultJobTypeList = parseData(JsonData);
        return defaultJobTypeList;
    }
    /**
     * 解析数据
     * @param result 解析的数据
     * @return 解析后返回的Item1列表
     */
    public static ArrayList<JobTypeDataModel.JobType> parseData(String result) {
        // Parsing stops at the first exception and keeps what was already added: invalid JSON
        // gives an empty list, and a non-object element at index 2 (optJSONObject returns null, so
        // toString throws) gives the first two items.
        ArrayList<JobTypeDataModel.JobType> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JobTypeDataModel.JobType entity = gson.fromJson(data.optJSONObject(i).toString(), JobTypeDataModel.JobType.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * 根据职位名称查找编码，先查三级，再查二级、一级
     */
    public static String findCodeWithName(Context context,String name){
        // Each top-level entry is searched depth-first: for each of its second-level entries, that
        // entry's third-level children are checked before the entry itself, and the top-level
        // entry is checked last. The first substring match in that order wins, so a third-level
        // match under an earlier top-level entry beats an exact top-level match later. The result
        // is "" when nothing matches.
        ArrayList<JobTypeDataModel.JobType> list=getDefaultJobTypeList(context);
        for(JobTypeDataModel.JobType item1:list){
            List<JobTypeDataModel.JobTypeTwo> listT=item1.getChildrenList();
            for(JobTypeDataModel.JobTypeTwo item2:listT){
                List<JobTypeDataModel.JobTypeThree> listTh=item2.getChildrenList();
                for(JobTypeDataModel.JobTypeThree item3:listTh){
                    if(item3.getPostName().equals(name)||item3.getPostName().contains(name)){
                        return item3.getCode();
                    }
                }
                if(item2.getPostName().equals(name)||item2.getPostName().contains(name)){
                    return item2.getCode();
                }
            }
            if(item1.getPostName().equals(name)||item1.getPostName().contains(name)){
                return item1.getCode();
            }
        }
        return "";

    }

    /**
     * 根据编码查找职位名称，编码长度决定查找的层级
     */
    public static String findNameWithCode(Context context,String code){
        ArrayList<JobTypeDataModel.JobType> list=getDefaultJobTypeList(context);
        // The code length picks the single level searched: 2 characters for top-level, 4 for
        // second-level and 6 for third-level; e.g. a four-character code such as "0102" is checked
        // only against second-level codes. Any other length, or a code not found at its level,
        // returns "".
        switch (code.length()){
            case 2:
                for(JobTypeDataModel.JobType item1:list){
                    if(item1.getCode().equals(code)){
                        return item1.getPostName();
                    }
                }
                break;
            case 4:
                for(JobTypeDataModel.JobType item1:list){
                    List<JobTypeDataModel.JobTypeTwo> listT=item1.getChildrenList();
                    for(JobTypeDataModel.JobTypeTwo item2:listT){
                        if(item2.getCode().equals(code)){
                            return item2.getPostName();
                        }
                    }
                }
                break;
            case 6:
                for(JobTypeDataModel.JobType item1:list){
                    List<JobTypeDataModel.JobTypeTwo> listT=item1.getChildrenList();
                    for(JobTypeDataModel.JobTypeTwo item2:listT){
                        List<JobTypeDataModel.JobTypeThree> listTh=item2.getChildrenList();
                        for(JobTypeDataModel.JobTypeThree item3:listTh){
                            if(item3.getCode().equals(code)){
                                return item3.getPostName();
                            }
                        }
                    }
                }
                break;
        }
        return "";
    }

}
