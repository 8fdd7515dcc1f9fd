/* Stand-in for the camera SDK's BlueAPI library: no camera is reached. It keeps the cameras'
 * state in memory and answers from its input: 0 on success, -1 for an unknown handle, a wrong
 * state or a bad argument. It invokes no callback. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define F(name, ...) JNIEXPORT jint JNICALL Java_com_renretia_api_BlueCaller_##name(JNIEnv *env, jclass cls, ##__VA_ARGS__)
#define CAMERAS 16
#define KEYS 64

enum { OPEN, STREAM, AUDIO, TALK, PLAY, RECORD, DOWNLOAD, FLAGS };
typedef struct { int used, flag[FLAGS], param[KEYS]; } Camera;
static Camera cams[CAMERAS + 1];
static int ready, search;

static Camera *cam(jlong h) { return h > 0 && h <= CAMERAS && cams[h].used ? &cams[h] : NULL; }
static int on(jlong h, int f) { Camera *c = cam(h); return c && c->flag[f]; }
static int ok(int test) { return test ? 0 : -1; }

/* Switches one flag of the camera; opening any but OPEN needs an open camera. */
static int turn(jlong h, int f, int state)
{
	Camera *c = cam(h);
	if (!c || c->flag[f] == state || (state && f != OPEN && !c->flag[OPEN])) return -1;
	c->flag[f] = state;
	return 0;
}

/* Opens the named local file with mode ("w" writes it empty, "r" needs it to exist). */
static int file(JNIEnv *env, jstring name, const char *mode)
{
	if (!name) return -1;
	const char *s = (*env)->GetStringUTFChars(env, name, NULL);
	FILE *f = fopen(s, mode);
	(*env)->ReleaseStringUTFChars(env, name, s);
	return ok(f && !fclose(f));
}

static int valid(jlong h, jint key) { return on(h, OPEN) && key >= 0 && key < KEYS; }
static int param(jlong h, jint key) { return valid(h, key) ? cams[h].param[key] : -1; }
static long long when(int y, int mo, int d, int h, int mi, int s) { return ((((y * 100LL + mo) * 100 + d) * 100 + h) * 100 + mi) * 100 + s; }

F(initializeApiLib) { ready = 1; return 0; }
F(destoryApiLib) { return ready ? ready = 0 : -1; }
F(checkNet) { return ok(ready); }

JNIEXPORT jlong JNICALL Java_com_renretia_api_BlueCaller_createCamera(JNIEnv *env, jclass cls, jstring user, jstring passwd, jstring ip, jint port, jstring camID)
{
	if (!ready || !camID || !(*env)->GetStringUTFLength(env, camID)) return 0;
	for (jlong h = 1; h <= CAMERAS; h++)
		if (!cams[h].used) {
			memset(&cams[h], 0, sizeof(Camera));
			cams[h].used = 1;
			return h;
		}
	return 0;
}

F(destroyCamera, jlong h) { Camera *c = cam(h); return c ? c->used = 0 : -1; }
F(openCamera, jlong h) { return turn(h, OPEN, 1); }
F(closeCamera, jlong h) { return turn(h, OPEN, 0); }
F(registerCallBack, jobject cb) { return ok(cb != NULL); }
F(getCameraParam, jlong h, jint key) { return param(h, key); }
F(getCameraParamExtend, jlong h, jint key, jstring p) { return param(h, key); }

F(setCameraParam, jlong h, jint key, jstring p)
{
	if (!p || !valid(h, key)) return -1;
	const char *s = (*env)->GetStringUTFChars(env, p, NULL);
	cams[h].param[key] = atoi(s);
	(*env)->ReleaseStringUTFChars(env, p, s);
	return 0;
}

F(openStream, jlong h, jint id, jint resolution) { return turn(h, STREAM, 1); }
F(closeStream, jlong h) { return turn(h, STREAM, 0); }
F(registerStreamCallBack, jlong h, jobject cb) { return ok(cam(h) && cb); }
F(controlCamera, jlong h, jint cmd) { return ok(on(h, OPEN)); }
F(openAudio, jlong h, jint id) { return turn(h, AUDIO, 1); }
F(closeAudio, jlong h) { return turn(h, AUDIO, 0); }
F(openSpeek, jlong h) { return turn(h, TALK, 1); }
F(closeSpeek, jlong h) { return turn(h, TALK, 0); }
F(sendVoiceData, jlong h, jbyteArray data, jint size)
{
	return on(h, TALK) && data && size >= 0 && size <= (*env)->GetArrayLength(env, data) ? size : -1;
}

F(registerSearchCallBack, jobject cb) { return ok(cb != NULL); }
F(initSearchApi) { return search ? -1 : (search = 1, 0); }
F(destorySearchApi) { return search ? search = 0 : -1; }
F(searchCamera)
{
	int n = 0;
	for (int h = 1; h <= CAMERAS; h++) n += cams[h].used;
	return search ? n : -1;
}

F(queryRecordFileList, jlong h, jint bY, jint bMo, jint bD, jint bH, jint bMi, jint bS, jint eY, jint eMo, jint eD, jint eH, jint eMi, jint eS)
{
	return ok(on(h, OPEN) && when(bY, bMo, bD, bH, bMi, bS) <= when(eY, eMo, eD, eH, eMi, eS));
}
F(openPlayRecord, jlong h, jstring name, jint position) { return turn(h, PLAY, 1); }
F(closePlayRecord, jlong h, jstring name) { return turn(h, PLAY, 0); }
F(changeRecordIndex, jlong h, jstring name, jint position) { return ok(on(h, PLAY)); }
F(pauseRecord, jlong h, jstring name) { return ok(on(h, PLAY)); }
F(registerRecordCallBack, jlong h, jobject cb) { return ok(cam(h) && cb); }
F(takePicture, jlong h, jstring name) { return on(h, STREAM) ? file(env, name, "w") : -1; }
F(recordStart, jlong h, jstring name, jint width, jint height, jint rec)
{
	return on(h, STREAM) && !on(h, RECORD) && !file(env, name, "w") ? turn(h, RECORD, 1) : -1;
}
F(recordStop, jlong h) { return turn(h, RECORD, 0); }

F(upLoadFileToCamera, jlong h, jstring name) { return cam(h) ? file(env, name, "r") : -1; }
F(downloadFromCamera, jlong h, jstring src, jstring dst)
{
	return on(h, OPEN) && !on(h, DOWNLOAD) && !file(env, dst, "w") ? turn(h, DOWNLOAD, 1) : -1;
}
F(stopDownload, jlong h) { return turn(h, DOWNLOAD, 0); }
F(queryDownloadPosition, jlong h) { return on(h, DOWNLOAD) ? 100 : -1; }
