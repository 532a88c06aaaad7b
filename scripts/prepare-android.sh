#!/bin/bash
# Maven generate-sources step: unpacks the Android libraries (AARs) onto the class path and links the
# app's resources with aapt v1 into R.java and a resource APK that Robolectric loads.
set -e
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/android/classes $T/android/test-classes $T/classes $T/test-classes $T/generated-sources/r

tr ':' '\n' < $T/aars.txt > $T/aar/list.txt
echo >> $T/aar/list.txt
res_dirs=()
packages=()
while read -r aar; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  dest=$T/android/classes
  case "$aar" in */androidx/test/*) dest=$T/android/test-classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qo "$jar" -d "$dest" -x 'META-INF/*' || true; }
  done
  case "$aar" in */androidx/test/*) continue ;; esac
  if [ -d "$dir/res" ]; then
    # aapt v1 reads no aapt2-only syntax: rewrite the unpacked copies.
    rm -rf "$dir"/res/*-v3[0-9]
    find "$dir/res/values"* -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[^/]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_dirs+=("$name")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ] && unzip -p "$dir/classes.jar" 2>/dev/null | grep -qa "${pkg//.//}/R\\$"; then
      packages+=("$pkg")
    fi
  fi
done < $T/aar/list.txt

# Libraries before their dependencies: the first match wins in aapt.
order="material appcompat constraintlayout recyclerview swiperefreshlayout fragment glide lottie circleimageview roundedimageview shimmer sdp-android"
args=(-S src/main/res)
for first in $order; do
  for n in "${res_dirs[@]}"; do
    case "$n" in "$first"-[0-9]*) args+=(-S "$T/aar/$n/res") ;; esac
  done
done
for n in "${res_dirs[@]}"; do
  case " ${args[*]} " in *" $T/aar/$n/res "*) ;; *) args+=(-S "$T/aar/$n/res") ;; esac
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${args[@]}" -A src/main/assets \
  -I "$FRAMEWORK" -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_

cp -r $T/android/classes/. $T/classes/
cp -r $T/android/test-classes/. $T/test-classes/
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.dremag.fakemessenger.faketalk
PROPS
