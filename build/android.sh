#!/bin/bash
# Build step run by Maven (generate-sources): puts the AARs' classes on the class path, links the
# Android resources with Debian's aapt into target/resources.ap_ and generates every R class, and
# copies the sources to compile (src/main/java less build/excluded.txt) into target/java-src.
set -euo pipefail
aars=$1; gen=$2; base=$(cd "$(dirname "$0")/.." && pwd); target=$3
rm -rf "$gen" "$target/java-src" "$target/aar-x"; mkdir -p "$gen" "$target/classes" "$target/test-classes" "$target/aar-x"
res_args=(); pkgs=()
for aar in "$aars"/*/*.aar; do
  scope=$(basename "$(dirname "$aar")"); name=$(basename "$aar" .aar); x=$target/aar-x/$name
  mkdir -p "$x"; unzip -qo "$aar" -d "$x"
  dest=$target/classes; [ "$scope" = test ] && dest=$target/test-classes
  for jar in "$x"/classes.jar "$x"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"; done
  if [ "$scope" != test ] && [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    res_args+=(-S "$x/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}"):app.res:app.payments.res:lib.auth.login.email:com.valnorix.com.news:com.valnorix.com.login.terms
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${res_args[@]}" \
  --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_"
mkdir -p "$target/java-src"; cp -r "$base/src/main/java/." "$target/java-src/"
{ grep -v '^\s*\(#\|$\)' "$base/build/excluded.txt" || true; } | while read -r f; do rm -f "$target/java-src/$f"; done
