// Stand-in for the Cocos2d-x engine's host activity (the game engine, outside code not rebuilt here).
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AppActivity extends Activity {

    /**
     * Runs the task on the engine's GL thread, which is the main looper here.
     */
    public void runOnGLThread(Runnable runnable) {
        // Cocos2d-x queues it on its separate GL render thread instead.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
