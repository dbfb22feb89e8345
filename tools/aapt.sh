#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the support library AARs that the dependency plugin
# copied into target/aar, puts their classes on the class paths, and has Debian's aapt make R and
# the resources package that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
mkdir -p "$t/classes" "$t/test-aar-classes" "$t/generated-sources/r" "$t/generated-test-resources/com/android/tools"
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar/${name%-*}"
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  case "$name" in
    monitor-*|espresso-idling-resource-*) classes="$t/test-aar-classes" ;;
    *) classes="$t/classes" ;;
  esac
  [ -f "$dir/classes.jar" ] && (cd "$classes" && jar xf "$dir/classes.jar")
done
rm -rf "$t/classes/META-INF"
res=(-S src/main/res)
for lib in design appcompat-v7 recyclerview-v7 transition support-core-ui support-fragment support-media-compat support-compat; do
  [ -d "$t/aar/$lib/res" ] && res+=(-S "$t/aar/$lib/res")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  --extra-packages net.mitazo.appforsale:android.support.design:android.support.v7.appcompat:android.support.v7.recyclerview:android.support.transition:android.support.v4:android.support.fragment:android.support.coreui:android.support.coreutils:android.support.mediacompat:android.support.graphics.drawable.animated:android.support.graphics.drawable:android.support.compat:android.arch.lifecycle
cat > "$t/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=ru.jalvilin.game
PROPS
