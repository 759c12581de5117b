package org.cocos2dx.cpp;

import android.app.Activity;

/**
 * The game's launcher activity; it loads the game's native library, which holds JniTestHelper's natives.
 */
public class AppActivity extends Activity
{
    static
    {
        System.loadLibrary("cocos2dcpp");
    }
}
