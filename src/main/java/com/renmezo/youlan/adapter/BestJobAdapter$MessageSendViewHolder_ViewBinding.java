/*
 * Fills the three view fields of the sent-message row holder from its inflated layout and nulls
 * them again on unbind; the constructor runs when the holder calls ButterKnife.bind.
 */
package com.renmezo.youlan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.SelectableRoundedImageView;

public class BestJobAdapter$MessageSendViewHolder_ViewBinding implements Unbinder {
  private BestJobAdapter.MessageSendViewHolder target;

  public BestJobAdapter$MessageSendViewHolder_ViewBinding(BestJobAdapter.MessageSendViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row lacks any of these ids or if a view has a different type.
    target.mTimestamp = Utils.findRequiredViewAsType(source, R.id.timestamp, "field 'mTimestamp'", TextView.class);
    target.mIvUserhead = Utils.findRequiredViewAsType(source, R.id.iv_userhead, "field 'mIvUserhead'", SelectableRoundedImageView.class);
    target.mTvChatcontent = Utils.findRequiredViewAsType(source, R.id.tv_chatcontent, "field 'mTvChatcontent'", TextView.class);
  }

  @Override
  public void unbind() {
    BestJobAdapter.MessageSendViewHolder target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimestamp = null;
    target.mIvUserhead = null;
    target.mTvChatcontent = null;
  }
}
