/*
 * The Cocos2d-x host activity. onCreate registers this activity with HHObject and AlarmHelper
 * before the channel SDK sees onCreate. Every other lifecycle callback calls the superclass first
 * and then forwards to JuHeSdk. onBackPressed is the exception: it forwards first, because the
 * default handling may finish the activity.
 */
package com.ldsg.easygame;

import android.content.Intent;
import android.os.Bundle;

import com.gartavia.juhesdk.JuHeSdk;

import org.cocos2dx.lib.Cocos2dxActivity;

import ralteza.model.HHObject;
import ralteza.push.AlarmHelper;

/**
 * The game's launcher activity: it makes itself known to the Java side Lua calls, and passes its
 * lifecycle to the channel SDK.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HHObject.setRootActivity(this);
        // AppActivity.class is recorded as AlarmHelper's main class; AlarmTest checks that a
        // notification opens this activity.
        AlarmHelper.init(this, AppActivity.class);
        // The first JuHeSdk.getInstance call happens here, so the singleton and its container are
        // created on the main thread during onCreate.
        JuHeSdk.getInstance().onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        JuHeSdk.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        JuHeSdk.getInstance().onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JuHeSdk.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JuHeSdk.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        JuHeSdk.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JuHeSdk.getInstance().onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        JuHeSdk.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The superclass sees the result first; the channel then gets the same request and result
        // codes.
        JuHeSdk.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The channel goes first because super.onBackPressed may finish the activity, so the
        // channel still sees it while it is running.
        JuHeSdk.getInstance().onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to the channel after the superclass has handled them.
        JuHeSdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
