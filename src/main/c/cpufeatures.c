/*
 * libCPUFeatures: tells MainActivity whether it runs on an ARMv7 processor, which picks the
 * ImageHelper build to load.
 */
#include <jni.h>

JNIEXPORT jboolean JNICALL
Java_com_ralsarex_pixstack_MainActivity_isARMv7(JNIEnv *env, jclass cls)
{
#if defined(__ARM_ARCH) && __ARM_ARCH == 7
	return JNI_TRUE;
#else
	return JNI_FALSE;
#endif
}
