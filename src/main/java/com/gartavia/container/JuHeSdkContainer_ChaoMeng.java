package com.gartavia.container;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.easygame.union.api.EgSDK;
import com.easygame.union.api.OnExitListener;
import com.easygame.union.api.OnLoginListener;
import com.easygame.union.api.OnPayListener;
import com.easygame.union.api.PayInfo;
import com.easygame.union.api.RoleInfo;
import com.gartavia.callback.OnAppExitCallBack;
import com.gartavia.callback.OnChannelLoginCallback;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnLogoutCallBack;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.callback.OnShiMingCallBack;
import com.gartavia.utils.ChannelUserInfo;
import com.gartavia.utils.JuHeConstants;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notes:聚合超萌SDK容器类
 */
public class JuHeSdkContainer_ChaoMeng implements IContainer {
	private Activity activity;
	/**
	 * Assigned only in doChannelLogin, yet the logout and switch-account methods also call it, so
	 * doChannelLogin must have run before either of them.
	 */
	private OnChannelLoginCallback lcb;
	private OnPayCallBack pcb;

	/**
	 * Filled by mOnLoginListener after a successful channel login; none is set before that.
	 */
	private String accesstokenString;
	private String userid_chaomeng;
	private boolean isLandScape = false;
	private String username_chaomeng;

	/**游戏参数**/
	private String server_id;
	/**
	 * These role and server values are cached by doChannelSubmitGameData and read later by
	 * doChannelPay and doChannelAppExit; until the game submits data they stay null.
	 */
	private String server_name;
	private String role_id;
	private String role_name;
	private String role_level;

	/**计费参数**/
	private String juhe_orderId;
	private String juhe_price;

	@Override
	public String getChannelSdkVersion() {
		return "V1.0.3";
	}

	@Override
	public void doChannelInit(Activity activity, OnInitCallBack icb) {
		// Every EgSDK call in this class uses this stored activity; onCreate also assigns it.
		this.activity = activity;
		Log.d("kxd", "do chaomeng init"); 
		// No channel SDK call is made here; success is reported straight away with a null
		// argument.
		icb.onInitSuccess(null);
	}

	@Override
	public void doChannelLogin(OnChannelLoginCallback lcb) {
		Log.d("kxd", "do chaomeng login");
		this.lcb = lcb;
		// The result comes back asynchronously through mOnLoginListener, which forwards it to lcb.
		EgSDK.invokeLogin(activity, mOnLoginListener);
		
	}

	@Override
	public void doChannelSwitchAccount(OnLogoutCallBack logoutcb) {
		// The logoutcb argument is not used; the logout result is sent through the login callback
		// lcb instead.
		EgSDK.invokeLogout(activity);
		lcb.onLogoutSuccess("logout success");
		
	}

	@Override
	public void doChannelLogout(OnLogoutCallBack logoutcb) {
		Log.d("kxd", "do chaomeng logout");
		EgSDK.invokeLogout(activity);
		lcb.onLogoutSuccess("logout success");
	}

	@Override
	public void doChannelShowGameCenter() {

	}

	@Override
	public void doChannelShowFloat() {
		Log.d("kxd", "do chaomeng ShowFloat");

	}

	@Override
	public void doChannelShowFloat(Activity activity) {
		Log.d("kxd", "do chaomeng ShowFloat");

	}

	@Override
	public void doChannelHideFloat() {
		Log.d("kxd", "do chaomeng HideFloat");

	}

	@Override
	public void doChannelPay(JuHePayInfo juhepayInfo, OnPayCallBack pcb) {
		Log.d("kxd", "do chaomeng Pay");
		// Kept so that mOnPayListener can report the channel's payment result to the caller.
		this.pcb = pcb;
		PayInfo payInfo = new PayInfo();
		// The product price must be plain integer text, such as "600" becoming 600; any other text
		// makes parseInt throw NumberFormatException before the channel is called.
		payInfo.setPrice(Integer.parseInt(juhepayInfo.getProductPrice()));
		payInfo.setPriceUnit(0);
		payInfo.setOrderId(juhepayInfo.getJuHeOrderId());
		// Server and role values come from the most recent doChannelSubmitGameData call, not from
		// juhepayInfo.
		payInfo.setServerId(server_id);
		payInfo.setServerName(server_name);
		payInfo.setRoleId(role_id);
		payInfo.setRoleName(role_name);
		payInfo.setRoleLevel(role_level);
		// The aggregate order id goes into the order id and into both ext fields.
		payInfo.setExt1(juhepayInfo.getJuHeOrderId());
		payInfo.setExt2(juhepayInfo.getJuHeOrderId());
		EgSDK.invokePay(activity, payInfo, mOnPayListener);
	}

	@Override
	public void doChannelSubmitGameData(JuHeGameData gameData, String dataType) {
		Log.d("kxd", "do chaomeng SubmitGameData " + dataType);
		// The cache is updated for every dataType, before the type is checked; a type that matches
		// no branch below only refreshes these fields.
		role_id = gameData.getRoleId();
		role_name = gameData.getRoleName();
		server_id = gameData.getServerId();
		server_name = gameData.getServerName();
		role_level = gameData.getRoleLevel();
		// dataType must not be null, since equals is called on it.
		if (dataType.equals(JuHeConstants.JUHE_DATA_CREATE_ROLE)) {
			JSONObject actionParam = new JSONObject();
			try {
				actionParam.put("userid", userid_chaomeng);
				actionParam.put("serverid", gameData.getServerId());
			} catch (JSONException e) {

				e.printStackTrace();
			}
		} else if (dataType.equals(JuHeConstants.JUHE_DATA_ROLE_LEVELUP)) {
			// Level-up and role-login build the same RoleInfo from the cached fields; they differ
			// only in the EgSDK call they make.
			RoleInfo roleInfo = new RoleInfo();
			roleInfo.setRoleId(role_id);
			roleInfo.setRoleName(role_name);
			roleInfo.setRoleLevel(role_level);
			roleInfo.setServerId(server_id);
			roleInfo.setServerName(server_name);
			EgSDK.onRoleInfoChange(roleInfo);
		} else if (dataType.equals(JuHeConstants.JUHE_DATA_ROLE_LOGIN)) {
			RoleInfo roleInfo = new RoleInfo();
			roleInfo.setRoleId(role_id);
			roleInfo.setRoleName(role_name);
			roleInfo.setRoleLevel(role_level);
			roleInfo.setServerId(server_id);
			roleInfo.setServerName(server_name);
			Log.d("kxd", "do chaomeng JUHE_DATA_ROLE_LOGIN========= ");
			EgSDK.onEnterGame(roleInfo);
		}

	}

	// 超萌渠道sdk登录的监听回调处理
	private OnLoginListener mOnLoginListener = new OnLoginListener() {

		@Override
		public void onLoginSuccess(Bundle data) {
			// The user id is read from the Bundle key "key_user_id" and is also used as the
			// username.
			String userId = data.getString("key_user_id");
			String token = data.getString("key_token");
			userid_chaomeng = userId;
			accesstokenString = token;
			username_chaomeng = userId;
			
			ChannelUserInfo channelUserInfo = new ChannelUserInfo();
			// The device id field holds a fixed channel tag, not a real device identifier.
			channelUserInfo.setChannel_deviceid("chaomengsdk");
			channelUserInfo.setChannel_token(accesstokenString);
			channelUserInfo.setChannel_userid(userid_chaomeng);
			channelUserInfo.setChannel_username(username_chaomeng);
			lcb.onLoginSuccess(channelUserInfo);
		}

		@Override
		public void onLoginFailed(String errorMsg) {
			// Appending "" turns a null errorMsg into the text "null"; the error code passed on is
			// always "-1".
			lcb.onLoginFailed(errorMsg + "", "chaomengsdk login failed", "-1");
		}

	};
	// 超萌渠道sdk支付的监听回调处理
	private OnPayListener mOnPayListener = new OnPayListener() {

		@Override
		public void onPaySuccess(Bundle data) {
			// The order id is taken from the channel's Bundle under "key_order_id".
			String order_id = data.getString("key_order_id");
			pcb.onPaySuccess(order_id);
		}

		@Override
		public void onPayFailed(String errorMsg) {
			// The channel message fills the first two arguments, and the third is empty.
			pcb.onPayFailed(errorMsg + "", errorMsg, "");
		}

		@Override
		public void onPayCancel() {
		}
		
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Lifecycle events are forwarded to EgSDK; this method and onNewIntent use the stored
		// activity, while the others use the activity passed in.
		EgSDK.onActivityResult(activity, requestCode, resultCode, data);

	}

	@Override
	public void onBackPressed(Activity activity) {
		EgSDK.onActivityBackPressed(activity);

	}

	@Override
	public void onDestroy(Activity activity) {
		EgSDK.onActivityDestroy(activity);

	}

	@Override
	public void onNewIntent(Intent intent) {
		EgSDK.onActivityNewIntent(activity, intent);

	}

	@Override
	public void onPause(Activity activity) {
		Log.d("kxd", "do chaomeng onPause========= ");
		EgSDK.onActivityPause(activity);

	}

	@Override
	public void onRestart(Activity activity) {
		Log.d("kxd", "do chaomeng onRestart========= ");
		EgSDK.onActivityRestart(activity);

	}

	@Override
	public void onResume(Activity activity) {
		Log.d("kxd", "do chaomeng onResume========= ");
		EgSDK.onActivityResume(activity);

	}

	@Override
	public void onStart(Activity activity) {
		Log.d("kxd", "do chaomeng onStart========= ");
		EgSDK.onActivityStart(activity);
	}

	@Override
	public void onStop(Activity activity) {
		Log.d("kxd", "do chaomeng onStop========= ");
		EgSDK.onActivityStop(activity);

	}

	@Override
	public void onCreate(Activity activity) {
		// Storing the activity here means EgSDK calls that happen before doChannelInit already
		// have one.
		this.activity = activity;
		EgSDK.onActivityCreate(activity);

	}

	@Override
	public void doChannelAppExit(final OnAppExitCallBack exit) {
		RoleInfo roleInfo = new RoleInfo();
		roleInfo.setRoleId(role_id);
		roleInfo.setRoleName(role_name);
		roleInfo.setRoleLevel(role_level);
		roleInfo.setServerId(server_id);
		roleInfo.setServerName(server_name);
		// Exit goes through the channel's exit flow using the cached role data; the game is
		// notified only when the SDK confirms the exit.
		EgSDK.invokeExit(activity,roleInfo, new OnExitListener() {
			
			@Override
			public void onSdkExit() {
				// After notifying the game, the activity is finished and the process is killed, so
				// nothing runs after this listener.
				exit.ChannelSDKExit();
				activity.finish();
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
			}
		});

	}

	@Override
	public void doChannelShiMing(int aFlag, OnShiMingCallBack aSMCallBack) {

	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// The permission result is only logged and is not passed on to EgSDK.
		Log.d("kxd", "channel onRequestPermissionsResult");

	}

	

}
