/*
 * A thin wrapper that delegates every call to an org.json.JSONObject and reports failures as this
 * package's checked JSONException instead of org.json's. unwrap turns this package's wrappers,
 * Maps and Collections into org.json values on the way in. wrap turns nested org.json containers
 * back into wrappers on the way out. JSONArray uses the same two helpers, so the two classes nest
 * freely.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.utils.json;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * org.json 的 JSONObject，put 不抛受检异常（非法的数值按 null 处理）。内容存放在所包装的
 * org.json.JSONObject 中，取出的子对象与父对象共用同一份数据。
 */
public class JSONObject {

	/**
	 * Package-private so that unwrap in either class can reach the backing object directly.
	 */
	final org.json.JSONObject json;

	public JSONObject() {
		json = new org.json.JSONObject();
	}

	public JSONObject(String source) throws JSONException {
		try {
			json = new org.json.JSONObject(source);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		} catch (NullPointerException e) {
			throw new JSONException("source is null");
		}
	}

	public JSONObject(Map<?, ?> map) {
		json = new org.json.JSONObject();
		if (map != null) {
			for (Map.Entry<?, ?> e : map.entrySet()) {
				// Keys go through String.valueOf, so a null key becomes "null" and an Integer key
				// 7 becomes "7". Values pass through put, so nested maps and lists are converted
				// too.
				put(String.valueOf(e.getKey()), e.getValue());
			}
		}
	}

	JSONObject(org.json.JSONObject json) {
		this.json = json;
	}

	/**
	 * Existing wrappers give up their backing object, so nesting shares data. Maps and Collections
	 * are converted recursively into new org.json containers, so later changes to the source map
	 * or list do not show in the JSON. Other values pass through unchanged.
	 */
	static Object unwrap(Object value) {
		if (value instanceof JSONObject) {
			return ((JSONObject) value).json;
		}
		if (value instanceof JSONArray) {
			return ((JSONArray) value).json;
		}
		if (value instanceof Map) {
			return new JSONObject((Map<?, ?>) value).json;
		}
		if (value instanceof Collection) {
			org.json.JSONArray array = new org.json.JSONArray();
			for (Object item : (Collection<?>) value) {
				array.put(unwrap(item));
			}
			return array;
		}
		return value;
	}

	/**
	 * Only org.json containers are wrapped, each in a new wrapper over the same data. Strings,
	 * numbers, booleans and JSONObject.NULL come back as they are.
	 */
	static Object wrap(Object value) {
		if (value instanceof org.json.JSONObject) {
			return new JSONObject((org.json.JSONObject) value);
		}
		if (value instanceof org.json.JSONArray) {
			return new JSONArray((org.json.JSONArray) value);
		}
		return value;
	}

	public JSONObject put(String name, Object value) {
		try {
			json.put(name, unwrap(value));
		} catch (org.json.JSONException e) {
			// org.json rejects a null name or a NaN or infinite number, and the key is then
			// removed. For example, put("rate", Double.NaN) leaves no stale "rate" behind. A null
			// value also removes the key under org.json's own rule.
			json.remove(name);
		}
		return this;
	}

	/**
	 * The primitive overloads box their value and reuse put(String, Object), so put(name, double)
	 * gets the same NaN handling.
	 */
	public JSONObject put(String name, boolean value) {
		return put(name, Boolean.valueOf(value));
	}

	public JSONObject put(String name, int value) {
		return put(name, Integer.valueOf(value));
	}

	public JSONObject put(String name, long value) {
		return put(name, Long.valueOf(value));
	}

	public JSONObject put(String name, double value) {
		return put(name, Double.valueOf(value));
	}

	/**
	 * Unlike put, this throws a JSONException on a bad number. org.json's putOpt does nothing when
	 * the name or the value is null.
	 */
	public JSONObject putOpt(String name, Object value) throws JSONException {
		try {
			json.putOpt(name, unwrap(value));
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
		return this;
	}

	public Object remove(String name) {
		return wrap(json.remove(name));
	}

	public boolean has(String name) {
		return json.has(name);
	}

	public boolean isNull(String name) {
		// True both for a missing name and for a stored JSON null.
		return json.isNull(name);
	}

	public int length() {
		return json.length();
	}

	public Iterator<String> keys() {
		return json.keys();
	}

	public Object opt(String name) {
		return wrap(json.opt(name));
	}

	public Object get(String name) throws JSONException {
		try {
			return wrap(json.get(name));
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public String optString(String name) {
		// Returns "" for a missing name, and other values are converted to text. A stored JSON
		// null therefore comes back as "null", which StringUtil.isNull treats as empty.
		return json.optString(name);
	}

	public String optString(String name, String fallback) {
		return json.optString(name, fallback);
	}

	public String getString(String name) throws JSONException {
		try {
			return json.getString(name);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public int optInt(String name) {
		// Missing or non-numeric values give 0. Numbers and numeric strings are coerced, so "12"
		// gives 12 and 12.9 gives 12.
		return json.optInt(name);
	}

	public int optInt(String name, int fallback) {
		return json.optInt(name, fallback);
	}

	public int getInt(String name) throws JSONException {
		// Uses the same coercion as optInt, but a missing or non-numeric value throws.
		try {
			return json.getInt(name);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public long optLong(String name) {
		return json.optLong(name);
	}

	public long optLong(String name, long fallback) {
		return json.optLong(name, fallback);
	}

	public long getLong(String name) throws JSONException {
		try {
			return json.getLong(name);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public double optDouble(String name) {
		return json.optDouble(name);
	}

	public double optDouble(String name, double fallback) {
		return json.optDouble(name, fallback);
	}

	public double getDouble(String name) throws JSONException {
		try {
			return json.getDouble(name);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public boolean optBoolean(String name) {
		return json.optBoolean(name);
	}

	public boolean optBoolean(String name, boolean fallback) {
		return json.optBoolean(name, fallback);
	}

	public boolean getBoolean(String name) throws JSONException {
		try {
			return json.getBoolean(name);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public JSONObject optJSONObject(String name) {
		// The returned wrapper shares data with this object, so putting into it changes this
		// object too. The result is null when the value is missing or is not an object.
		org.json.JSONObject o = json.optJSONObject(name);
		return o == null ? null : new JSONObject(o);
	}

	public JSONObject getJSONObject(String name) throws JSONException {
		try {
			return new JSONObject(json.getJSONObject(name));
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public JSONArray optJSONArray(String name) {
		org.json.JSONArray a = json.optJSONArray(name);
		return a == null ? null : new JSONArray(a);
	}

	public JSONArray getJSONArray(String name) throws JSONException {
		try {
			return new JSONArray(json.getJSONArray(name));
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	@Override
	public String toString() {
		return json.toString();
	}
}
