#!/usr/bin/env bash
# Build step (called by pom.xml): unpacks the androidx AARs, puts their classes on the class path,
# and runs aapt once for every R class and the resources apk that Robolectric reads.
# Usage: android-resources.sh <target dir> <framework-res.apk>
set -euo pipefail
t=$1
framework=$2
pkgs=com.didi.sdk.business.core.modesettings:com.didi.sdk.foundation.map:com.didi.security.diaudio
res=()
for f in "$t"/aar/*/*.aar; do
  d=${f%.aar}
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  case $f in */compile/*) out=$t/classes ;; *) out=$t/test-classes ;; esac
  mkdir -p "$out"
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$out"; fi
  if [ -d "$d/res" ]; then
    # Debian's aapt (aapt1, API 29) needs three literal changes to read current AAR resources.
    for x in $(find "$d/res" -path "*/values*/*.xml"); do
      sed -i -e 's/<id name=/<item type="id" name=/g' -e 's|<attr name="android:lStar"/>||g' \
        -e 's/<attr format="dimension" name="android:/<attr name="android:/g' "$x"
    done
    res+=(-S "$d/res")
    pkgs=$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
  fi
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$framework" --extra-packages "$pkgs" -J "$t/generated-sources/r" -F "$t/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$t/resources.ap_" > "$t/test-classes/com/android/tools/test_config.properties"
