/*
 * Stand-in for the game's native library libmain.so: no game, only the JNI entry that
 * WindowMetricsBridge calls. It logs the five values it receives through android.util.Log with
 * tag "main", so a run or a test can read what native code got.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_mu_shared_WindowMetricsBridge_updateWindowInsetsNative(
        JNIEnv *env, jclass clazz, jint left, jint top, jint right, jint bottom, jint ime) {
    char text[160];
    snprintf(text, sizeof text, "updateWindowInsetsNative left=%d top=%d right=%d bottom=%d ime=%d",
             (int) left, (int) top, (int) right, (int) bottom, (int) ime);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "main"), (*env)->NewStringUTF(env, text));
}
