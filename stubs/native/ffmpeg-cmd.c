/*
 * Replacement for the outside native library libffmpeg-cmd.so behind com.ralmezo.ffmpeg.FFmpegCmd
 * (its natives run, retrieveInfo, getProgress, getSpeed and printLog). Written from FFmpegCmd:
 * it hands the work on to Debian's ffmpeg and ffprobe programs. src/build/ffmpeg-cmd.sh builds it.
 *
 * run() runs ffmpeg with the given arguments and reads its -progress output while it runs:
 * getProgress() is the number of frames written so far (transcode divides it by fps * seconds)
 * and getSpeed() the speed factor. Both drop back to 0 when the run ends, which stops the poller.
 * retrieveInfo() returns the ffprobe figures as the JSON that FFmpegCmd parses into VideoInfo,
 * or null when ffprobe fails (e.g. a missing file).
 */
#define _GNU_SOURCE
#include <jni.h>
#include <errno.h>
#include <fcntl.h>
#include <spawn.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/wait.h>
#include <unistd.h>

extern char **environ;

static volatile int progress = 0;
static volatile double speed = 0;

/* Starts argv[0] from PATH with its standard output on a pipe; returns the pid or -1. */
static pid_t spawn_reader(char *const argv[], FILE **out)
{
    int p[2];
    if (pipe2(p, O_CLOEXEC) != 0)
        return -1;
    posix_spawn_file_actions_t fa;
    posix_spawn_file_actions_init(&fa);
    posix_spawn_file_actions_adddup2(&fa, p[1], 1);
    pid_t pid;
    int rc = posix_spawnp(&pid, argv[0], &fa, NULL, argv, environ);
    posix_spawn_file_actions_destroy(&fa);
    close(p[1]);
    if (rc != 0) {
        close(p[0]);
        return -1;
    }
    *out = fdopen(p[0], "r");
    return pid;
}

/* Waits for the child; its exit code, or -1 when it did not exit normally. */
static int wait_exit(pid_t pid)
{
    int st;
    while (waitpid(pid, &st, 0) < 0)
        if (errno != EINTR)
            return -1;
    return WIFEXITED(st) ? WEXITSTATUS(st) : -1;
}

JNIEXPORT jint JNICALL Java_com_ralmezo_ffmpeg_FFmpegCmd_run(JNIEnv *env, jclass cls, jint cmdSize, jobjectArray cmdArgs)
{
    static const char *const head[] = {"ffmpeg", "-nostdin", "-hide_banner", "-loglevel", "warning",
                                       "-progress", "pipe:1", "-stats_period", "0.05"};
    const int nhead = sizeof(head) / sizeof(head[0]);
    /* cmdArgs[0] is the program name ("ffmpeg"): head replaces it */
    char **argv = calloc(nhead + cmdSize, sizeof(char *));
    for (int i = 0; i < nhead; i++)
        argv[i] = (char *) head[i];
    for (int i = 1; i < cmdSize; i++) {
        jstring s = (jstring) (*env)->GetObjectArrayElement(env, cmdArgs, i);
        const char *c = (*env)->GetStringUTFChars(env, s, NULL);
        argv[nhead + i - 1] = strdup(c);
        (*env)->ReleaseStringUTFChars(env, s, c);
        (*env)->DeleteLocalRef(env, s);
    }
    progress = 0;
    speed = 0;
    FILE *out;
    pid_t pid = spawn_reader(argv, &out);
    int ret = -1;
    if (pid > 0) {
        char *line = NULL;
        size_t cap = 0;
        while (getline(&line, &cap, out) > 0) {
            if (strncmp(line, "frame=", 6) == 0)
                progress = atoi(line + 6);
            else if (strncmp(line, "speed=", 6) == 0)
                speed = strtod(line + 6, NULL);
        }
        free(line);
        fclose(out);
        ret = wait_exit(pid);
        /* the last count stays readable for a few of the Java poller's 20 ms rounds */
        if (progress > 0)
            usleep(100000);
    }
    progress = 0;
    speed = 0;
    for (int i = nhead; i < nhead + cmdSize - 1; i++)
        free(argv[i]);
    free(argv);
    return ret;
}

/* The value of a "key=value" line of ffprobe's flat output, without its quotes. */
static char *flat_value(char *line)
{
    char *v = strchr(line, '=') + 1;
    v[strcspn(v, "\n")] = 0;
    if (*v == '"') {
        v++;
        v[strcspn(v, "\"")] = 0;
    }
    return v;
}

static int ends_with(const char *key, size_t len, const char *suffix)
{
    size_t n = strlen(suffix);
    return len >= n && strncmp(key + len - n, suffix, n) == 0;
}

JNIEXPORT jstring JNICALL Java_com_ralmezo_ffmpeg_FFmpegCmd_retrieveInfo(JNIEnv *env, jclass cls, jstring path)
{
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    char *file = strdup(p);
    (*env)->ReleaseStringUTFChars(env, path, p);
    char *argv[] = {"ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                    "stream=codec_name,width,height,avg_frame_rate,bit_rate:stream_tags=rotate"
                    ":stream_side_data=rotation:format=duration,bit_rate",
                    "-of", "flat", file, NULL};
    char codec[32] = "";
    int width = 0, height = 0, rotation = 0, fps = 0;
    long streamRate = 0, formatRate = 0;
    double duration = 0;
    FILE *out;
    pid_t pid = spawn_reader(argv, &out);
    free(file);
    if (pid < 0)
        return NULL;
    char *line = NULL;
    size_t cap = 0;
    while (getline(&line, &cap, out) > 0) {
        char *eq = strchr(line, '=');
        if (eq == NULL)
            continue;
        size_t klen = eq - line;
        char *v = flat_value(line);
        if (ends_with(line, klen, ".codec_name"))
            snprintf(codec, sizeof codec, "%s", v);
        else if (ends_with(line, klen, ".width"))
            width = atoi(v);
        else if (ends_with(line, klen, ".height"))
            height = atoi(v);
        else if (ends_with(line, klen, ".rotate") || ends_with(line, klen, ".rotation"))
            rotation = atoi(v);
        else if (ends_with(line, klen, ".avg_frame_rate")) {
            int num = 0, den = 0;
            if (sscanf(v, "%d/%d", &num, &den) == 2 && den > 0)
                fps = (num + den / 2) / den;
        } else if (strncmp(line, "streams.", 8) == 0 && ends_with(line, klen, ".bit_rate"))
            streamRate = atol(v);
        else if (ends_with(line, klen, "format.bit_rate"))
            formatRate = atol(v);
        else if (ends_with(line, klen, "format.duration"))
            duration = atof(v);
    }
    free(line);
    fclose(out);
    if (wait_exit(pid) != 0)
        return NULL;
    /* bitrate in kbit/s as transcode passes it to -b:v, duration in milliseconds */
    char json[256];
    snprintf(json, sizeof json,
             "{\"videoCodec\":\"%s\",\"width\":%d,\"height\":%d,\"rotation\":%d,\"fps\":%d,"
             "\"bitrate\":%ld,\"duration\":%ld}",
             codec, width, height, rotation, fps, (streamRate > 0 ? streamRate : formatRate) / 1000,
             (long) (duration * 1000 + 0.5));
    return (*env)->NewStringUTF(env, json);
}

JNIEXPORT jint JNICALL Java_com_ralmezo_ffmpeg_FFmpegCmd_getProgress(JNIEnv *env, jclass cls)
{
    return progress;
}

JNIEXPORT jdouble JNICALL Java_com_ralmezo_ffmpeg_FFmpegCmd_getSpeed(JNIEnv *env, jclass cls)
{
    return speed;
}

JNIEXPORT void JNICALL Java_com_ralmezo_ffmpeg_FFmpegCmd_printLog(JNIEnv *env, jobject obj, jint level, jstring str)
{
    const char *s = (*env)->GetStringUTFChars(env, str, NULL);
    fprintf(stderr, "FFmpegCmd [%d] %s\n", level, s);
    (*env)->ReleaseStringUTFChars(env, str, s);
}
