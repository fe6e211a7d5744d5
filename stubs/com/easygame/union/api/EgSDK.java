/*
 * Stand-in for the channel's sign-in and billing SDK, which is not part of this project. Login
 * signs in a stand-in account; pay answers unpaid unless a test's own call allows it; the exit
 * dialog keeps the role and the listener, and nothing confirms it here (confirming ends the
 * process). It keeps the last order and role it got, and notes the last activity event.
 */
package com.easygame.union.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

public class EgSDK {
    public static final String STAND_IN_USER_ID = "eg-stand-in-user";

    private static String loginError;
    private static boolean payAllowed;

    public static PayInfo lastPayInfo;
    public static RoleInfo lastRoleInfo;
    public static String lastRoleEvent;
    public static String lastActivityEvent;
    public static RoleInfo exitRoleInfo;
    public static OnExitListener exitListener;

    /** For tests: a non-null message makes the next logins fail with it. */
    public static void setLoginError(String errorMsg) {
        loginError = errorMsg;
    }

    /** For tests: lets orders be paid. */
    public static void setPayAllowed(boolean allowed) {
        payAllowed = allowed;
    }

    public static void invokeLogin(Activity activity, OnLoginListener listener) {
        if (loginError != null) {
            listener.onLoginFailed(loginError);
            return;
        }
        Bundle data = new Bundle();
        data.putString("key_user_id", STAND_IN_USER_ID);
        data.putString("key_token", UUID.randomUUID().toString());
        listener.onLoginSuccess(data);
    }

    public static void invokeLogout(Activity activity) {
    }

    public static void invokePay(Activity activity, PayInfo payInfo, OnPayListener listener) {
        lastPayInfo = payInfo;
        if (!payAllowed) {
            listener.onPayFailed("unpaid");
            return;
        }
        Bundle data = new Bundle();
        data.putString("key_order_id", payInfo.getOrderId());
        listener.onPaySuccess(data);
    }

    public static void invokeExit(Activity activity, RoleInfo roleInfo, OnExitListener listener) {
        exitRoleInfo = roleInfo;
        exitListener = listener;
        System.out.println("Channel exit dialog open for role " + roleInfo.getRoleId());
    }

    public static void onEnterGame(RoleInfo roleInfo) {
        lastRoleInfo = roleInfo;
        lastRoleEvent = "onEnterGame";
    }

    public static void onRoleInfoChange(RoleInfo roleInfo) {
        lastRoleInfo = roleInfo;
        lastRoleEvent = "onRoleInfoChange";
    }

    public static void onActivityCreate(Activity activity) { lastActivityEvent = "create"; }
    public static void onActivityStart(Activity activity) { lastActivityEvent = "start"; }
    public static void onActivityRestart(Activity activity) { lastActivityEvent = "restart"; }
    public static void onActivityResume(Activity activity) { lastActivityEvent = "resume"; }
    public static void onActivityPause(Activity activity) { lastActivityEvent = "pause"; }
    public static void onActivityStop(Activity activity) { lastActivityEvent = "stop"; }
    public static void onActivityDestroy(Activity activity) { lastActivityEvent = "destroy"; }
    public static void onActivityNewIntent(Activity activity, Intent intent) { lastActivityEvent = "new intent"; }
    public static void onActivityBackPressed(Activity activity) { lastActivityEvent = "back pressed"; }
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        lastActivityEvent = "activity result";
    }
}
