// Stand-in for the Agoo registration that the Umeng push SDK carries (Taobao Agoo): keeps which
// ACCS configuration push uses.
package com.taobao.agoo;

import android.content.Context;

public class TaobaoRegister {
    private static String sAccsConfigTag;

    public static void setAccsConfigTag(Context context, String tag) {
        sAccsConfigTag = tag;
    }
}
