// Stand-in for the LinkedIn REST response bundled in the Umeng share SDK.
package com.umeng.socialize.linkin.listeners;

import org.json.JSONObject;

public class ApiResponse {
    private final JSONObject data;

    public ApiResponse(JSONObject data) {
        this.data = data;
    }

    public JSONObject getResponseDataAsJson() {
        return data;
    }
}
