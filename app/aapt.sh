#!/usr/bin/env bash
# Runs Debian's aapt over the app's resources and those of the AARs unpacked by the libs module:
# writes R for the app (com.renbetor.sendme, com.renbetor.kgz.p2p) and each library with resources,
# the resource apk Robolectric loads, and the test_config.properties that points Robolectric at it.
# Usage: aapt.sh <repo root> <exploded AARs> <R sources out> <build dir>
set -e
root=$1 aars=$2 gen=$3 build=$4
res=(-S "$root/src/main/res")
extra=com.renbetor.kgz.p2p
for dir in "$aars"/*/; do
    # The AndroidX AARs (brought by Firebase) repeat the support library's resources in clashing
    # formats: the support library's serve both, their R classes are still made.
    if [[ $(basename "$dir") != androidx.* ]] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        extra="$extra:$pkg"
    fi
done
mkdir -p "$gen" "$build/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -0 json \
    -M "$root/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    "${res[@]}" -J "$gen" --custom-package com.renbetor.sendme --extra-packages "$extra" \
    -F "$build/resources.ap_"
# The app's Manifest class is checked in; no code reads the others.
find "$gen" -name Manifest.java -delete
cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$build/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.renbetor.sendme
PROPS
