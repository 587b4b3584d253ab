/* Stand-in for the native game engine libGame, which is not part of this project: it exports the
 * natives that com.frame.GameMG declares, prints each call with its arguments on standard output
 * (through the JVM's System.out, so that it shows among the test output), returns 1 where an int
 * is due and renders nothing. */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

static void Print(JNIEnv *env, const char *format, ...)
{
	char line[128];
	va_list args;
	va_start(args, format);
	vsnprintf(line, sizeof line, format, args);
	va_end(args);
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jobject out = (*env)->GetStaticObjectField(env, system,
			(*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;"));
	jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
}

JNIEXPORT jint JNICALL Java_com_frame_GameMG_InitGame(JNIEnv *env, jclass cls, jint sys, jint width, jint height, jobject bitmap, jobject mg)
{
	Print(env, "InitGame %d %d %d", sys, width, height);
	return 1;
}

JNIEXPORT jint JNICALL Java_com_frame_GameMG_PostMessage(JNIEnv *env, jclass cls, jint message, jint p1, jint p2)
{
	Print(env, "PostMessage %d %d %d", message, p1, p2);
	return 1;
}

JNIEXPORT void JNICALL Java_com_frame_GameMG_OnSoundComplete(JNIEnv *env, jclass cls)
{
	Print(env, "OnSoundComplete");
}
