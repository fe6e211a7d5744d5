/*
 * Login results from the channel container; JuHeSdk turns a success into a JuHeUserInfo for the
 * game.
 */
package com.gartavia.callback;

import com.gartavia.utils.ChannelUserInfo;

public interface OnChannelLoginCallback {
    void onLoginSuccess(ChannelUserInfo channelUserInfo);

    void onLoginFailed(String errorCode, String errorMsg, String extra);

    void onLogoutSuccess(String logout_info);
}
