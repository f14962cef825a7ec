/*
 * Stores crash records as one JSON file per record under clog in the app's files directory, each
 * named by the record id plus .clog. save writes a record, and the load methods parse matching
 * files back and filter them by time. The delete methods remove files by id, and the range deletes
 * go through loadByTime first. dispatch passes a record to each dispatcher in the inherited
 * mDispatchers and removes its file only after all of them return.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.clog.core.impl;

import android.content.Context;

import com.evvinia.sdk.youlan.bocsoft.ofa.clog.core.AbsBClogManager;
import com.evvinia.sdk.youlan.bocsoft.ofa.clog.core.BocopClogDispatcher;
import com.evvinia.sdk.youlan.bocsoft.ofa.clog.core.ClogDispatchException;
import com.evvinia.sdk.youlan.bocsoft.ofa.clog.core.CrachInfo;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 崩溃记录存为应用目录 clog/ 下的文件，一条一个文件（文件名为记录 id），内容为 json。
 */
public class BClogManagerFileImpl extends AbsBClogManager {

	private static final String SUFFIX = ".clog";

	private final File dir;

	public BClogManagerFileImpl(Context context) {
		dir = new File(context.getApplicationContext().getFilesDir(), "clog");
		// The directory is created on construction so that save can write into it directly.
		dir.mkdirs();
	}

	/** 保存一条记录（没有 id 时以时间生成），返回保存的记录 */
	public CrachInfo save(CrachInfo info) throws IOException {
		if (info.getId() == null) {
			// The id falls back to the record time, or to the current millis when the time is 0; a
			// time of 1700 gives the file 1700.clog. Two records with the same time share one
			// file, and the later save truncates and overwrites it.
			info.setId(String.valueOf(info.getTime() == 0 ? System.currentTimeMillis() : info.getTime()));
		}
		JSONObject json = new JSONObject();
		json.put("id", info.getId());
		json.put("exceptionName", info.getExceptionName());
		json.put("message", info.getMessage());
		json.put("stack", info.getStack());
		json.put("packname", info.getPackname());
		json.put("time", info.getTime());
		FileOutputStream out = new FileOutputStream(new File(dir, info.getId() + SUFFIX));
		try {
			out.write(json.toString().getBytes("UTF-8"));
		} finally {
			out.close();
		}
		return info;
	}

	@Override
	public List<CrachInfo> loadAll() {
		// The full long range lets every readable record pass the time filter.
		return loadByTime(Long.MIN_VALUE, Long.MAX_VALUE);
	}

	@Override
	public List<CrachInfo> loadByTime(long start, long end) {
		List<CrachInfo> list = new ArrayList<CrachInfo>();
		File[] files = dir.listFiles();
		if (files != null) {
			for (File f : files) {
				CrachInfo info = read(f);
				// Non-.clog files and files that cannot be read or parsed come back null from read
				// and are left out; both time bounds are inclusive.
				if (info != null && info.getTime() >= start && info.getTime() <= end) {
					list.add(info);
				}
			}
		}
		// Orders the records by CrachInfo's own Comparable order.
		Collections.sort(list);
		return list;
	}

	@Override
	public CrachInfo loadById(String id) {
		return read(new File(dir, id + SUFFIX));
	}

	@Override
	public boolean delete(CrachInfo logInfo) {
		// Returns false for a null record, a null id, or a file that could not be deleted.
		return logInfo != null && logInfo.getId() != null && new File(dir, logInfo.getId() + SUFFIX).delete();
	}

	@Override
	public void deleteByTime(long start, long end) {
		// Only records that read can parse are deleted, so files in the directory that cannot be
		// parsed stay.
		for (CrachInfo info : loadByTime(start, end)) {
			delete(info);
		}
	}

	@Override
	public void deleteAll() {
		deleteByTime(Long.MIN_VALUE, Long.MAX_VALUE);
	}

	/** 交给每个已登记的分发器；全部成功后删除本地记录 */
	@Override
	public CrachInfo dispatch(CrachInfo logInfo) throws ClogDispatchException {
		// A dispatcher that throws ends the loop, so later dispatchers are skipped and the local
		// file is kept.
		for (BocopClogDispatcher dispatcher : mDispatchers) {
			dispatcher.dispatch(logInfo);
		}
		delete(logInfo);
		return logInfo;
	}

	private static CrachInfo read(File f) {
		if (!f.isFile() || !f.getName().endsWith(SUFFIX)) {
			return null;
		}
		try {
			FileInputStream in = new FileInputStream(f);
			// The buffer is sized from the file length, and the loop repeats because one read may
			// return fewer bytes; a short stream stops early and leaves the rest of the buffer
			// zero.
			byte[] data = new byte[(int) f.length()];
			try {
				int off = 0;
				while (off < data.length) {
					int n = in.read(data, off, data.length - off);
					if (n < 0) {
						break;
					}
					off += n;
				}
			} finally {
				in.close();
			}
			JSONObject json = new JSONObject(new String(data, "UTF-8"));
			CrachInfo info = new CrachInfo();
			info.setId(json.optString("id"));
			info.setExceptionName(json.optString("exceptionName"));
			info.setMessage(json.optString("message"));
			info.setStack(json.optString("stack"));
			info.setPackname(json.optString("packname"));
			info.setTime(json.optLong("time"));
			return info;
		} catch (Exception e) {
			return null;
		}
	}
}
