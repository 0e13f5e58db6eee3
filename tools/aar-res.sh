#!/usr/bin/env bash
# Prepares Android library (AAR) dependencies and app resources for a Maven + Robolectric build.
# Called by exec-maven-plugin in the generate-sources phase:
#   aar-res.sh <basedir> <app-package> <aar-list-file> <build-dir> [<more packages that get an R from the app's res, colon-separated>]
# <aar-list-file> is written just before by maven-dependency-plugin:build-classpath
# (includeTypes=aar): the resolved .aar files, in Maven's class path order (a library before its dependencies).
# It:
#  1. unpacks each AAR into target/aars/<name>/ (skipped when already up to date),
#  2. unzips classes.jar and libs/*.jar of each AAR into target/classes (so javac, kotlinc and surefire see them),
#  3. runs Debian's aapt (aapt1) over src/main/res plus every AAR's res/ (app first = highest precedence),
#     making R.java for the app package and each library package (--extra-packages), and target/resources.ap_,
#  4. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
base=$1; pkg=$2; list=$3; t=$4; own=${5:-}
 ex="$t/aars"; gen="$t/generated-sources/r"; cls="$t/classes"
assets="$t/merged-assets"
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
mkdir -p "$ex" "$gen" "$cls" "$assets" "$t/test-classes/com/android/tools"

res_args=()
[ -d "$base/src/main/res" ] && res_args+=(-S "$base/src/main/res")
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$assets/"
extra=()
[ -n "$own" ] && IFS=':' read -ra extra <<< "$own"
IFS=':' read -ra aars < <(tr -d '\n' < "$list"; echo)
for a in "${aars[@]}"; do
  case "$a" in *.aar) ;; *) continue;; esac
  name=$(basename "$a" .aar)
  d="$ex/$name"
  if [ ! -f "$d/.unpacked" ] || [ "$a" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      # keep META-INF/*.kotlin_module (kotlinc needs them for top-level functions); drop signatures, module-info
      unzip -qo "$j" -d "$cls" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' \
        'module-info.class' 'META-INF/versions/*' 2>&1 | { grep -v 'excluded filename not matched' || true; }
    done
    # aapt1 (Debian's, Android 10) is stricter than the aapt2 the AARs were built for; rewrite three
    # aapt2-only forms, without changing their meaning:
    #  - <id name="x"/> in values  ->  <item type="id" name="x"/>
    #  - <attr name="android:x" format="..."/> (re-stating a framework attr's format) -> no format
    #  - a forward reference "@id/x" in a layout (x declared further down) -> "@+id/x"
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id ([^>]*)name="([^"]*)"([^>]*)/>#<item type="id" \1name="\2"\3/>#g' \
        -e 's#<attr ([^>]*)format="[^"]*" ([^>]*name="android:)#<attr \1\2#g' \
        -e 's#<attr ([^>]*name="android:[^"]*"[^>]*) format="[^"]*"#<attr \1#g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.unpacked"
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$assets/"
  p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  has_res=no
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); has_res=yes; fi
  if [ -n "$p" ] && [ "$p" != "$pkg" ] && { [ $has_res = yes ] || [ -s "$d/R.txt" ]; }; then extra+=("$p"); fi
done
extra_csv=$(printf '%s\n' "${extra[@]}" | awk 'NF && !seen[$0]++' | paste -sd: -)

cmd=("$AAPT" package -f -m --auto-add-overlay --no-version-vectors
     -M "$base/src/main/AndroidManifest.xml" -I "$fw" "${res_args[@]}" -A "$assets"
     -J "$gen" -F "$t/resources.ap_" --output-text-symbols "$t")
[ -n "$extra_csv" ] && cmd+=(--extra-packages "$extra_csv")
printf '%q ' "${cmd[@]}" > "$t/aapt-command.txt"; echo >> "$t/aapt-command.txt"
"${cmd[@]}"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$assets
android_custom_package=$pkg
PROPS
