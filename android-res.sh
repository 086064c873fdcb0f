#!/bin/bash
# Android resource step for a Maven (no Gradle) build. Run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin copied the AARs to target/aars/<scope>/.
#  1. unzip each AAR; its classes.jar and libs/*.jar go into target/classes (test-scope AARs: target/test-classes)
#  2. aapt (Debian's aapt 1) compiles src/main/res + every AAR's res/ into target/resources.ap_ and R.java
#  3. write com/android/tools/test_config.properties for Robolectric (binary resources mode)
set -euo pipefail
cd "$(dirname "$0")"
T=${1:-$PWD/target}
FW=/usr/share/android-framework-res/framework-res.apk
# packages whose R class is shipped as Java source in src/main/java (must not be generated twice)
SHIPPED_R="androidx.cardview androidx.lifecycle.runtime androidx.lifecycle.viewmodel.savedstate com.kongzue.dialogxmaterialyou"
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
RES=(); PKGS=()
for aar in "$T"/aars/*/*.aar; do
  scope=$(basename "$(dirname "$aar")"); d="$T/aar/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  out="$T/classes"; [ "$scope" = test ] && out="$T/test-classes"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$out"
  done
  [ "$scope" = test ] && continue
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  # AAR values are written for aapt2; rewrite the two aapt2-only forms that aapt 1 rejects:
  # <id name="x"/>  and  <attr format=".." name="android:x"/> (format on a framework attr)
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)" */>#<attr name="\1"/>#g' {} +
  RES+=(-S "$d/res")
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [[ " $SHIPPED_R " == *" $pkg "* ]] || PKGS+=("$pkg")
done
# aapt 1 rejects forward references (@id/x used before @+id/x) that aapt2 accepts: pre-declare all ids of the AARs
mkdir -p "$T/aar/_ids/res/values"
{ echo '<resources>'; cat "$T"/aar/*/res/layout*/*.xml 2>/dev/null | grep -oE '@\+id/[A-Za-z0-9_.]+' | sort -u |
  sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#'; echo '</resources>'; } > "$T/aar/_ids/res/values/ids.xml"
RES+=(-S "$T/aar/_ids/res")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
  -I "$FW" -J "$T/generated-sources/r" --extra-packages "$EXTRA" \
  -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.melvilix.app
PROPS
