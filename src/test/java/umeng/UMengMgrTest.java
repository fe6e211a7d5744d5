/*
 * Checks that UMengMgr.sendUmengCustomEvent hands the event id and label to MobclickAgent.onEvent,
 * with the test's activity as context. A Robolectric shadow replaces onEvent and keeps its last
 * arguments in static fields, which the test reads.
 */
package umeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.ldsg.easygame.GameTest;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Registers the shadow, so every MobclickAgent.onEvent call in this class runs
 * ShadowMobclickAgent.onEvent instead.
 */
@Config(shadows = UMengMgrTest.ShadowMobclickAgent.class)
public class UMengMgrTest extends GameTest {

    /** MobclickAgent sends nothing without UMConfigure.init; this sees what it was given. */
    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        static Context context;
        static String event;

        @Implementation
        protected static void onEvent(Context c, String eventId, String label) {
            context = c;
            // Joins id and label with "/" so one assert checks both, e.g. "level_up" and "12" give
            // "level_up/12".
            event = eventId + "/" + label;
        }
    }

    @Test
    public void customEventReachesMobclickAgentWithTheActivity() {
        UMengMgr.sendUmengCustomEvent("level_up", "12");
        assertEquals("level_up/12", ShadowMobclickAgent.event);
        // assertSame demands the very activity instance from GameTest, not just an equal context.
        assertSame(activity, ShadowMobclickAgent.context);
    }
}
