package com.renmezo.youlan.adapter;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.userresume.UserNotToReason;

/**
 * Lists reasons, each with a checkbox whose state comes from the model.
 */
public class UserNotToReasonAdapter extends BGARecyclerViewAdapter<UserNotToReason> {

    public UserNotToReasonAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.adapter_usernot_to_reason);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // fillData restores the checkbox from isCheck(), so a change not written back to the model
        // is lost when the row is rebound.
        helper.setItemChildCheckedChangeListener(R.id.check_reason);
    }

    @Override
    protected void fillData(final BGAViewHolderHelper helper, final int position, final UserNotToReason model) {
        helper.setText(R.id.tv_resason, model.getmReason());
        helper.setChecked(R.id.check_reason, model.isCheck());
        Log.d("userTag==", model.isCheck() + "" + position);

    }

}
