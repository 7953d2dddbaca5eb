#!/usr/bin/env bash
# aapt-gen.sh APP_MANIFEST APP_RES AAR_DIR OUT_DIR R_JAVA_DIR
# Builds the binary resource package (OUT_DIR/resources.ap_) with Debian's aapt v1 against
# /usr/share/android-framework-res/framework-res.apk (API 29), and R.java for the app package plus
# every library package whose AAR ships a non-empty R.txt (--extra-packages).
# Library res/ trees are copied to OUT_DIR/res/<aar>, minus qualifier dirs for API > 29 (-v30+),
# and sanitised for aapt v1 by aapt-sanitize.py.
set -euo pipefail
manifest=$1; app_res=$2; aar_dir=$3; out=$4; rjava=$5
here=$(cd "$(dirname "$0")" && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
rm -rf "$out/res" "$rjava"; mkdir -p "$out/res" "$rjava"
# library order = overlay priority after the app's own res (first -S wins). Material before AppCompat
# before the rest, so higher-level libraries override lower ones, as Gradle's merger would.
mapfile -t aars < <(ls -1 "$aar_dir" | awk '/^material-/{print "0 "$0; next} /^appcompat-/{print "1 "$0; next} {print "2 "$0}' | sort | cut -d' ' -f2-)
sdirs=(); pkgs=()
for n in "${aars[@]}"; do
  d="$aar_dir/$n"; [ -d "$d" ] || continue
  if [ -s "$d/R.txt" ]; then
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs+=("$p")
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  mkdir -p "$out/res/$n"
  for q in "$d"/res/*/; do
    qn=$(basename "$q")
    v=$(grep -oE -- '-v[0-9]+' <<<"$qn" | tr -d -- '-v' || true)
    if [ -n "$v" ] && [ "$v" -gt 29 ]; then continue; fi      # values-v31, values-v34, ... : API > 29
    cp -r "$q" "$out/res/$n/"
  done
  sdirs+=(-S "$out/res/$n")
done
python3 "$here/aapt-sanitize.py" "$out"/res/*
pkgs+=(com.zenrovel.sdk.cashbutton com.fennera.sdk)   # the SDK parts' own R: the same resources
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d "$(dirname "$manifest")/assets" ] && assets=(-A "$(dirname "$manifest")/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -S "$app_res" "${sdirs[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$extra" \
  -J "$rjava" -F "$out/resources.ap_"
echo "aapt-gen: resources.ap_ + R.java for $(find "$rjava" -name R.java | wc -l) packages"
