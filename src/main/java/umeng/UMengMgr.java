/*
 * Forwards custom analytics events from the Cocos2d-x game, each an event ID plus a label, to the
 * Umeng SDK.
 */
package umeng;

import com.umeng.analytics.MobclickAgent;

import org.cocos2dx.lib.Cocos2dxActivity;

public class UMengMgr {

    //友盟自定义事件
    public static void sendUmengCustomEvent(String eventID, String label) {
        // Umeng's onEvent needs an Android context, taken here from the shared Cocos2dx activity.
        MobclickAgent.onEvent(Cocos2dxActivity.getContext(), eventID, label);
    }

}
