#!/usr/bin/env bash
# Run by Maven in generate-sources, after the AARs are copied to target/aars. Maven puts no AAR on
# a class path, so this unpacks each one, puts its classes.jar into target/classes, compiles
# src/main/res with every AAR's res/ through Debian's aapt (R for the app and each library, and the
# resource apk), and writes the test_config.properties by which Robolectric finds them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r $T/test-config $T/lstar
mkdir -p $T/aar $T/generated-sources/r $T/classes $T/test-config/com/android/tools $T/lstar/res/values

res=() pkgs=()
for a in $T/aars/*.aar; do
    d=$T/aar/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $T/classes; fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    if [ -d "$d/res" ]; then
        # This aapt rejects <id name="x"/>, newer AARs' form of <item type="id" name="x"/>.
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$d/res")
    fi
done

# core 1.7.0 and up uses android:lStar (API 31), which Debian's framework-res (API 29) lacks: a
# second framework apk declares just that attribute under its real id.
cat > $T/lstar/res/values/lstar.xml <<'XML'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
echo '<manifest package="android"/>' > $T/lstar/AndroidManifest.xml
aapt package -f -x -M $T/lstar/AndroidManifest.xml -S $T/lstar/res -F $T/lstar/lstar.apk

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I $FW -I $T/lstar/lstar.apk \
    --custom-package com.cp.trueidcallername \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J $T/generated-sources/r -F $T/resources.ap_ 2> >(grep -v 'ResourceType W' >&2)

cat > $T/test-config/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.cp.trueidcallername
PROPS
