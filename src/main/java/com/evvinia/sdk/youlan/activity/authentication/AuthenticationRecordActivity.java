/*
 * Shows the signed-in user's authentication records. init binds an adapter to an empty list and
 * requests the change log by user id. On success, each returned entry is wrapped in
 * AuthenicatRecordVo and appended, then the adapter is notified; a null list gives a "no records"
 * toast, and a failure shows the server message. The inner adapter shows each record's memo and
 * date text.
 */
package com.evvinia.sdk.youlan.activity.authentication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationRecordActivity extends BaseActivity implements
		IHttpHandler {
	/**
	 * Shared by reference with mAdapter, so entries added here appear after notifyDataSetChanged.
	 */
	private List<AuthenicatRecordVo> mList = new ArrayList<AuthenicatRecordVo>();
	private ListView lvEcord;
	private AuthenicatRecordAdapter mAdapter;

	public void setLayout() {
		setContentView(R.layout.activity_authentication_record, 3);

	}

	public void init() {
		getTitlebarView().setTitle(R.string.authentic_history);
		lvEcord = (ListView) findViewById(R.id.ptrlv_record);
		// Bound before the request so the list shows empty until data arrives.
		mAdapter = new AuthenicatRecordAdapter(mActivity, mList);
		lvEcord.setAdapter(mAdapter);
		getSafeLevleChangeLog();
	}

	/**
	 * 认证记录查询
	 * 
	 */
	private void getSafeLevleChangeLog() {
		JSONObject params = new JSONObject();
		// The account id of the signed-in user held by YouLanHomeActivity.
		params.put("userId", YouLanHomeActivity.mAccountInfo.accountId);
		HttpReqs.doGetSafeLevleChangeLog(mActivity, params, new HResHandlers(this,
				"getSafeLevleChangeLog"));
	}

	@Override
	public void onStartReq() {
		showLoadingDialog();
	}

	@Override
	public void onFinishReq() {
		dismissLoadingDialog();
	}

	@Override
	public void onActionCompleted(JSONObject reVal, String actionName) {
		// Records are read from the "List" key of the response.
		JSONArray logList = reVal.optJSONArray("List");
		if (StringUtil.isNull(logList)) {
			showShortToast("暂无记录");
		} else {
			// The list is never cleared, so each completed request appends to the existing
			// records.
			for (int i = 0; i < logList.length(); i++) {
				AuthenicatRecordVo data = new AuthenicatRecordVo(
						logList.optJSONObject(i));
				mList.add(data);
			}
			if (!mList.isEmpty()) {
				mAdapter.notifyDataSetChanged();
			}

		}

	}

	@Override
	public void onActionFailed(JSONObject errorVal, String actionName) {
		CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
	}

	@Override
	public void onActionCancel(String actionName) {
		showShortToast(R.string.cancel);
	}

	/**
	 * 
	 * 名称：AuthenicatRecordVo.java 描述：认证记录对应的实体
	 * 
	 */
	public class AuthenicatRecordVo {
		public String id;
		public long oldLevel;
		public long operationType;
		public long newLevel;
		public String addTime;
		public String memo;

		/**
		 * With a null object every field keeps its default: null strings and zero levels. id is
		 * read from the "userId" key.
		 */
		public AuthenicatRecordVo(JSONObject reVal) {
			if (!StringUtil.isNull(reVal)) {
				this.id = reVal.optString("userId");
				this.oldLevel = reVal.optLong("oldLevel");
				this.newLevel = reVal.optLong("newLevel");
				this.addTime = reVal.optString("addTime");
				this.memo = reVal.optString("memo");
				this.operationType = reVal.optLong("operationType");
			}

		}

	}

	/**
	 * 
	 * 名称：AuthenicatRecordAdapter.java 描述：认证历史
	 * 
	 */
	public class AuthenicatRecordAdapter extends BaseAdapter {
		private Context mContext;
		private List<AuthenicatRecordVo> mData;

		/**
		 * Keeps the caller's list itself, so changes to it show after notifyDataSetChanged.
		 */
		public AuthenicatRecordAdapter(Context context,
				List<AuthenicatRecordVo> data) {
			this.mContext = context;
			this.mData = data;
		}

		@Override
		public int getCount() {
			return mData.size();
		}

		@Override
		public Object getItem(int position) {
			return mData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Holder cached in the row's tag so recycled rows skip the findViewById lookups.
			final ViewHolder hold;
			if (convertView == null) {
				hold = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.item_authenication_record, null);
				hold.level = (TextView) convertView.findViewById(R.id.tv_level);
				hold.time = (TextView) convertView.findViewById(R.id.tv_time);
				convertView.setTag(hold);
			} else {
				hold = (ViewHolder) convertView.getTag();
			}
			AuthenicatRecordVo data = mData.get(position);
			// The level text shows the record's memo, not the numeric levels.
			hold.level.setText(data.memo);
			// Shows the first 10 characters of addTime: a 19-character value shows its first 10,
			// while a null value or one shorter than 10 characters shows an empty string.
			hold.time.setText(StringUtil.isNull(data.addTime) ? ""
					: data.addTime.length() >= 10 ? data.addTime.substring(0,
							10) : "");

			return convertView;
		}

		class ViewHolder {
			public TextView level;
			public TextView time;
		}

	}
}
