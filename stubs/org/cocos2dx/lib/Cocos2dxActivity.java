/*
 * Stand-in for the Cocos2d-x engine's activity, which is not part of this project. It keeps the
 * activity last created as the context the game's Java code reads, and runs GL-thread tasks on
 * the main thread, as there is no GL thread here.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
    }

    /**
     * Cocos2d-x instead queues the task on its GLSurfaceView's render thread.
     */
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
