#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks every AAR and puts its classes on the
# class path, then Debian's aapt makes R and the resource APK from the app's resources first
# and every AAR's after them.
set -eu
cd "$(dirname "$0")/../.."
unpack() { # $1 = folder of AARs, $2 = class folder
  mkdir -p "$2"
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
}
unpack target/aar target/classes
unpack target/aar-test target/test-classes
# androidx.core (for flexbox) repeats support-compat's resources in other formats: its R takes
# the ids of those, and its own res folder is left out.
res=(); extra=()
for d in target/aar/*/; do
  if [ -d "${d}res" ] && [[ $d != target/aar/androidx.* ]]; then res+=(-S "${d}res"); fi
  if [ -s "${d}R.txt" ]; then extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)"); fi
done
mkdir -p target/generated-sources/r
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" "${assets[@]}" \
  -J target/generated-sources/r --extra-packages "$(IFS=:; echo "${extra[*]}")" -F target/resources.ap_
