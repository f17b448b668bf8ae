/*
 * Stand-in for the app's missing native libraries (native-lib, firebase-lib, crm-lib, sentry-lib,
 * cms-lib), built by the Maven build with gcc for this machine (pom.xml, target/native) and found
 * through java.library.path. It holds no value of the real libraries: every function returns a
 * Java system property of this machine, read on each call, or the plain local default below.
 *   hype.backend.host / hype.backend.port  base URL of the bank backend replacement (stubs/server)
 *   hype.firebase.*                        Firebase options; hype.sentry.dsn ("" = Sentry off)
 *   hype.cms.key / hype.crm.key            content keys the backend replacement expects
 */
#include <jni.h>
#include <stdio.h>

static jstring setting(JNIEnv *env, const char *key, const char *fallback) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                              "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, key),
                                                    (*env)->NewStringUTF(env, fallback));
}

/* http://<host>:<port><suffix>, the same for every environment tag */
static jstring backend_url(JNIEnv *env, const char *suffix) {
    jstring host = setting(env, "hype.backend.host", "127.0.0.1");
    jstring port = setting(env, "hype.backend.port", "8480");
    const char *h = (*env)->GetStringUTFChars(env, host, NULL);
    const char *p = (*env)->GetStringUTFChars(env, port, NULL);
    char url[512];
    snprintf(url, sizeof url, "http://%s:%s%s", h, p, suffix);
    (*env)->ReleaseStringUTFChars(env, host, h);
    (*env)->ReleaseStringUTFChars(env, port, p);
    return (*env)->NewStringUTF(env, url);
}

/* native-lib: it.hype.core.generics.environment */
JNIEXPORT jstring JNICALL
Java_it_hype_core_generics_environment_Environment_baseUrl(JNIEnv *env, jclass c, jstring envTag) {
    return backend_url(env, "");
}

JNIEXPORT jstring JNICALL
Java_it_hype_core_generics_environment_UrlEnvironment_gestPayUrl(JNIEnv *env, jclass c, jstring envName) {
    return backend_url(env, "/gestpay/");
}

/* the page whose presence (a 2xx answer) says the service is blocked; the replacement serves none */
JNIEXPORT jstring JNICALL
Java_it_hype_core_generics_environment_UrlEnvironment_getServiceBlockUrl(JNIEnv *env, jclass c) {
    return backend_url(env, "/service-block");
}

/* firebase-lib: it.hype.core.utils.FirebaseUtils */
JNIEXPORT jstring JNICALL
Java_it_hype_core_utils_FirebaseUtils_getApiKey(JNIEnv *env, jclass c, jboolean a) {
    return setting(env, "hype.firebase.apiKey", "Alocal-firebase-api-key-of-this-machine");
}

JNIEXPORT jstring JNICALL
Java_it_hype_core_utils_FirebaseUtils_getApplicationId(JNIEnv *env, jclass c, jboolean a, jboolean b) {
    return setting(env, "hype.firebase.applicationId", "1:1:android:1");
}

JNIEXPORT jstring JNICALL
Java_it_hype_core_utils_FirebaseUtils_getGcmSenderId(JNIEnv *env, jclass c, jboolean a) {
    return setting(env, "hype.firebase.gcmSenderId", "1");
}

JNIEXPORT jstring JNICALL
Java_it_hype_core_utils_FirebaseUtils_getDatabaseUrl(JNIEnv *env, jclass c, jboolean a) {
    return setting(env, "hype.firebase.databaseUrl", "");
}

JNIEXPORT jstring JNICALL
Java_it_hype_core_utils_FirebaseUtils_getProjectId(JNIEnv *env, jclass c, jboolean a) {
    return setting(env, "hype.firebase.projectId", "hype-local");
}

JNIEXPORT jstring JNICALL
Java_it_hype_core_utils_FirebaseUtils_getStorageBucket(JNIEnv *env, jclass c, jboolean a) {
    return setting(env, "hype.firebase.storageBucket", "");
}

/* sentry-lib, cms-lib, crm-lib */
JNIEXPORT jstring JNICALL
Java_it_hype_core_utils_SentryUtils_getId(JNIEnv *env, jclass c, jboolean a) {
    return setting(env, "hype.sentry.dsn", "");
}

JNIEXPORT jstring JNICALL
Java_it_hype_core_utils_CMSUtils_getId(JNIEnv *env, jclass c, jboolean a) {
    return setting(env, "hype.cms.key", "local-cms-key");
}

JNIEXPORT jstring JNICALL
Java_it_hype_core_repository_crm_CrmManagerImpl_getApiKey(JNIEnv *env, jclass c, jboolean a) {
    return setting(env, "hype.crm.key", "local-crm-key");
}
