#!/usr/bin/env bash
# Unpacks the AAR dependencies that copy-dependencies left in TARGET/aar: their classes go into
# TARGET/classes, and their res/ goes with src/main/res through Debian's aapt, which writes the
# resource APK (TARGET/resources.ap_) and the libraries' R classes. The app's own R.java is the
# given one in src/main/java, so aapt's copy of it is dropped.
set -euo pipefail
target=$1
cd "$(dirname "$0")/.."
unpacked=$target/aar-unpacked
gen=$target/generated-sources/r
rm -rf "$unpacked" "$gen"
mkdir -p "$unpacked" "$gen" "$target/classes"
res=()
packages=()
for aar in "$target"/aar/*.aar; do
  dir=$unpacked/$(basename "$aar" .aar)
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [[ -f $jar ]] && (cd "$target/classes" && jar xf "$jar")
  done
  [[ -d $dir/res ]] && res+=(-S "$dir/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [[ -n $package ]] && packages+=("$package")
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$gen" -F "$target/resources.ap_"
rm -f "$gen/com/pelmevel/customerClub/R.java"
# The app's BuildConfig, which crash reports carry, with the package and version of the manifest.
manifest() { sed -n "s/.*$1=\"\([^\"]*\)\".*/\1/p" src/main/AndroidManifest.xml | head -n 1; }
cat > "$gen/com/pelmevel/customerClub/BuildConfig.java" <<EOF
package com.pelmevel.customerClub;

public final class BuildConfig {
    public static final String APPLICATION_ID = "$(manifest package)";
    public static final int VERSION_CODE = $(manifest android:versionCode);
    public static final String VERSION_NAME = "$(manifest android:versionName)";
}
EOF
