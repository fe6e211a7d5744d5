/*
 * Pay result; JuHeSdk hands the game's callback to the container unchanged.
 */
package com.gartavia.callback;

public interface OnPayCallBack {
    void onPaySuccess(String pay_info);

    void onPayFailed(String errorcode, String errorMsg, String extra);
}
