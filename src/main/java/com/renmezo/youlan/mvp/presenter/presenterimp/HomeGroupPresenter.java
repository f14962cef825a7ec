/*
 * Requests one page of food items over HTTP with Volley and parses the JSON with Gson. It then
 * shows the list size, or the error text, as a tip on the attached view.
 */
package com.renmezo.youlan.mvp.presenter.presenterimp;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.renmezo.youlan.mvp.base.MvpBasePresenter;
import com.renmezo.youlan.mvp.model.enties.GroupGam;
import com.renmezo.youlan.mvp.presenter.ipresenter.IHomeGroupPresenter;
import com.renmezo.youlan.mvp.view.interfaceview.HomeGroupView;
import com.renmezo.youlan.util.MyVolley;
import com.google.gson.Gson;

import java.util.List;

public class HomeGroupPresenter extends MvpBasePresenter<HomeGroupView> implements IHomeGroupPresenter{

    @Override
    public void getInitData(String... s) {
        final Uri.Builder builder = Uri.parse("http://api.example/api/mallAndBank/findFoodsList").buildUpon();
        // The query is fixed at page 1 with 2 items per page; the arguments in s are not used.
        builder.appendQueryParameter("page", "1");
        builder.appendQueryParameter("size", "2");
        StringRequest stringRequest = new StringRequest(Request.Method.GET, builder.toString(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Volley delivers this callback on the main thread, so touching the view here is
                // allowed; the body is mapped onto GroupGam and read through foodList.items.
                GroupGam groupGam = new Gson().fromJson(response,GroupGam.class);
                List list = groupGam.foodList.items;
                getView().showTip("listsize===" + list.size());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                getView().showTip("cuole===" + error.toString());

            }
        });
        // Nothing is sent until the request is added to the queue returned by MyVolley.
        MyVolley.getRequestQueue().add(stringRequest);
    }

    @Override
    public void getMoreData(String... s) {

    }
}
