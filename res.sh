#!/bin/bash
# Links the res/ of every AAR in target/aar/main, viewpagerindicator's apklib res and the app's
# src/main/res into one target/res/resources.ap_ with Debian's aapt2, and writes R.java for the app
# package and every library package (all share the same final ids). Ids that the code names by
# number are pinned by src/main/stable-ids.txt.
# usage: res.sh ANDROID_JAR (Debian's framework-res.apk)
set -euo pipefail
ANDROID_JAR=$1; OUT=target/res
rm -rf "$OUT" && mkdir -p "$OUT/flat" "$OUT/x" "$OUT/r"
PKGS=(com.viewpagerindicator); RARGS=()
for a in target/aar/main/*.aar; do
  n=$(basename "$a" .aar); d="$OUT/x/$n"; mkdir -p "$d"
  unzip -q -o "$a" 'res/*' AndroidManifest.xml R.txt -d "$d" 2>/dev/null || true
  pkg=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -s "$d/R.txt" ] && PKGS+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$OUT/flat/$n.zip"; RARGS+=(-R "$OUT/flat/$n.zip")
  fi
done
aapt2 compile --dir target/apklib/res -o "$OUT/flat/viewpagerindicator.zip"
aapt2 compile --dir src/main/res -o "$OUT/flat/app.zip"
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
aapt2 link -o "$OUT/resources.ap_" -I "$ANDROID_JAR" --manifest src/main/AndroidManifest.xml \
  "${RARGS[@]}" -R "$OUT/flat/viewpagerindicator.zip" -R "$OUT/flat/app.zip" --auto-add-overlay \
  --stable-ids src/main/stable-ids.txt --java "$OUT/r" --extra-packages "$EXTRA"
# the app keeps its own Manifest.java
rm -f "$OUT/r/cn/belviria/mcb/Manifest.java"
