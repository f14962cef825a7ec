/*
 * Looks up this app's resources by name instead of by generated id, through one static instance
 * that keeps the application context. Most getters funnel into getId, which asks
 * Resources.getIdentifier for the name under a type within the context's package, then read the
 * resource for that id. getBigDrawable adds a static soft-reference cache of drawables keyed by
 * name. The static styleable helpers instead read fields of the package's R class by reflection.
 */
package com.calvonix.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 获取资源ID
 */
public class MResource {

	/** 字符串 */
	public final static String STRING = "string";
	/** 选项 */
	public final static String ATTR = "attr";
	/** 风格 */
	public final static String STYLE = "style";
	/** 资源ID JAVA属性名 */
	public final static String ID = "id";
	/** 图标 */
	public final static String DRAWABLE = "drawable";
	/** 布局 */
	public final static String LAYOUT = "layout";
	/** 颜色 */
	public final static String COLOR = "color";
	/** 布局大小 */
	public final static String DIMEN = "dimen";
	/** 动画 */
	public final static String ANIM = "anim";
	/** 数组 */
	public final static String ARRAY = "array";
	/** 菜单 */
	public final static String MENU = "menu";
	/** 风格属性 */
	public final static String STYLEABLE = "styleable";
	/** XML */
	public final static String XML = "xml";

	/**
	 * Static and shared by every caller; a SoftReference lets the GC clear a drawable under memory
	 * pressure, after which getBigDrawable loads it again.
	 */
	private final static ConcurrentHashMap<String, SoftReference<Drawable>> softDrawableCache = new ConcurrentHashMap<String, SoftReference<Drawable>>();

	private static MResource resource = null;

	private Context context;

	/**
	 * Keeping the application context stops the instance from holding a shorter-lived context; the
	 * given context is used only if getApplicationContext returns null.
	 */
	private MResource(Context context) {
		Context appContext = context.getApplicationContext();
		this.context = appContext != null ? appContext : context;
	}

	/**
	 * Only the first context is used; later calls return the same instance whatever context they
	 * pass.
	 */
	public static MResource initMResource(Context context) {
		if (resource == null) {
			resource = new MResource(context);
		}
		return resource;
	}

	public int getStyleIdByName(String name) {
		return getIdByName(STYLE, name);
	}

	public int getStyleableIdByName(String name) {
		return getIdByName(STYLEABLE, name);
	}

	public int getStringIdByName(String name) {
		return getIdByName(STRING, name);
	}

	public int getDrawableIdByName(String name) {
		return getIdByName(DRAWABLE, name);
	}

	public int getIdByName(String name) {
		return getIdByName(ID, name);
	}

	public int getDimenIdByName(String name) {
		return getIdByName(DIMEN, name);
	}

	public int getLayoutIdByName(String name) {
		return getIdByName(LAYOUT, name);
	}

	public int getColorIdByName(String name) {
		return getIdByName(COLOR, name);
	}

	public int getAnimIdByName(String name) {
		return getIdByName(ANIM, name);
	}

	public int getXMLIdByNanme(String name) {
		return getIdByName(XML, name);
	}

	/**
	 * The one-argument getIdByName looks up type "id"; this two-argument overload takes any type.
	 */
	public int getIdByName(String type, String name) {
		return getId(type, name);
	}

	public String getString(String name) {
		// getIdentifier returns 0 for an unknown name, and getString(0) throws
		// Resources.NotFoundException.
		return context.getResources().getString(getId(STRING, name));
	}

	public Drawable getDrawable(String name) {
		Drawable drawable = null;
		// A missing name, any other exception and OutOfMemoryError all end with a null result.
		try {
			drawable = context.getResources().getDrawable(getId(DRAWABLE, name));
		} catch (OutOfMemoryError oom) {
		} catch (Exception e) {
		}
		return drawable;
	}

	public Drawable getBigDrawable(String name) {
		Drawable tmp;
		SoftReference<Drawable> stDdrawable = softDrawableCache.get(name);
		// A missing key and a cleared reference both reload; a null drawable is not cached, so the
		// next call tries again.
		if (stDdrawable == null || stDdrawable.get() == null) {
			tmp = getDrawable(name);
			if (tmp != null) {
				softDrawableCache.put(name, new SoftReference<Drawable>(tmp));
			}
		} else {
			tmp = stDdrawable.get();
		}
		return tmp;
	}

	public String[] getStringArray(String name) {
		return context.getResources().getStringArray(getId(ARRAY, name));
	}

	/**
	 * For example, getId("drawable", "logo") resolves R.drawable.logo of this package, or 0 if
	 * there is no such resource.
	 */
	public int getId(String type, String name) {
		return context.getResources().getIdentifier(name, type,
				context.getPackageName());
	}

	public int getColorByName(String name) {
		return context.getResources().getColor(getColorIdByName(name));
	}

	public int getDimensionPixelSizeByName(String name) {
		return context.getResources().getDimensionPixelSize(getDimenIdByName(name));
	}

	public float getDimensionByName(String name) {
		return context.getResources().getDimension(getDimenIdByName(name));
	}

	public Context getContext() {
		return context;
	}

	private static Object getResourceId(Context context, String name, String type) {

		// Class.forName fails when the R class sits in a different Java package than
		// getPackageName(), and the method then returns null.
		String className = context.getPackageName() + ".R";

		try {
			Class<?> cls = Class.forName(className);
			// getClasses lists the public nested classes of R; the one whose simple name equals
			// type is searched for a public field named name, and field.get(null) reads its static
			// value.
			for (Class<?> childClass : cls.getClasses()) {
				String simple = childClass.getSimpleName();
				if (simple.equals(type)) {
					for (Field field : childClass.getFields()) {
						String fieldName = field.getName();
						if (fieldName.equals(name)) {
							return field.get(null);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public static int getStyleable(Context context, String name) {
		// Unboxing throws NullPointerException when no field matched, and the cast fails if the
		// field holds an int[]; such array entries are read through getStyleableArray.
		return (Integer) getResourceId(context, name, STYLEABLE);
	}

	public static int[] getStyleableArray(Context context, String name) {

		return (int[]) getResourceId(context, name, STYLEABLE);
	}
}
