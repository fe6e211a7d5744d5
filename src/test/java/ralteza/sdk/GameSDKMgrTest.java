/*
 * Drives GameSDKMgr's static entry points the way Lua does, passing numbered callback ids, and
 * checks two things: what reaches the EgSDK stub (its last order, role event and exit role) and
 * the string the test reads back for each numbered Lua function. GameSDKMgr and EgSDK both keep
 * static state that outlives a test. So the init test resets GameSDKMgr's fields by reflection,
 * and every EgSDK switch (login error, pay allowed) is turned back off in a finally block. Pay and
 * exit rely on a role reported earlier in the same test, so those steps must stay in order.
 */
package ralteza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetManager;
import android.content.res.Resources;

import com.easygame.union.api.EgSDK;
import com.ldsg.easygame.GameTest;

import java.lang.reflect.Field;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class GameSDKMgrTest extends GameTest {

    /**
     * Only the id and level vary, and both go in unquoted-escaped, so they must hold no quote or
     * backslash. For example, role("r1", "10") gives role_id "r1" and role_level "10", with every
     * value sent as a JSON string.
     */
    public static String role(String id, String level) {
        return "{\"role_create_time\":\"1700000000\",\"role_id\":\"" + id + "\",\"role_level\":\"" + level
                + "\",\"role_name\":\"Hero\",\"server_id\":\"1\",\"server_name\":\"S1\"}";
    }

    /**
     * The price is the string "600", yet the pay test expects PayInfo.getPrice() to be the int
     * 600, so GameSDKMgr has to parse it. Only outorder_id varies between orders.
     */
    public static String order(String orderId) {
        return "{\"title\":\"gems\",\"product_id\":\"gem60\",\"outorder_id\":\"" + orderId
                + "\",\"body\":\"60 gems\",\"price\":\"600\"}";
    }

    /**
     * Passes a null receiver because the field is static. A renamed field makes getDeclaredField
     * throw NoSuchFieldException, so a rename in GameSDKMgr needs the same rename here.
     */
    private static void setStatic(String name, Object value) throws Exception {
        Field field = GameSDKMgr.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @Test
    public void initReachesTheChannelOnceAndReplaysItsResult() throws Exception {
        // Another test in this JVM may have initialised the SDK already.
        setStatic("initStatus", false);
        // With both fields cleared, initSdk(1) should take the path that reaches the channel,
        // which the single "do chaomeng init" log line proves.
        setStatic("sdkState", 0);
        GameSDKMgr.initSdk(1);
        JSONObject init = new JSONObject(lua("function 1"));
        assertEquals("V1.0.3", init.getString("channel_sdk_version"));
        assertTrue(GameSDKMgr.getInitStatus());

        // The second call must get the same JSON as function 1 without a second init log under tag
        // "kxd", so the result is replayed rather than fetched again.
        GameSDKMgr.initSdk(2);
        assertEquals(init.toString(), lua("function 2"));
        long inits = ShadowLog.getLogsForTag("kxd").stream().filter(l -> l.msg.equals("do chaomeng init")).count();
        assertEquals(1, inits);
    }

    @Test
    public void loginAnswersTheChannelAccountOrTheFailure() throws Exception {
        // The stub signs in STAND_IN_USER_ID with a random UUID token, so the token can only be
        // checked as non-empty.
        GameSDKMgr.login(3);
        JSONObject user = new JSONObject(lua("function 3"));
        assertEquals("0", user.getString("code"));
        assertEquals(EgSDK.STAND_IN_USER_ID, user.getString("channel_userid"));
        assertEquals(EgSDK.STAND_IN_USER_ID, user.getString("juhe_userid"));
        assertFalse(user.getString("juhe_token").isEmpty());

        // The stub then calls onLoginFailed("timeout"). The answer is expected to carry the
        // message as code and "-1" as ext. The finally block restores normal logins for later
        // tests.
        EgSDK.setLoginError("timeout");
        try {
            GameSDKMgr.login(4);
        } finally {
            EgSDK.setLoginError(null);
        }
        JSONObject failure = new JSONObject(lua("function 4"));
        assertEquals("timeout", failure.getString("code"));
        assertEquals("-1", failure.getString("ext"));
    }

    @Test
    public void logoutCallsLuaGlobalHHGameLogout() {
        GameSDKMgr.login(5);
        // The stub's invokeLogout does nothing, so the empty string on the HHGameLogout global has
        // to come from GameSDKMgr itself.
        GameSDKMgr.logout(6);
        assertEquals("", lua("global HHGameLogout"));
    }

    @Test
    public void payHandsTheOrderWithTheLastRoleToTheChannel() throws Exception {
        // The role must be reported first, because the order is expected to carry role_id "r1".
        GameSDKMgr.roleLogin(role("r1", "10"));
        GameSDKMgr.payProduct(order("o-1"), 7);
        assertEquals(600, EgSDK.lastPayInfo.getPrice());
        assertEquals("o-1", EgSDK.lastPayInfo.getOrderId());
        assertEquals("r1", EgSDK.lastPayInfo.getRoleId());
        // By default the stub answers onPayFailed("unpaid"), and that text is expected in msg.
        assertEquals("unpaid", new JSONObject(lua("function 7")).getString("msg"));

        // The stub now calls onPaySuccess with key_order_id set to the order id, so msg is
        // expected to be "o-2" with code "0".
        EgSDK.setPayAllowed(true);
        try {
            GameSDKMgr.payProduct(order("o-2"), 8);
        } finally {
            EgSDK.setPayAllowed(false);
        }
        JSONObject paid = new JSONObject(lua("function 8"));
        assertEquals("0", paid.getString("code"));
        assertEquals("o-2", paid.getString("msg"));

        // Lua sends a second order from the GL thread before the first answer: each answer
        // reaches its own function.
        Thread gl = new Thread(() -> {
            GameSDKMgr.payProduct(order("o-3"), 11);
            GameSDKMgr.payProduct(order("o-4"), 12);
        });
        gl.start();
        // join waits until both calls have returned, so only then is function 11's answer read.
        gl.join();
        assertEquals("unpaid", new JSONObject(lua("function 11")).getString("msg"));
    }

    @Test
    public void payWithAMissingKeyAnswersMinus100WithoutTheChannel() throws Exception {
        // Clearing lastPayInfo lets assertNull prove that invokePay was never reached. The order
        // lacks product_id and outorder_id, and the expected answer is "-100".
        EgSDK.lastPayInfo = null;
        GameSDKMgr.payProduct("{\"title\":\"gems\",\"price\":\"600\"}", 9);
        assertEquals("-100", new JSONObject(lua("function 9")).getString("code"));
        assertNull(EgSDK.lastPayInfo);
    }

    @Test
    public void roleReportsReachTheChannelAndOnlyWhenComplete() {
        GameSDKMgr.roleLogin(role("r1", "1"));
        assertEquals("onEnterGame", EgSDK.lastRoleEvent);
        GameSDKMgr.roleLevelUp(role("r1", "2"));
        assertEquals("onRoleInfoChange", EgSDK.lastRoleEvent);
        assertEquals("2", EgSDK.lastRoleInfo.getRoleLevel());

        // Cleared so that assertNull shows that neither createRole nor a report holding only
        // role_id produced a role event.
        EgSDK.lastRoleEvent = null;
        GameSDKMgr.createRole(role("r2", "1"));
        GameSDKMgr.roleLevelUp("{\"role_id\":\"r3\"}");
        assertNull(EgSDK.lastRoleEvent);
        // createRole sends no event, yet its role still becomes the one later orders carry.
        GameSDKMgr.payProduct(order("o-3"), 10);
        assertEquals("r2", EgSDK.lastPayInfo.getRoleId());
    }

    @Test
    public void exitPageOpensTheChannelDialogWithTheCurrentRole() throws Exception {
        // hasExitPage answers with an int, not a boolean.
        assertEquals(1, GameSDKMgr.hasExitPage());
        GameSDKMgr.roleLogin(role("r4", "3"));
        // The stub keeps the role and listener and never calls onSdkExit, so the process keeps
        // running.
        GameSDKMgr.showSdkExitUI("{}");
        assertEquals("r4", EgSDK.exitRoleInfo.getRoleId());
    }

    @Test
    public void channelSettingsAreTheFirstLineOfTheirAssets() {
        assertEquals("1001", GameSDKMgr.getChannelID());
        assertEquals("101", GameSDKMgr.getChannelSubID());
        assertEquals("1", GameSDKMgr.getDomainID());
        assertEquals("easygame", GameSDKMgr.getBuglyChannel());
        assertEquals("0000000000", GameSDKMgr.getBuglyAppID());
    }

    /** A game build that ships none of the setting assets. */
    public static class NoAssetsActivity extends Cocos2dxActivity {
        @Override
        public AssetManager getAssets() {
            return Resources.getSystem().getAssets();
        }
    }

    @Test
    public void missingSettingsFallBackAsWritten() {
        // setup runs onCreate, which makes this activity the context the stub's getContext returns
        // to the code under test.
        Robolectric.buildActivity(NoAssetsActivity.class).setup();
        assertEquals("", GameSDKMgr.getChannelID());
        // The sub id falls back to "1", while every other setting falls back to "".
        assertEquals("1", GameSDKMgr.getChannelSubID());
        assertEquals("", GameSDKMgr.getDomainID());
        assertEquals("", GameSDKMgr.getBuglyChannel());
        assertEquals("", GameSDKMgr.getBuglyAppID());
    }

    @Test
    public void getStrNumKeepsOnlyTheDigits() {
        // Every non-digit is dropped, dots and spaces included, so " v1.2.3a " becomes "123" and
        // "beta" becomes "".
        assertEquals("123", GameSDKMgr.getStrNum(" v1.2.3a "));
        assertEquals("", GameSDKMgr.getStrNum("beta"));
    }
}
