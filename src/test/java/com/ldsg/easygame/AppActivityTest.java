/*
 * Checks that starting AppActivity registers it with HHObject and AlarmHelper, and that its
 * lifecycle calls show up in EgSDK.lastActivityEvent.
 */
package com.ldsg.easygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.easygame.union.api.EgSDK;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import ralteza.model.HHObject;
import ralteza.push.AlarmHelper;

public class AppActivityTest extends GameTest {

    @Test
    public void startStoresTheActivityAndPassesItsLifecycleToTheChannel() {
        assertSame(activity, HHObject._rootActivity);
        assertSame(activity, HHObject.rootActivity());
        assertEquals(AppActivity.class, AlarmHelper.getMainClass());
        // GameTest's setup() ran create, start and resume, so the last recorded event is resume.
        assertEquals("resume", EgSDK.lastActivityEvent);

        // A second activity is built so that pause, stop and destroy can be driven one step at a
        // time.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        controller.pause();
        assertEquals("pause", EgSDK.lastActivityEvent);
        // Both stop and destroy run, and only the last event, destroy, is compared.
        controller.stop().destroy();
        assertEquals("destroy", EgSDK.lastActivityEvent);
    }
}
