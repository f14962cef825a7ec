/*
 * Builds request payloads and routing headers for backend calls, and passes each one to the shared
 * HttpClients instance's post with the caller's response handler. Each public method sets a route
 * value under the X-APRoute header and uses one of a few payload shapes. The shape is either the
 * caller's JSON as is, a BODY-only wrapper, an INFO/BODY envelope whose INFO head comes from
 * createHead or addBodyHeader, or a coupon body tagged with a path and method. Most methods write
 * keys into the caller's JSONObject before sending, so that object is changed when the call
 * returns. When Constant.COMPANY_CODE is set, it adds a JGDM entry.
 */
package com.evvinia.sdk.youlan.http.net;

import android.content.Context;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.PhoneUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.constant.Constant;
import com.evvinia.sdk.youlan.util.DateFormat;
import com.evvinia.sdk.youlan.util.IpUtil;
import com.evvinia.sdk.youlan.util.PhoneInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Has only static members and no instance state. Each call builds a new header map and payload, so
 * concurrent calls share only the HttpClients singleton and the static Constant.COMPANY_CODE.
 */
public class HttpReqs {

    /**
     * Route values placed under the X-APRoute header. ACCOUNT_ROUTE is used only by doSendPostAcc,
     * so every memberAccess request passes through that one method.
     */
    private static final String ACCOUNT_ROUTE = "memberAccess";
    /**
     * COUPON_METHOD and COUPON_REQMED are keys written into the request body, not headers. Each
     * coupon wrapper sets them before calling doSendPostCoupon.
     */
    private static final String COUPON_METHOD = "method";
    private static final String COUPON_REQMED = "reqMed";
    private static final String COUPON_ROUTE = "netAccess";
    /**
     * Used only by doSendPostGateway, so doGeneralSign is the only other path that reaches this
     * route.
     */
    private static final String GATEWAY_ROUTE = "gatewayAccess";
    /**
     * The member route is shared by doGetAppVersion, doApplogin, doLogout and doSendPostFor7879.
     * These four paths build different payloads, ranging from bare JSON with an action key to a
     * full INFO/BODY envelope.
     */
    private static final String LOGINA_ROUTE = "member";
    /**
     * Used only by doSendPostMerchantServices.
     */
    private static final String MERCHANT_SERVER_ROUTE = "msappAccess";
    /**
     * Reached only through createRoute, which doGetOrderList and queryNotification use together
     * with the createHead envelope.
     */
    private static final String PRODUCT_GATEWAY_ROUTE = "productAccess";
    /**
     * Both doSendPost overloads put this value in the header map, and most public methods in the
     * class end in one of them.
     */
    private static final String PRODUCT_WALLET = "productWallet";
    /**
     * Key for the service code string. The account-route wrappers put it at the top of the
     * caller's JSON, the order-list and notification calls put it inside BODY, and login puts it
     * inside the BODY object.
     */
    private static final String SERVICE_CODE = "serviceCode";

    /**
     * Sends the caller's JSON as the whole payload with no INFO or BODY level. The header map
     * carries the member route and an appKey entry.
     */
    public static final void doGetAppVersion(Context context, JSONObject json, HResHandlers handler) {
        Map<String, String> appKey = new HashMap<>();
        appKey.put("X-APRoute", LOGINA_ROUTE);
        appKey.put("appKey", "");
        // put replaces any action value the caller already set, so this request always carries
        // base/verifyVersion.
        json.put("action", "base/verifyVersion");
        HttpClients instance = HttpClients.getInstance();
        instance.post(context, appKey, json, handler);
    }

    /**
     * Builds the INFO head for the two productAccess calls. A new object is made on every call, so
     * the timestamp and serialValue belong to this request. serialValue is a separate getJRLS
     * draw, not shared with any other request.
     */
    private static JSONObject createHead() {
        JSONObject json = new JSONObject();
        json.put("sysId", "SH-PAYMENT-GENGERAL-0001");
        json.put("charset", "UTF-8");
        // Uses the PC date-time format, which is not the format getJRLS uses for its own prefix.
        json.put("timestamp", DateFormat.getCurDate(DateFormat.DATE_TIME_FORMAT_MODE_PC));
        json.put("serialValue", getJRLS());
        json.put("version", "1.0");
        // While Constant.COMPANY_CODE is null, JGDM is left out entirely rather than sent as null,
        // so the head then has five keys instead of six.
        if (Constant.COMPANY_CODE != null) {
            json.put("JGDM", Constant.COMPANY_CODE);
        }
        return json;
    }

    /**
     * Returns a new mutable map each time, so headers a caller adds to it cannot leak into later
     * requests.
     */
    private static Map<String, String> createRoute() {
        Map<String, String> maps = new HashMap<>();
        maps.put("X-APRoute", PRODUCT_GATEWAY_ROUTE);
        return maps;
    }

    /**
     * Nests the caller's JSON two levels down. param.INFO is the createHead object, and param.BODY
     * holds serviceCode, auxiliaryMethod queryAll, and parameters set to the caller's object
     * itself.
     */
    public static final void doGetOrderList(Context context, JSONObject json, HResHandlers handler) {
        // With a company code set, JGDM is written into the caller's parameters here and again
        // into the INFO head by createHead, so it appears twice in the payload.
        if (Constant.COMPANY_CODE != null) {
            json.put("JGDM", Constant.COMPANY_CODE);
        }
        JSONObject param = new JSONObject();
        param.put("INFO", createHead());
        JSONObject json1 = new JSONObject();
        json1.put(SERVICE_CODE, "B1006_0004_06");
        json1.put("auxiliaryMethod", "queryAll");
        // parameters holds a reference to the caller's object, not a copy of it.
        json1.put("parameters", json);
        param.put("BODY", json1);
        HttpClients instance = HttpClients.getInstance();
        // createRoute supplies the productAccess header. There is no cipher header on this path.
        instance.post(context, createRoute(), param, handler);
    }


    /**
     * 查询通知（消息）列表
     *
     * @param context
     * @param type
     * @param json
     * @param handler
     */
    public static final void queryNotification(Context context, String type, JSONObject json, HResHandlers handler) {
        // Same JGDM rule as doGetOrderList. The key goes into the caller's object when a company
        // code is set and is left absent when it is null.
        if (Constant.COMPANY_CODE != null) {
            json.put("JGDM", Constant.COMPANY_CODE);
        }
        JSONObject param = new JSONObject();
        param.put("INFO", createHead());
        JSONObject json1 = new JSONObject();
        // The service code is fixed. Only the presence of auxiliaryMethod depends on type.
        json1.put(SERVICE_CODE, "B1006_0001_35");
        // The literal is the receiver of equals, so a null type is simply treated as "not 1". In
        // that case the key is left out and no exception is thrown. Any value other than "1", such
        // as "2", also leaves it out.
        if ("1".equals(type)) {
            json1.put("auxiliaryMethod", "queryAll");
        }
        json1.put("parameters", json);
        param.put("BODY", json1);
        HttpClients instance = HttpClients.getInstance();
        instance.post(context, createRoute(), param, handler);
    }


    /**
     * 通过网关进行访问
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doSendPostGateway(Context context, JSONObject json, HResHandlers handler) {
        // Sends the caller's JSON unwrapped, with no INFO or BODY level, under the gatewayAccess
        // route.
        Map<String, String> maps = new HashMap<>();
        maps.put("X-APRoute", GATEWAY_ROUTE);
        HttpClients instance = HttpClients.getInstance();
        instance.post(context, maps, json, handler);
    }

    /**
     * 网关
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doGeneralSign(Context context, JSONObject json, HResHandlers handler) {
        // Writes methods=sign into the caller's object before delegating, replacing any earlier
        // methods value. The object stays changed after the call returns.
        json.put("methods", "sign");
        doSendPostGateway(context, json, handler);
    }

    /**
     * 添加Acc路由的http
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doSendPostAcc(Context context, JSONObject json, HResHandlers handler) {
        // Shared path for all memberAccess calls. The caller's JSON becomes BODY of a new outer
        // object with no INFO head, so the serviceCode set by each wrapper travels inside BODY.
        Map<String, String> maps = new HashMap<>();
        maps.put("X-APRoute", ACCOUNT_ROUTE);
        JSONObject param = new JSONObject();
        param.put("BODY", json);
        HttpClients instance = HttpClients.getInstance();
        instance.post(context, maps, param, handler);
    }

    /**
     * 登陆
     *
     * @param context
     * @param paytype
     * @param json
     * @param handler
     */
    public static final void doApplogin(Context context, String paytype, JSONObject json, HResHandlers handler) {
        // Clears the session id held by the shared HttpClients instance before the login payload
        // is built and posted. The reset is therefore already in place when this request goes out.
        HttpClients.getInstance().setSessionId("");
        // serviceCode goes into the caller's object, which then sits under BODY beside a top-level
        // action key. No INFO head is added on this path.
        json.put(SERVICE_CODE, "R3008_0001_01");
        Map<String, String> maps = new HashMap<>();
        maps.put("X-APRoute", LOGINA_ROUTE);
        // paytype is sent only as the X-APCiperKey header and never enters the body.
        maps.put("X-APCiperKey", paytype);
        JSONObject param = new JSONObject();
        param.put("BODY", json);
        // action sits beside BODY at the top level, not inside it.
        param.put("action", "member/login");
        HttpClients instance = HttpClients.getInstance();
        instance.post(context, maps, param, handler);
    }

    /**
     * 注销
     *
     * @param context
     * @param handler
     */
    public static final void doLogout(Context context, HResHandlers handler) {
        // Posts only an action key, with no BODY or INFO. The session id is not touched here,
        // unlike in doApplogin.
        Map<String, String> maps = new HashMap<>();
        maps.put("X-APRoute", LOGINA_ROUTE);
        JSONObject param = new JSONObject();
        param.put("action", "member/logout");
        HttpClients instance = HttpClients.getInstance();
        instance.post(context, maps, param, handler);
    }

    public static final void doSetLoginAddress(Context context, JSONObject json, HResHandlers handler) {
        // Each method from here through doUpdateRecommenterPhone differs only in the serviceCode
        // string it writes before calling doSendPostAcc. The key is put into the caller's object,
        // so reusing one object for two calls leaves the second call's code in place.
        json.put(SERVICE_CODE, "R1008_1003_09");
        doSendPostAcc(context, json, handler);
    }

    public static final void doGetOpenLogo(Context context, JSONObject json, HResHandlers handler) {
        json.put(SERVICE_CODE, "R1008_1008_02");
        doSendPostAcc(context, json, handler);
    }

    public static final void doGetLoginInfo(Context context, JSONObject json, HResHandlers handler) {
        json.put(SERVICE_CODE, "R1008_1004_09");
        doSendPostAcc(context, json, handler);
    }

    public static final void doGetBrowseUI(Context context, JSONObject json, HResHandlers handler) {
        json.put(SERVICE_CODE, "R1008_1001_06");
        doSendPostAcc(context, json, handler);
    }

    public static final void doGetImagePath(Context context, JSONObject json, HResHandlers handler) {
        // Uses an R3008 prefix, the same as the login code, but goes through doSendPostAcc and
        // memberAccess rather than the member route doApplogin uses.
        json.put(SERVICE_CODE, "R3008_0003_01");
        doSendPostAcc(context, json, handler);
    }

    public static final void doGetInvitedFriendRecords(Context context, JSONObject json, HResHandlers handler) {
        json.put(SERVICE_CODE, "R1008_1006_04");
        doSendPostAcc(context, json, handler);
    }

    public static final void doGetPwdBankCard(Context context, JSONObject json, HResHandlers handler) {
        // The only R4001 code in this group. It still takes the same memberAccess, BODY-only path
        // as the rest.
        json.put(SERVICE_CODE, "R4001_0001_12");
        doSendPostAcc(context, json, handler);
    }

    public static final void doUploadIdCardPicture(Context context, JSONObject json, HResHandlers handler) {
        // Whatever image data the caller puts in json is sent as is inside BODY. No encoding or
        // size handling happens here.
        json.put(SERVICE_CODE, "R1008_1003_02");
        doSendPostAcc(context, json, handler);
    }


    public static final void doFeedback(Context context, JSONObject json, HResHandlers handler) {
        json.put(SERVICE_CODE, "R1008_1008_01");
        doSendPostAcc(context, json, handler);
    }

    public static final void doGetLoginLog(Context context, JSONObject json, HResHandlers handler) {
        json.put(SERVICE_CODE, "R1008_1006_02");
        doSendPostAcc(context, json, handler);
    }

    public static final void doGetSafeLevleChangeLog(Context context, JSONObject json, HResHandlers handler) {
        json.put(SERVICE_CODE, "R1008_1006_03");
        doSendPostAcc(context, json, handler);
    }

    public static final void doSetUserName(Context context, JSONObject json, HResHandlers handler) {
        json.put(SERVICE_CODE, "R1008_1003_04");
        doSendPostAcc(context, json, handler);
    }

    public static final void doSetUserPortraint(Context context, JSONObject json, HResHandlers handler) {
        json.put(SERVICE_CODE, "R1008_1003_31");
        doSendPostAcc(context, json, handler);
    }

    public static final void doLockMember(Context context, JSONObject json, HResHandlers handler) {
        // Like the others in this group, it adds only the service code. Any member identifiers
        // must already be in json.
        json.put(SERVICE_CODE, "R1008_1003_01");
        doSendPostAcc(context, json, handler);
    }


    public static final void doAddMemberEmail(Context context, JSONObject json, HResHandlers handler) {
        json.put(SERVICE_CODE, "R1008_1003_03");
        doSendPostAcc(context, json, handler);
    }


    public static final void doQueryMyShippingAddrs(Context context, JSONObject json, HResHandlers handler) {
        json.put(SERVICE_CODE, "R1008_1006_09");
        doSendPostAcc(context, json, handler);
    }


    public static final void doQueryProvinceCityArea(Context context, JSONObject json, HResHandlers handler) {

        // The four shipping-address calls around here use codes from the 1001, 1003 and 1006
        // families, which are not in sequence. Each string is therefore listed as is rather than
        // derived from the others.
        json.put(SERVICE_CODE, "R1008_1006_08");
        doSendPostAcc(context, json, handler);

    }


    public static final void doAddMyShippingAddrs(Context context, JSONObject json, HResHandlers handler) {

        json.put(SERVICE_CODE, "R1008_1001_04");
        doSendPostAcc(context, json, handler);

    }


    public static final void doDeleteMyShippingAddrs(Context context, JSONObject json, HResHandlers handler) {

        json.put(SERVICE_CODE, "R1008_1001_05");
        doSendPostAcc(context, json, handler);

    }


    public static final void doModifyShippingAddrs(Context context, JSONObject json, HResHandlers handler) {

        // Modify uses a 1003 code, while add and delete use 1001 codes. Both kinds take the same
        // BODY-only path.
        json.put(SERVICE_CODE, "R1008_1003_27");
        doSendPostAcc(context, json, handler);

    }

    public static final void doUpdateRecommenterPhone(Context context, JSONObject json, HResHandlers handler) {
        json.put(SERVICE_CODE, "R1008_1003_25");
        doSendPostAcc(context, json, handler);
    }


    /**
     * 拼装信息头
     *
     * @param context
     * @param json
     * @param YJA
     * @return
     */
    private static JSONObject addBodyHeader(Context context, JSONObject json, String YJA) {

        // Splits YJA on underscores and reads indices 0 to 4, so YJA needs at least five parts.
        // Fewer throws ArrayIndexOutOfBoundsException, a null YJA throws NullPointerException, and
        // parts after the fifth are ignored. Example: "1006_0003_01_00003_02" gives YWMA 1006,
        // JYMA 0003, CZMA 01, JRDM 00003 and CZLY 02.
        String[] yjaStrs = YJA.split("_");
        JSONObject param = new JSONObject();
        // Despite its name, this object ends up under INFO. The caller's JSON goes under BODY.
        JSONObject body = new JSONObject();
        body.put("YWMA", yjaStrs[0]);
        body.put("JYMA", yjaStrs[1]);
        body.put("CZMA", yjaStrs[2]);
        body.put("JRDM", yjaStrs[3]);
        body.put("CZLY", yjaStrs[4]);
        // CPBH and PTLX are fixed literals, identical on every request from this method.
        body.put("CPBH", "0127");
        // The device readings from here down are taken fresh on every request. What each returns
        // when a value cannot be read depends on the util classes it calls.
        body.put("QQIP", IpUtil.getLocalAddress(context));
        body.put("IMEI", PhoneUtil.getDeviceId(context));
        body.put("WKBH", PhoneUtil.getMacInfo(context));
        // YDZD and IMEI are both filled from getDeviceId, so within one request they carry the
        // same value.
        body.put("YDZD", PhoneUtil.getDeviceId(context));
        body.put("IMSI", PhoneInfo.getImsi(context));
        // Concatenating with an empty string turns whatever getRootSystemState returns into its
        // string form.
        body.put("SFYY", PhoneInfo.getRootSystemState() + "");
        body.put("BBHM", PhoneUtil.getCurrentVersionName(context));
        body.put("PTBM", PhoneUtil.getSystemVersion());
        body.put("PTLX", "AD");
        // A new getJRLS draw made per request, with its own random digits.
        body.put("JRLS", getJRLS());
        // Same optional JGDM rule as createHead: absent when the company code is null.
        if (Constant.COMPANY_CODE != null) {
            body.put("JGDM", Constant.COMPANY_CODE);
        }
        param.put("INFO", body);
        param.put("BODY", json);
        return param;
    }

    private static JSONObject addBodyHeaderFor7879(Context context, JSONObject json, String YJA) {

        // Same five-part split as addBodyHeader, with the same failures on short or null input.
        String[] yjaStrs = YJA.split("_");
        JSONObject param = new JSONObject();
        JSONObject body = new JSONObject();
        body.put("YWMA", yjaStrs[0]);
        body.put("JYMA", yjaStrs[1]);
        body.put("CZMA", yjaStrs[2]);
        body.put("JRDM", yjaStrs[3]);
        body.put("CZLY", yjaStrs[4]);
        body.put("CPBH", "0127");
        body.put("QQIP", IpUtil.getLocalAddress(context));
        // Unlike addBodyHeader, this head has no IMEI entry. The device id appears only once, as
        // YDZD.
        body.put("WKBH", PhoneUtil.getMacInfo(context));
        body.put("YDZD", PhoneUtil.getDeviceId(context));
        body.put("IMSI", PhoneInfo.getImsi(context));
        body.put("SFYY", PhoneInfo.getRootSystemState() + "");
        body.put("BBHM", PhoneUtil.getCurrentVersionName(context));
        body.put("PTBM", PhoneUtil.getSystemVersion());
        body.put("PTLX", "AD");
        body.put("JRLS", getJRLS());
        if (Constant.COMPANY_CODE != null) {
            body.put("JGDM", Constant.COMPANY_CODE);
        }
        // Adds a top-level action member/login beside INFO and BODY, which addBodyHeader never
        // does. doSendPostFor7879 pairs this payload with the member route.
        param.put("action", "member/login");
        param.put("INFO", body);
        param.put("BODY", json);
        return param;
    }


    /**
     * 流水号：当前时间加三组四位随机数
     */
    public static String getJRLS() {
        // The prefix is the current time in DATE_TIME_FORMAT_MONE, so the total length is that
        // format's length plus twelve.
        String JRLS = DateFormat.getCurDate(DateFormat.DATE_TIME_FORMAT_MONE);
        // A new Random is created on every call, seeded by the library default.
        Random random = new Random();
        // nextInt(9000) returns 0 to 8999, and adding 1000 shifts that to 1000 to 9999, so each
        // block is exactly four digits with no padding needed. Draws of 3821, 0 and 8999 append
        // 4821, 1000 and 9999, which adds 482110009999 to the time prefix.
        JRLS = JRLS + ((random.nextInt(9000) + 1000) + "");
        JRLS = JRLS + ((random.nextInt(9000) + 1000) + "");
        JRLS = JRLS + ((random.nextInt(9000) + 1000) + "");
        return JRLS;
    }


    /**
     * 钱包路由的http访问
     *
     * @param context
     * @param YJA
     * @param json
     * @param handler
     */
    public static void doSendPost(Context context, String YJA, JSONObject json, HResHandlers handler) {
        // Path for most methods here: the wallet route header plus the addBodyHeader envelope,
        // with no cipher header.
        Map<String, String> maps = new HashMap<>();
        maps.put("X-APRoute", PRODUCT_WALLET);
        // addBodyHeader parses YJA before post is reached. A malformed code therefore throws from
        // here, and no request is sent.
        JSONObject param = addBodyHeader(context, json, YJA);
        HttpClients instance = HttpClients.getInstance();
        instance.post(context, maps, param, handler);
    }


    /**
     * 7879的member路由的http访问
     *
     * @param context
     * @param YJA
     * @param json
     * @param handler
     */
    public static void doSendPostFor7879(Context context, String YJA, JSONObject json, HResHandlers handler) {
        // Uses the member route rather than the wallet route, with the addBodyHeaderFor7879
        // envelope. doCheckUser and doRegisterUser are the methods here that use it.
        Map<String, String> maps = new HashMap<>();
        maps.put("X-APRoute", LOGINA_ROUTE);
        JSONObject param = addBodyHeaderFor7879(context, json, YJA);
        HttpClients instance = HttpClients.getInstance();
        instance.post(context, maps, param, handler);
    }


    /**
     * 钱包路由的http访问
     *
     * @param context
     * @param YJA
     * @param paytype
     * @param json
     * @param handler
     */
    public static void doSendPost(Context context, String YJA, String paytype, JSONObject json, HResHandlers handler) {
        // Identical to the three-argument overload except that paytype is added as the
        // X-APCiperKey header. The envelope and route are the same.
        Map<String, String> maps = new HashMap<>();
        maps.put("X-APRoute", PRODUCT_WALLET);
        maps.put("X-APCiperKey", paytype);
        JSONObject param = addBodyHeader(context, json, YJA);
        HttpClients instance = HttpClients.getInstance();
        instance.post(context, maps, param, handler);
    }


    /**
     * 发送短信
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doSendMsg(Context context, JSONObject json, HResHandlers handler) {
        // Splits into YWMA 1013, JYMA 0000, CZMA 01, JRDM 00003 and CZLY 02. Only the first three
        // parts vary across the wallet calls in this class, and the last two stay 00003 and 02.
        doSendPost(context, "1013_0000_01_00003_02", json, handler);
    }

    /**
     * 校验登录账号
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doCheckLoginAccount(Context context, JSONObject json, HResHandlers handler) {
        // Same 1006 and 0001 parts as registration, differing only in CZMA (01 here, 00 there).
        // Unlike registration, it sends no cipher header.
        doSendPost(context, "1006_0001_01_00003_02", json, handler);
    }

    /**
     * 注册
     *
     * @param context
     * @param paytype
     * @param json
     * @param handler
     */
    public static final void doRegister(Context context, String paytype, JSONObject json, HResHandlers handler) {
        // Uses the paytype overload, so X-APCiperKey is sent. The split gives YWMA 1006, JYMA
        // 0001, CZMA 00, JRDM 00003 and CZLY 02.
        doSendPost(context, "1006_0001_00_00003_02", paytype, json, handler);
    }

    /**
     * 设置支付密码
     *
     * @param context
     * @param paytype
     * @param json
     * @param handler
     */
    public static final void doSetPayPassword(Context context, String paytype, JSONObject json, HResHandlers handler) {
        // The password-related calls from here through doResetpaypass all take paytype and
        // therefore send the cipher header. They differ only in CZMA: 05, 02, 04 and 03.
        doSendPost(context, "1006_0001_05_00003_02", paytype, json, handler);
    }

    /**
     * 设置客户密码接口
     *
     * @param context
     * @param paytype
     * @param json
     * @param handler
     */
    public static final void doChangeLoginPwd(Context context, String paytype, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0001_02_00003_02", paytype, json, handler);
    }

    /**
     * 校验密码接口
     *
     * @param context
     * @param paytype
     * @param json
     * @param handler
     */
    public static final void doCheckPayPwd(Context context, String paytype, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0001_04_00003_02", paytype, json, handler);
    }

    /**
     * 重置支付密码
     *
     * @param context
     * @param paytype
     * @param json
     * @param handler
     */
    public static final void doResetpaypass(Context context, String paytype, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0001_03_00003_02", paytype, json, handler);
    }


    /**
     * 根据卡号查银行信息
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doGetCardbin(Context context, JSONObject json, HResHandlers handler) {
        // No paytype parameter, so this request carries no cipher header. Any card number must
        // already be in json.
        doSendPost(context, "1000_0000_15_00003_02", json, handler);
    }

    /**
     * 绑定银行卡申请
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doBindBankCardApply(Context context, JSONObject json, HResHandlers handler) {
        // Apply uses CZMA 01 and confirm uses CZMA 03 under the same 1002 and 0100 parts. The two
        // are separate requests, and nothing in this class links the second to the first.
        doSendPost(context, "1002_0100_01_00003_02", json, handler);
    }

    /**
     * 确认绑定银行卡
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doBindBankCard(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1002_0100_03_00003_02", json, handler);
    }

    /**
     * 获取交易规则参数
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doGetTradeRule(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0004_05_00003_02", json, handler);
    }

    /**
     * 查询账户信息
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doGetAccountInfo(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0003_01_00003_02", json, handler);
    }

    /**
     * 解绑银行卡
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doUnbindBankCard(Context context, JSONObject json, HResHandlers handler) {
        // Unbind shares the 1002 and 0100 parts with binding, with CZMA 04.
        doSendPost(context, "1002_0100_04_00003_02", json, handler);
    }


    /**
     * 认证查询
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doAuthenticationQuery(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0001_08_00003_02", json, handler);
    }


    /**
     * 创建订单
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doCreateOrder(Context context, JSONObject json, HResHandlers handler) {
        // Both order-creation calls here use the 1006 and 0004 parts. This one uses CZMA 02 and
        // the external variant uses 07.
        doSendPost(context, "1006_0004_02_00003_02", json, handler);
    }


    /**
     * 查询tag
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doGetAllTag(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0004_38_00003_02", json, handler);
    }

    /**
     * 创建外部订单
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doCreateExternalOrder(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0004_07_00003_02", json, handler);
    }


    /**
     * 在线缴费--某些金额特殊域名访问下单
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void onSHJFOrderTrue(Context context, String paytype, JSONObject json, HResHandlers handler) {
        // Uses the paytype overload with a 1009 code, the only 1009 call in the class.
        doSendPost(context, "1009_0001_06_00003_02", paytype, json, handler);
    }

    /**
     * 下单
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doPayApply(Context context, JSONObject json, HResHandlers handler) {
        // Uses the 1006 and 0005 parts, the group doPay also uses, with CZMA 03 here and 04 for
        // doPay.
        doSendPost(context, "1006_0005_03_00003_02", json, handler);
    }

    /**
     * 支付
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doPay(Context context, JSONObject json, HResHandlers handler) {
        // Same code as the four-argument doPay. The only difference between the two is whether
        // X-APCiperKey is present.
        doSendPost(context, "1006_0005_04_00003_02", json, handler);
    }

    /**
     * 支付
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doPay(Context context, String paytype, JSONObject json, HResHandlers handler) {
        // Same code as the three-argument doPay, plus the cipher header taken from paytype.
        doSendPost(context, "1006_0005_04_00003_02", paytype, json, handler);
    }

    /**
     * 获取服务器时间
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doGetServerTime(Context context, JSONObject json, HResHandlers handler) {
        // Sends whatever json holds. The only time values added on this path are JRLS and any
        // added by the util calls in addBodyHeader.
        doSendPost(context, "1006_0001_27_00003_02", json, handler);
    }

    /**
     * 获取本地化平台
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doGetLocalPlatform(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0001_25_00003_02", json, handler);
    }

    /**
     * 根据交易码查询功能映射参数
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doFunctionMappingParams(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0004_44_00003_02", json, handler);
    }


    /**
     * 获取限额列表
     */
    public static final void doGetContractList(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0005_11_00003_02", json, handler);
    }


    /**
     * 获取转出账户信息
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doGetTransUserInfo(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0001_31_00003_02", json, handler);
    }

    /**
     * 查询是否实名
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doIsRealName(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0001_30_00003_02", json, handler);
    }

    /**
     * 图形验证码
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doVerifycode(Context context, JSONObject json, HResHandlers handler) {
        // Uses the 1013 and 0000 parts, like doSendMsg, with CZMA 02.
        doSendPost(context, "1013_0000_02_00003_02", json, handler);
    }

    /**
     * 生成二维码
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doGenerateQrcode(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0001_10_00003_02", json, handler);
    }

    /**
     * 用户免密设置
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doSetFree(Context context, JSONObject json, HResHandlers handler) {
        // Same code as the four-argument doSetFree. The only difference is the absence of the
        // cipher header.
        doSendPost(context, "1006_0001_09_00003_02", json, handler);
    }

    /**
     * 用户免密设置
     *
     * @param context
     * @param paytype
     * @param json
     * @param handler
     */
    public static final void doSetFree(Context context, String paytype, JSONObject json, HResHandlers handler) {
        // Same code as the three-argument doSetFree, plus X-APCiperKey from paytype.
        doSendPost(context, "1006_0001_09_00003_02", paytype, json, handler);
    }

    /**
     * 获取免密额度列表
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doGetFreeQuotaList(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0001_11_00003_02", json, handler);
    }

    /**
     * 查询修改手机注册类型及次数
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryModifyPhoneCount(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0004_70_00003_02", json, handler);
    }

    /**
     * 更换手机号码
     *
     * @param context
     * @param paytype
     * @param json
     * @param handler
     */
    public static final void doChangePhone(Context context, String paytype, JSONObject json, HResHandlers handler) {
        // The phone-change flow around here spans CZMA 70 to 73 and 80 to 82 under 1006 and 0004.
        // Only this step sends the cipher header.
        doSendPost(context, "1006_0004_71_00003_02", paytype, json, handler);
    }

    /**
     * 换绑银行卡发送新手机号短信
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doSendSmsNewPhoneno(Context context, JSONObject json, HResHandlers handler) {
        // The SMS step uses CZMA 82, while the apply and confirm steps below use 80 and 81.
        // Callers choose the order, since this class keeps no state between them.
        doSendPost(context, "1006_0004_82_00003_02", json, handler);
    }

    /**
     * 换绑银行卡身份验证
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doCheckCardInfo(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0004_73_00003_02", json, handler);
    }

    /**
     * 换绑银行卡进行绑卡申请
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doNewCardCheckApply(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0004_80_00003_02", json, handler);
    }

    /**
     * 换绑银行卡确认绑卡
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doNewCardCheckTrue(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0004_81_00003_02", json, handler);
    }

    /**
     * 查询绑定银行卡信息
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryBindBankCardInfo(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0004_72_00003_02", json, handler);
    }

    /**
     * 添加富利通马上消费信用卡
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void addFLTCreditCard(Context context, JSONObject json, HResHandlers handler) {
        // Add, delete and the two queries in this group use CZMA 61, 63, 60 and 62 under 1006 and
        // 0004.
        doSendPost(context, "1006_0004_61_00003_02", json, handler);
    }

    /**
     * 删除富利通信用卡
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doDeleteFLTCreditCard(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0004_63_00003_02", json, handler);
    }

    /**
     * 查询富利通奖励信息
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void queryFLTBonusInfo(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0004_60_00003_02", json, handler);
    }

    /**
     * 查询富利通用户还款银行卡
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void queryFLTRepaymentCardInfo(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0004_62_00003_02", json, handler);
    }

    /**
     * 开户
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doCreateAccount(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0003_03_00003_02", json, handler);
    }

    /**
     * 获取已绑外卡支持的银行列表
     */
    public static final void doGetSupportBankList(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0002_04_00003_02", json, handler);
    }


    /**
     * 查询是否绑定医保卡
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryHealthCardExist(Context context, JSONObject json, HResHandlers handler) {
        // CZMA 01 to 04 under 1006 and 0002 cover the calls here through doUnbindOutCard and
        // doGetSupportBankList. Only binding takes paytype.
        doSendPost(context, "1006_0002_01_00003_02", json, handler);
    }


    /**
     * 绑定外卡
     *
     * @param context
     * @param json
     * @param handler
     */

    public static final void doBindOutCard(Context context, String paytype, JSONObject json, HResHandlers handler) {
        // The sole paytype method in the 0002 group, so it is the only one in that group sending
        // X-APCiperKey.
        doSendPost(context, "1006_0002_02_00003_02", paytype, json, handler);
    }


    /**
     * 解绑外卡
     *
     * @param context
     * @param json
     * @param handler
     */

    public static final void doUnbindOutCard(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0002_03_00003_02", json, handler);
    }


    /**
     * 查询外卡余额
     *
     * @param context
     * @param json
     * @param handler
     */

    public static final void doGetUserTpointBalance(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0003_02_00003_02", json, handler);
    }


    /**
     * 查询通联卡
     *
     * @param context
     * @param json
     * @param handler
     */

    public static final void doQueryEvviniaCard(Context context, JSONObject json, HResHandlers handler) {
        // The 0006 group splits into clusters by CZMA: 01 to 08, 11 and 12, 21 and 22, and 31.
        doSendPost(context, "1006_0006_11_00003_02", json, handler);
    }


    /**
     * 查询是否绑定市通卡
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryShiTongCard(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0006_21_00003_02", json, handler);
    }


    /**
     * 查询是否绑定健康卡接口
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryHealthCard(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0006_01_00003_02", json, handler);
    }


    /**
     * 获取用户手机号信息
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doGetPhoneInfo(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0006_31_00003_02", json, handler);
    }


    /**
     * 获取邀请奖励明细
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void getInvitedBonusRecords(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0001_24_00003_02", json, handler);
    }

    /**
     * 查询邀请奖励查询详情
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void getInvitedBonusDetail(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0001_29_00003_02", json, handler);
    }

    /**
     * 获取支付客户信息
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doGetPayRiskinfo(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0005_01_00003_02", json, handler);
    }

    /**
     * 查询柜台免密额度
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryCounterFree(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0004_11_00003_02", json, handler);
    }


    /**
     * 健康卡最新交易记录
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryHealthCardTrans(Context context, JSONObject json, HResHandlers handler) {
        // The health-card transaction and detail queries from here on use CZMA 02 to 08 under 1006
        // and 0006.
        doSendPost(context, "1006_0006_02_00003_02", json, handler);
    }

    /**
     * 查询健康卡支持的医院
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryHealthCardSupportHosp(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0006_07_00003_02", json, handler);
    }


    /**
     * 查询健康卡支持的医疗门类
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryHealthCardSupportDept(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0006_08_00003_02", json, handler);
    }

    /**
     * 健康卡门诊最近记录
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryHealthCardMenzhen(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0006_03_00003_02", json, handler);
    }


    /**
     * /健康卡门诊交易详情记录查询
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryHealthCardMenzhenDetail(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0006_04_00003_02", json, handler);
    }

    /**
     * 健康卡住院最近记录
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryHealthCardZhuyuan(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0006_05_00003_02", json, handler);
    }


    /**
     * /健康卡住院交易详情记录查询
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryHealthCardZhuyuanDetail(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0006_06_00003_02", json, handler);
    }

    /**
     * 获取支付风险限额信息
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doGetPayRiskLimits(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0001_12_00003_02", json, handler);
    }

    /**
     * 校验免密限额
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryFreeInfo(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0001_28_00003_02", json, handler);
    }


    /**
     * 获取购物车列表
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryShoppingCartList(Context context, JSONObject json, HResHandlers handler) {
        // The leading B stays in the first part, so YWMA becomes B1006 rather than 1006.
        doSendPost(context, "B1006_0004_75_00003_02", json, handler);
    }


    /**
     * 我的订单标题统计
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryMineOrderTitle(Context context, JSONObject json, HResHandlers handler) {
        // MYBS 30 is written into the caller's object before sending and replaces any MYBS value
        // set earlier.
        json.put("MYBS", 30);
        // Same B-prefixed first part as the shopping-cart call, with CZMA 74.
        doSendPost(context, "B1006_0004_74_00003_02", json, handler);
    }


    /**
     * 获取人脸识别身份信息
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doFaceIdentification(Context context, JSONObject json, HResHandlers handler) {
        // A 1013 code with JRDM 00003 and CZLY 02, like every other wallet call.
        doSendPost(context, "1013_0001_06_00003_02", json, handler);
    }


    /**
     * 获取他帐通账单
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doGetTradeList(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0004_10_00003_02", json, handler);
    }

    /**
     * 兑换码
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doExchangeCode(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0008_03_00003_02", json, handler);
    }


    /**
     * 获取商户信息
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doGetMerchantInfo(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0001_20_00003_02", json, handler);
    }


    /**
     * 查询市通卡交易
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryShitongCardTrans(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0006_22_00003_02", json, handler);
    }

    /**
     * 查询通联卡交易
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryEvviniaCardTrans(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0006_12_00003_02", json, handler);
    }


    /**
     * 获取最近交易
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doGetRecentTransaction(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0004_12_00003_02", json, handler);
    }


    /**
     * 订单详情
     *
     * @param context
     * @param json
     * @param handler
     */

    public static final void doGetOrderDetail(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0004_04_00003_02", json, handler);
    }


    /**
     * 获取转账订单成功失败信息，包括失败原因
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryTransferOrder(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0005_12_00003_02", json, handler);
    }


    /**
     * R1004_0004_03	根据输入手机号获取归属地信息
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doGetOilInfo(Context context, JSONObject json, HResHandlers handler) {
        // The code passed lacks the leading R shown in the comment above and adds the _00003_02
        // tail. That is the form every wallet call in this class uses.
        doSendPost(context, "1004_0004_03_00003_02", json, handler);
    }
    /******************** 零钱宝部分开始 ************************/


    /**
     * 查询零钱宝资产信息
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doXzbAssetsInfo(Context context, JSONObject json, HResHandlers handler) {
        // The 1007 codes from here onward use JYMA 0001, 0000, 0002 or 0004. The split rules are
        // the same as for 1006.
        doSendPost(context, "1007_0001_03_00003_02", json, handler);
    }

    /**
     * 查询产品详情
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doXzbProductInfo(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1007_0001_08_00003_02", json, handler);
    }


    /**
     * 开通零钱宝接口
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doActionXZB(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1007_0001_01_00003_02", json, handler);
    }


    /**
     * 获取零钱宝激活码
     *
     * @param context
     * @param json
     * @param handler
     */

    public static final void doGainXLBActivateCode(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1007_0001_46_00003_02", json, handler);
    }

    /**
     * 零钱宝转入或转出接口 R1007_0001_52
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doXLBTransferInOut(Context context, String paytype, JSONObject json, HResHandlers handler) {
        // Both transfer calls here take paytype and send the cipher header, with CZMA 52 for this
        // one and 53 for the automatic variant.
        doSendPost(context, "1007_0001_52_00003_02", paytype, json, handler);
    }

    /**
     * 零钱宝自动转入或转出接口 R1007_0001_53
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doXLBTransferAutoInOut(Context context, String paytype, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1007_0001_53_00003_02", paytype, json, handler);
    }

    /**
     * 查询零钱宝自动转入转出详情 R1007_0001_54
     *
     * @param context
     * @param json
     * @param handler
     */

    public static final void doXLBTransferAutoRecordDetail(Context context, JSONObject json, HResHandlers handler) {
        // Query only, with no paytype, so no cipher header is sent, unlike the two transfer calls
        // above.
        doSendPost(context, "1007_0001_54_00003_02", json, handler);
    }


    /**
     * 新机环境判断：是否需要二次短信进行身份验证 R1007_0001_55
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void newTerminalCheck(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1007_0001_55_00003_02", json, handler);
    }


    /**
     * 查询零钱宝开户状态 R1007_0001_51
     *
     * @param context
     * @param json
     * @param handler
     */

    public static final void doQueryXLBOpenState(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1007_0001_51_00003_02", json, handler);
    }


    /**
     * 零钱宝开户 R1007_0001_41
     *
     * @param context
     * @param json
     * @param handler
     */

    public static final void doOpenAccountXLB(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1007_0001_41_00003_02", json, handler);
    }


    /**
     * 查询零钱宝记录详情接口 R1007_0001_09
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void dofundDetail(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1007_0001_09_00003_02", json, handler);
    }


    /**
     * 查询零钱宝账户信息 R1007_0001_04
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doXlbAccountInfo(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1007_0001_04_00003_02", json, handler);
    }


    /**
     * 查询零钱宝交易历史 R1007_0001_06
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doXlbTransHistory(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1007_0001_06_00003_02", json, handler);
    }

    /**
     * 零钱宝赎回申请 R1007_0001_02
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doXlbRedemption(Context context, String payType, JSONObject json, HResHandlers handler) {
        // The parameter is spelled payType here, but it fills the same X-APCiperKey header as
        // paytype elsewhere.
        doSendPost(context, "1007_0001_02_00003_02", payType, json, handler);
    }


    /**
     * 零钱宝换绑银行卡
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doChangeBankcard(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1007_0001_21_00003_02", json, handler);
    }


    /**
     * 零钱宝查询昨日收益
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryYesterdayIncome(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1007_0001_25_00003_02", json, handler);
    }

    /**
     * 获取广告通告
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void getBannerAndNotification(Context context, JSONObject json, HResHandlers handler) {
        // JYMA 0000 with CZMA 01. doFinanceProduct uses the same first two parts with CZMA 00.
        doSendPost(context, "1007_0000_01_00003_02", json, handler);
    }

    /**
     * 获取理财产品列表
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doFinanceProduct(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1007_0000_00_00003_02", json, handler);
    }
    /******************** 零钱宝部分结束 ************************/

    /******************** 几日盈部分开始 ************************/

    /**
     * 获取定金升产品列表
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doGetDJSFinanceList(Context context, JSONObject json, HResHandlers handler) {
        // The 0002 codes under 1007 span CZMA 01 to 04 across this group and the two detail calls
        // further down.
        doSendPost(context, "1007_0002_01_00003_02", json, handler);
    }

    /**
     * 申购定金升
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doApplyTransList(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1007_0002_03_00003_02", json, handler);
    }

    /******************** 几日盈部分结束 ************************/


    /******************** 理财宝部分开始 ************************/

    /**
     * 查询理财宝详情
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryLCBDetail(Context context, JSONObject json, HResHandlers handler) {
        // This group uses CZMA 27 to 36 under 1007 and 0001, interleaved with the other 1007 calls
        // in the class.
        doSendPost(context, "1007_0001_27_00003_02", json, handler);
    }

    /**
     * 获取锁定赎回记录
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doGetLockRecord(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1007_0001_40_00003_02", json, handler);
    }

    /**
     * 获取理财宝交易记录
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryLCBTransList(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1007_0001_28_00003_02", json, handler);
    }


    /**
     * 通联钱包平台内开立投资者账户
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doLCBOpenAccount(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1007_0001_30_00003_02", json, handler);
    }

    /**
     * 查询理财宝开户状态
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doLCBOrderStatus(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1007_0001_36_00003_02", json, handler);
    }


    /******************** 理财宝部分结束 ************************/

    /**
     * 获取和包信息列表
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doGetKpSupportMerchantInfoList(Context context, JSONObject json, HResHandlers handler) {
        // Sends the same code as doGetKpSupportMerchantCategoryList, so the two requests differ
        // only in what the caller puts in json.
        doSendPost(context, "1006_0004_21_00003_02", json, handler);
    }

    /**
     * 获取和包商户
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doGetKpSupportMerchantCategoryList(Context context, JSONObject json, HResHandlers handler) {
        // Same code as doGetKpSupportMerchantInfoList. Any difference between the two calls comes
        // only from the fields the caller supplies.
        doSendPost(context, "1006_0004_21_00003_02", json, handler);
    }

    /**
     * 拼智购入口接口
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doPinZhiGouModule(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0004_42_00003_02", json, handler);
    }


    /**
     * 查询拼智购BBZ是否可以用会员头像打开
     *
     * @param context
     * @param json
     * @param handler
     */

    public static final void doPinZhiGouSecondModule(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0004_37_00003_02", json, handler);
    }


    /**
     * 拼富利通入口接口
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doFLTSecondModule(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0004_52_00003_02", json, handler);
    }


    /**
     * 勋章等级名字/description
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryMS(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0004_40_00003_02", json, handler);
    }

    /**
     * 商城recomned列表名字/icon
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryMSInfo(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0004_39_00003_02", json, handler);
    }

    /**
     * 拼智购订单列表
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doBolomeOrderList(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0004_32_00003_02", json, handler);
    }

    /******************** 优惠券部分开始 ************************/

    /**
     * 获取优惠券数量
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryMyCouponsQuantity(Context context, JSONObject json, HResHandlers handler) {
        // The coupon quantity and list calls use CZMA 36 and 35 on the wallet route. They are
        // unrelated to the netAccess coupon methods further down.
        doSendPost(context, "1006_0004_36_00003_02", json, handler);
    }

    /**
     * 获取优惠券列表
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryMyCouponsList(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0004_35_00003_02", json, handler);
    }


    /**
     * 	获取优惠券集中到更多优惠中
     */
    public static final void doQueryAPPCouponsList(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0004_45_00003_02", json, handler);
    }

    /******************** 优惠券部分结束 ************************/


    /**
     * 获取定金升详情
     */
    public static final void doQueryDJSProductDetail(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1007_0002_02_00003_02", json, handler);
    }

    /**
     * 查询定金升交易详情
     */
    public static final void doQueryDJSRecordDetail(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1007_0002_04_00003_02", json, handler);
    }

    /**
     * 	最近绑定的银行卡
     */
    public static final void doQueryLatestBindBankCard(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1007_0001_15_00003_02", json, handler);
    }

    /**
     * 查询此登陆账号下快捷绑定的卡
     */
    public static final void doQueryQuickPayCardList(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1007_0001_23_00003_02", json, handler);
    }

    /**
     * 查询风险测评结果
     */
    public static final void doQueryLCFXExamResult(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1007_0001_17_00003_02", json, handler);
    }

    /**
     * 查询理财宝自己资产
     */
    public static final void doQueryLCBMyAsset(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1007_0001_29_00003_02", json, handler);
    }

    /**
     * 1007_0001_31 理财宝转入和转出下单接口
     */
    public static final void doLCBTransferInOrOut(Context context, String paytype, JSONObject json, HResHandlers handler) {
        // Transfer in and out share one code and one method. The direction must come from fields
        // in json, since nothing here sets it.
        doSendPost(context, "1007_0001_31_00003_02", paytype, json, handler);
    }

    /**
     * 1007_0001_32 理财宝申请更换银行卡接口
     */
    public static final void doLCBApplyChangeCard(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1007_0001_32_00003_02", json, handler);
    }


    /**
     * 1007_0001_33 申请更改银行卡结果查询
     */
    public static final void doLCBChangeCardResult(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1007_0001_33_00003_02", json, handler);
    }

    /**
     * 1006_0001_44 通过手机查询用户绑定的银行卡
     */
    public static final void doQueryBankCardListByPhone(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0001_44_00003_02", json, handler);
    }

    /**
     * 1006_0001_43 判断登录手机号是否为最新手机号
     */
    public static final void doQueryWhetherIsNewCard(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0001_43_00003_02", json, handler);
    }

    /**
     * 1006_0001_41 发起使用新卡签约的鉴权请求
     */
    public static final void doApplySignByNewCard(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0001_41_00003_02", json, handler);
    }

    /**
     * 1006_0001_42 新卡确认签约请求,使用银行卡核心微商户签约一拖多签约
     */
    public static final void doConfirmSignByNewCard(Context context, String paytype, JSONObject json, HResHandlers handler) {
        // The only paytype call in the 0001 sign-up group with CZMA 41 to 44, so it alone sends
        // X-APCiperKey.
        doSendPost(context, "1006_0001_42_00003_02", paytype, json, handler);
    }


    /**
     * 取消或更改银行卡
     */
    public static final void doLCBCancelChangeCard(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1007_0001_34_00003_02", json, handler);
    }


    /******************** AI健康 ***********************/


    /**
     * 保存用户手环信息
     */
    public static final void doSaveBandUserInfo(Context context, JSONObject json, HResHandlers handler) {
        // The 1008 codes use JYMA 0001 with CZMA 01 to 07. Save and get calls alternate, with odd
        // and even CZMA values for each pair.
        doSendPost(context, "1008_0001_01_00003_02", json, handler);
    }

    /**
     * 获取用户手环信息
     */
    public static final void doGetBandUserInfo(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1008_0001_02_00003_02", json, handler);
    }

    /**
     * 保存用户运动信息
     */
    public static final void doSaveUserSportData(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1008_0001_03_00003_02", json, handler);
    }

    /**
     * 获取用户运动信息
     */
    public static final void doGetUserSportData(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1008_0001_04_00003_02", json, handler);
    }

    /**
     * 保存用户睡眠信息
     */
    public static final void doSaveUserSleepData(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1008_0001_05_00003_02", json, handler);
    }

    /**
     * 获取用户睡眠信息
     */
    public static final void doGetUserSleepData(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1008_0001_06_00003_02", json, handler);
    }


    /**
     * 充值
     */
    public static final void doGetBandOrder(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0005_06_00003_02", json, handler);
    }


    /**
     * 充值订单列表
     */
    public static final void doGetBandOrderList(Context context, JSONObject json, HResHandlers handler) {
        // JYMA 0000 with CZMA 60, while the other recharge calls here use JYMA 0005.
        doSendPost(context, "1006_0000_60_00003_02", json, handler);
    }

    /**
     * 更新充值结果
     */
    public static final void doUploadRechargeResult(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0005_07_00003_02", json, handler);
    }

    /******************** AI健康 ***********************/

    /**
     * R1008_0001_07  绑定银行卡
     */
    public static final void doBindCradBin(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1008_0001_07_00003_02", json, handler);
    }

    /**
     * R1007_0001_38		查询随心攒履历接口
     */
    public static final void doQueryMyFlexibleFinance(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1007_0001_38_00003_02", json, handler);
    }

    /**
     * R1007_0001_37		随心攒详情接口
     */
    public static final void doQueryMyFlexibleFinanceDetail(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1007_0001_37_00003_02", json, handler);
    }


    /**
     * R1007_0001_39		海报分享记录接口
     */
    public static final void doRecordShareInfo(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1007_0001_39_00003_02", json, handler);
    }


    /**
     * R1006_0004_53 理财宝推荐列表
     */
    public static final void doQueryLCBXList(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0004_53_00003_02", json, handler);
    }


    /**
     * R1006_0001_32	查询未读消息
     */
    public static final void doGetNotificationCount(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0001_32_00003_02", json, handler);
    }

    /**
     * 获取勋章等级
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doGetMedalGrade(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1006_0004_41_00003_02", json, handler);
    }


    /**
     * 获取收银台修改状态
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void queryCashierStatus(Context context, JSONObject json, HResHandlers handler) {
        // Status and update use CZMA 01 and 02 under 1007 and 0004. doGetToken uses CZMA 35 in the
        // same family.
        doSendPost(context, "1007_0004_01_00003_02", json, handler);
    }


    /**
     * 获取收银台修改信息
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void queryCashierUpdate(Context context, JSONObject json, HResHandlers handler) {
        doSendPost(context, "1007_0004_02_00003_02", json, handler);
    }


    /**
     * 查询用户是否为新用户
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doCheckUser(Context context, JSONObject json, HResHandlers handler) {
        // Goes through doSendPostFor7879 rather than doSendPost. This request therefore uses the
        // member route, adds the top-level action member/login, and has no IMEI in INFO.
        doSendPostFor7879(context, "1006_0004_78_00003_02", json, handler);
    }


    /**
     * 获取通联钱包token
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doGetToken(Context context, JSONObject json, HResHandlers handler) {
        // Uses the wallet doSendPost even though the calls on either side use doSendPostFor7879.
        // This request gets the wallet route and the IMEI field.
        doSendPost(context, "1007_0004_35_00003_02", json, handler);
    }


    /**
     * 通联钱包注册接口
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doRegisterUser(Context context, JSONObject json, HResHandlers handler) {
        // Member-route path again, with CZMA 79 next to doCheckUser's 78.
        doSendPostFor7879(context, "1006_0004_79_00003_02", json, handler);
    }


    /**
     * Wraps the caller's JSON, including the method path and reqMed written by each coupon
     * wrapper, under BODY with no INFO head. It posts on the netAccess route and always calls
     * post, because reqMed is carried only as data.
     */
    public static final void doSendPostCoupon(Context context, JSONObject json, HResHandlers handler) {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("X-APRoute", COUPON_ROUTE);
        JSONObject param = new JSONObject();
        param.put("BODY", json);
        HttpClients instance = HttpClients.getInstance();
        instance.post(context, maps, param, handler);
    }

    /**
     * 获取首页模块列表，根据模块列表包含的模块取到不同类型的优惠券
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doHomemoduleList(Context context, JSONObject json, HResHandlers handler) {
        // The coupon wrappers all set reqMed to GET and differ only in the method path. Both keys
        // replace any same-named keys already in json.
        json.put(COUPON_METHOD, "/basic/get_homemodule_list");
        json.put(COUPON_REQMED, "GET");
        doSendPostCoupon(context, json, handler);
    }

    /**
     * 获取分类列表
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryCategoryList(Context context, JSONObject json, HResHandlers handler) {
        json.put(COUPON_METHOD, "/basic/get_category_list");
        json.put(COUPON_REQMED, "GET");
        doSendPostCoupon(context, json, handler);
    }

    /**
     * 获取标签列表
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryTagList(Context context, JSONObject json, HResHandlers handler) {
        json.put(COUPON_METHOD, "/basic/get_tag_list");
        json.put(COUPON_REQMED, "GET");
        doSendPostCoupon(context, json, handler);
    }

    /**
     * 获取商圈列表
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryBusinessAreaList(Context context, JSONObject json, HResHandlers handler) {
        json.put(COUPON_METHOD, "/basic/get_area_business_list");
        json.put(COUPON_REQMED, "GET");
        doSendPostCoupon(context, json, handler);
    }

    /**
     * 获取广告列表
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryAdvertisementList(Context context, JSONObject json, HResHandlers handler) {
        json.put(COUPON_METHOD, "/basic/get_adv");
        json.put(COUPON_REQMED, "GET");
        doSendPostCoupon(context, json, handler);
    }

    /**
     * 获取子区域列表：区县
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryChildAreaList(Context context, JSONObject json, HResHandlers handler) {
        json.put(COUPON_METHOD, "/basic/get_child_area_list");
        json.put(COUPON_REQMED, "GET");
        doSendPostCoupon(context, json, handler);
    }

    /**
     * 获取商户列表
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryMerchantList(Context context, JSONObject json, HResHandlers handler) {
        // Like every coupon wrapper, it adds no paging or location fields. The caller must supply
        // those in json.
        json.put(COUPON_METHOD, "/merchant/get_merchant_store_list");
        json.put(COUPON_REQMED, "GET");
        doSendPostCoupon(context, json, handler);
    }

    /**
     * 商户详情
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryMerchantDetail(Context context, JSONObject json, HResHandlers handler) {
        json.put(COUPON_METHOD, "/merchant/get_merchant_store");
        json.put(COUPON_REQMED, "GET");
        doSendPostCoupon(context, json, handler);
    }

    /**
     * 优惠券列表
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryPromotionList(Context context, JSONObject json, HResHandlers handler) {
        json.put(COUPON_METHOD, "/promotion/get_promotion_list");
        json.put(COUPON_REQMED, "GET");
        doSendPostCoupon(context, json, handler);
    }

    /**
     * 优惠券详情
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryPromotionDetail(Context context, JSONObject json, HResHandlers handler) {
        // Detail calls use the singular path and list calls use the plural. Both are built the
        // same way, with the id left to the caller's json.
        json.put(COUPON_METHOD, "/promotion/get_promotion");
        json.put(COUPON_REQMED, "GET");
        doSendPostCoupon(context, json, handler);
    }

    /**
     * 获取相应优惠券支持的银行卡
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doQueryPromotionCardBin(Context context, JSONObject json, HResHandlers handler) {
        // The last coupon wrapper. Same route, same GET marker, and a different path.
        json.put(COUPON_METHOD, "/promotion/get_promotion_card_bin_list");
        json.put(COUPON_REQMED, "GET");
        doSendPostCoupon(context, json, handler);
    }


    /******************
     * 商户行接口部分
     ******************/


    public static final void doSendPostMerchantServices(Context context, JSONObject json, HResHandlers handler) {
        // Same BODY-only shape as doSendPostCoupon, on the msappAccess route.
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("X-APRoute", MERCHANT_SERVER_ROUTE);
        JSONObject param = new JSONObject();
        param.put("BODY", json);
        HttpClients instance = HttpClients.getInstance();
        instance.post(context, maps, param, handler);
    }


    /**
     * 获取访问网页的地址
     *
     * @param context
     * @param json
     * @param handler
     */
    public static final void doGetLoginUrl(Context context, JSONObject json, HResHandlers handler) {
        // Adds nothing to json and only forwards it, so the caller must fill in every field the
        // merchant route reads.
        doSendPostMerchantServices(context, json, handler);
    }


}
