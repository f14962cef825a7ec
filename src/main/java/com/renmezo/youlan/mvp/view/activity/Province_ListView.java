package com.renmezo.youlan.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.Province_AdApter;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.util.UserUtils;

import java.io.Serializable;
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
        list.setOnItemClickListener(new ProvinceItemClickListener(this));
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

    @NBSInstrumented
    static class ProvinceItemClickListener implements AdapterView.OnItemClickListener {
        final Province_ListView provinceListView;

        ProvinceItemClickListener(Province_ListView provinceListView) {
            this.provinceListView = provinceListView;
        }

        /**
         * All branches put the same "city" and "province" extras. Only state "1" or "2" also forwards
         * "state", so a null or any other state leaves City_ListView without that extra.
         */
        public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
            NBSActionInstrumentation.onItemClickEnter(itemView, position, this);
            // The province name comes from the row's R.id.child text rather than adapter data.
            // position also indexes gteCity(), which must line up with the adapter rows.
            TextView provinceText = (TextView) itemView.findViewById(R.id.child);
            Intent intent = new Intent(this.provinceListView, City_ListView.class);
            if(this.provinceListView.state != null && this.provinceListView.state.equals("1")) {
                // The cast fails with ClassCastException unless the list element implements
                // Serializable.
                intent.putExtra("city", (Serializable)this.provinceListView.gteCity().get(position));
                intent.putExtra("province", provinceText.getText().toString());
                intent.putExtra("state", this.provinceListView.state);
            } else if(this.provinceListView.state != null && this.provinceListView.state.equals("2")) {
                intent.putExtra("city", (Serializable)this.provinceListView.gteCity().get(position));
                intent.putExtra("province", provinceText.getText().toString());
                intent.putExtra("state", this.provinceListView.state);
            } else {
                intent.putExtra("city", (Serializable)this.provinceListView.gteCity().get(position));
                intent.putExtra("province", provinceText.getText().toString());
            }

            // The result comes back with request code 10, which the activity's result handling has to
            // match.
            this.provinceListView.startActivityForResult(intent, 10);
            NBSActionInstrumentation.onItemClickExit();
        }
    }
}
