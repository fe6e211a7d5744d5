/*
 * Checks that HHObject's JSON bridge dispatches to GameSDKMgr by className and methodName, and
 * that callLuaFunction values reach Lua.
 */
package ralteza.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.easygame.union.api.EgSDK;
import com.ldsg.easygame.GameTest;

import org.json.JSONObject;
import org.junit.Test;

import ralteza.sdk.GameSDKMgrTest;

public class HHObjectTest extends GameTest {

    /**
     * Prepends className and methodName by dropping the JSON object's opening brace. For example,
     * call("payProduct", "{\"a\":1}") gives
     * {"className":"ralteza.sdk.GameSDKMgr","methodName":"payProduct","a":1}.
     */
    private static String call(String methodName, String json) {
        return "{\"className\":\"ralteza.sdk.GameSDKMgr\",\"methodName\":\"" + methodName + "\"," + json.substring(1);
    }

    @Test
    public void callStaticFunctionNoneReachesTheNamedMethod() throws Exception {
        HHObject.callStaticFunctionNone(call("payProduct", GameSDKMgrTest.order("o-5")), 11);
        assertEquals("o-5", EgSDK.lastPayInfo.getOrderId());
        // The pay result delivered to function 11 carries msg "unpaid".
        assertEquals("unpaid", new JSONObject(lua("function 11")).getString("msg"));

        // -1 is passed as the function id; the role login is checked only on EgSDK's side.
        HHObject.callStaticFunctionNone(call("roleLogin", GameSDKMgrTest.role("r5", "1")), -1);
        assertEquals("r5", EgSDK.lastRoleInfo.getRoleId());

        EgSDK.lastPayInfo = null;
        // Without a className, payProduct is not reached and function 12 never receives a value.
        HHObject.callStaticFunctionNone("{\"methodName\":\"payProduct\"," + GameSDKMgrTest.order("o-6").substring(1), 12);
        assertNull(EgSDK.lastPayInfo);
        assertNull(lua("function 12"));

        HHObject.callLuaFunction(13, "done");
        // callLuaFunction passes the value to Lua as it is.
        assertEquals("done", lua("function 13"));
    }
}
