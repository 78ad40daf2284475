#!/usr/bin/env bash
# Builds the JNI library behind com.ralmezo.ffmpeg.FFmpegCmd (stubs/native/ffmpeg-cmd.c) into
# <out>/libffmpeg-cmd.so and links Debian's FFmpeg libraries there under the plain names that
# FFmpegCmd loads first (libavutil.so, ...). Surefire puts <out> on java.library.path.
# Usage: ffmpeg-cmd.sh <java.home> <source> <out>
set -euo pipefail
java_home=$1 src=$2 out=$3
mkdir -p "$out"
gcc -shared -fPIC -O2 -Wall -I"$java_home/include" -I"$java_home/include/linux" \
    -o "$out/libffmpeg-cmd.so" "$src"
libdir=/usr/lib/$(gcc -print-multiarch)
for lib in avutil avcodec swresample avformat swscale avfilter postproc; do
    set -- "$libdir/lib$lib.so."[0-9]*
    [ -e "$1" ] || { echo "lib$lib missing in $libdir: apt-get install ffmpeg" >&2; exit 1; }
    ln -sf "$1" "$out/lib$lib.so"
done
