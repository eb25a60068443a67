/*
 * Stand-in for the scale vendor's native driver behind com.talvaria.scales.driver.ScalesDriverJNI
 * (001_com), written from that class and its callers; it is not the vendor's library. Built by
 * stubs/libs into target/native/libscalesstandin.so, it is the library the ScalesDriver bundle
 * names (NativeLibs=scalesstandin). It simulates one scale: the load lying on it is the Java
 * system property scales.standin.load (grams, read at every command, default 0); zero, tare and
 * preset tare are kept here, and every weight is answered in grams with one decimal.
 * Each answer is "code@result@unit@scale" as ScalesDriver.parseJNIResult reads it (code 0 is ok,
 * the others are the ScalesDriverException codes).
 */
#include <jni.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define CLASS(name) Java_com_talvaria_scales_driver_ScalesDriverJNI_##name

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int initialized = 0;
static int loaded = 0;
static int comPort = 0;
static int scalesNo = 0;
static char protocol[64] = "";
static double zeroOffset = 0;
static double tare = 0;
static double nominal = 0;
static int dynamicOn = 0;
static int keysOn = 1;

static jstring answer(JNIEnv *env, const char *format, ...)
{
   char text[256];
   va_list args;
   va_start(args, format);
   vsnprintf(text, sizeof text, format, args);
   va_end(args);
   return (*env)->NewStringUTF(env, text);
}

/* The load on the scale in grams: the system property scales.standin.load, else 0. */
static double load(JNIEnv *env)
{
   double value = 0;
   jclass system = (*env)->FindClass(env, "java/lang/System");
   jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
   jstring name = (*env)->NewStringUTF(env, "scales.standin.load");
   jstring text = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, name);
   if(text != NULL)
   {
      const char *chars = (*env)->GetStringUTFChars(env, text, NULL);
      value = atof(chars);
      (*env)->ReleaseStringUTFChars(env, text, chars);
   }
   return value;
}

/* "500 g", "0.5 kg" or "500000 mg" in grams; the unit defaults to g. */
static double grams(JNIEnv *env, jstring text)
{
   const char *chars = (*env)->GetStringUTFChars(env, text, NULL);
   char *end;
   double value = strtod(chars, &end);
   while(*end == ' ')
      ++end;
   if(strcmp(end, "kg") == 0)
      value *= 1000;
   else if(strcmp(end, "mg") == 0)
      value /= 1000;
   (*env)->ReleaseStringUTFChars(env, text, chars);
   return value;
}

static jstring weight(JNIEnv *env, double value)
{
   return answer(env, "0@%.1f@g@1", value);
}

#define BEGIN pthread_mutex_lock(&lock); jstring result;
#define END pthread_mutex_unlock(&lock); return result;
#define NEEDS_LOAD(code) if(!loaded) { result = answer(env, "%d@scale not loaded", code); END }

JNIEXPORT jstring JNICALL CLASS(init)(JNIEnv *env, jobject self)
{
   BEGIN
   initialized = 1;
   result = answer(env, "0@init");
   END
}

JNIEXPORT jstring JNICALL CLASS(setProperty)(JNIEnv *env, jobject self, jstring id, jstring value)
{
   BEGIN
   result = initialized ? answer(env, "0@property") : answer(env, "15@not initialized");
   END
}

JNIEXPORT jstring JNICALL CLASS(createLogObject)(JNIEnv *env, jobject self)
{
   BEGIN
   result = answer(env, "0@log");
   END
}

JNIEXPORT jstring JNICALL CLASS(deleteLogObject)(JNIEnv *env, jobject self)
{
   BEGIN
   result = answer(env, "0@log");
   END
}

JNIEXPORT jstring JNICALL CLASS(deinit)(JNIEnv *env, jobject self)
{
   BEGIN
   initialized = 0;
   loaded = 0;
   result = answer(env, "0@deinit");
   END
}

JNIEXPORT jstring JNICALL CLASS(load)(JNIEnv *env, jobject self, jstring protocolQualifier, jstring port, jstring scale)
{
   BEGIN
   const char *chars = (*env)->GetStringUTFChars(env, protocolQualifier, NULL);
   snprintf(protocol, sizeof protocol, "%s", chars);
   (*env)->ReleaseStringUTFChars(env, protocolQualifier, chars);
   chars = (*env)->GetStringUTFChars(env, port, NULL);
   comPort = atoi(chars);
   (*env)->ReleaseStringUTFChars(env, port, chars);
   chars = (*env)->GetStringUTFChars(env, scale, NULL);
   scalesNo = atoi(chars);
   (*env)->ReleaseStringUTFChars(env, scale, chars);
   if(!initialized || comPort < 1)
      result = answer(env, "10@cannot open COM%d", comPort);
   else
   {
      loaded = 1;
      result = answer(env, "0@%s COM%d scale %d", protocol, comPort, scalesNo);
   }
   END
}

JNIEXPORT jstring JNICALL CLASS(unload)(JNIEnv *env, jobject self)
{
   BEGIN
   NEEDS_LOAD(20)
   loaded = 0;
   result = answer(env, "0@unloaded");
   END
}

JNIEXPORT jstring JNICALL CLASS(weigh)(JNIEnv *env, jobject self, jboolean continuous)
{
   BEGIN
   NEEDS_LOAD(110)
   result = weight(env, load(env) - zeroOffset - tare);
   END
}

JNIEXPORT jstring JNICALL CLASS(calibrate)(JNIEnv *env, jobject self)
{
   BEGIN
   NEEDS_LOAD(80)
   result = weight(env, load(env) - zeroOffset);
   END
}

JNIEXPORT jstring JNICALL CLASS(adjust)(JNIEnv *env, jobject self)
{
   BEGIN
   NEEDS_LOAD(80)
   result = weight(env, load(env) - zeroOffset);
   END
}

JNIEXPORT jstring JNICALL CLASS(dynamic)(JNIEnv *env, jobject self, jboolean enable)
{
   BEGIN
   NEEDS_LOAD(60)
   dynamicOn = enable;
   result = answer(env, "0@dynamic %s", enable ? "on" : "off");
   END
}

JNIEXPORT jstring JNICALL CLASS(zero)(JNIEnv *env, jobject self)
{
   BEGIN
   NEEDS_LOAD(40)
   zeroOffset = load(env);
   tare = 0;
   result = weight(env, 0);
   END
}

JNIEXPORT jstring JNICALL CLASS(reset)(JNIEnv *env, jobject self)
{
   BEGIN
   NEEDS_LOAD(30)
   zeroOffset = 0;
   tare = 0;
   nominal = 0;
   dynamicOn = 0;
   keysOn = 1;
   result = answer(env, "0@reset");
   END
}

JNIEXPORT jstring JNICALL CLASS(id)(JNIEnv *env, jobject self)
{
   BEGIN
   NEEDS_LOAD(100)
   result = answer(env, "0@STANDIN-%s-%d-%d", protocol, comPort, scalesNo);
   END
}

JNIEXPORT jstring JNICALL CLASS(keys)(JNIEnv *env, jobject self, jboolean enable)
{
   BEGIN
   NEEDS_LOAD(70)
   keysOn = enable;
   result = answer(env, "0@keys %s", enable ? "on" : "off");
   END
}

JNIEXPORT jstring JNICALL CLASS(tareWeighed)(JNIEnv *env, jobject self)
{
   BEGIN
   NEEDS_LOAD(50)
   double value = load(env) - zeroOffset;
   if(value < 0)
      result = answer(env, "50@negative tare");
   else
   {
      tare = value;
      result = weight(env, tare);
   }
   END
}

JNIEXPORT jstring JNICALL CLASS(tarePreset)(JNIEnv *env, jobject self, jstring text)
{
   BEGIN
   NEEDS_LOAD(50)
   double value = grams(env, text);
   if(value < 0)
      result = answer(env, "50@negative tare");
   else
   {
      tare = value;
      result = weight(env, tare);
   }
   END
}

JNIEXPORT jstring JNICALL CLASS(nominal)(JNIEnv *env, jobject self, jstring unit, jstring capacity, jstring scale)
{
   BEGIN
   NEEDS_LOAD(90)
   double value = grams(env, unit);
   if(value <= 0 || grams(env, capacity) < 0 || grams(env, scale) < 0)
      result = answer(env, "90@bad nominal value");
   else
   {
      nominal = value;
      result = weight(env, nominal);
   }
   END
}
