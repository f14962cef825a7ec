/*
 * Static entry points that receive UI and lifecycle events (tab additions, fragment visibility
 * changes, activity and fragment pause and resume, clicks, menus, dialogs, popups, toasts and web
 * views) and pass them on. Most methods forward their arguments unchanged to JMMIClick or
 * JMMIDlgPupW. The page methods find the owning Activity and call JAnalyticsInterface.onPageStart
 * or onPageEnd, using the object's canonical class name as the page name. The tab methods run the
 * real addTab first and then wrap each tab view's click listener in ClickListenerWrapper, which
 * calls back into onClick here. The fragment and pause/resume methods catch every Throwable, so
 * the host callback carries on after a failure.
 */
package cn.jiguang.analytics.android.api.aop;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.analytics.android.api.agent.JMMIClick;
import cn.jiguang.analytics.android.api.agent.JMMIDlgPupW;
import cn.jiguang.analytics.android.e.a.b;
import cn.jiguang.analytics.android.e.g.d;
import cn.jiguang.analytics.android.e.g.m;
import cn.jiguang.analytics.android.e.h;
import cn.jiguang.analytics.android.f.l;

import java.net.URLConnection;

public class JMMIAgent {
    /**
     * Passed as the first argument to every b.b and b.h call in this class.
     */
    private static final String TAG = "JMMIAgent_xxx";

    /**
     * The tab is added through the host before setAddTabOnclick runs, so the new tab view is
     * already a child of the TabWidget when it is scanned. Every addTabTabSpec overload below
     * follows the same two steps; they differ only in host type and in whether a fragment class
     * and arguments are passed.
     */
    public static void addTabTabSpec(TabHost tabHost, TabHost.TabSpec tabSpec) {
        b.b(TAG, "addTabTabSpec:"+tabHost);
        tabHost.addTab(tabSpec);
        setAddTabOnclick(tabHost);
    }

    public static void addTabTabSpecAnx(FragmentTabHost tabHost, TabHost.TabSpec tabSpec) {
        b.b(TAG, "addTabTabSpecAnx:"+tabHost);
        tabHost.addTab(tabSpec);
        setAddTabOnclick(tabHost);
    }

    /**
     * The class and bundle go straight to FragmentTabHost.addTab, which uses them to build the
     * tab's fragment content.
     */
    public static void addTabTabSpecAnx(FragmentTabHost tabHost, TabHost.TabSpec tabSpec, Class<?> aClass, Bundle bundle) {
        b.b(TAG, "addTabTabSpecAnx:"+tabHost);
        tabHost.addTab(tabSpec, aClass, bundle);
        setAddTabOnclick(tabHost);
    }

    /**
     * These take androidx.legacy.app.FragmentTabHost. The V13 pair below has the same signatures
     * and body; only the method name and the message passed to b.b differ.
     */
    public static void addTabTabSpecAnxL(androidx.legacy.app.FragmentTabHost tabHost, TabHost.TabSpec tabSpec) {
        b.b(TAG, "addTabTabSpecAnxL:"+tabHost);
        tabHost.addTab(tabSpec);
        setAddTabOnclick(tabHost);
    }

    public static void addTabTabSpecAnxL(androidx.legacy.app.FragmentTabHost tabHost, TabHost.TabSpec tabSpec, Class<?> aClass, Bundle bundle) {
        b.b(TAG, "addTabTabSpecAnxL:"+tabHost);
        tabHost.addTab(tabSpec, aClass, bundle);
        setAddTabOnclick(tabHost);
    }

    public static void addTabTabSpecV13(androidx.legacy.app.FragmentTabHost tabHost, TabHost.TabSpec tabSpec) {
        b.b(TAG, "addTabTabSpecV13:"+tabHost);
        tabHost.addTab(tabSpec);
        setAddTabOnclick(tabHost);
    }

    public static void addTabTabSpecV13(androidx.legacy.app.FragmentTabHost tabHost, TabHost.TabSpec tabSpec, Class<?> aClass, Bundle bundle) {
        b.b(TAG, "addTabTabSpecV13:"+tabHost);
        tabHost.addTab(tabSpec, aClass, bundle);
        setAddTabOnclick(tabHost);
    }

    /**
     * Same parameter types as the addTabTabSpecAnx pair; only the method name and the b.b message
     * differ.
     */
    public static void addTabTabSpecV4(FragmentTabHost tabHost, TabHost.TabSpec tabSpec) {
        b.b(TAG, "addTabTabSpecV4:"+tabHost);
        tabHost.addTab(tabSpec);
        setAddTabOnclick(tabHost);
    }

    public static void addTabTabSpecV4(FragmentTabHost tabHost, TabHost.TabSpec tabSpec, Class<?> aClass, Bundle bundle) {
        b.b(TAG, "addTabTabSpecV4:"+tabHost);
        tabHost.addTab(tabSpec, aClass, bundle);
        setAddTabOnclick(tabHost);
    }

    public static void clickOn(View view) {
        JMMIClick.clickOn(view);
    }

    /**
     * Hiding a fragment ends its page and showing it starts the page, reported against the
     * fragment's host Activity. Nothing is reported if the object matches none of the three
     * branches, or if getActivity() returns null because the fragment is detached.
     */
    public static void fragmentOnHiddenChanged(Object object, boolean hidden) {
        if (object == null) {
            b.b(TAG, "fragmentOnHiddenChanged fragment is null");
            return;
        }
        try {
            Activity activity = null;
            // The m.c and m.j branches both cast to androidx Fragment. If the object is not one,
            // the ClassCastException goes to the catch below.
            if (m.c(object)) {
                Fragment fragment = (Fragment) object;
                activity = fragment.getActivity();
            } else if (m.j(object)){
                Fragment fragment = (Fragment) object;
                activity = fragment.getActivity();
            }else if (Build.VERSION.SDK_INT >= 11 && object instanceof android.app.Fragment) {
                activity = ((android.app.Fragment) object).getActivity();
            }
            if (activity != null) {
                if (hidden) {
                    // Example: hidden=true on an attached fragment of class app.HomeFragment calls
                    // onPageEnd(activity, "app.HomeFragment"); hidden=false calls onPageStart with
                    // the same name.
                    JAnalyticsInterface.onPageEnd(activity, object.getClass().getCanonicalName());
                } else {
                    JAnalyticsInterface.onPageStart(activity, object.getClass().getCanonicalName());
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same type dispatch as fragmentOnHiddenChanged and also reads isResumed(). A hint
     * that changes while the fragment is not resumed reports nothing, which leaves onResume and
     * onPause below to act on the stored hint.
     */
    public static void fragmentSetUserVisibleHint(Object object, boolean isVisibleToUser) {
        if (object == null) {
            b.b(TAG, "fragmentSetUserVisibleHint fragment is null");
            return;
        }
        try {
            Activity activity = null;
            boolean isResumed = false;
            if (m.c(object)) {
                Fragment fragment = (Fragment) object;
                activity = fragment.getActivity();
                isResumed = fragment.isResumed();
            } else if (m.j(object)){
                Fragment fragment = (Fragment) object;
                activity = fragment.getActivity();
                isResumed = fragment.isResumed();
            }else if(Build.VERSION.SDK_INT >= 11 && object instanceof android.app.Fragment){
                activity = ((android.app.Fragment) object).getActivity();
                isResumed = ((android.app.Fragment) object).isResumed();
            }

            // Example: isVisibleToUser=false on a resumed, attached fragment calls onPageEnd. The
            // same call on a paused fragment does nothing.
            if (activity != null && isResumed) {
                if (isVisibleToUser) {
                    JAnalyticsInterface.onPageStart(activity, object.getClass().getCanonicalName());
                } else {
                    JAnalyticsInterface.onPageEnd(activity, object.getClass().getCanonicalName());
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void handleClickResult(Object returnValueObject) {
        b.b(TAG, "handleClickResult returnValueObject:"+returnValueObject.getClass().getName());
    }

    /**
     * Passes the URL to b.b, then loads it unchanged.
     */
    public static void loadUrl(WebView webView, String url) {
        b.b(TAG, "loadUrl:"+url);
        webView.loadUrl(url);
    }

    /**
     * The two onCheckedChanged overloads are chosen by the type of the second argument
     * (CompoundButton or RadioGroup). thisObj is forwarded unchanged so the receiver can see which
     * listener fired.
     */
    public static void onCheckedChanged(Object thisObj, CompoundButton compoundButton, boolean isChecked) {
        JMMIClick.onCheckedChanged(thisObj, compoundButton, isChecked);
    }

    public static void onCheckedChanged(Object thisObj, RadioGroup radioGroup, int checkedId) {
        JMMIClick.onCheckedChanged(thisObj, radioGroup, checkedId);
    }

    public static void onChildClick(Object object, boolean isResult, ExpandableListView expandablelistview, View view, int groupPosition, int childPosition, long id) {
        JMMIClick.onChildClick(object, isResult, expandablelistview, view, groupPosition, childPosition, id);
    }

    public static void onClick(Object thisObj, DialogInterface dialogInterface, int which) {
        JMMIClick.onClick(thisObj, dialogInterface, which);
    }

    /**
     * ClickListenerWrapper calls this with itself as thisObj before it runs the wrapped listener,
     * so tab clicks wired up by setAddTabOnclick arrive here.
     */
    public static void onClick(Object thisObj, View view) {
        JMMIClick.onClick(thisObj, view);
    }

    /**
     * Options-menu creation and preparation go to JMMIDlgPupW rather than JMMIClick, together with
     * the dialog and popup events.
     */
    public static void onCreateOptionsMenu(Object thisObj, boolean isResult, Menu menu) {
        JMMIDlgPupW.onCreateOptionsMenu(thisObj, isResult, menu);
    }

    public static void onCreateView(Object thisObj, View view) {
    }

    public static void onDismissDialog(Object thisObj, DialogInterface dialogInterface) {
        JMMIDlgPupW.onDismissDialog(thisObj, dialogInterface);
    }

    public static void onGroupClick(Object object, boolean isResult, ExpandableListView expandablelistview, View view, int groupPosition, long id) {
        JMMIClick.onGroupClick(object, isResult, expandablelistview, view, groupPosition, id);
    }

    public static void onItemClick(Object thisObj, AdapterView<?> adapterView, View view, int position, long id) {
        JMMIClick.onItemClick(thisObj, adapterView, view, position, id);
    }

    public static void onItemSelected(Object thisObj, AdapterView adapterview, View view, int position, long id) {
        JMMIClick.onItemSelected(thisObj, adapterview, view, position, id);
    }

    /**
     * Only builds a message and passes it to b.b. A null object is checked before a null location,
     * so when both are null the message mentions only the object.
     */
    public static void onLocationChanged(Object object, Location location) {
        StringBuilder sb = new StringBuilder();
        if (object == null) {
            sb.append("onLocationChanged object is null");
        } else if (location == null) {
            sb.append("onLocationChanged location is null");
        } else {
            sb.append("onLocationChanged object name:");
            sb.append(object.getClass().getCanonicalName());
            sb.append(",location :");
            sb.append(location);
        }

        b.b(TAG, sb.toString());
    }

    public static void onMenuItemClick(Object object, boolean isResult, MenuItem item) {
        JMMIClick.onMenuItemClick(object, isResult, item);
    }

    /**
     * Hide calls c on the l.a() instance and show calls b, and each passes the current
     * System.currentTimeMillis() with the info object.
     */
    public static void onOldViewHide(cn.jiguang.analytics.android.c.a viewMapperInfo) {
        l.a().c(viewMapperInfo, System.currentTimeMillis());
    }

    public static void onOldViewShow(cn.jiguang.analytics.android.c.a viewMapperInfo) {
        l.a().b(viewMapperInfo, System.currentTimeMillis());
    }

    public static void onOptionsItemSelected(Object object, boolean isResult, MenuItem item) {
        JMMIClick.onOptionsItemSelected(object, isResult, item);
    }

    /**
     * Ends the page for Activity-like objects and visible fragments, using the same branch order
     * as onResume except for onResume's first m.d test. The first branch that accepts the object
     * wins, so m.i is tried before the plain Activity case and platform fragments are tried before
     * m.c and m.j. The null check sits inside the try, and failures go to b.h.
     */
    public static void onPause(Object object) {
        try {
            if (object == null) {
                b.b(TAG, "onPause object is null");
                return;
            }
            b.b(TAG, "onPause object name:" + object.getClass().getCanonicalName());
            if (m.i(object)) {
                // Whatever m.i accepts is cast to Context and passed as one, not as an Activity.
                JAnalyticsInterface.onPageEnd((Context) object, object.getClass().getCanonicalName());
            } else if (object instanceof Activity) {
                JAnalyticsInterface.onPageEnd((Activity) object, object.getClass().getCanonicalName());
            } else if (Build.VERSION.SDK_INT >= 11 && object instanceof android.app.Fragment){
                // A hidden platform fragment reports nothing here; fragmentOnHiddenChanged reports
                // its page when it is shown or hidden.
                if (((android.app.Fragment) object).isHidden()) {
                    return;
                }
                // getUserVisibleHint exists on platform fragments only from API 15, so below that
                // level the page always ends. Example: on SDK 14 onPageEnd is called; on SDK 21
                // with the hint false, nothing is called.
                if ((Build.VERSION.SDK_INT < 15 || ((android.app.Fragment) object).getUserVisibleHint())) {
                    JAnalyticsInterface.onPageEnd(((android.app.Fragment) object).getActivity(), object.getClass().getCanonicalName());
                }
            } else if (m.c(object)) {
                Fragment fragment = (Fragment) object;
                // androidx fragments end their page only when they are not hidden and the
                // visibility hint is true. onResume uses the same condition to start the page.
                if (fragment.isHidden() || !fragment.getUserVisibleHint()){
                    return;
                }
                JAnalyticsInterface.onPageEnd(fragment.getActivity(), object.getClass().getCanonicalName());
            } else if(m.j(object)){
                Fragment fragment = (Fragment) object;
                if (fragment.isHidden() || !fragment.getUserVisibleHint()){
                    return;
                }
                JAnalyticsInterface.onPageEnd(fragment.getActivity(), object.getClass().getCanonicalName());
            }
        } catch (Throwable e) {
            b.h(TAG, "onPause e:" + e);
        }
    }

    public static void onPrepareOptionsMenu(Object object, boolean isResult, Menu menu) {
        JMMIDlgPupW.onPrepareOptionsMenu(object, isResult, menu);
    }

    public static void onProgressChanged(Object object, SeekBar seekbar, int progress, boolean isResult) {
        JMMIClick.onProgressChanged(object, seekbar, progress, isResult);
    }

    public static void onRatingChanged(Object object, RatingBar ratingbar, float rating, boolean isResult) {
        JMMIClick.onRatingChanged(object, ratingbar, rating, isResult);
    }

    /**
     * Starts the page with the same dispatch as onPause, plus a first m.d test that, like m.i,
     * passes the object on as a Context. The null check runs before the try, and any Throwable
     * raised during dispatch is dropped without being reported.
     */
    public static void onResume(Object object) {
        if (object == null) {
            b.b(TAG, "onResume object is null");
            return;
        }
        try {
            b.b(TAG, "onResume object name:" + object.getClass().getCanonicalName());
            if (m.d(object)) {
                JAnalyticsInterface.onPageStart((Context) object, object.getClass().getCanonicalName());
            } else if (m.i(object)) {
                JAnalyticsInterface.onPageStart((Context) object, object.getClass().getCanonicalName());
            } else if (object instanceof Activity) {
                JAnalyticsInterface.onPageStart((Activity) object, object.getClass().getCanonicalName());
            } else if (Build.VERSION.SDK_INT >= 11 && object instanceof android.app.Fragment){
                if (((android.app.Fragment) object).isHidden()) {
                    return;
                }
                if ((Build.VERSION.SDK_INT < 15 || ((android.app.Fragment) object).getUserVisibleHint())) {
                    JAnalyticsInterface.onPageStart(((android.app.Fragment) object).getActivity(), object.getClass().getCanonicalName());
                }
            } else if (m.c(object)) {
                Fragment fragment = (Fragment) object;
                if (fragment.isHidden() || !fragment.getUserVisibleHint()){
                    return;
                }
                JAnalyticsInterface.onPageStart(fragment.getActivity(), object.getClass().getCanonicalName());
            } else if(m.j(object)){
                Fragment fragment = (Fragment) object;
                if (fragment.isHidden() || !fragment.getUserVisibleHint()){
                    return;
                }
                JAnalyticsInterface.onPageStart(fragment.getActivity(), object.getClass().getCanonicalName());
            }
        } catch (Throwable t) {

        }
    }

    /**
     * Null views are ignored. Otherwise the view and the current time go to l.a().a with false for
     * hide; onViewShow below passes true.
     */
    public static void onViewHide(View view) {
        if (view == null) {
            return;
        }
        l.a().a(view, System.currentTimeMillis(), false);
    }

    public static void onViewShow(View view) {
        if (view == null) {
            return;
        }
        l.a().a(view, System.currentTimeMillis(), true);
    }

    public static URLConnection openConnection(URLConnection urlConnection) {
        return urlConnection;
    }

    public static void performClickTabLayoutTabView(View view) {
        JMMIClick.performClickTabLayoutTabView(view);
    }

    // Wraps each tab view's existing click listener via reflection so tab clicks are tracked
    private static void setAddTabOnclick(TabHost tabHost) {
        // Runs after addTab, so every existing tab is visited on each call. The
        // ClickListenerWrapper check below stops tabs that were wrapped earlier from being wrapped
        // again.
        try {
            TabWidget tabWidget = tabHost.getTabWidget();
            for (int i = 0; i < tabWidget.getChildCount(); i++) {
                View childAt = tabWidget.getChildAt(i);
                // Failures for a single tab are caught inside the loop so the remaining tabs are
                // still processed. The outer catch covers getTabWidget and the walk over the
                // children.
                try {
                    b.b(TAG, "childAt:"+childAt);
                    // A null result from h.a ends the whole method with return rather than
                    // skipping this tab, so any later tabs keep their unwrapped listeners.
                    Object viewInfo = h.a(childAt, View.class, "getListenerInfo", null, null);
                    b.b(TAG, "getListenerInfo:"+viewInfo);
                    if (viewInfo == null) {
                        return;
                    }
                    View.OnClickListener listenerObj = (View.OnClickListener) h.a(viewInfo, viewInfo.getClass(), "mOnClickListener");
                    b.b(TAG, "mOnClickListener:"+listenerObj);
                    // A tab with no listener, or one already wrapped, is skipped. Otherwise its
                    // listener is kept as the wrapper's delegate, so it still runs after the click
                    // is reported.
                    if (listenerObj == null || (listenerObj instanceof ClickListenerWrapper)) {
                        continue;
                    }
                    // setOnClickListener replaces the previous listener, which leaves the wrapper
                    // as the only registered listener.
                    childAt.setOnClickListener(new ClickListenerWrapper(listenerObj));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Installs the client on the WebView and also stores it on the view under tag key 0xff001004.
     * A d built from the WebView is attached under 0xff001005 only when that tag is still empty,
     * so repeated calls keep the first d. If webView or the client is null, nothing is installed
     * and b.b gets a message naming the first null argument.
     */
    public static void setWebChromeClient(WebView webView, WebChromeClient webChromeClient) {
        StringBuilder sb = new StringBuilder();
        if (webView == null) {
            sb.append("setWebChromeClient webView is null");
        }else if(webChromeClient == null){
            sb.append("setWebChromeClient webChromeClient is null");
        }else{
            // Any failure while installing is discarded and the method still returns; the message
            // has already gone to b.b before setWebChromeClient runs.
            try{
                sb.append("setWebChromeClient webview name:");
                sb.append(webView.getClass().getCanonicalName());
                sb.append(",webChromeClient:");
                sb.append(webChromeClient);
                b.b(TAG, sb.toString());
                webView.setWebChromeClient(webChromeClient);
                webView.setTag(0xff001004, webChromeClient);
                if (webView.getTag(0xff001005) == null) {
                    webView.setTag(0xff001005, new d(webView));
                }
            }catch (Throwable e){

            }
            // Returning here stops the success path from passing the same message to b.b a second
            // time below.
            return;
        }
        b.b(TAG, sb.toString());
    }

    public static void showAlertDialog(AlertDialog alertDialog) {
        JMMIDlgPupW.showAlertDialog(alertDialog);
    }

    public static void showAlertDialogAnx(androidx.appcompat.app.AlertDialog alertDialog) {
        JMMIDlgPupW.showAlertDialogAnx(alertDialog);
    }

    /**
     * The builder variants return the AlertDialog that JMMIDlgPupW produces, and that dialog is
     * what the call site gets back.
     */
    public static AlertDialog showAlertDialogBuilder(AlertDialog.Builder builder) {
        return JMMIDlgPupW.showAlertDialogBuilder(builder);
    }

    /**
     * The Anx and V7 builder variants take the same androidx.appcompat types and differ only in
     * which JMMIDlgPupW method they call; the same holds for showAlertDialogAnx and
     * showAlertDialogv7.
     */
    public static androidx.appcompat.app.AlertDialog showAlertDialogBuilderAnx(androidx.appcompat.app.AlertDialog.Builder builder) {
        return JMMIDlgPupW.showAlertDialogBuilderAnx(builder);
    }

    public static androidx.appcompat.app.AlertDialog showAlertDialogBuilderV7(androidx.appcompat.app.AlertDialog.Builder builder) {
        return JMMIDlgPupW.showAlertDialogBuilderV7(builder);
    }

    public static void showAlertDialogv7(androidx.appcompat.app.AlertDialog alertDialog) {
        JMMIDlgPupW.showAlertDialogv7(alertDialog);
    }

    public static void showAsDropDown(PopupWindow popupWindow, View view) {
        JMMIDlgPupW.showAsDropDown(popupWindow, view);
    }

    public static void showAsDropDown(PopupWindow popupWindow, View view, int xoff, int yoff) {
        JMMIDlgPupW.showAsDropDown(popupWindow, view, xoff, yoff);
    }

    /**
     * PopupWindow.showAsDropDown with a gravity argument exists only from API 19, so this overload
     * must not be reached on older devices.
     */
    @TargetApi(19)
    public static void showAsDropDown(PopupWindow popupWindow, View view, int xoff, int yoff, int gravity) {
        JMMIDlgPupW.showAsDropDown(popupWindow, view, xoff, yoff, gravity);
    }

    public static void showAtLocation(PopupWindow popupWindow, View view, int gravity, int x, int y) {
        JMMIDlgPupW.showAtLocation(popupWindow, view, gravity, x, y);
    }

    public static void showDialog(Dialog dialog) {
        JMMIDlgPupW.showDialog(dialog);
    }

    /**
     * The FragmentTransaction overloads return the int from JMMIDlgPupW to the caller, while the
     * FragmentManager overloads return nothing. The Anx and V4 pairs below take the same androidx
     * types and differ only in the JMMIDlgPupW method they call.
     */
    public static int showDialogFragment(DialogFragment dialogFragment, FragmentTransaction fragmentTransaction, String str) {
        return JMMIDlgPupW.showDialogFragment(dialogFragment, fragmentTransaction, str);
    }

    public static void showDialogFragment(DialogFragment dialogFragment, FragmentManager fragmentManager, String str) {
        JMMIDlgPupW.showDialogFragment(dialogFragment, fragmentManager, str);
    }

    public static int showDialogFragmentAnx(androidx.fragment.app.DialogFragment dialogFragmentAnx, androidx.fragment.app.FragmentTransaction fragmentTransactionAnx, String str) {
        return JMMIDlgPupW.showDialogFragmentAnx(dialogFragmentAnx, fragmentTransactionAnx, str);
    }

    public static void showDialogFragmentAnx(androidx.fragment.app.DialogFragment dialogFragmentAnx, androidx.fragment.app.FragmentManager fragmentManagerAnx, String str) {
        JMMIDlgPupW.showDialogFragmentAnx(dialogFragmentAnx, fragmentManagerAnx, str);
    }

    public static int showDialogFragmentV4(androidx.fragment.app.DialogFragment dialogFragmentV4, androidx.fragment.app.FragmentTransaction fragmentTransactionV4, String str) {
        return JMMIDlgPupW.showDialogFragmentV4(dialogFragmentV4, fragmentTransactionV4, str);
    }

    public static void showDialogFragmentV4(androidx.fragment.app.DialogFragment dialogFragmentV4, androidx.fragment.app.FragmentManager fragmentManagerV4, String str) {
        JMMIDlgPupW.showDialogFragmentV4(dialogFragmentV4, fragmentManagerV4, str);
    }

    public static void showPopupMenu(PopupMenu popupMenu) {
        JMMIDlgPupW.showPopupMenu(popupMenu);
    }

    /**
     * The Anx and V7 popup-menu variants take the same androidx.appcompat type and differ only in
     * the JMMIDlgPupW method they call.
     */
    public static void showPopupMenuAnx(androidx.appcompat.widget.PopupMenu popupMenuAnx) {
        JMMIDlgPupW.showPopupMenuAnx(popupMenuAnx);
    }

    public static void showPopupMenuV7(androidx.appcompat.widget.PopupMenu popupMenuV7) {
        JMMIDlgPupW.showPopupMenuV7(popupMenuV7);
    }

    public static void showToast(Toast toast) {
        JMMIDlgPupW.showToast(toast);
    }

}
