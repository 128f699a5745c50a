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
  unzip -p "$aar" classes.jar > "$t/aar/$name.jar.new"
  # unpacked once: unchanged classes keep their times, so the next compile is incremental
  if ! cmp -s "$t/aar/$name.jar.new" "$t/aar/$name.jar" || [ ! -e "$t/aar/$name.unpacked" ]; then
    mv "$t/aar/$name.jar.new" "$t/aar/$name.jar"
    unzip -qo "$t/aar/$name.jar" -d "$dest" && touch "$t/aar/$name.unpacked"
  fi
  rm -f "$t/aar/$name.jar.new"
  # no pipe into grep -q: under pipefail, unzip's SIGPIPE would drop the aar's resources now and then
  if [ -e "$t/aar/main/$name.aar" ] && unzip -l "$aar" 'res/values*' >/dev/null 2>&1; then
    rm -rf "$t/aar/res/$name"; mkdir -p "$t/aar/res/$name"
    unzip -qo "$aar" 'res/*' AndroidManifest.xml -d "$t/aar/res/$name"
    res+=(-S "$t/aar/res/$name/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t/aar/res/$name/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf "$t/aar/r"; mkdir -p "$t/aar/r"
aapt package -f -m --auto-add-overlay ${extra:+--extra-packages "$extra"} \
  -J "$t/aar/r" -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -A "$base/src/main/assets" \
  -I "$frameworkres" -F "$t/resources.ap_"
# R.java is replaced only when it changed, for the same reason
(cd "$t/aar/r" && find . -name R.java) | while read -r r; do
  mkdir -p "$(dirname "$t/generated-sources/r/$r")"
  cmp -s "$t/aar/r/$r" "$t/generated-sources/r/$r" || cp "$t/aar/r/$r" "$t/generated-sources/r/$r"
done
cat > "$t/aar/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.bm.recruit
PROPS
cmp -s "$t/aar/test_config.properties" "$t/classes/com/android/tools/test_config.properties" ||
  cp "$t/aar/test_config.properties" "$t/classes/com/android/tools/test_config.properties"
