#!/bin/bash
# Unpacks the AARs that Maven copied into target/aar, puts their classes on the class path and
# makes R for the app and its libraries with Debian's aapt.
set -e
cd "$(dirname "$0")"
T=target
mkdir -p $T/classes $T/generated-sources/r $T/aar-x
RES=()
PKGS=()
for aar in $T/aar/*.aar; do
    d=$T/aar-x/$(basename "$aar" .aar)
    if [ ! -d "$d" ]; then
        mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    fi
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
    [ -d "$d/res" ] && RES+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
        PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
    ${EXTRA:+--extra-packages $EXTRA} "${ASSETS[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/resources.ap_
