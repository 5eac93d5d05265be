#!/usr/bin/env bash
# Makes R (the app's and each library's) and the resource package with Debian's aapt, from
# src/main/res and the res/ of every AAR that the libs module copied; writes Robolectric's test config.
# usage: resources.sh <aars dir> <target dir>
set -euo pipefail
aars=$1; target=$2; root=$(cd "$(dirname "$0")/.." && pwd)
work=$target/aar-res; gen=$target/generated-sources/r
rm -rf "$work" "$gen"; mkdir -p "$work" "$gen" "$target/test-classes/com/android/tools"
args=(); pkgs=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar); dir=$work/$name
  mkdir -p "$dir"; unzip -qo "$aar" 'res/*' R.txt AndroidManifest.xml -d "$dir" 2>/dev/null || true
  if [ -d "$dir/res" ]; then
    # Debian's aapt is older than these files: <id name=".."/> and android:lStar are unknown to it.
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' -e '/<attr name="android:lStar"/d' {} +
    args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$gen" -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" \
  "${args[@]}" --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=it.eltavan.rigallery
PROPS
