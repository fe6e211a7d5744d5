/*
 * Connects the game's Lua scripts to the JuHeSdk aggregation SDK: it reads one-line config values
 * from bundled asset files, and it forwards init, login, logout, payment, floating window, exit,
 * game centre and role reports to the SDK singleton. Each SDK call is posted to the Android UI
 * thread. Results are turned into JSON strings and posted back to the GL thread, where
 * Cocos2dxLuaJavaBridge hands them to a Lua function id and then releases that id. Init is the
 * only operation that keeps shared state: initSdkFuncId, sdkState, initStatus and sdkInitJsonData
 * let repeated initSdk calls reuse a finished result or wait for one that is still running. Logout
 * results go instead to the global Lua function HHGameLogout.
 */
package ralteza.sdk;

import android.app.Activity;
import android.content.res.AssetManager;
import android.util.Log;

import com.gartavia.callback.OnAppExitCallBack;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnLoginCallBack;
import com.gartavia.callback.OnLogoutCallBack;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.juhesdk.JuHeSdk;
import com.gartavia.utils.JuHeConstants;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;
import com.gartavia.utils.JuHeUserInfo;

import ralteza.model.HHObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so callers reach it by class name. The rootActivity() calls resolve to
 * HHObject, which this class extends; the init, login, logout and pay paths depend on it for both
 * thread hops.
 */
public class GameSDKMgr extends HHObject {

    public static boolean isbegin = false;

    private static int logoutFuncId;
    /**
     * A value of -1 means no Lua function is waiting for the init result. initSdkCallback delivers
     * only when the value is not -1 and sets it back to -1 after releasing it, so each stored id
     * is called at most once.
     */
    private static int initSdkFuncId = -1;
    /**
     * Holds the last init result, whether success or failure JSON. initSdk replays it only while
     * initStatus is true, so only a stored success is ever replayed.
     */
    private static String sdkInitJsonData = "";
    /**
     * Becomes true on the first init success, and no code in this class sets it back to false.
     */
    private static boolean initStatus = false;
    /**
     * 0 means idle or failed, 1 means native init has been started and has not answered, and 2
     * means it succeeded. initSdk starts a native init only from 0.
     */
    private static int sdkState = 0;


    // 聚合sdk 需要的参数
    public static String getBuglyChannel(){
        // Returns the first line of the bundled asset; any later lines are ignored.
        String bcStr = "";
        AssetManager am = rootActivity().getAssets();
        try {
            InputStream is = am.open("buglyChannel");
            final BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            bcStr = reader.readLine();
            // readLine returns null for an empty asset, so an empty file yields "" just as a
            // missing asset does through the IOException branch.
            if(null == bcStr){bcStr = "";}
            reader.close();
        } catch (IOException e) {
            bcStr = "";
        }
        return bcStr;
    }

    public static String getBuglyAppID(){
        String baIDStr = "";
        AssetManager am = rootActivity().getAssets();
        try {
            InputStream is = am.open("buglyAppid");
            final BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            baIDStr = reader.readLine();
            if(null == baIDStr){baIDStr = "";}
            reader.close();
        } catch (IOException e) {
            baIDStr = "";
        }
        return baIDStr;
    }


    public static String getDomainID(){
        String domainStr = "";
        AssetManager am = rootActivity().getAssets();
        try {
            InputStream is = am.open("domain");
            final BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            domainStr = reader.readLine();
            if(null == domainStr){domainStr = "";}
            reader.close();
        } catch (IOException e) {
            domainStr = "";
        }
        return domainStr;
    }

    /**
     * Uses the same one-line asset reading as the readers above, with "" as the fallback.
     */
    public static String getChannelID(){
        String channelIDStr = "";
        AssetManager am = rootActivity().getAssets();
        try {
            InputStream is = am.open("channel");
            final BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            channelIDStr = reader.readLine();
            if(null == channelIDStr){channelIDStr = "";}
            reader.close();
        } catch (IOException e) {
            channelIDStr = "";
        }
        return channelIDStr;
    }

    public static String getChannelSubID(){
        String channelSubIDStr = "";
        AssetManager am = rootActivity().getAssets();
        try {
            InputStream is = am.open("channelSub");
            final BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            channelSubIDStr = reader.readLine();
            // Unlike the sibling readers, this one falls back to "1" for both an empty and a
            // missing asset.
            if(null == channelSubIDStr){channelSubIDStr = "1";}
            reader.close();
        } catch (IOException e) {
            channelSubIDStr = "1";
        }
        return channelSubIDStr;
    }

    public static String getNewChannelID(){
        // Returns the empty string whatever the packaging.
        return "";
    }

    public static boolean getInitStatus(){
        // Reports true only after the SDK has answered an init with success.
        return initStatus;
    }
    // 检测是否有自己的平台
    public static int hasExitPage(){
        // Returns the constant 1 whatever the SDK state.
        return 1;
    }

    //------------------------------------

    //初始化SDK的回调
    private static void initSdkCallback(final String info) {
        // When no initSdk call is waiting, a finished init result is kept in sdkInitJsonData and
        // is not delivered.
        if(initSdkFuncId != -1){
            // Lua is called on the engine's GL thread because this method is reached from SDK
            // callbacks and from initSdk on other threads.
            rootActivity().runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // initSdkFuncId is read when the runnable runs, not when it is posted, so the
                    // result goes to whichever id initSdk stored last.
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(initSdkFuncId, info);
                    Cocos2dxLuaJavaBridge.releaseLuaFunction(initSdkFuncId);
                    // Clearing the id stops a second delivery to a function that has already been
                    // released.
                    initSdkFuncId = -1;
                }
            });
        }
    }

    // SDK初始化过程
    public static void sdkJavaInit(){
        // The state is set before the UI thread picks up the work, so a second initSdk that
        // arrives in the meantime sees 1 and does not start a second native init.
        sdkState = 1;
        rootActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JuHeSdk.getInstance().doJuHeInit(rootActivity(), new OnInitCallBack() {
                    /**
                     * SDK初始化成功
                     */
                    @Override
                    public void onInitSuccess(JSONObject json) {
                        Log.d("kxd", "Demo init result = " + json.toString());
                        // The state flags and the stored JSON are updated before the delivery, so
                        // an initSdk that runs after this point replays the result instead of
                        // waiting.
                        sdkState = 2;
                        initStatus = true;
                        sdkInitJsonData = json.toString();
                        initSdkCallback(sdkInitJsonData);
                    }

                    /**
                     * SDK初始化失败
                     */
                    @Override
                    public void onInitFailed(String code, String msg, String extra) {
                        Log.d("kxd", "Demo init result fail " + code + "  " + msg + "  " + extra);
                        JSONObject sendJson = new JSONObject();
                        try {
                            sendJson.put("code", code);
                            sendJson.put("msg", msg);
                            sendJson.put("ext", extra);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The failure payload uses the keys code, msg and ext, the same shape as
                        // the login and pay failures.
                        sdkInitJsonData = sendJson.toString();
                        initSdkCallback(sdkInitJsonData);
                        // Going back to 0 lets the next initSdk retry. initStatus stays false, so
                        // this failure JSON is never replayed.
                        sdkState = 0;
                    }
                });
            }
        });
    }

    // 初始化SDK
    public static void initSdk(final int funcId){
        // Example: initSdk(7) from idle stores 7 and starts init, moving to state 1. initSdk(9)
        // before the answer stores 9 and starts nothing, so the success goes to 9 only. A later
        // initSdk(11) finds initStatus true and gets the stored JSON at once.
        initSdkFuncId = funcId;
        if(initStatus){
            initSdkCallback(sdkInitJsonData);
        }else{
            if(sdkState == 0){
                sdkJavaInit();
            }
        }
    }

    //登陆SDK的回调
    private static void loginCallback(final int funcId, final String info){
        rootActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The call goes to the id of the login call that the result answers, and each
                // delivery releases that id. Success and failure both come through here, each with
                // its own JSON shape.
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(funcId, info);
                Cocos2dxLuaJavaBridge.releaseLuaFunction(funcId);
            }
        });
    }

    // 登陆SDK
    public static void login(final int funcId){
        // The Lua id is captured by the listener and answered by whichever of the success or
        // failure branches runs.
        rootActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JuHeSdk.getInstance().doJuHeLogin(new OnLoginCallBack() {
                    @Override
                    public void onLoginSuccess(JuHeUserInfo juHeUserInfo) {
                        // The token is sent to Lua below but is never written to the log.
                        Log.d("kxd", "Demo login result , getChannel_id = " + juHeUserInfo.getChannel_id());
                        Log.d("kxd", "Demo login result , getChannel_name = " + juHeUserInfo.getChannel_name());
                        Log.d("kxd", "Demo login result , getChannel_userid = " + juHeUserInfo.getChannel_userid());
                        Log.d("kxd", "Demo login result , getCode = " + juHeUserInfo.getCode());
                        Log.d("kxd", "Demo login result , getMsg = " + juHeUserInfo.getMsg());
                        Log.d("kxd", "Demo login result , getJuhe_nickname = " + juHeUserInfo.getJuhe_nickname());
                        Log.d("kxd", "Demo login result , getJuhe_userid = " + juHeUserInfo.getJuhe_userid());
                        Log.d("kxd", "Demo login result , getJuhe_username = " + juHeUserInfo.getJuhe_username());
                        // 将登录结果传回 Lua
                        JSONObject sendObject = new JSONObject();
                        try {
                            sendObject.put("channel_id", juHeUserInfo.getChannel_id());
                            sendObject.put("channel_name", juHeUserInfo.getChannel_name());
                            sendObject.put("channel_userid", juHeUserInfo.getChannel_userid());
                            sendObject.put("code", juHeUserInfo.getCode());
                            sendObject.put("msg", juHeUserInfo.getMsg());
                            sendObject.put("juhe_nickname", juHeUserInfo.getJuhe_nickname());
                            sendObject.put("juhe_token", juHeUserInfo.getJuhe_token());
                            sendObject.put("juhe_userid", juHeUserInfo.getJuhe_userid());
                            sendObject.put("juhe_username", juHeUserInfo.getJuhe_username());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        loginCallback(funcId, sendObject.toString());
                    }

                    @Override
                    public void onLoginFailed(String errorCode, String errorMsg, String extra) {
                        //登陆失败之后执行的操作
                        Log.d("kxd", "onLoginFailed, errorCode = " + errorCode + ", errorMsg = " + errorMsg);
                        JSONObject sendObject = new JSONObject();
                        try {
                            // Failure JSON holds only code, msg and ext, with no user fields.
                            sendObject.put("code", errorCode);
                            sendObject.put("msg", errorMsg);
                            sendObject.put("ext", extra);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        loginCallback(funcId, sendObject.toString());
                    }

                    /**
                     * SDK中 账户即将切换和退出登录
                     */
                    @Override
                    public void onLogoutSuccess(String logout_info) {
                        // A logout or account switch started inside the SDK while this login
                        // listener is active reaches Lua through HHGameLogout, even when logout
                        // was never called.
                        logoutCallback(0, logout_info);
                    }
                });
            }
        });
    }

    /**
     * Only code 0 reaches Lua, through the global HHGameLogout with an empty string, so msg is
     * never passed on. Example: onLogoutFailed("x") leads to logoutCallback(-100, "x"), which
     * posts a runnable that does nothing.
     */
    private static void logoutCallback(final int code, final String msg){
        rootActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if(code==0){
                    Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("HHGameLogout", "");
                }
            }
        });
    }

    // 注销SDK
    public static void logout(final int funcId){
        logoutFuncId = funcId;
        // The result reaches Lua through HHGameLogout, so the id is released at once.
        Cocos2dxLuaJavaBridge.releaseLuaFunction(funcId);
        rootActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both outcomes go through logoutCallback, and there the failure path with -100
                // produces no Lua call.
                JuHeSdk.getInstance().doJuHeLogout(new OnLogoutCallBack() {

                    /**
                     * SDK中注销成功
                     */
                    @Override
                    public void onLogoutSuccess(String logout_info) {
                        Log.d("kxd", "Demo logout success , msg = " + logout_info);
                        logoutCallback(0, logout_info);
                    }

                    /**
                     * SDK中注销失败
                     */
                    @Override
                    public void onLogoutFailed(String msg) {
                        logoutCallback(-100, msg);
                    }
                });
            }
        });
    }

    //支付的回调
    private static void payCallback(final int funcId, final String info){
        // Posts to the GL thread like the other callbacks. Each id gets exactly one call and is
        // then released, so it must not be reused after a payment result.
        rootActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(funcId, info);
                Cocos2dxLuaJavaBridge.releaseLuaFunction(funcId);
            }
        });
    }

    //支付SDK
    public static void payProduct(final String info, final int funcId){
        // Each result goes to the id of the payProduct call that the SDK answers.
        rootActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String title = "";
                String product_id = "";
                // The timestamp default is overwritten by the parsed value on success. It only
                // shows up in the failure log line, because any parse error stops the payment.
                String outorder_id = System.currentTimeMillis()+"";
                String body = "";
                String price = "";
                boolean cango = true;
                try{
                    // A non-JSON info string, or any missing key among the five, throws
                    // JSONException. A numeric value such as a price of 6 is accepted and turned
                    // into its string form.
                    JSONObject temp = new JSONObject(info);
                    title = temp.getString("title");
                    product_id = temp.getString("product_id");
                    outorder_id = temp.getString("outorder_id");
                    body = temp.getString("body");
                    price = temp.getString("price");
                    Log.d("kxd", "1_____"+title+"_"+product_id+"_"+outorder_id+"_"+body+"_"+price);
                }catch (JSONException e){
                    e.printStackTrace();
                    // Example: info without "body" reads title, product_id and outorder_id, then
                    // throws. cango becomes false, no payment starts, and Lua gets code "-100".
                    cango = false;
                    Log.d("kxd", "2_____"+title+"_"+product_id+"_"+outorder_id+"_"+body+"_"+price);
                }
                if(cango){
                    // 组装支付时的扩展信息
                    final String extra = "";
                    JuHePayInfo juHePayInfo = new JuHePayInfo();
                    // 商品名称
                    juHePayInfo.setProductName(title);
                    // 商品描述
                    juHePayInfo.setProductDesc(body);
                    // 商品id
                    juHePayInfo.setProductId(product_id);
                    // 透传参数
                    juHePayInfo.setExtra(extra);
                    // 商品数量
                    juHePayInfo.setProductNumber("1");
                    // 商品价格
                    juHePayInfo.setProductPrice(price);

                    // 订单id
                    juHePayInfo.setCpOrderId(outorder_id);
                    // 角色id
                    juHePayInfo.setRoleId("1");
                    // 角色名称或昵称
                    juHePayInfo.setRoleName("1");
                    juHePayInfo.setRoleLevel("1");
                    // 服务器id
                    juHePayInfo.setServerId("1");
                    // 服务器名称
                    juHePayInfo.setServerName("1");
                    // 调起支付方法
                    JuHeSdk.getInstance().doJuHePay(juHePayInfo, new OnPayCallBack() {
                        @Override
                        public void onPaySuccess(String pay_info) {
                            Log.d("kxd", "Demo pay success , msg = " + pay_info);
                            JSONObject sendObject = new JSONObject();
                            try {
                                // Codes are strings in every pay payload, so Lua sees "0" for
                                // success and the SDK's own errorcode string for failure.
                                sendObject.put("code", "0");
                                sendObject.put("msg", pay_info);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            payCallback(funcId, sendObject.toString());
                        }

                        @Override
                        public void onPayFailed(String errorcode, String errorMsg, String extra) {
                            Log.d("kxd", "Demo pay failed, errorcode = " + errorcode + ", errorMsg = " + errorMsg);
                            JSONObject sendObject = new JSONObject();
                            try {
                                sendObject.put("code", errorcode);
                                sendObject.put("msg", errorMsg);
                                sendObject.put("ext", extra);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            payCallback(funcId, sendObject.toString());
                        }
                    });
                }else{
                    // A parse failure gives code "-100" with a text message and no ext key, and
                    // the SDK is never called.
                    JSONObject sendObject = new JSONObject();
                    try {
                        sendObject.put("code", "-100");
                        sendObject.put("msg", "支付参数解析错误");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    payCallback(funcId, sendObject.toString());
                }
            }
        });
    }

    // 显示悬浮窗
    public static void showFloat(){
        ((Activity) Cocos2dxActivity.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // These UI-only calls take no Lua id and return nothing to Lua.
                JuHeSdk.getInstance().doJuHeShowFloat();
            }
        });
    }

    // 隐藏悬浮窗
    public static void hideFloat(){
        ((Activity) Cocos2dxActivity.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JuHeSdk.getInstance().doJuHeHideFloat();
            }
        });
    }

    // SDK退出
    public static void showSdkExitUI(String json) throws JSONException{
        ((Activity) Cocos2dxActivity.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // No result is sent back to Lua from this exit flow, and the json argument is not
                // read.
                JuHeSdk.getInstance().doJuHeAppExit(new OnAppExitCallBack() {
                    @Override
                    public void ChannelSDKExit() {
                        // The container finishes the activity and ends the process after this.
                    }
                });
            }
        });
    }

    // 打开SDK游戏中心
    public static void showGameCenter() {
        ((Activity) Cocos2dxActivity.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Like the floating window calls, this is posted to the UI thread with no Lua
                // callback.
                JuHeSdk.getInstance().doJuHeShowGameCenter();
            }
        });
    }

    public static void openForum() {
    }

    // 角色创建上报
    public static void createRole(final String info) {
        ((Activity) Cocos2dxActivity.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String role_create_time = "";
                String role_id = "";
                String role_level = "";
                String role_name = "";
                String server_id = "";
                String server_name = "";
                // verify becomes true only after all six keys are read. A missing key or bad JSON
                // therefore submits nothing and tells Lua nothing; the only trace is the printed
                // stack trace.
                boolean verify = false;
                try{
                    JSONObject temp = new JSONObject(info);
                    role_create_time = temp.getString("role_create_time");
                    role_id = temp.getString("role_id");
                    role_level = temp.getString("role_level");
                    role_name = temp.getString("role_name");
                    server_id = temp.getString("server_id");
                    server_name = temp.getString("server_name");
                    verify = true;
                }catch (JSONException e){
                    e.printStackTrace();
                }
                if(verify){
                    JuHeGameData juHeGameData = new JuHeGameData();
                    // 角色创建时间
                    juHeGameData.setRoleCreateTime(role_create_time);
                    // 角色id
                    juHeGameData.setRoleId(role_id);
                    // 角色等级
                    juHeGameData.setRoleLevel(role_level);
                    // 角色名称或昵称
                    juHeGameData.setRoleName(role_name);
                    // 服务器id
                    juHeGameData.setServerId(server_id);
                    // 服务器名称
                    juHeGameData.setServerName(server_name);
                    // The three role reporters parse the same six keys. They differ only in the
                    // JuHeConstants type passed here, and in the extra log line in roleLogin.
                    JuHeSdk.getInstance().doJuHeSubmitGameData(juHeGameData, JuHeConstants.JUHE_DATA_CREATE_ROLE);
                }
            }
        });
    }

    //提取字符串中的数字
    public static String getStrNum(String str){
        // A null str throws NullPointerException here.
        str = str.trim();
        Pattern p = Pattern.compile("[^0-9]");
        Matcher m = p.matcher(str);
        // Every character outside 0 to 9 is removed, including signs and decimal points. Example:
        // " S12-3a " becomes "123", "-1.5" becomes "15", and a string with no digits becomes "".
        str = m.replaceAll("").trim();
        return str;
    }

    // 用户登录成功上报
    public static void roleLogin(final String info) {
        ((Activity) Cocos2dxActivity.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String role_create_time = "";
                String role_id = "";
                String role_level = "";
                String role_name = "";
                String server_id = "";
                String server_name = "";
                boolean verify = false;
                try{
                    JSONObject temp = new JSONObject(info);
                    role_create_time = temp.getString("role_create_time");
                    role_id = temp.getString("role_id");
                    role_level = temp.getString("role_level");
                    role_name = temp.getString("role_name");
                    server_id = temp.getString("server_id");
                    server_name = temp.getString("server_name");
                    verify = true;
                }catch (JSONException e){
                    e.printStackTrace();
                }
                if(verify){
                    JuHeGameData juHeGameData = new JuHeGameData();
                    // 角色创建时间
                    juHeGameData.setRoleCreateTime(role_create_time);
                    // 角色id
                    juHeGameData.setRoleId(role_id);
                    // 角色等级
                    juHeGameData.setRoleLevel(role_level);
                    // 角色名称或昵称
                    juHeGameData.setRoleName(role_name);
                    // 服务器id
                    juHeGameData.setServerId(server_id);
                    // 服务器名称
                    juHeGameData.setServerName(server_name);
                    // The data is submitted as a role login, from the same six keys that
                    // createRole parses.
                    JuHeSdk.getInstance().doJuHeSubmitGameData(juHeGameData, JuHeConstants.JUHE_DATA_ROLE_LOGIN);
                    Log.d("kxd", "do  JUHE_DATA_ROLE_LOGIN2========= ");
                }
            }
        });
    }

    // 用户升级上报
    public static void roleLevelUp(final String info) {
        ((Activity) Cocos2dxActivity.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String role_create_time = "";
                String role_id = "";
                String role_level = "";
                String role_name = "";
                String server_id = "";
                String server_name = "";
                boolean verify = false;
                try{
                    JSONObject temp = new JSONObject(info);
                    role_create_time = temp.getString("role_create_time");
                    role_id = temp.getString("role_id");
                    role_level = temp.getString("role_level");
                    role_name = temp.getString("role_name");
                    server_id = temp.getString("server_id");
                    server_name = temp.getString("server_name");
                    verify = true;
                }catch (JSONException e){
                    e.printStackTrace();
                }
                if(verify){
                    JuHeGameData juHeGameData = new JuHeGameData();
                    // 角色创建时间
                    juHeGameData.setRoleCreateTime(role_create_time);
                    // 角色id
                    juHeGameData.setRoleId(role_id);
                    // 角色等级
                    juHeGameData.setRoleLevel(role_level);
                    // 角色名称或昵称
                    juHeGameData.setRoleName(role_name);
                    // 服务器id
                    juHeGameData.setServerId(server_id);
                    // 服务器名称
                    juHeGameData.setServerName(server_name);
                    // The data is submitted as a level-up. role_level is passed on as the string
                    // received and is not checked against earlier reports.
                    JuHeSdk.getInstance().doJuHeSubmitGameData(juHeGameData, JuHeConstants.JUHE_DATA_ROLE_LEVELUP);
                }
            }
        });
    }

    public static void enterForeground() {
    }
}
