/*
 * Static helpers that read device and package details, copy text to the clipboard and open the
 * system APK installer, each working through the context returned by
 * Cocos2dxActivity.getContext(). dispatchEvent goes the other way and passes an event name and a
 * string value into native code; Reachability uses it to report network changes. None of these
 * methods keep state of their own, so they can be called in any order once that context exists.
 */
package ralteza.local;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.File;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Native {
    /**
     * Implemented in native code; both arguments cross as plain strings, for example
     * "reachabilityChanged" with "2" from Reachability.onReceive.
     */
    public static native void dispatchEvent(String event, String value);

    public static String getDeviceUDID() {
        TelephonyManager tm = (TelephonyManager)Cocos2dxActivity.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // A missing TelephonyManager and a null device id both collapse to an empty string, so
        // callers never receive null.
        String udid = tm == null ? "" : tm.getDeviceId();
        if (udid == null) udid = "";
        return udid;
    }

    public static String getAppName() {
        PackageManager pm= null;
        ApplicationInfo applicationInfo = null;
        try
        {
            pm = Cocos2dxActivity.getContext().getApplicationContext().getPackageManager();
            applicationInfo = pm.getApplicationInfo(Cocos2dxActivity.getContext().getPackageName(), 0);
        }
        catch (final PackageManager.NameNotFoundException e)
        {
        }
        // The label read from the application info is a CharSequence and is cast to String before
        // it is returned.
        return (String)pm.getApplicationLabel(applicationInfo);
    }

    public static String getDeviceInfo() {
        // Produces text shaped like {"Product": "...","CPU_ABI":"...",...} with six keys in a
        // fixed order, and each value is inserted verbatim from android.os.Build.
        String json = "{";
        json += "\"Product\": \"" + Build.PRODUCT + "\"";
        json += ",\"CPU_ABI\":\"" + Build.CPU_ABI + "\"";
        json += ",\"MODEL\":\"" + Build.MODEL + "\"";
        json += ",\"VER_RELEASE\":\"" + Build.VERSION.RELEASE + "\"";
        json += ",\"DEVICE\":\"" + Build.DEVICE + "\"";
        json += ",\"DISPLAY\":\"" + Build.DISPLAY + "\"";
        json += "}";
        return json;
    }
    public static String getVersion() {
        String pkName;
        try {
            pkName = Cocos2dxActivity.getContext().getPackageName();
            // Returns the manifest versionName, or null if the lookup throws, unlike
            // getBuildVersion, which falls back to an empty string.
            String versionName = Cocos2dxActivity.getContext().getPackageManager().getPackageInfo(pkName, 0).versionName;
            return versionName;
        } catch (Exception e) {
            return null;
        }
    }
    public static String getBuildVersion() {
        String pkName;
        try {
            pkName = Cocos2dxActivity.getContext().getPackageName();
            int versionCode = Cocos2dxActivity.getContext().getPackageManager().getPackageInfo(pkName, 0).versionCode;
            // The integer versionCode is turned into text, so 42 becomes "42".
            return versionCode + "";
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint("NewApi")
    public static void copyStringToClipBoard(String content)
    {
        ClipboardManager cmb = (ClipboardManager)Cocos2dxActivity.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Leading and trailing whitespace is trimmed before copying, and the clip has a null
        // label; a null content throws on trim().
        cmb.setPrimaryClip(ClipData.newPlainText(null,content.trim()));
    }

    public static void installApp(final String appPath) {
        final Activity currentContext = (Activity)Cocos2dxActivity.getContext();
        // Work is posted to the UI thread, so installApp returns at once, and any failure inside
        // run() is swallowed rather than reported to the caller.
        currentContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.v("app",appPath);
                try {
                    new File(appPath).setReadable(true, false);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // NEW_TASK starts the installer activity in its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(Uri.fromFile(new File(
                            appPath)),
                            "application/vnd.android.package-archive");
                    Cocos2dxActivity.getContext().startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
    }
}
