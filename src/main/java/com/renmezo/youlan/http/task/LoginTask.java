/*
 * Task that checks that a user name and password are non-empty, then queues a GET request for a
 * paged list on the shared Volley queue. Validation failures come back as failed Data carrying a
 * prompt message; otherwise execute returns successful Data with a null result right after
 * queueing, without waiting for the response. The response, once Volley delivers it, is parsed
 * with Gson into GroupGam.
 */
package com.renmezo.youlan.http.task;

import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.renmezo.youlan.mvp.model.enties.GroupGam;
import com.renmezo.youlan.mvp.model.enties.Item;
import com.renmezo.youlan.mvp.task.Data;
import com.renmezo.youlan.mvp.task.ProgressSender;
import com.renmezo.youlan.mvp.task.Task;
import com.renmezo.youlan.util.MyVolley;
import com.google.gson.Gson;

import java.util.List;

public class LoginTask implements Task<Item, String> {
    private String name;
    private String password;

    public LoginTask(String name, String password) {
        this.name = name;
        this.password = password;
    }

    @Override
    public Data<Item, String> execute(ProgressSender sender) throws Exception {
        // The user name is checked first, so when both are empty only the user-name prompt comes
        // back.
        if (TextUtils.isEmpty(name)) {
            return Data.madeFail("请输入用户名");
        } else if (TextUtils.isEmpty(password)) {
            return Data.madeFail("请输入密码");
        }

        Uri.Builder builder = Uri.parse("http://app.service.example/api/mallAndBank/findFoodsList").buildUpon();

        //分页
        builder.appendQueryParameter("page", "1");

        //个数
        builder.appendQueryParameter("size", "2");
        // Volley invokes these listeners asynchronously, so nothing they do reaches the Data
        // returned below.
        StringRequest request = new StringRequest(Request.Method.GET,
                builder.toString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                       GroupGam list = new Gson().fromJson(response, GroupGam.class);
                       List<Item> foodItems = list.foodList.items;
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });


        MyVolley.getRequestQueue().add(request);
        return Data.madeSuccess(null);
    }

    @Override
    public void cancle() {

    }
}
