#!/usr/bin/env bash
# Android resource step for the Maven build; exec-maven-plugin runs it in generate-sources, cwd = basedir.
# In : target/aars/main/*.aar, target/aars/test/*.aar   (maven-dependency-plugin copy-dependencies)
# Out: AAR classes.jar (+ libs/*.jar) unpacked into target/classes (test-only AARs: target/test-classes)
#      target/generated-sources/r/**/R.java   (app R + one R per library package)
#      target/robolectric/resources.ap_      (compiled res + manifest + merged assets)
#      target/test-classes/com/android/tools/test_config.properties  (tells Robolectric where they are)
set -euo pipefail
B="$(pwd)"; T="${1:-$B/target}"
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
x() { mkdir -p "$2"; if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

for a in "$T"/aars/*/*.aar; do rm -rf "${a%.aar}"; x "$a" "${a%.aar}"; done
for d in "$T"/aars/main/*/; do
  [ -f "$d/classes.jar" ] && x "$d/classes.jar" "$T/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && x "$j" "$T/classes"; done
done
for d in "$T"/aars/test/*/; do [ -f "$d/classes.jar" ] && x "$d/classes.jar" "$T/test-classes"; done
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"

# AAR res/ is written for aapt2; rewrite the aapt2-only forms that aapt(1) rejects:
#  values: <id name="x"/> -> <item type="id" name="x"/>;  <attr format=".." name="android:x"/> -> <attr name="android:x"/>
#  others: forward references "@id/x" -> "@+id/x"
find "$T"/aars/main -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
find "$T"/aars/main -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'

APP=$(pkg "$B/src/main/AndroidManifest.xml")
OUT="$T/robolectric"; GEN="$T/generated-sources/r"
rm -rf "$GEN" "$OUT"; mkdir -p "$GEN" "$OUT/assets"
RES=(-S "$B/src/main/res"); LIBS=()   # first -S wins on conflicts: app, then libraries
for d in "$T"/aars/main/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$OUT/assets/"
  LIBS+=("$(pkg "$d/AndroidManifest.xml")")
done
[ -d "$B/src/main/assets" ] && cp -r "$B/src/main/assets/." "$OUT/assets/"

aapt package -f -m --auto-add-overlay --no-version-vectors -M "$B/src/main/AndroidManifest.xml" \
  "${RES[@]}" -A "$OUT/assets" -I "$FW" -J "$GEN" -F "$OUT/resources.ap_"

# Library R classes: instead of aapt --extra-packages (a full 3 MB copy per package), make the app's
# R.<type> classes non-final and give each library package an R whose R.<type> extends them
# (JVM field resolution finds the inherited static fields; AAR bytecode reads R fields, never inlines them).
APP_R="$GEN/${APP//.//}/R.java"
sed -i -E 's/^    public static final class ([a-z_]+) \{/    public static class \1 {/' "$APP_R"
TYPES=$(sed -n -E 's/^    public static class ([a-z_]+) \{.*/\1/p' "$APP_R")
for p in $(printf '%s\n' "${LIBS[@]}" | sort -u); do
  [ "$p" = "$APP" ] && continue
  mkdir -p "$GEN/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for t in $TYPES; do echo "  public static final class $t extends $APP.R.$t {}"; done
    echo "}"; } > "$GEN/${p//.//}/R.java"
done

mkdir -p "$T/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$B/src/main/AndroidManifest.xml" "$OUT/resources.ap_" "$APP" > "$T/test-classes/com/android/tools/test_config.properties"
