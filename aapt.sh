#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the AARs' classes on the class paths, then has Debian's
# aapt write R for the app and each library package, and the resource apk that Robolectric reads.
# $1: the framework-res.apk to link against.
set -euo pipefail
out=target/aar/unpacked
rm -rf "$out" && mkdir -p "$out" target/classes target/test-classes/com/android/tools target/generated-sources/r
res=() packages=()
for aar in target/aar/main/*.aar target/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  [ -d "$out/$name" ] && continue
  unzip -qo "$aar" -d "$out/$name"
  case "$aar" in target/aar/main/*) classes=target/classes;; *) classes=target/test-classes;; esac
  [ -f "$out/$name/classes.jar" ] && unzip -qo "$out/$name/classes.jar" -d "$classes" -x 'META-INF/*'
  case "$aar" in target/aar/test/*) continue;; esac
  [ -d "$out/$name/res" ] && res+=(-S "$out/$name/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/$name/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$1" -J target/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.taldeno.fourinwatch
EOF
