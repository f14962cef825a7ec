/*
 * Static helpers for an Android app: they mask and space phone and ID numbers, read manifest
 * meta-data, the SIM line number and a picked contact's mobile number, read and set screen
 * brightness, keep strings and booleans in one private preferences file, format numbers and dates,
 * convert between dp and px, and show a bottom pop-up offering a call. The class holds no instance
 * state, and its only shared value is the preferences file name used by all four storage methods.
 * getPhoneValue cleans its result through PhoneNumFormat.phoneNumFormat11. The pop-up dims its
 * activity while shown, and its dismiss paths restore full opacity.
 */
package com.evvinia.sdk.youlan.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class IMEUtil {


    /**
     * 将手机号进行***处理显示
     *
     * @param phone 手机号
     * @return 用***代替中间四位的手机号
     */
    public static String formatPhone(String phone) {

        // Keeps characters 0-2 and everything from index 7 on, and puts four asterisks in place of
        // indexes 3-6, so "12345678901" gives "123****8901". Input shorter than seven characters
        // throws StringIndexOutOfBoundsException, which nothing here catches.
        return StringUtil.isNull(phone) ? "" : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 将手机号码用空格分开做显示 (手机前三位一空格，前四位一空格，剩余位)
     *
     * @param phone
     * @return
     */
    public static String formatPhone0(String phone) {
        // Splits the number into three groups with two spaces between each, so "12345678901" gives
        // "123  4567  8901". The input needs at least seven characters or substring throws.
        return StringUtil.isNull(phone) ? "" : phone.substring(0, 3)
                + "  " + phone.substring(3, 7) + "  " + phone.substring(7);
    }

    /**
     * 格式化身份证号，前四位后两位各一空格
     *
     * @param idNo 身份证号
     * @return
     */
    public static String formatIdCardNum(String idNo) {
        // Cuts the ID at indexes 4 and 14 with two spaces at each cut, so an 18-character ID
        // becomes groups of 4, 10 and 4. Input under 14 characters throws.
        return StringUtil.isNull(idNo) ? "" : idNo.substring(0, 4) + "  " + idNo.substring(4, 14) + "  " + idNo.substring(14);
    }


    /**
     * 获取EditText内输入的值,去掉空格
     *
     * @param et
     * @return
     */
    public static String getValue(EditText et) {

        // The regex removes whitespace anywhere in the text, not just at the ends, so "138 1234
        // 5678" becomes "13812345678".
        return et.getText().toString().trim().replaceAll("\\s*", "");

    }

    /**
     * 获取<meta-data>中name的value值
     *
     * @param context
     * @param metaKey
     * @return
     */
    public static String getMetaValue(Context context, String metaKey) {
        // Returns null when either argument is null, when the manifest has no meta-data bundle or
        // no such key, or when the value is not stored as a string, because Bundle.getString gives
        // null for numbers and booleans. It also returns null when the package lookup throws; that
        // exception is only printed.
        if (context == null || metaKey == null) {
            return null;
        }
        String apiKey = null;
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = null;
            if (ai != null) {
                bundle = ai.metaData;
            }
            if (bundle != null) {
                apiKey = bundle.getString(metaKey);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return apiKey;
    }

    /**
     * 获取当前手机系统的电话号码
     *
     * @param context
     * @return
     */
    public static String getPhoneValue(Context context) {

        // getLine1Number may return null or an empty value, and it needs the phone-state
        // permission or it throws SecurityException, which is not caught here. phoneNumFormat11
        // then strips spaces and dashes and keeps the last 11 characters.
        TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String phone = mTelephonyMgr.getLine1Number();
        phone = PhoneNumFormat.phoneNumFormat11(phone);
        return phone;

    }


    /**
     * 获取联系人姓名和手机号码
     *
     * @param context
     * @param data
     * @return
     */
    public static Map<String, String> getContactsPhoneValue(
            Activity context, Intent data) {
        String phoneResult = null;
        Map<String, String> m = new HashMap<String, String>();
        // Any exception replaces the map with null, for example a null Intent or data URI, a null
        // or empty cursor, or a missing column. Callers must therefore check for null before
        // reading "name" or "phone".
        try {

            Uri contactData = data.getData();
            // managedQuery ties the cursor to the activity's lifecycle, so this method never
            // closes it. The call is deprecated, which is why the warning is suppressed.
            @SuppressWarnings("deprecation")
            Cursor cursor = context.managedQuery(contactData, null, null, null,
                    null);
            // The result of moveToFirst is not checked. With an empty cursor the reads below
            // throw, and the outer catch turns that into a null map.
            cursor.moveToFirst();

            // These columns come from the contact row the picker returned. If a column is absent,
            // getColumnIndex gives -1 and the read that follows throws.
            int phoneColumn = cursor
                    .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER);
            String name = cursor
                    .getString(cursor
                            .getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
            // 联系人是否有电话号码
            int phoneNum = cursor.getInt(phoneColumn);

            // HAS_PHONE_NUMBER is greater than zero when the contact has at least one number. At
            // zero the map still gets the name, with a null phone.
            if (phoneNum > 0) {
                // 获得联系人的ID号
                int idColumn = cursor.getColumnIndex(ContactsContract.Contacts._ID);

                // The contact's _ID is bound to the CONTACT_ID = ? selection, which limits the
                // Phone data rows to this one contact.
                String contactId = cursor.getString(idColumn);
                // 获得联系人电话的cursor
                Cursor phones = context.getContentResolver().query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        new String[]{contactId}, null
                );

                try {
                // Walks every phone row from first to last. An empty result skips the loop and
                // leaves phoneResult null.
                if (phones.moveToFirst()) {
                    for (; !phones.isAfterLast(); phones.moveToNext()) {
                        // 遍历所有电话号码cursor
                        int index = phones
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                        int typeindex = phones
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
                        //  PHONE_TYPE 查 找 本 条 记 录 的 类 型
                        int phone_type = phones.getInt(typeindex);

                        String phoneNumber = phones.getString(index);

                        // Only rows whose TYPE is Phone.TYPE_MOBILE are kept. With several
                        // such numbers the last one read wins, and with none the "phone" entry
                        // stays null.
                        switch (phone_type) {
                            case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                                phoneResult = phoneNumber;
                                break;
                            default:
                                break;
                        }
                    }
                    // 关闭电话号码cursor
                    if (!phones.isClosed()) {
                        phones.close();
                    }
                }
                } finally {
                    // Closes the cursor when the loop threw before reaching the close above. The
                    // isClosed check stops a second close after the normal path.
                    if (phones != null && !phones.isClosed()) {
                        phones.close();
                    }
                }
            }
            // Both keys are put whenever no exception occurred, so "name" can hold the display
            // name while "phone" holds null.
            m.put("name", name);
            m.put("phone", phoneResult);
        } catch (Exception e) {
            m = null;
        }
        return m;
    }

    /**
     * 取得设置中的屏幕亮度的值
     *
     * @return
     */
    public static int getScreenBrightness(Activity mActivity) {
        // 255 is returned when the setting cannot be read, for example when
        // Settings.SettingNotFoundException is thrown. The value sits on the same 0-255 scale that
        // setScreenBrightness divides by.
        int screenBrightness = 255;
        try {
            screenBrightness = Settings.System.getInt(mActivity.getContentResolver(), "screen_brightness");
        } catch (Exception e) {

        }
        return screenBrightness;
    }

    /**
     * 保存亮度设置状态
     */
    public static void saveScreenBrightness(int brightness, Activity mActivity) {
        try {
            // Writing to Settings.System needs the user-granted WRITE_SETTINGS permission. Without
            // it putInt throws, and since the failure is only printed, the caller cannot tell the
            // value was not saved.
            Settings.System.putInt(mActivity.getContentResolver(), "screen_brightness", brightness);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置当前屏幕亮度
     *
     * @param mActivity
     * @param brightness
     */
    public static void setScreenBrightness(int brightness, Activity mActivity) {
        Window window = mActivity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Maps the 0-255 scale to the window's 0.0-1.0 float, so 128 gives about 0.502. Only this
        // window changes, not the system setting. A negative brightness yields a negative value,
        // which the platform treats as using the user's preferred brightness.
        layoutParams.screenBrightness = brightness / 255.0F;
        window.setAttributes(layoutParams);
    }

    /**
     * 本地缓存文件名
     */
    final private static String PREFS_NAME = "evvinia";

    /**
     * 把数据保存到本地缓存中
     */
    public static void setLocalStorage(Context mContent, String key, String value) {
        // commit writes synchronously. String and boolean values share the one "evvinia" file, so
        // reading a key as the other type throws ClassCastException.
        SharedPreferences settings = mContent.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        // Commit the edits!
        editor.commit();
    }

    /**
     * Shares the preferences file with setLocalStorage. commit's boolean result is discarded, so a
     * failed write goes unnoticed.
     */
    public static void setLocalStorageBoolean(Context context, String key, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getLocalStorageBoolean(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A missing key reads as false, so an unset flag and a stored false look the same.
        return settings.getBoolean(key, false);
    }


    /**
     * 从本地缓存获得数据
     */
    public static String getLocalStorage(Context mContent, String key) {
        SharedPreferences settings = mContent.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns null for a key that was never stored.
        return settings.getString(key, null);
    }


    /**
     * 将float数据格式化为2位小数的字符串
     *
     * @param f
     * @return
     */
    public static String getFloatValue(float f) {
        // The "0.00" pattern always gives two decimals and at least one integer digit, rounding
        // half-even. The separator follows the default locale, so 0.5f gives "0.50" and 3.14159f
        // gives "3.14".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(f);
    }


    /**
     * 格式化日期
     *
     * @param date
     * @param format
     * @return
     */

    @SuppressLint("SimpleDateFormat")
    @SuppressWarnings("deprecation")
    public static String formatDate(Object date, String format) {
        String newDate = "";
        // Input that StringUtil.isNull accepts gives "". A Date is formatted directly. Any other
        // object is parsed from its toString with the same pattern and formatted again, so the
        // text comes back in the pattern's canonical form.
        if (StringUtil.isNull(date)) {
            return newDate;
        } else if (date instanceof Date) {
            // An invalid pattern throws IllegalArgumentException in either branch, because both
            // constructors sit outside any try.
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
            newDate = dateFormat.format(date);
        } else {
            // This branch returns null rather than "" when the text does not parse under the
            // pattern.
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
            // 解析失败时返回null
            newDate = null;
            try {
                Date date1 = dateFormat.parse(date.toString());

                dateFormat = new SimpleDateFormat(format, Locale.getDefault());
                newDate = dateFormat.format(date1);
            } catch (Exception e) {
            }
            return newDate;

        }
        return newDate;
    }

    /**
     * 根据手机的分辨率从 dp(像素) 的单位 转成为 px(像素)
     *
     * @param context 上下文
     * @param dpValue dp单位
     * @return 像素值
     */

    public static int dip2px(Context context, float dpValue) {
        // The scale is the pixel value of dimension resource R.dimen.h, not the display density
        // that px2dip divides by. The product is truncated toward zero, not rounded.
        float scale = context.getResources().getDimension(R.dimen.h);
        return (int) (dpValue * scale);
    }

    /**
     * 像素单位转成dp单位
     *
     * @param context    上下文
     * @param pxValue    px值
     * @return dp值
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest integer: 75 px at
        // density 2.0 gives 37.5 + 0.5, which becomes 38.
        return (int) (pxValue / scale + 0.5f);
    }


    /**
     * 显示拨号窗口
     */
    public static void showDialPop(final Context context, View v) {
        // The context must be an Activity, because the dimming step and both restore paths cast
        // it. Any other Context throws ClassCastException.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.youlan_customer_call_popwindow, null);
        WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The pop-up spans the full width and a quarter of the default display's height, so a 1920
        // px tall display gives 480 px.
        final PopupWindow window = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, (int) (mWindowManager.getDefaultDisplay().getHeight() * .25));
        window.setFocusable(true);//设置获取焦点
        // Being focusable and outside-touchable lets a touch outside or the back key dismiss the
        // window. That fires the OnDismissListener, which resets the activity's alpha.
        window.setOutsideTouchable(true);//设置窗口外点击可取消窗口
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
                params.alpha = 1f;
                ((Activity) context).getWindow().setAttributes(params);
            }
        });
        window.update();//更新窗口
        window.setAnimationStyle(R.style.AnimBottom);//添加动画
        //设置背景变暗
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        // Dims the whole activity window to half opacity while the pop-up shows.
        params.alpha = .5f;
        ((Activity) context).getWindow().setAttributes(params);
        //设置窗口的当前位置
        window.showAtLocation(v, Gravity.BOTTOM, 0, 0);

        Button alert_OK = (Button) view.findViewById(R.id.alert_ok_btn);
        Button alert_Cancel = (Button) view.findViewById(R.id.alert_cancel_btn);
        //确定按钮响应事件
        alert_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent dial = new Intent();
                dial.setAction(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the fixed number filled in and needs no
                // call permission. The pop-up stays open after this button.
                dial.setData(Uri.parse("tel:" + "95156"));
                context.startActivity(dial);
            }
        });

        //取消按钮的响应事件
        alert_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() runs the OnDismissListener above, which also restores alpha to 1
                // before the lines below set it again.
                window.dismiss();
                WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
                params.alpha = 1f;
                ((Activity) context).getWindow().setAttributes(params);
            }
        });
    }
}
