/*
 * Launches AppActivity so its static block loads the native library, then calls two JniTestHelper
 * natives to check that they link.
 */
package org.cocos2dx.cpp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest
{
    @Test
    public void launchLinksTheNatives()
    {
        Robolectric.buildActivity(AppActivity.class).setup();
        JniTestHelper.payPointResult(7, "player", "secret");
        JniTestHelper.exitGameForAndrew();
    }
}
