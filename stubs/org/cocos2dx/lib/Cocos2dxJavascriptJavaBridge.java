package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x engine's bridge to the game's script engine (the engine is not
 * rebuilt): it logs each script it is handed, so that a run reads what reached the game.
 */
public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        // Only logs, unlike the engine, which evaluates the string as script.
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
