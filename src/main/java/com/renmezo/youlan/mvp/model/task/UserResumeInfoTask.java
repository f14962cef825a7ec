/*
 * Issues a GET request through MyVolley under the tag "getUserResumeInfos", maps the JSON reply to
 * a UserResumeBean, and relays success, server failure or network error to the caller's
 * ResponseSender. The returned handle refers to the same queue and tag, so it addresses this
 * request.
 */
package com.renmezo.youlan.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.renmezo.youlan.http.volley.RequestJsonListener;
import com.renmezo.youlan.mvp.RequestHandle;
import com.renmezo.youlan.mvp.model.enties.userresume.UserResumeBean;
import com.renmezo.youlan.mvp.task.IAsyncTask;
import com.renmezo.youlan.mvp.task.ProgressSender;
import com.renmezo.youlan.mvp.task.ResponseSender;
import com.renmezo.youlan.util.MyVolley;

public class UserResumeInfoTask implements IAsyncTask<UserResumeBean,String> {
	private Context context;
	private Uri.Builder builder;

	public UserResumeInfoTask(Context context, Uri.Builder builder) {
		this.context = context;
		this.builder = builder;
	}

	@Override
	public RequestHandle execute(final ResponseSender<UserResumeBean,String> sender, ProgressSender progressSender)
			throws Exception {  	
		MyVolley.onGetObjectRequest(context, builder,
				"getUserResumeInfos", UserResumeBean.class,
				new RequestJsonListener() {

					@Override
					public void requestSuccess(Object bean) {
						UserResumeBean userResumeBean = (UserResumeBean) bean;
						// A null bean reaches the sender as nothing at all: neither sendData nor
						// sendFail is called.
						if (userResumeBean != null) {
							sender.sendData(userResumeBean);
						}
					}

					@Override
					public void requestFaile(String error_msg) {
						sender.sendFail(error_msg);
					}

					@Override
					public void requestError(VolleyError error) {
						sender.sendError(error);
					}
				});
		// The tag must match the one given to onGetObjectRequest above.
		return new VolleyRequestHandles(MyVolley.getRequestQueue(),
				"getUserResumeInfos");
	}
}
