/*
 * Dialog that lists strings in a vertical RecyclerView and sits full-width at the bottom of the
 * window. It can be closed with a cancel view or by touching outside it. The constructor sets up
 * the content view and the window attributes once. setData then attaches the adapter with a fresh
 * item-click listener, and item taps are passed to the optional BottomDialogItemClickCallBack
 * together with the string at that position.
 */
package com.renmezo.youlan.witgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.BottomDialogAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class BottomDialog extends Dialog {

    private RecyclerView recyclerView;
    private BottomDialogAdapter bottomDialogAdapter;
    private TextView tvCancle;
    private BottomDialogItemClickCallBack mCallBack;

    public BottomDialog(final Context context) {
        super(context);

        // The no-title feature has to be requested before setContentView; the platform throws if
        // it is requested afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bottom_dialog);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        tvCancle = (TextView) findViewById(R.id.cancle);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        setCanceledOnTouchOutside(true);
        // The window attributes are changed after the content is set: MATCH_PARENT width with
        // BOTTOM gravity pins the dialog full-width to the bottom edge, and WRAP_CONTENT height
        // lets it follow the list's size.
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.color.bg_id_card);
    }

    public void setData(final List<String> list) {
        // The adapter is created once and reused on later calls, while the click listener is
        // replaced on each call so it reads from the newest list.
        if (bottomDialogAdapter == null)
            bottomDialogAdapter = new BottomDialogAdapter(recyclerView);
        bottomDialogAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The item is taken from the list captured by this setData call; nothing happens
                // when no callback has been set.
                if (mCallBack != null) mCallBack.ItemClickCallBack(list.get(position), position);
            }
        });
        recyclerView.setAdapter(bottomDialogAdapter);
        bottomDialogAdapter.setData(list);
    }


    public BottomDialogItemClickCallBack getmCallBack() {
        return mCallBack;
    }

    public void setmCallBack(BottomDialogItemClickCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }


    /**
     * Receives the tapped string and its index in the list given to setData.
     */
    public interface BottomDialogItemClickCallBack {
        void ItemClickCallBack(String item, int position);
    }


}
