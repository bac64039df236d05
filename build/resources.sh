#!/usr/bin/env bash
# Unpacks the AARs' classes into target/classes, then makes R and the resource apk with Debian's
# aapt2 against the framework-res.apk given as $1. Run by Maven (generate-sources) from the root.
set -euo pipefail
fw=$1
t=target
mkdir -p "$t/aar-x" "$t/res-zips" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"
libs=()
pkgs=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar-x/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # API 29's framework lacks android:lStar (API 31); keep the field that core reads.
    { grep -rl 'android:lStar' "$dir/res" 2>/dev/null || true; } | xargs -r sed -i 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|'
    if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$t/classes" -x 'META-INF/*'; unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$t/classes" 2>/dev/null || true; fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$t/res-zips/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$t/res-zips/$name.zip"
    libs+=(-R "$t/res-zips/$name.zip")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
rm -f "$t/res-zips/app.zip"
aapt2 compile --dir src/main/res -o "$t/res-zips/app.zip"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt2 link -I "$fw" --manifest src/main/AndroidManifest.xml "${libs[@]}" -R "$t/res-zips/app.zip" \
  --auto-add-overlay --extra-packages "$extra" --java "$t/generated-sources/r" -o "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.zenredex
PROPS
