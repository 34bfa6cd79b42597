#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): puts each AAR's classes on the class path,
# makes R for the app and its libraries with Debian's aapt, and tells Robolectric where the
# resources are.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
work=$target/aar-unpacked
rm -rf "$work" && mkdir -p "$work" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res_args=()
packages=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  mkdir -p "$work/$name"
  unzip -qo "$aar" -d "$work/$name"
  for jar in "$work/$name"/classes.jar "$work/$name"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*' >/dev/null 2>&1 || true
  done
  if [ -d "$work/$name/res" ] && [ -n "$(ls -A "$work/$name/res")" ]; then
    res_args+=(-S "$work/$name/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/$name/AndroidManifest.xml" | head -n 1)")
  fi
done
for aar in "$target"/test-aar/*.aar; do
  [ -f "$aar" ] || continue
  unzip -qo "$aar" classes.jar -d "$work/test"
  unzip -qo "$work/test/classes.jar" -d "$target/test-classes" -x 'META-INF/*' >/dev/null 2>&1 || true
done
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
PROPS
# The next build copies the AARs afresh, so one left from an older version is not unpacked again.
rm -rf "$target/aar" "$target/test-aar"
