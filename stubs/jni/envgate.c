/*
 * Stand-in for the native library behind XposedDetector.getXposedStat, which is not in the tree.
 * It looks for the Xposed framework where it leaves traces: its jar, libraries and properties on
 * the system partition, and its code mapped into this process (Xposed, LSPosed, EdXposed). It
 * returns 2 when it finds any of them, 0 otherwise. The build compiles it for the build machine
 * into target/native (src/build/android.groovy); App.onCreate loads it. Its own name, libenvgate,
 * is one that the maps scan below does not match.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <unistd.h>

static const char *const FILES[] = {
    "/system/framework/XposedBridge.jar",
    "/system/lib/libxposed_art.so",
    "/system/lib64/libxposed_art.so",
    "/system/xposed.prop",
    NULL,
};

static const char *const MAPPED[] = {"XposedBridge", "libxposed", "liblspd", "libriru_edxp", NULL};

static int is_mapped(void) {
    FILE *maps = fopen("/proc/self/maps", "r");
    char line[1024];
    int found = 0;
    if (maps == NULL) return 0;
    while (!found && fgets(line, sizeof line, maps) != NULL) {
        for (const char *const *name = MAPPED; *name != NULL; name++) {
            if (strstr(line, *name) != NULL) found = 1;
        }
    }
    fclose(maps);
    return found;
}

JNIEXPORT jint JNICALL
Java_com_torrolix_crazyworklife_utils_XposedDetector_getXposedStat(JNIEnv *env, jobject self) {
    for (const char *const *file = FILES; *file != NULL; file++) {
        if (access(*file, F_OK) == 0) return 2;
    }
    return is_mapped() ? 2 : 0;
}
