#!/usr/bin/env bash
# Makes what the Android Gradle plugin would: unpacks the AARs Maven copied to target/aars (their classes into
# target/classes, their res into target/aar/NAME/res), runs Debian's aapt over src/main/res and every AAR's res
# into R.java and target/resources.ap_, and writes Robolectric's test_config.properties.
set -euo pipefail
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/aar $t/generated-sources/r $t/test-classes
res_args=() pkgs=()
for aar in $t/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d $t/classes; fi; done
    # aapt v1 reads neither <id name=…/> nor android:lStar
    if [ -d "$dir/res" ]; then
      grep -rl --include='*.xml' -e '<id name=' -e 'android:lStar' "$dir/res" | while read -r f; do
        sed -i -e 's/<id name=\("[^"]*"\)\s*\/>/<item type="id" name=\1\/>/g' -e 's/android:lStar/lStar/g' "$f"
      done || true
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
# the local float attribute that replaces android:lStar
mkdir -p $t/aar-extra/res/values
cat > $t/aar-extra/res/values/lstar.xml <<'XML'
<?xml version="1.0" encoding="utf-8"?>
<resources><attr name="lStar" format="float"/></resources>
XML
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res -S $t/aar-extra/res "${res_args[@]}" \
  -I "$framework" -J $t/generated-sources/r -F $t/resources.ap_ \
  ${extra:+--extra-packages "$extra"}
top=$(pwd)
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_resources=$top/src/main/res
android_merged_assets=$top/src/main/assets
android_resource_apk=$top/$t/resources.ap_
android_custom_package=com.dralador.tulatour
EOP
