/*
 * Holds daily reward values as strings for read, share, reply, publish, praise and open. Each
 * getter returns "0" for a missing value, so callers always get text back.
 */
package com.renmezo.youlan.mvp.model.enties;

import android.text.TextUtils;

import java.io.Serializable;

public class DaliyUserRewardDetail implements Serializable {
	public String read;
	public String share;
	public String reply;
	public String publish;
	public String praise;
	public String open;


	public String getRead() {
		return read==null?"0":read;
	}

	public void setRead(String read) {
		this.read = read;
	}

	public String getShare() {
		return share==null?"0":share;
	}

	public void setShare(String share) {
		this.share = share;
	}

	public String getReply() {
		return reply==null?"0":reply;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

	public String getPublish() {
		return publish==null?"0":publish;
	}

	public void setPublish(String publish) {
		this.publish = publish;
	}

	public String getPraise() {
		// Uses TextUtils.isEmpty, so "" also becomes "0" here, while the other getters replace
		// only null.
		return !TextUtils.isEmpty(praise) ? praise : "0";
	}

	public void setPraise(String praise) {
		this.praise = praise;
	}

	public String getOpen() {
		return open==null?"0":open;
	}

	public void setOpen(String open) {
		this.open = open;
	}
}
