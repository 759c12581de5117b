/* Stand-in for the game's native library, libcocos2dcpp (engine and game code, not here): it
 * decides and pays nothing, and reports each call of JniTestHelper's natives on stderr. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_JniTestHelper_payPointResult(JNIEnv *env, jclass c, jint wParam, jstring user, jstring password)
{
    const char *name = (*env)->GetStringUTFChars(env, user, NULL);
    fprintf(stderr, "payPointResult wParam=%d user=%s\n", wParam, name);
    (*env)->ReleaseStringUTFChars(env, user, name);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_JniTestHelper_exitGameForAndrew(JNIEnv *env, jclass c)
{
    fprintf(stderr, "exitGameForAndrew\n");
}
