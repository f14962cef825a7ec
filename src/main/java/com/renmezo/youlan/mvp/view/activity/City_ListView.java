/*
 * Shows the list of city names passed in the intent extra "city". When one is tapped, it returns
 * that city together with the province from the extra "province" as result code 50, then closes.
 * The "state" value is read from saved state if present, else from the intent, and written back on
 * save so that it survives recreation.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.Province_AdApter;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class City_ListView extends BaseActivity {
    List<String> list_Province = new ArrayList<>();
    ListView list;
    String province;
    private Toolbar mToolBar;

    private String state = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.provinces_layout);
        initToolBar();
        if(savedInstanceState!=null){
            state = savedInstanceState.getString("state");
        }else {
            state = getIntent().getStringExtra("state");
        }
        list = findViewById(R.id.provnice_li);
        // The extra must hold a serializable List of strings for this cast to succeed.
        list_Province = (List<String>)getIntent().getSerializableExtra("city");

        province = getIntent().getStringExtra("province");

        Province_AdApter adapter = new Province_AdApter(list_Province,this);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The city name is taken from the tapped row's child TextView, not from
                // list_Province.
                TextView city = (TextView) view.findViewById(R.id.child);
                Intent intent = new Intent(City_ListView.this, Province_ListView.class);
                intent.putExtra("province", province);
                intent.putExtra("city", city.getText().toString());

                // Returns result code 50 with the province passed through unchanged and the tapped
                // city as the two extras.
                setResult(50, intent);
                finish();
            }
        });
    }
    private void initToolBar() {
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        mToolBar.setTitle(R.string.me_city);
        mToolBar.setNavigationIcon(R.mipmap.menu_back);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存当前变量
        outState.putString("state", state);
    }

}
