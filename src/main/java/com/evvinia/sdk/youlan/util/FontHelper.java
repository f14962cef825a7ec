/*
 * Holds the asset path constant DEFAULT_TYPEFACE and a static applyFont entry taking a context,
 * root view and typeface name.
 */
package com.evvinia.sdk.youlan.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

public class FontHelper {

	public static final String DEFAULT_TYPEFACE = "font/scyahei.ttf";
	private static Typeface typeface = null;

	public static void applyFont(final Context context, final View root, final String typefaceName) {
	}
}
