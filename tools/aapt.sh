#!/bin/sh
# Unpacks the AARs that Maven copied to target/aars (their classes into target/classes, which is
# on every class path) and links the app's resources with Debian's aapt against API 29's
# framework-res.apk: R.java for the app and each library into target/generated-sources/r, and the
# resource apk target/resources.ap_ that Robolectric loads (see test_config.properties).
set -e
cd "$(dirname "$0")/.."
T=target; X=$T/aar; G=$T/generated-sources/r
rm -rf $X $G
mkdir -p $X $G $T/classes
RES=""; PKGS=""
for a in $T/aars/*.aar; do
  d=$X/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  if [ -d "$d/res" ]; then
    # aapt v1 does not know <id name="x"/> in values files.
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"[ ]*/>#<item type="id" name="\1"/>#g' {} +
    RES="$RES -S $d/res"
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS="$PKGS:$p"
done
rm -rf $T/classes/META-INF/MANIFEST.MF $T/classes/module-info.class $T/classes/META-INF/versions
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $RES -A src/main/assets \
  --extra-packages "${PKGS#:}" -J $G -F $T/resources.ap_
