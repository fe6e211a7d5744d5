/*
 * JuHeSdk.doJuHeLogout passes this from the game to the container's logout unchanged.
 */
package com.gartavia.callback;

public interface OnLogoutCallBack {
    void onLogoutSuccess(String logout_info);

    void onLogoutFailed(String msg);
}
