// Stand-in for the Cocos2d-x engine's script bridge (the game engine, outside code not rebuilt here): the log is what the game receives.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    /**
     * Hands the script to the game: writes it to the log.
     */
    public static void evalString(String script) {
        // Cocos2d-x runs the script in its JavaScript engine instead.
        Log.i(TAG, script);
    }
}
