package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Cocos2d-x engine's activity (the engine is not rebuilt). The main looper stands
 * for the GL thread, and the activity makes itself what Cocos2dxHelper.getActivity() returns.
 */
public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cocos2dxHelper.sActivity = this;
    }

    /** Queues the task on the thread that stands for the GL thread. */
    public void runOnGLThread(Runnable runnable) {
        // Runs on the main thread, unlike the engine, which queues it on the GL render thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
