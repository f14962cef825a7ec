package com.renmezo.youlan.mvp.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.Serializable;

@NBSInstrumented
class Province_ListView$1 implements AdapterView.OnItemClickListener {
    final Province_ListView provinceListView;

    Province_ListView$1(Province_ListView provinceListView) {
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
