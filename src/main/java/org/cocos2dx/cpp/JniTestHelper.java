/*
 * Declares static native methods whose bodies come from a JNI library.
 */
package org.cocos2dx.cpp;

public class JniTestHelper
{
    public static native void payPointResult(int wParam, String user, String password);
    public static native void exitGameForAndrew();
}
