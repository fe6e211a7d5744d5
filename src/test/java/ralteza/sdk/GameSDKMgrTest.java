package ralteza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ldsg.easygame.GameTest;

import org.json.JSONObject;
import org.junit.Test;

public class GameSDKMgrTest extends GameTest {

    @Test
    public void initReachesTheChannelAndAnswersLua() throws Exception {
        GameSDKMgr.initSdk(1);
        JSONObject init = new JSONObject(lua("function 1"));
        assertEquals("V1.0.3", init.getString("channel_sdk_version"));
        assertTrue(GameSDKMgr.getInitStatus());
    }
}
