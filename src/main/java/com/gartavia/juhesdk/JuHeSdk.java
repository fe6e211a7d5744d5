/*
 * The game's single entry point to the channel SDK: every call goes to one container, which is
 * created together with the singleton. Init and login wrap the game's callback so the results can
 * be reshaped. Init returns only the channel SDK version, and login copies the channel account
 * into a JuHeUserInfo. Pay fills in the JuHe order id before forwarding, and the other calls pass
 * straight through. AppActivity feeds the lifecycle methods from its own callbacks, so the
 * container sees the real Activity lifecycle.
 */
package com.gartavia.juhesdk;

import android.app.Activity;
import android.content.Intent;

import com.gartavia.callback.OnAppExitCallBack;
import com.gartavia.callback.OnChannelLoginCallback;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnLoginCallBack;
import com.gartavia.callback.OnLogoutCallBack;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.container.IContainer;
import com.gartavia.container.JuHeSdkContainer_ChaoMeng;
import com.gartavia.utils.ChannelUserInfo;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;
import com.gartavia.utils.JuHeUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The aggregation SDK: the game calls it, and it passes each call to the channel container.
 */
public class JuHeSdk {
    /**
     * Created on the first getInstance call and then kept for the life of the process.
     */
    private static JuHeSdk instance;
    /**
     * Never replaced, so any state the container holds lives as long as the singleton does.
     */
    private final IContainer container = new JuHeSdkContainer_ChaoMeng();

    public static JuHeSdk getInstance() {
        if (instance == null) instance = new JuHeSdk();
        return instance;
    }

    /**
     * The game's icb is wrapped rather than passed on, so the success payload can be replaced
     * before it reaches the game.
     */
    public void doJuHeInit(Activity activity, final OnInitCallBack icb) {
        container.doChannelInit(activity, new OnInitCallBack() {
            @Override
            public void onInitSuccess(JSONObject json) {
                // The container reports success without data, so the game gets the channel SDK
                // version.
                JSONObject result = new JSONObject();
                // If getChannelSdkVersion returns null, put leaves the key out rather than
                // failing. If put throws anyway, the game still gets onInitSuccess with an empty
                // object.
                try {
                    result.put("channel_sdk_version", container.getChannelSdkVersion());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The JSONObject the container passed is dropped; the game only ever sees the
                // result built here.
                icb.onInitSuccess(result);
            }

            @Override
            public void onInitFailed(String code, String msg, String extra) {
                icb.onInitFailed(code, msg, extra);
            }
        });
    }

    public void doJuHeLogin(final OnLoginCallBack lcb) {
        container.doChannelLogin(new OnChannelLoginCallback() {
            @Override
            public void onLoginSuccess(ChannelUserInfo channelUserInfo) {
                // There is no aggregation account server: the JuHe account is the channel's.
                JuHeUserInfo juHeUserInfo = new JuHeUserInfo();
                // This is always "0" on the success path; failures go through onLoginFailed, which
                // carries the channel's own error code.
                juHeUserInfo.setCode("0");
                juHeUserInfo.setChannel_userid(channelUserInfo.getChannel_userid());
                // Both juhe_userid and channel_userid hold the channel user id, and both username
                // and nickname hold the channel username. channel_id, channel_name and msg have no
                // setters, so they stay null.
                juHeUserInfo.setJuhe_userid(channelUserInfo.getChannel_userid());
                juHeUserInfo.setJuhe_username(channelUserInfo.getChannel_username());
                juHeUserInfo.setJuhe_nickname(channelUserInfo.getChannel_username());
                // The channel token is passed on unchanged as the JuHe token.
                juHeUserInfo.setJuhe_token(channelUserInfo.getChannel_token());
                lcb.onLoginSuccess(juHeUserInfo);
            }

            @Override
            public void onLoginFailed(String errorCode, String errorMsg, String extra) {
                lcb.onLoginFailed(errorCode, errorMsg, extra);
            }

            // A logout that the channel reports on its login listener reaches the game's
            // OnLoginCallBack, not an OnLogoutCallBack.
            @Override
            public void onLogoutSuccess(String logout_info) {
                lcb.onLogoutSuccess(logout_info);
            }
        });
    }

    public void doJuHeLogout(OnLogoutCallBack logoutcb) {
        container.doChannelLogout(logoutcb);
    }

    /**
     * This changes the caller's own JuHePayInfo: juHeOrderId is set to cpOrderId before the
     * container sees the order. For example, cpOrderId "o-5" gives juHeOrderId "o-5". A null
     * juHePayInfo throws NullPointerException on this line.
     */
    public void doJuHePay(JuHePayInfo juHePayInfo, OnPayCallBack pcb) {
        juHePayInfo.setJuHeOrderId(juHePayInfo.getCpOrderId());
        container.doChannelPay(juHePayInfo, pcb);
    }

    /**
     * dataType is forwarded without any check against the JuHeConstants strings.
     */
    public void doJuHeSubmitGameData(JuHeGameData gameData, String dataType) {
        container.doChannelSubmitGameData(gameData, dataType);
    }

    public void doJuHeShowFloat() {
        container.doChannelShowFloat();
    }

    public void doJuHeHideFloat() {
        container.doChannelHideFloat();
    }

    public void doJuHeShowGameCenter() {
        container.doChannelShowGameCenter();
    }

    public void doJuHeAppExit(OnAppExitCallBack exit) {
        container.doChannelAppExit(exit);
    }

    /**
     * Each lifecycle method below only forwards the call, so it does whatever the container does
     * for that callback.
     */
    public void onCreate(Activity activity) {
        container.onCreate(activity);
    }

    public void onStart(Activity activity) {
        container.onStart(activity);
    }

    public void onRestart(Activity activity) {
        container.onRestart(activity);
    }

    public void onResume(Activity activity) {
        container.onResume(activity);
    }

    public void onPause(Activity activity) {
        container.onPause(activity);
    }

    public void onStop(Activity activity) {
        container.onStop(activity);
    }

    public void onDestroy(Activity activity) {
        container.onDestroy(activity);
    }

    public void onNewIntent(Intent intent) {
        container.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        container.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * AppActivity calls this before super.onBackPressed, while the activity is still running.
     */
    public void onBackPressed(Activity activity) {
        container.onBackPressed(activity);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        container.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
