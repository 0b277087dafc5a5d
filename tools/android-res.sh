#!/usr/bin/env bash
# The Android steps Maven has no plugin for. maven-antrun-plugin runs this in generate-sources, after
# maven-dependency-plugin copied the AARs to target/aar/main (compile scope) and target/aar/test (test only).
#  1. explode each AAR; unzip its classes.jar and libs/*.jar: main ones into target/classes, test ones
#     into target/test-classes (Maven puts no AAR on a class path, but its own output folders are on it)
#  2. aapt v1 (Debian's aapt) over src/main/res plus every AAR's res/: R.java for the app package and for
#     each library package (--extra-packages) into JAVA_OUT, and the resource APK target/resources.ap_
#  3. target/test-classes/com/android/tools/test_config.properties: tells Robolectric where the APK is
# usage: android-res.sh BASEDIR BUILD_DIR APP_PACKAGE JAVA_OUT [OWN_PACKAGES, colon-separated: the app's other R classes]
set -euo pipefail
base=$1 out=$2 pkg=$3 java_out=$4 own=${5:-}
aapt=${AAPT:-aapt}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if ! command -v "$aapt" >/dev/null || [ ! -f "$framework" ] || ! command -v unzip >/dev/null; then
  echo "android-res.sh: needs aapt, framework-res.apk and unzip: apt-get install -y aapt android-framework-res unzip" >&2
  exit 1
fi

explode() { # $1 = folder of .aar files, $2 = where their classes go
  local aar dir jar
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$out/aar-exploded/$(basename "$aar" .aar)
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] || continue
      unzip -qo "$jar" -d "$2"
    done
    # keep META-INF/*.kotlin_module (Kotlin needs them to find top-level functions); drop the jar manifests
    rm -f "$2/META-INF/MANIFEST.MF"
    if [ "$2" = "$out/classes" ]; then echo "$dir" >> "$out/aar-exploded/main.list"; fi
  done
}
rm -rf "$out/aar-exploded" && mkdir -p "$out/aar-exploded" && : > "$out/aar-exploded/main.list"
explode "$out/aar/main" "$out/classes"
explode "$out/aar/test" "$out/test-classes"

# -S folders: left to right, the first definition wins (the app's own res first);
# --auto-add-overlay adds what only a library defines. Every library package gets its R (same ids).
args=(-S "$base/src/main/res") packages=()
while read -r dir; do
  if [ -d "$dir/res" ]; then args+=(-S "$dir/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -n "$p" ] && [ "$p" != "$pkg" ]; then packages+=("$p"); fi
done < "$out/aar-exploded/main.list"
assets=$base/src/main/assets
if [ -d "$assets" ]; then args+=(-A "$assets"); else assets=$out/no-assets && mkdir -p "$assets"; fi
extra=$(printf '%s\n' "${packages[@]}" ${own//:/ } | sort -u | paste -sd: -)

mkdir -p "$java_out"
"$aapt" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${args[@]}" -I "$framework" \
  -J "$java_out" --custom-package "$pkg" --extra-packages "$extra" \
  -F "$out/resources.ap_"

mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$assets
android_custom_package=$pkg
EOF
echo "android-res.sh: R.java for $pkg and $(echo "$extra" | tr : '\n' | wc -l) library packages; $out/resources.ap_"
