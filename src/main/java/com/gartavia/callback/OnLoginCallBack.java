/*
 * The game's login callback: it receives the JuHeUserInfo that JuHeSdk builds from the channel's
 * account.
 */
package com.gartavia.callback;

import com.gartavia.utils.JuHeUserInfo;

public interface OnLoginCallBack {
    void onLoginSuccess(JuHeUserInfo juHeUserInfo);

    void onLoginFailed(String errorCode, String errorMsg, String extra);

    void onLogoutSuccess(String logout_info);
}
