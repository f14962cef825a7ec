/*
 * Gatekeeper checks read stored user values through AbSharedUtil; when a check fails, they start
 * the page for that step and return false. Login is checked before phone binding, so one call
 * opens at most one page. Each broker check reads its own stored key.
 */
package com.renmezo.youlan.util;

import android.content.Context;
import android.content.Intent;

import com.renmezo.youlan.mvp.view.professionalbroker.UserOpenBrokerActivity;
import com.renmezo.youlan.rxmvp.ui.activity.BindMobileActivity;
import com.renmezo.youlan.rxmvp.ui.activity.LoginWithThirdActivity;

/**
 * 登录与绑定手机号的关口。未通过时打开登录（或绑定、经纪人开通）页面并返回 false；
 * 传入的数值随页面带走，完成后以 RefreshUrl 发回，调用方据此继续原来的操作。
 */
public class IsLoginAndBindPhone {

    /**
     * @param needBindPhone 是否还要求已绑定手机号
     * @param loginValue    去登录时带的值
     * @param bindValue     去绑定手机号时带的值
     * @return 已登录（且按要求已绑定手机号）时为 true
     */
    public static boolean isLoginOrBind(boolean needBindPhone, Context context, int loginValue, int bindValue) {
        // An empty stored token means not logged in, and the login page receives loginValue.
        if (StringUtils.isEmpty(AbSharedUtil.getString(context, "token"))) {
            LoginWithThirdActivity.newIntent(context, loginValue);
            return false;
        }
        // Reached only when logged in; the phone check runs only when needBindPhone is set.
        if (needBindPhone && StringUtils.isEmpty(AbSharedUtil.getString(context, "securityMobile"))) {
            BindMobileActivity.newInstance(context, bindValue);
            return false;
        }
        return true;
    }

    /**
     * 是否已开通经纪人，未开通时去开通
     */
    public static boolean hasBrokerPermission(Context context, int authorValue) {
        // This check reads a stored string, unlike brokerStep, which reads a boolean flag; the
        // page gets authorValue but no type extra.
        if (StringUtils.isEmpty(AbSharedUtil.getString(context, "alex_make_money_s"))) {
            Intent intent = new Intent(context, UserOpenBrokerActivity.class);
            intent.putExtra("authorValue", authorValue);
            context.startActivity(intent);
            return false;
        }
        return true;
    }

    /**
     * 经纪人资料是否已完善，未完善时去完善
     */
    public static boolean hasBrokerPerfectInfo(Context context, int authorValue) {
        return brokerStep(context, "alex_make_money_improveinfo", 1, authorValue);
    }

    /**
     * 经纪人提现信息是否已填写，未填写时去填写
     */
    public static boolean hasBrokerWithdrawals(Context context, int authorValue) {
        return brokerStep(context, "alex_make_money_withdrawals", 7, authorValue);
    }

    private static boolean brokerStep(Context context, String key, int type, int authorValue) {
        // Missing keys default to false, so an unset step counts as not done.
        if (AbSharedUtil.getBoolean(context, key, false)) {
            return true;
        }
        Intent intent = new Intent(context, UserOpenBrokerActivity.class);
        // type is 1 from hasBrokerPerfectInfo and 7 from hasBrokerWithdrawals; both open the same
        // activity and differ only in this extra.
        intent.putExtra("type", type);
        intent.putExtra("authorValue", authorValue);
        context.startActivity(intent);
        return false;
    }
}
