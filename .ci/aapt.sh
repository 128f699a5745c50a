#!/usr/bin/env bash
# Build step (exec-maven-plugin, generate-sources): unpacks the aars' classes onto the
# classpath, compiles the resources with aapt into R.java and target/resources.ap_,
# and writes the test_config.properties that points Robolectric at them.
set -euo pipefail
base=$1; frameworkres=$2
t=$base/target
mkdir -p "$t/classes/com/android/tools" "$t/test-aar-classes" "$t/generated-sources/r" "$t/aar/res"
res=(-S "$base/src/main/res"); pkgs=()
for aar in "$t"/aar/all/*.aar; do
  name=$(basename "$aar" .aar)
  if [ -e "$t/aar/main/$name.aar" ]; then dest=$t/classes; else dest=$t/test-aar-classes; fi
  unzip -p "$aar" classes.jar > "$t/aar/$name.jar"
  unzip -qo "$t/aar/$name.jar" -d "$dest"
  if [ -e "$t/aar/main/$name.aar" ] && unzip -l "$aar" 'res/*' 2>/dev/null | grep -q 'res/values'; then
    rm -rf "$t/aar/res/$name"; mkdir -p "$t/aar/res/$name"
    unzip -qo "$aar" 'res/*' AndroidManifest.xml -d "$t/aar/res/$name"
    res+=(-S "$t/aar/res/$name/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t/aar/res/$name/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay ${extra:+--extra-packages "$extra"} \
  -J "$t/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -A "$base/src/main/assets" \
  -I "$frameworkres" -F "$t/resources.ap_"
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.bm.recruit
PROPS
