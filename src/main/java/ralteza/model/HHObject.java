/*
 * Bridges Lua scripts and Java. callStaticFunctionNone takes a JSON request that names a class and
 * a static method and invokes that method by reflection on the UI thread, while callLuaFunction
 * forwards a string to a Lua function by its id. rootActivity casts the Cocos2dx context to the
 * activity used for posting work; the _rootActivity field written by setRootActivity is not read
 * by it.
 */
package ralteza.model;

import android.app.Activity;

import java.lang.reflect.Method;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class HHObject {
    public static String _packageName;
    public static Activity _rootActivity;

    public static Cocos2dxActivity rootActivity() {
        return (Cocos2dxActivity) Cocos2dxActivity.getContext();
    }

    public static void setRootActivity(Activity activity) {
        _rootActivity = activity;
    }

    /**
     * Forwards the string unchanged to the Lua function registered under funcID.
     */
    public static void callLuaFunction(int funcID, String jsonString) {
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(funcID, jsonString);
    }

    public static void callStaticFunctionNone(final String parm, final int callback) throws JSONException {
        JSONObject jObj = new JSONObject(parm);
        // optString with a null fallback yields null for a missing key, so a request lacking
        // either name is dropped silently.
        final String className = jObj.optString("className", null);
        final String methodName = jObj.optString("methodName", null);
        if (null == className || null == methodName) return;

        rootActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Class<?> cls = Class.forName(className);
                    // A callback of -1 means none, and the target must then be static and take
                    // (String). Otherwise it must take (String, int) and receives the id as its
                    // int. The whole JSON text is passed as the String.
                    if (-1 != callback) {
                        Method method = cls.getMethod(methodName, String.class, int.class);
                        method.invoke(null, parm, callback);
                    } else {
                        Method method = cls.getMethod(methodName, String.class);
                        method.invoke(null, parm);
                    }
                } catch (Exception e) {
                    // Failures in lookup or invocation are only printed, because the caller has
                    // already returned by the time run() executes.
                    e.printStackTrace();
                }
            }
        });
    }
}
