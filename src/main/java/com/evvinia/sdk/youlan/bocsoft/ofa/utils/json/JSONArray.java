/*
 * Wraps an org.json.JSONArray the same way JSONObject wraps its object, reusing JSONObject's
 * unwrap for input and wrap for output. Appending puts never throw: a value that org.json rejects
 * either becomes a null element or is dropped. Getters report failures as this package's
 * JSONException.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.utils.json;

import java.util.Collection;

/**
 * org.json 的 JSONArray，put 不抛受检异常。取出的子对象与数组共用同一份数据。
 */
public class JSONArray {

	final org.json.JSONArray json;

	public JSONArray() {
		json = new org.json.JSONArray();
	}

	public JSONArray(String source) throws JSONException {
		try {
			json = new org.json.JSONArray(source);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		} catch (NullPointerException e) {
			// A null source surfaces from org.json as a NullPointerException and is reported as a
			// JSONException instead.
			throw new JSONException("source is null");
		}
	}

	public JSONArray(Collection<?> values) {
		json = new org.json.JSONArray();
		if (values != null) {
			for (Object v : values) {
				// Each element goes through put(Object), so nested maps and lists become JSON
				// containers. A null collection gives an empty array.
				put(v);
			}
		}
	}

	/**
	 * A view over an existing array, with no copy made. The getters use it to return nested
	 * arrays.
	 */
	JSONArray(org.json.JSONArray json) {
		this.json = json;
	}

	public JSONArray put(Object value) {
		// Wrappers, maps and collections are unwrapped before appending; other values are appended
		// unchanged.
		json.put(JSONObject.unwrap(value));
		return this;
	}

	public JSONArray put(int value) {
		json.put(value);
		return this;
	}

	public JSONArray put(long value) {
		json.put(value);
		return this;
	}

	public JSONArray put(boolean value) {
		json.put(value);
		return this;
	}

	public JSONArray put(double value) {
		try {
			json.put(value);
		} catch (org.json.JSONException e) {
			// org.json refuses NaN and infinite doubles, so a null is appended instead and later
			// elements keep their indices. For example, put(1.0), put(NaN), put(2.0) leaves 2.0 at
			// index 2.
			json.put((Object) null);
		}
		return this;
	}

	public JSONArray put(int index, Object value) {
		try {
			// A negative index is also rejected and dropped. An index beyond the end makes
			// org.json pad the gap with nulls.
			json.put(index, JSONObject.unwrap(value));
		} catch (org.json.JSONException e) {
			// 非法数值不写入
		}
		return this;
	}

	public int length() {
		return json.length();
	}

	public Object opt(int index) {
		// Nested containers come back as wrappers over the same data. Other values come back as
		// stored, or null past the end.
		return JSONObject.wrap(json.opt(index));
	}

	public Object get(int index) throws JSONException {
		try {
			return JSONObject.wrap(json.get(index));
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public String optString(int index) {
		return json.optString(index);
	}

	public String getString(int index) throws JSONException {
		try {
			return json.getString(index);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public int optInt(int index) {
		return json.optInt(index);
	}

	public long optLong(int index) {
		return json.optLong(index);
	}

	public JSONObject optJSONObject(int index) {
		// The result is a view that shares data with this array. It is null when the element is
		// missing or is not an object.
		org.json.JSONObject o = json.optJSONObject(index);
		return o == null ? null : new JSONObject(o);
	}

	public JSONObject getJSONObject(int index) throws JSONException {
		try {
			return new JSONObject(json.getJSONObject(index));
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public JSONArray optJSONArray(int index) {
		org.json.JSONArray a = json.optJSONArray(index);
		return a == null ? null : new JSONArray(a);
	}

	public JSONArray getJSONArray(int index) throws JSONException {
		try {
			return new JSONArray(json.getJSONArray(index));
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	@Override
	public String toString() {
		return json.toString();
	}
}
