#!/usr/bin/env bash
# Puts the AARs that Maven copied to target/aar on the class path (their classes.jar into target/classes)
# and makes R for the app and for every AAR with one aapt run over all their resources.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/aar-x" "$t/generated-sources/r"
stamp="$t/aar-x/.done"
if [ ! -f "$stamp" ] || [ scripts/aar.sh -nt "$stamp" ] || [ -n "$(find "$t/aar" -newer "$stamp" -name '*.aar' | head -1)" ]; then
  rm -rf "$t/aar-x"; mkdir -p "$t/aar-x"
  for a in "$t"/aar/*.aar; do
    n=$(basename "$a" .aar)
    d="$t/aar-x/$n"
    mkdir -p "$d"
    unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes" -x 'META-INF/*' 2>/dev/null || true
    # Kotlin finds top-level functions (viewModelScope, preferencesDataStore ...) through the module files
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" 'META-INF/*.kotlin_module' -d "$t/classes" 2>/dev/null || true
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/classes" -x 'META-INF/*' 2>/dev/null; done
    [ -d "$d/res" ] && python3 scripts/aar_res.py "$d/res"
  done
  touch "$stamp"
fi
pkgs=()
resargs=()
for d in "$t"/aar-x/*/; do
  [ -d "$d/res" ] || continue
  [ -n "$(ls -A "$d/res")" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  pkgs+=("$p")
  resargs+=(-S "$d/res")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M src/main/AndroidManifest.xml -S src/main/res "${resargs[@]}" \
  -I "$fw" -J "$t/generated-sources/r" -F "$t/resources.ap_"
