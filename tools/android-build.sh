#!/bin/bash
# Android part of the Maven build of one module (run by exec-maven-plugin in generate-sources).
# usage: android-build.sh <module dir> <target dir> <java.home> <sources root> <includes> <excludes> <out-of-build list>
#                         <extra R packages> <native dir> <stand-in source dirs>
#  0. lays out the module's sources in <target>/src: one symlink per .kt/.java file of <sources root> under
#     one of <includes> (space-separated path prefixes), not under <excludes>, and not named in the
#     out-of-build list (a path, or a folder ending in /, relative to <sources root>; # starts a comment),
#     and every .kt/.java file of the stand-in source dirs (stubs/ folders that need this module's libraries)
#  1. unzips every AAR copied by maven-dependency-plugin (target/aars = main, target/aars-test = test);
#     classes.jar + libs/*.jar go into target/classes (main) or target/test-classes (test)
#  2. rewrites, in each AAR's res/, what aapt 1 rejects (aapt2-only spellings, android:lStar)
#  3. aapt 1 (only where the module has src/main/AndroidManifest.xml): module res + all library res ->
#     target/resources.ap_ and R.java of the manifest package; every library package and the extra
#     packages get an R whose inner classes extend it; javac -> target/classes
#  4. writes com/android/tools/test_config.properties for Robolectric (binary resources)
#  5. builds the JNI stand-in libraries of <native dir> (one .so per .c file) into target/native
set -euo pipefail
BASE=$1; T=$2; JH=$3; SRC=${4:-}; INCLUDES=${5:-}; EXCLUDES=${6:-}; LIST=${7:-}; EXTRA_PKGS=${8:-}; NATIVE=${9:-}; STUB_SRC=${10:-}
FW=/usr/share/android-framework-res/framework-res.apk
X=$T/aar-x; GEN=$T/generated-sources/r
mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes/com/android/tools" "$T/native"

# 0. source farm
if [ -n "$SRC" ] && [ "$SRC" != "-" ]; then
  rm -rf "$T/src"; mkdir -p "$T/src"
  skip=$T/out-of-build.effective; : > "$skip"
  [ -n "$LIST" ] && [ -f "$LIST" ] && sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$LIST" | grep -v '^$' > "$skip" || true
  (cd "$SRC" && for inc in $INCLUDES; do find "$inc" -type f \( -name '*.kt' -o -name '*.java' \); done) | sed 's#^\./##' | sort -u |
  while read -r f; do
    for ex in $EXCLUDES; do case "$f" in "$ex"*) continue 2;; esac; done
    echo "$f"
  done | awk -v skip="$skip" 'BEGIN{while((getline l < skip)>0){if(l ~ /\/$/) d[l]=1; else s[l]=1}}
      { if ($0 in s) next; for (p in d) if (index($0,p)==1) next; print }' > "$T/sources.txt"
  while read -r f; do mkdir -p "$T/src/$(dirname "$f")"; ln -s "$SRC/$f" "$T/src/$f"; done < "$T/sources.txt"
  for s in $STUB_SRC; do
    [ -d "$s" ] || continue
    (cd "$s" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##') |
    while read -r f; do mkdir -p "$T/src/$(dirname "$f")"; ln -s "$s/$f" "$T/src/$f"; done
  done
  # a side-by-side build may compile its own generated component (tools/di/regen.sh with DI_OUT set)
  [ -n "${MELB_APPCOMPONENT:-}" ] && ln -sf "$MELB_APPCOMPONENT" "$T/src/app/di/AppComponent.kt"
fi

# 1, 2. AAR classes and res
stamp=$T/aar-x/.stamp
aars_now=$(ls "$T/aars" "$T/aars-test" 2>/dev/null | sort | tr '\n' ' ')
if [ ! -f "$stamp" ] || [ "$(cat "$stamp")" != "$aars_now" ]; then
  rm -rf "$X"; mkdir -p "$X"
  for kind in aars aars-test; do
    out=$T/classes; [ $kind = aars-test ] && out=$T/test-classes
    mkdir -p "$out"
    for a in "$T/$kind"/*.aar; do
      [ -e "$a" ] || continue
      d=$X/$kind/$(basename "$a" .aar); mkdir -p "$d"
      unzip -qo "$a" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 'assets/*' 2>/dev/null || true
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qqo "$j" -d "$out"; fi
      done
      # aapt 1 knows neither <id name=".."/> nor a format on an android: attr inside declare-styleable;
      # android:lStar (API 31, androidx.core >= 1.7) is not in the API-29 framework: an app attr named
      # android_lStar keeps the R field name ColorStateListItem_android_lStar that core's code reads
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name=#<item type="id" name=#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
          -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
          -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' {} +
        # ... nor an @id/ reference that comes before the @+id/ declaring it
        find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      fi
    done
    rm -rf "$out/module-info.class" "$out/META-INF/versions" "$out"/META-INF/*.SF "$out"/META-INF/*.RSA "$out"/META-INF/*.DSA
  done
  echo "$aars_now" > "$stamp"
fi

# 3. resources and R classes
if [ -f "$BASE/src/main/AndroidManifest.xml" ]; then
  RES=(); PKGS=()
  for d in "$X"/aars/*/ "$X"/aars-test/*/; do
    [ -d "$d" ] || continue
    [ -d "$d/res" ] && RES+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
  EXTRA=$(printf '%s\n' "${PKGS[@]}" $EXTRA_PKGS | sort -u | grep -v '^$' | paste -sd: -)
  ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
  MRES=(); [ -d "$BASE/src/main/res" ] && MRES=(-S "$BASE/src/main/res")
  rm -rf "$GEN"; mkdir -p "$GEN"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$BASE/src/main/AndroidManifest.xml" "${MRES[@]}" "${RES[@]}" "${ASSETS[@]}" \
    -I "$FW" -J "$GEN" --output-text-symbols "$T" -F "$T/resources.ap_"

  # One full R (manifest package); every other package gets an R whose inner classes extend it.
  MAIN_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
  MAIN_R=$GEN/${MAIN_PKG//.//}/R.java
  sed -i -E 's/^public final class R \{/public class R {/; s/^    public static final class ([a-z]+) \{/    public static class \1 {/' "$MAIN_R"
  TYPES=$(sed -n -E 's/^    public static class ([a-z]+) \{/\1/p' "$MAIN_R")
  for pkg in $(echo "$EXTRA" | tr ':' '\n'); do
    [ "$pkg" = "$MAIN_PKG" ] && continue
    f=$GEN/${pkg//.//}/R.java; mkdir -p "$(dirname "$f")"
    { echo "package $pkg;"; echo "public final class R {"
      for t in $TYPES; do echo "    public static final class $t extends $MAIN_PKG.R.$t {}"; done
      echo "}"; } > "$f"
  done
  find "$GEN" -name R.java > "$T/r-sources.txt"
  "$JH/bin/javac" -nowarn -encoding UTF-8 --release 17 -d "$T/classes" @"$T/r-sources.txt"

  cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_custom_package=$MAIN_PKG
PROPS
fi

# 5. JNI stand-in libraries
if [ -n "$NATIVE" ] && [ -d "$NATIVE" ]; then
  for c in "$NATIVE"/*.c; do
    [ -e "$c" ] || continue
    gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" -o "$T/native/lib$(basename "$c" .c).so" "$c"
  done
fi
