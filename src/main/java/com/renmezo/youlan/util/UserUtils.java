/*
 * Static helpers for an Android app: circular avatar loading through Glide, province and city
 * lookups parsed from JSON assets, device and install identifiers kept in preferences,
 * query-string builders for web pages, and fixed option lists for job filters. City lookups share
 * the static tables provinces and provinces1, which gteCity fills. getCityId and getProvincea call
 * gteCity first, and getCity relies on it having already run. Every web-parameter builder reads
 * the stored token and gets the client id through getDeviceIds, which computes the identifier once
 * and afterwards returns the stored copy.
 */
package com.renmezo.youlan.util;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.CityId;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.renmezo.youlan.util.domian.User;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取个人基本信息
 */
public class UserUtils {

    /**
     * Per province, a list of one-entry maps from city name to city number, filled by gteCity and
     * read by getCityId and getCity.
     */
    static List<List<Map<String, String>>> provinces = new ArrayList<>();
    /**
     * Same shape as provinces but each map goes from city number to city name, so index [i][j] in
     * both tables describes the same city.
     */
    static List<List<Map<String, String>>> provinces1 = new ArrayList<>();

    public static User getUserInfo(String username) {
        // A missing contact yields a fresh User, so the caller always receives an object whose
        // nick is the username passed in.
        User user = MyApplication.getInstance().getContactList().get(username);
        if (user == null) {
            user = new User();
        }

        if (user != null) {
            user.setNick(username);
        }
        return user;
    }

    /**
     * 设置用户头像
     *
     * @param usernick
     */
    public static void setYlanAvatar(Context context, String usernick,
                                     ImageView imageView) {
        // An empty value or the service account name "youlankefu" shows the bundled service icon;
        // any other value is handed to Glide as an image source, with the same icon as placeholder
        // and error image.
        if (TextUtils.isEmpty(usernick)
                || usernick.equals("youlankefu")) {
            Glide.with(context).load(R.mipmap.icon_youlan_kf)
                    .transform(new GlideCircleTransform(context))
                    .into(imageView);
            return;
        }
        Glide.with(context).load(usernick).transform(new GlideCircleTransform(context))
                .error(R.mipmap.icon_youlan_kf)
                .placeholder(R.mipmap.icon_youlan_kf)
                .into(imageView);
    }

    /**
     * 设置用户头像
     *
     * @param usernick
     */
    public static void setYlanAvatars(Context context, String usernick,
                                      ImageView imageView) {
        if (TextUtils.isEmpty(usernick)
                || usernick.equals("youlankefu")) {
            // Inside this branch the value is either empty or "youlankefu"; only the named account
            // gets the service icon, while an empty value is still loaded and falls back to the
            // company image.
            if (!TextUtils.isEmpty(usernick)
                    && usernick.equals("youlankefu")) {
                Glide.with(context).load(R.mipmap.icon_youlan_kf)
                        .error(R.mipmap.icon_youlan_kf)
                        .transform(new GlideCircleTransform(context)).into(imageView);
                Log.d("useravatarLogo==", "显示客服头像");
            } else {
                Glide.with(context).load(usernick)
                        .transform(new GlideCircleTransform(context))
                        .error(R.mipmap.user_agent_company)
                        .placeholder(R.mipmap.user_agent_company)
                        .into(imageView);
                Log.d("useravatar=", "空了");
                Log.d("useravatarLogo==", "显示默认头像");
            }
        } else {
            // A non-empty value other than the service account is treated as an image location,
            // with the company image shown while loading and on failure.
            Glide.with(context).load(usernick)
                    .transform(new GlideCircleTransform(context))
                    .error(R.mipmap.user_agent_company)
                    .placeholder(R.mipmap.user_agent_company)
                    .into(imageView);
            Log.d("useravatarLogo==", "不显示客服头像" + usernick);

        }
    }

    public static void setUserAvatar(Context context, String username, ImageView imageView) {
        if (UserUtils.getUserInfo(username) != null) {
            // The image comes from the "user_logo" value stored through AbSharedUtil, not from the
            // username argument.
            Glide.with(context).load(AbSharedUtil.getString(context, "user_logo")).placeholder(R.mipmap.ic_launcher)
                    .transform(new GlideCircleTransform(context)).into(imageView);
        } else {
            Glide.with(context).load(username).placeholder(R.mipmap.ic_launcher)
                    .transform(new GlideCircleTransform(context)).into(imageView);
        }
    }


    /**
     * Parses city.json, expected to hold provinces keyed "1" to "N". Each province is an object
     * whose keys are city numbers that keep counting across provinces. For example, if province
     * "1" holds keys "1" to "3" and province "2" holds "4" and "5", the result is
     * [[c1,c2,c3],[c4,c5]]. As a side effect, the parallel name-to-number and number-to-name maps
     * are appended to the static tables.
     */
    public static List<List<String>> gteCity() {
        List<List<String>> beforle = new ArrayList<List<String>>();
        List<JSONObject> jsonObjects = new ArrayList<JSONObject>();
        List<String> cities = null;
        List<Map<String, String>> list1;
        List<Map<String, String>> list2;
        String content = getFromAssets("city.json");
        try {
            // If the asset cannot be read, content is an empty string, this constructor throws
            // JSONException, and an empty list comes back.
            JSONObject jsonObject1 = new JSONObject(content);
            // 城市编号在所有省份之间连续递增
            int num = 1;
            // Provinces are fetched by consecutive numeric keys starting at "1", so a gap in the
            // numbering throws and ends parsing, keeping only what was gathered so far.
            for (int a = 1; a <= jsonObject1.length(); a++) {
                jsonObjects.add(jsonObject1.getJSONObject(a + ""));
            }
            for (int b = 0; b < jsonObjects.size(); b++) {
                cities = new ArrayList<String>();
                JSONObject object = jsonObjects.get(b);
                list1 = new ArrayList<Map<String, String>>();
                list2 = new ArrayList<Map<String, String>>();
                Map<String, String> cityMap;
                Map<String, String> cityMap1;

                // The loop runs once per key in the province, but the keys are read through the
                // running counter num rather than through the object's own key names.
                for (int i = 0; i < object.length(); i++) {
                    cities.add(object.getString(num + ""));

                    cityMap = new HashMap<String, String>();
                    cityMap1 = new HashMap<String, String>();
                    cityMap.put(object.getString(num + ""), num + "");
                    cityMap1.put(num + "", object.getString(num + ""));
                    list1.add(cityMap);
                    list2.add(cityMap1);
                    num++;
                }
                beforle.add(cities);
                provinces.add(list1);
                provinces1.add(list2);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return beforle;
    }

    public static List<List<Map<String, String>>> getProvincea() {
        // provinces1 is filled as a side effect of gteCity, which has to run before the table is
        // returned.
        gteCity();
        return provinces1;

    }

    /**
     * 根据文件名，读取文件中保存的字符串
     */
   public static String getFromAssets(String fileName) {
        // Lines are concatenated without separators, which is harmless for JSON; any read failure
        // is logged and whatever text was gathered, possibly empty, is returned.
        String result = "";
        try (InputStreamReader inputReader = new InputStreamReader(MyApplication.getContext().getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            while ((line = bufReader.readLine()) != null)
                result += line;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    //判断字符串是否完全匹配正则
    public static boolean IsMatch(String input, String pattern)

    {

        //生成正则表达式
        Pattern regEx = Pattern.compile(pattern);
        // matches() requires the whole input to fit the pattern, unlike find(), which would accept
        // a matching substring.
        Matcher matcher = regEx.matcher(input);
        //开始验证
        return matcher.matches();
    }

    public static int getProvinceId(String name) {
        // The id is the 1-based position in province.json, so the first listed province gives 1;
        // an unknown name gives 0.
        List<String> province = getProvince();
        for (int i = 0; i < province.size(); i++) {
            if (province.get(i).equals(name)) {
                return i + 1;
            }
        }
        return 0;
    }

    public static String getCityId(String cityName, int provence) {
        // Refills the static tables so the lookup below has data. provence must be 1-based: a
        // value of 0, as getProvinceId returns for an unknown name, turns into index -1 and
        // throws.
        gteCity();
        System.out.println(provence + provinces.get(provence - 1).size());
        String id = "";
        for (int i = 0; i < provinces.get(provence - 1).size(); i++) {

            // Every city in the province is scanned and the last matching name wins; an unknown
            // name returns the empty string.
            if (provinces.get(provence - 1).get(i).containsKey(cityName)) {
                id = provinces.get(provence - 1).get(i).get(cityName);
            }
        }
        return id;
    }

    /**
     * The passed list supplies only the loop bounds; names are read from the static tables at the
     * same indices, so it must have the same shape as the data gteCity loaded.
     */
    public static String getCity(List<List<Map<String, String>>> cities, String id) {
        String name = "";
        for (int i = 0; i < cities.size(); i++) {
            for (int j = 0; j < cities.get(i).size(); j++) {
                // containsValue checks the city number in the name-to-number map, and the partner
                // map at the same [i][j] then gives the name for that number; no match leaves the
                // empty string.
                if (provinces.get(i).get(j).containsValue(id)) {
                    name = provinces1.get(i).get(j).get(id);
                }
            }
        }
        return name;
    }

    public static List<String> getProvince() {
        List<String> list = new ArrayList<String>();
        String ret = getFromAssets("province.json");
        try {
            JSONObject object = new JSONObject(ret);
            // Names are read through keys "1" to "N" in order, so the list position plus one is
            // the key used in the file.
            for (int a = 1; a <= object.length(); a++) {
                String name = object.getString(a + "");
                list.add(name);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * 获取设备唯一id
     *
     * @param ctx
     * @return
     */
    public static String getDeviceIds(Context ctx) {
        // The identifier is computed on the first call and stored under "DIVICEID", so later calls
        // return the same string even if the inputs to getDeviceId change.
        String DIVICEID = AbSharedUtil.getString(ctx, "DIVICEID");
        if (TextUtils.isEmpty(DIVICEID)) {
            DIVICEID = getDeviceId(ctx);
            AbSharedUtil.putString(ctx, "DIVICEID", DIVICEID);
        }
        return DIVICEID;
    }

    /**
     * 获取设备唯一id
     *
     * @param ctx
     * @return
     */
    public static String getDeviceId(Context ctx) {
        // The result is "ANDROID.MODEL", then the model, then "IMEI", then a device identifier;
        // for example, the model "Pixel 4_XL" becomes "Pixel4.XL" in that string.
        StringBuilder deviceId = new StringBuilder();
        String imie = "";
        deviceId.append("ANDROID.MODEL");

        // a.手机型号
        if (!TextUtils.isEmpty(android.os.Build.MODEL)) {
            deviceId.append(android.os.Build.MODEL.replaceAll(" ", "")
                    .replaceAll("_", "."));
        } else {
            deviceId.append("xiaobawangyouxiji");
        }

        //b.设备唯一表示
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q){
            // From Android 10 (Q) on, the secure ANDROID_ID is used instead of any telephony
            // identifier.
            imie= Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        }else {
            // TelephonyManager 需要权限
            TelephonyManager tm = (TelephonyManager) ctx
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // 6.0权限处理
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // The permission check runs first, and the && short-circuit means tm.getDeviceId()
                // is only called once READ_PHONE_STATE has been granted; otherwise ANDROID_ID is
                // used.
                if (ctx.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                        && tm.getDeviceId() != null) {
                    imie = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId();
                } else {
                    imie = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            } else {
                // Before Android 6.0 (M) no runtime permission check applies, so the telephony
                // identifier is read directly and ANDROID_ID is only the fallback when it is null.
                if (tm.getDeviceId() != null) {
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        imie = tm.getImei();
                    } else {
                        imie = tm.getDeviceId();
                    }
                } else {
                    imie = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            }
        }

        // An empty identifier is replaced by a fixed text, so the result always keeps the same
        // four-part layout.
        if (!TextUtils.isEmpty(imie)) {
            deviceId.append("IMEI");
            deviceId.append(imie);
            Log.e("getDeviceId : ", deviceId.toString());
        } else {
            deviceId.append("IMEI");
            deviceId.append("xiaobawangxuexiji");
        }
        return deviceId.toString();
    }

    /**
     * @return UUID
     * @Title: getUUID
     * @Description: 获取系统唯一ID号
     */
    public static String getUUID(Context ctx) {
        String uuid = null;
        SharedPreferences storageInfoPrefs = null;
        storageInfoPrefs = ctx.getSharedPreferences("sysCacheMap",
                Context.MODE_PRIVATE);
        if (storageInfoPrefs != null) {
            // The UUID lives in the private "sysCacheMap" preferences; it is generated once and
            // then reused until app data is cleared.
            uuid = storageInfoPrefs.getString("uuid", "");
        }
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString().toString();
            SharedPreferences.Editor editor = storageInfoPrefs.edit();
            editor.putString("uuid", uuid);
            // commit() writes synchronously, so the value is stored before this method returns.
            editor.commit();
        }
        return uuid;

    }

    public static String getTime() {
        Time time = new Time("GMT+8");
        time.setToNow(); // 取得系统时间。

        // Time.month counts from 0 and no field is zero-padded, so January gives month 0, a
        // single-digit day adds one character, and results vary in length.
        return time.year + "" + time.month + "" + time.monthDay;
    }

    //判断是否是手机号
    public static Boolean isMobileNo(String mobiles) {
        Boolean isMobileNo = false;
        try {
            // Accepts exactly 11 digits starting with 1 followed by 3 to 9, so "13812345678"
            // matches and "12812345678" does not. A null input throws inside the try and yields
            // false.
            Pattern p = Pattern.compile("^1[3-9][0-9]{9}$");
            Matcher m = p.matcher(mobiles);
            isMobileNo = m.matches();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isMobileNo;
    }


    public static List<CityId> getProvince(String fileName) {
        List<CityId> list = new ArrayList<CityId>();
        try {
            String ret = getFromAssets(fileName);
            JSONObject object = new JSONObject(ret);
            // One CityId per top-level key, with the key as id and its string value as the name;
            // the list order follows the object's key iteration.
            Iterator<String> iterator = object.keys();
            while (iterator.hasNext()) {
                CityId cityId = new CityId();
                String key = iterator.next().toString();
                cityId.setId(key);
                cityId.setCityName(object.getString(key));
                list.add(cityId);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * city must not be null, because equals is called on it for each entry; an empty list gives
     * false.
     */
    public static boolean isHaveThis(List<CityId> list, String city) {
        boolean found = false;
        for (int i = 0; i < list.size(); i++) {
            if (city.equals(list.get(i).getCityName())) {
                found = true;
            }
        }
        return found;
    }

    public static String getBranchId(List<CityId> list, String city) {
        // "1" is returned when no name matches; with duplicate names, the id of the last match
        // wins.
        String id = "1";
        for (int i = 0; i < list.size(); i++) {
            if (city.equals(list.get(i).getCityName())) {
                id = list.get(i).getId();
            }
        }
        return id;
    }

    public static String getBranchName(List<CityId> list, String city) {
        // Returns city itself when it appears in the list, and otherwise "1".
        String name = "1";
        for (int i = 0; i < list.size(); i++) {
            if (city.equals(list.get(i).getCityName())) {
                name = list.get(i).getCityName();
            }
        }

        return name;
    }


    /**
     * 获取分支id
     *
     * @return
     */
    public static String getBranchId(Context mContext) {
        String parameter;
        // An empty "cityCodeSecond" value falls back to branch 1, so the result is always a "&b="
        // pair meant to be appended to an existing query.
        String branchId = AbSharedUtil.getString(mContext, "cityCodeSecond");
        if (TextUtils.isEmpty(branchId)) {
            parameter = "&b=1";
        } else {
            parameter = "&b=" + branchId;
        }
        if (TextUtils.isEmpty(AbSharedUtil.getString(mContext,
                "CITYCODE"))) {

        } else {

        }

        return parameter;
    }

    /**
     * 获取用户token 和 设备唯一id
     *
     * @param context
     * @return
     */
    public static String getTokenANDclient(Context context) {

        // The result starts with "token=" and has no leading "?" or "&", so callers add their own
        // separator.
        String token = "token=" + AbSharedUtil.getString(context, "token");
        String client = "&client_id=" + getDeviceIds(context);

        return token + client;
    }

    /**
     * 获取通用参数
     */
    public static String getWaparameter(Context context) {
        String parameter = "";
        try {
            String token = AbSharedUtil.getString(context, "token");
            String client_id = UserUtils.getDeviceIds(context);
            // The leading "?" means this is meant to be appended to a URL without a query; any
            // exception yields the empty string.
            parameter = "?appSource=android&" + "token=" + token + "&client_id="
                    + client_id;

        } catch (Exception e) {
            parameter = "";
        }
        return parameter;
    }

    public static String getWaparameters(Context context) {
        String parameter = "";

        try {
            String token = AbSharedUtil.getString(context, "token");
            String client_id = UserUtils.getDeviceIds(context);

            // Same pairs as getWaparameter(Context) but without the leading "?", for callers that
            // add their own separator.
            parameter = "appSource=android&" + "token=" + token + "&client_id="
                    + client_id;
        } catch (Exception e) {
            parameter = "";
        }
        return parameter;
    }

    /**
     * 拼接web参数
     */
    public static String getWaparameter(Context context, boolean b) {
        String parameter = "";

        try {
            String token = AbSharedUtil.getString(context, "token");

            String client_id = UserUtils.getDeviceIds(context);
            // Unlike the other builders, this one also sends an appkey pair.
            parameter = "?appSource=android&appkey="
                    + "YOUR_APP_KEY" + "&token=" + token
                    + "&client_id=" + client_id;
            // The branch pair is added only when b is true and "cityCodeSecond" is non-empty.
            if (b) {
                if (!TextUtils.isEmpty(AbSharedUtil.getString(context,
                        "cityCodeSecond"))) {

                    parameter = parameter
                            + "&b="
                            + AbSharedUtil.getString(context,
                            "cityCodeSecond");
                }

            }
        } catch (Exception e) {
            parameter = "";
        }
        return parameter;
    }

    /**
     * 拼接web参数
     */
    public static String getWaparameter(Context context, String url,
                                        boolean b) {
        String parameter = "";

        try {
            String token = AbSharedUtil.getString(context, "token");

            String client_id = UserUtils.getDeviceIds(context);
            // When url already contains "?", the pairs are appended directly with no "&" in
            // between; otherwise a "?" starts the query.
            if (url.contains("?")) {
                parameter = "appSource=android&token=" + token
                        + "&client_id=" + client_id;
                parameter = url + parameter;
            } else {
                parameter = "?appSource=android&token=" + token
                        + "&client_id=" + client_id;
                parameter = url + parameter;
            }

            if (b) {
                if (!TextUtils.isEmpty(AbSharedUtil.getString(context,
                        "cityCodeSecond"))) {

                    parameter = parameter
                            + "&b="
                            + AbSharedUtil.getString(context,
                            "cityCodeSecond");
                }
            }
        } catch (Exception e) {
            parameter = "";
        }
        return parameter;
    }


    public static String getWaparameters(Context context, String url,
                                         boolean b) {
        String parameter = "";

        try {
            String token = AbSharedUtil.getString(context, "token");

            String client_id = UserUtils.getDeviceIds(context);
            // Here "&" separates the pairs from an existing query, and the phone number from
            // ParamUtils is added as well.
            if (url.contains("?")) {
                parameter = "&appSource=android&token=" + token +
                        "&client_id=" + client_id + "&phone=" + ParamUtils.getMobilePhone();
                parameter = url + parameter;
            } else {
                parameter = "?appSource=android&token=" + token + "&client_id=" + client_id + "&phone=" + ParamUtils.getMobilePhone();
                parameter = url + parameter;
            }
            // Unlike getWaparameter, the "&b=" pair is appended whenever b is true, even if the
            // stored branch code is empty.
            if (b) {
                parameter = parameter
                        + "&b="
                        + AbSharedUtil.getString(context,
                        "cityCodeSecond");
            }
        } catch (Exception e) {
            parameter = "";
        }
        return parameter;
    }

    public static String getWaparameterOnLineCource(Context context, String url, boolean b) {
        String parameter = "";
        try {
            // Every value comes from ParamUtils, and the client id is sent as "clientId" and the
            // branch as "branchId", unlike the "client_id" key the other builders use. A null url
            // throws inside the try and yields the empty string.
            if (url.contains("?")) {
                parameter = url + "&appSource=android" + "&appkey=" + ParamUtils.getAppKey() + "&token=" + ParamUtils.getToken() +
                        "&clientId=" + ParamUtils.getClientId() + "&branchId=" + ParamUtils.getBranchId();
            } else {

                parameter = url + "?appSource=android" + "&appkey=" + ParamUtils.getAppKey() + "&token=" + ParamUtils.getToken() +
                        "&clientId=" + ParamUtils.getClientId() + "&branchId=" + ParamUtils.getBranchId();
            }
            // The "&b=" pair from "cityCodeSecond" is added on top of branchId whenever b is true,
            // empty or not.
            if (b) {

                    parameter = parameter
                            + "&b="
                            + AbSharedUtil.getString(context,
                            "cityCodeSecond");

            }
        } catch (Exception e) {
            parameter = "";
        }
        return parameter;
    }

    public static String getParamsforActivities(Context context, String url, String status) {

        // No try block here, so a null url throws to the caller; when url already contains "?",
        // "status=" is appended directly after it.
        return url.contains("?") ? url + "status=" + status + "&appSource=android" + "&appkey=" + ParamUtils.getAppKey() + "&token=" + ParamUtils.getToken() +
                "&client_id=" + ParamUtils.getClientId()

                :

                url + "?status=" + status + "&appSource=android&appkey=" + ParamUtils.getAppKey() + "&token=" + ParamUtils.getToken() +
                        "&client_id=" + ParamUtils.getClientId()
        ;

    }


    /**
     * Tests run in this order and use substring matching, so a status such as "2841" contains "28"
     * and is labelled 面试结束 before the "41" check is reached. Only "99" is compared exactly, and
     * anything unmatched falls to 未入职.
     */
    public static String isFromStatus(String status) {
        String temp;
        if (status.contains("12") || status.contains("18") || status.contains("21")) {
            temp = "等待面试";
        } else if (status.contains("22") || status.contains("23") || status.contains("26") || status.contains("25")) {
            temp = "面试关闭";
        } else if (status.contains("27") || status.contains("31") || status.contains("33") ||
                status.contains("35") || status.contains("45")) {
            temp = "等待入职";
        } else if (status.contains("28")) {
            temp = "面试结束";
        } else if (status.contains("41")) {
            temp = "成功入职";
        } else if (status.equals("99")) {
            temp = "已点评";
        } else {
            temp = "未入职";
        }
        return temp;
    }

    /**
     * True when the status contains any of the listed codes as a substring, so combined status
     * strings also qualify.
     */
    public static boolean isHasCanPostCommend(String status) {
        boolean temp;
        if (status.contains("28") || status.contains("41") || status.contains("32") ||
                status.contains("34") || status.contains("36") || status.contains("46")) {
            temp = true;
        } else {
            temp = false;
        }
        return temp;
    }

    /**
     * 判断手机是否有 Sim 卡
     *
     * @return 有 Sim 卡返回 true，没有返回 false
     */
    public static boolean hasSimCard() {
        TelephonyManager telephonyManager = ((TelephonyManager) MyApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE));
        int simState = telephonyManager.getSimState();
        boolean result = true;
        // Only SIM_STATE_ABSENT and SIM_STATE_UNKNOWN count as having no card; every other state,
        // including locked ones, returns true.
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                result = false; // 没有SIM卡
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                result = false;
                break;
        }
        return result;
    }


    public static String getAppSuorce(String actionUrl) {
        // replace removes every "/app" occurrence, and then everything from the first "?" on is
        // dropped, so "/app/job/list?id=3" becomes "/job/list".
        actionUrl = actionUrl.replace("/app", "");
        return actionUrl.split("[?]")[0];

    }

    /**
     * 获取设备品牌
     */
    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * 获取手机型号
     */
    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }


    public static String getBeautyUrl() {
        // The format string holds no specifiers, so String.format returns it unchanged.
        return String.format("https://m.jobsite.example/IntegrationPlatform/web/webBeautyInfo.html");
    }


    /*************************封装单选项数据*********************************/
    /*********FilterEntity 的id放的是 和后台交互的状态*************/

    /**
     * 职位福利选项
     *
     * @return
     */

    public static List<FilterEntity> getJobWarfa() {
        // Each FilterEntity pairs a display label with the value sent to the backend; several
        // labels map to keyword text rather than to numeric codes.
        List<FilterEntity> jobwarfas = new ArrayList<>();
        jobwarfas.add(new FilterEntity("日结", "1"));
        jobwarfas.add(new FilterEntity("小时工", "5"));
        jobwarfas.add(new FilterEntity("包吃住", "包吃,包住"));
        jobwarfas.add(new FilterEntity("大龄工", "大龄工首选"));
        jobwarfas.add(new FilterEntity("缴纳社保", "缴纳社保"));
        jobwarfas.add(new FilterEntity("免费体检", "免费体检"));
        jobwarfas.add(new FilterEntity("用餐补贴", "餐补"));
        jobwarfas.add(new FilterEntity("住房补贴", "住房补贴"));
        jobwarfas.add(new FilterEntity("班车接送", "班车"));

        return jobwarfas;
    }

    /**
     * 学历要求接口
     *
     * @return
     */
    public static List<FilterEntity> getEducaion() {
        List<FilterEntity> filterEntities = new ArrayList<>();
        // Label and backend value are the same text for every education option.
        filterEntities.add(new FilterEntity("学历不限", "学历不限"));
        filterEntities.add(new FilterEntity("初中", "初中"));
        filterEntities.add(new FilterEntity("中专/技校", "中专/技校"));
        filterEntities.add(new FilterEntity("高中", "高中"));
        filterEntities.add(new FilterEntity("大专", "大专"));
        filterEntities.add(new FilterEntity("本科及以上", "本科及以上"));

        return filterEntities;
    }

    public static List<FilterEntity> getAccount() {
        List<FilterEntity> filterEntities = new ArrayList<>();
        // The numeric values are the backend settlement codes for each label.
        filterEntities.add(new FilterEntity("按月结", "2"));
        filterEntities.add(new FilterEntity("按天结", "4"));
        filterEntities.add(new FilterEntity("按小时结", "5"));

        return filterEntities;
    }

    public static List<FilterEntity> getSalayMontn() {

        List<FilterEntity> filterEntities = new ArrayList<>();
        // Monthly ranges use "~" as the separator, "null" as a string for no limit, and a single
        // "8000" for the open upper range.
        filterEntities.add(new FilterEntity("薪资不限", "null"));
        filterEntities.add(new FilterEntity("2000以下", "0~2000"));
        filterEntities.add(new FilterEntity("2000~3000", "2000~3000"));
        filterEntities.add(new FilterEntity("3000~4000", "3000~4000"));
        filterEntities.add(new FilterEntity("4000~5000", "4000~5000"));
        filterEntities.add(new FilterEntity("5000~6000", "5000~6000"));
        filterEntities.add(new FilterEntity("6000~7000", "6000~7000"));
        filterEntities.add(new FilterEntity("7000~8000", "7000~8000"));
        filterEntities.add(new FilterEntity("8000以上", "8000"));

        return filterEntities;

    }

    public static List<FilterEntity> getSalayDay() {

        List<FilterEntity> filterEntities = new ArrayList<>();
        //******************最小和最大*********************/
        filterEntities.add(new FilterEntity("薪资不限", "0"));
        // Daily ranges use "-" instead of "~"; "0" means no limit, and "300-" leaves the maximum
        // empty for the open upper range.
        filterEntities.add(new FilterEntity("100以下", "0-100"));
        filterEntities.add(new FilterEntity("100~150", "100-150"));
        filterEntities.add(new FilterEntity("150~200", "150-200"));
        filterEntities.add(new FilterEntity("200~250", "200-250"));
        filterEntities.add(new FilterEntity("250~300", "250-300"));
        filterEntities.add(new FilterEntity("300以上", "300-"));

        return filterEntities;

    }

    public static List<FilterEntity> getSalayhour() {

        List<FilterEntity> filterEntities = new ArrayList<>();
        //******************最小和最大*********************/
        filterEntities.add(new FilterEntity("薪资不限", "0"));
        // Hourly ranges follow the daily format: "0" means no limit, "min-max" gives both bounds,
        // and "30-" has no maximum.
        filterEntities.add(new FilterEntity("10以下", "0-10"));
        filterEntities.add(new FilterEntity("10~15", "10-15"));
        filterEntities.add(new FilterEntity("15~20", "15-20"));
        filterEntities.add(new FilterEntity("20~25", "20-25"));
        filterEntities.add(new FilterEntity("25~30", "25-30"));
        filterEntities.add(new FilterEntity("30以上", "30-"));

        return filterEntities;

    }

}
