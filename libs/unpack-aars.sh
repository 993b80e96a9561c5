#!/usr/bin/env bash
# Unpacks each AAR of $1 into $2/<name>/ and its classes (classes.jar, libs/*.jar) into $3.
set -e
src=$1 exploded=$2 classes=$3
mkdir -p "$exploded" "$classes"
for aar in "$src"/*.aar; do
    name=$(basename "$aar" .aar)
    [ "$exploded/$name" -nt "$aar" ] && continue
    rm -rf "$exploded/$name"
    unzip -q -o "$aar" -d "$exploded/$name"
    for jar in "$exploded/$name"/classes.jar "$exploded/$name"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qq -o "$jar" -d "$classes" -x 'META-INF/*' || true
    done
done
