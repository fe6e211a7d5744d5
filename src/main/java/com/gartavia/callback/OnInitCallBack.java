/*
 * Init result; JuHeSdk replaces a successful payload with the channel SDK version.
 */
package com.gartavia.callback;

import org.json.JSONObject;

public interface OnInitCallBack {
    void onInitSuccess(JSONObject json);

    void onInitFailed(String code, String msg, String extra);
}
