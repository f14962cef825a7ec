/*
 * Lists the chat blacklist from the Hyphenate EMClient contact manager. Tapping a name asks for
 * confirmation, then removes the name, saves the shortened list back through the contact manager
 * and redraws. One list object backs both the adapter and the save, so the screen and the saved
 * list change together.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.hyphenate.chat.EMClient;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;

import java.util.List;

/**
 * 黑名单：聊天中拉黑的用户，点一项可移出黑名单
 */
public class UserBlackListActivity extends BaseActivity {

    private List<String> mBlackList;
    private ArrayAdapter<String> mAdapter;
    private View mTvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_black_list);
        mTvEmpty = findViewById(R.id.tv_black_list_empty);
        ListView listView = findViewById(R.id.lv_black_list);
        mBlackList = EMClient.getInstance().contactManager().getBlackListUsernames();
        // The adapter is given mBlackList itself, so removals from mBlackList appear after
        // notifyDataSetChanged without rebuilding the adapter.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mBlackList);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                new AlertDialog.Builder(UserBlackListActivity.this)
                        .setMessage(R.string.black_list_remove)
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // position is captured when the dialog opens and is used only once
                                // the user confirms. The whole remaining list is saved, not just
                                // the one removed name.
                                mBlackList.remove(position);
                                EMClient.getInstance().contactManager().saveBlackList(mBlackList);
                                showList();
                            }
                        }).show();
            }
        });
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showList();
    }

    private void showList() {
        mAdapter.notifyDataSetChanged();
        // The empty view appears whenever the list holds zero names, both on first display and
        // after the last removal.
        mTvEmpty.setVisibility(mBlackList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
