package com.renmezo.youlan.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.Province_AdApter;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.util.UserUtils;

import java.util.List;

/**
 * 选择省份，再到 City_ListView 选城市；选好的省份与城市交回打开本页的页面
 */
public class Province_ListView extends BaseActivity {
    ListView list;
    String state = null;
    private List<List<String>> cities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.provinces_layout);
        Toolbar toolBar = (Toolbar) findViewById(R.id.toolbar);
        toolBar.setTitle(R.string.me_city);
        toolBar.setNavigationIcon(R.mipmap.menu_back);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        state = savedInstanceState != null ? savedInstanceState.getString("state") : getIntent().getStringExtra("state");
        list = findViewById(R.id.provnice_li);
        list.setAdapter(new Province_AdApter(UserUtils.getProvince(), this));
        list.setOnItemClickListener(new Province_ListView$1(this));
    }

    /**
     * 各省的城市，与省份列表同序
     */
    List<List<String>> gteCity() {
        if (cities == null) {
            cities = UserUtils.gteCity();
        }
        return cities;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // City_ListView answers 50 with the province and the picked city.
        if (requestCode == 10 && resultCode == 50 && data != null) {
            setResult(50, data);
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("state", state);
    }
}
