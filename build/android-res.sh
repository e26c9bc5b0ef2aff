#!/usr/bin/env bash
# Android resources and AAR classes for a Maven-only build (no Gradle, no Android SDK).
# Run by exec-maven-plugin in the generate-sources phase (see pom.xml):
#   bash build/android-res.sh BASEDIR BUILD_DIR MAIN_AAR_LIST TEST_AAR_LIST LOCAL_REPO [JETIFIER_CP]
# MAIN_AAR_LIST / TEST_AAR_LIST are written by maven-dependency-plugin:build-classpath
# (includeTypes=aar): one line, the AAR files in Maven's class path order, ':'-separated.
# JETIFIER_CP: a class path holding com.android.tools.build.jetifier:jetifier-processor and its
# dependencies (exec-maven-plugin's <classpath/>); needed only when an AAR needs jetifying.
#
#  1. unpacks every AAR into BUILD_DIR/android/aar/<group.artifact.version>/; an AAR from outside
#     androidx/material whose bytecode still names Support Library classes (android/support/...,
#     e.g. SmartRefreshLayout 2.0.5) is first run through Jetifier (build/Jetify.java), which
#     rewrites the whole AAR (classes, resources, manifest) to AndroidX,
#  2. copies the classes of each AAR's classes.jar and libs/*.jar into BUILD_DIR/classes
#     (main AARs) or BUILD_DIR/test-classes (test-only AARs), since Maven puts no AAR on a
#     class path,
#  3. patches the AARs' res/values*/ for aapt v1 (see fix_values) and declares every id of
#     every library (from its R.txt) in BUILD_DIR/android/ids/res, so that forward @id/
#     references in library layouts resolve,
#  4. runs Debian's aapt (v1, Android 10) against the API 29 framework-res.apk over the app's
#     res/ plus every AAR's res/ -> R.java for the app package and for each library package
#     (BUILD_DIR/generated-sources/aapt) and a resource apk with the assets
#     (BUILD_DIR/android/resources.ap_),
#  5. writes BUILD_DIR/test-classes/com/android/tools/test_config.properties, which tells
#     Robolectric (binary resources mode) where the resource apk and the manifest are.
set -euo pipefail

BASEDIR=$(cd "${1:?basedir}" && pwd)
BUILD=$(mkdir -p "${2:?build dir}" && cd "$2" && pwd)
MAIN_LIST=${3:?main aar list}
TEST_LIST=${4:?test aar list}
REPO=${5:-}
JETIFIER_CP=${6:-}

AAPT=${AAPT:-aapt}
MAX_RES_VERSION=${MAX_RES_VERSION:-29}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
STUB_RES=$BASEDIR/stubs/res
STUB_ASSETS=$BASEDIR/stubs/assets

W=$BUILD/android
GEN=$BUILD/generated-sources/aapt
CLASSES=$BUILD/classes
TEST_CLASSES=$BUILD/test-classes
APK=$W/resources.ap_

if ! command -v "$AAPT" >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-res: needs Debian's aapt and framework-res.apk:" >&2
  echo "  apt-get install -y aapt android-framework-res" >&2
  exit 1
fi
[ -f "$MANIFEST" ] || { echo "android-res: no $MANIFEST" >&2; exit 1; }

mkdir -p "$W/aar" "$GEN" "$CLASSES" "$TEST_CLASSES"

# unz ZIP DEST: unzip if present, else the JDK's jar tool (slower: one JVM per archive).
# ANDROID_RES_USE_JAR=1 forces the jar tool.
unz() {
  mkdir -p "$2"
  if [ "${ANDROID_RES_USE_JAR:-0}" != 1 ] && command -v unzip >/dev/null 2>&1; then
    unzip -q -o "$1" -d "$2"
  else
    (cd "$2" && "${JAVA_HOME:+$JAVA_HOME/bin/}jar" xf "$1")
  fi
}

# aapt v1 rejects some things that AGP (aapt2) writes into library AARs' values files:
#  - <id name="x"/>                          -> <item type="id" name="x"/>
#  - <attr format="..." name="android:..."/> -> <attr name="android:..."/>  (in declare-styleable)
#  - <dimen name="x">30%</dimen>             -> <item name="x" type="dimen" format="fraction">30%</item>
#  - <attr name="android:lStar"/> (API 31, androidx.core >= 1.7.0, in declare-styleable
#    ColorStateListItem) -> removed; lstar_shim below gives core's code its R field back.
fix_values() {
  local f
  for f in "$1"/res/values*/*.xml; do
    [ -f "$f" ] || continue
    if grep -qE '<id |<attr [^>]*format="[^"]*"[^>]*name="android:|<attr [^>]*name="android:[^"]*"[^>]*format=|<dimen [^>]*>[-0-9.]+%|android:lStar' "$f"; then
      sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
        -e 's#<attr name="android:lStar"[[:space:]]*/>##g' \
        "$f"
    fi
  done
}

# <macro name="m">VALUE</macro> is aapt2-only (material >= 1.8 has hundreds): put each VALUE in
# place of its @macro/m references in the AAR's XML files and drop the macros. (perl is Essential
# on Debian, from perl-base.)
fix_macros() {
  grep -rqs '<macro ' "$1/res" || return 0
  perl -e '
    use strict; my $res = shift; my %m;
    for my $f (glob("$res/values*/*.xml")) {
      local $/; open my $h, "<", $f or die "$f: $!"; my $s = <$h>; close $h;
      while ($s =~ /<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/sg) {
        my ($n, $v) = ($1, $2); $v =~ s/^\s+|\s+$//g; $m{$n} = $v;
      }
    }
    for (1 .. 5) {  # macros that name other macros
      for my $n (keys %m) { $m{$n} =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge; }
    }
    for my $f (glob("$res/*/*.xml")) {
      local $/; open my $h, "<", $f or die "$f: $!"; my $s = <$h>; close $h; my $o = $s;
      $s =~ s{<macro\s+name="[^"]+"\s*>.*?</macro>\s*}{}sg;
      $s =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : die "unknown macro $1 in $f\n"}ge;
      if ($s ne $o) { open my $w, ">", $f or die "$f: $!"; print $w $s; close $w; }
    }
  ' "$1/res"
}

# androidx.core >= 1.7.0 reads R.styleable.ColorStateListItem_android_lStar. With android:lStar
# taken out of the styleable (fix_values), alias that field to ColorStateListItem_lStar (the
# library's own lStar attr, which is what pre-API-31 color state lists use anyway).
lstar_shim() {
  local f
  for f in $(grep -rlE 'int ColorStateListItem_lStar *=' "$GEN" || true); do
    grep -q 'ColorStateListItem_android_lStar' "$f" && continue
    sed -i -E 's#^([[:space:]]*)public static (final )?int ColorStateListItem_lStar *= *([0-9]+);#&\n\1public static \2int ColorStateListItem_android_lStar = \3;#' "$f"
  done
}

# aar_dir AAR: where that AAR is unpacked (group.artifact.version from the repository layout).
aar_dir() {
  local rel=$1
  if [ -n "$REPO" ] && [ "${1#"$REPO"/}" != "$1" ]; then
    rel=$(dirname "${1#"$REPO"/}" | tr '/' '.')
  else
    rel=$(basename "$1" .aar)
  fi
  echo "$W/aar/$rel"
}

manifest_package() {
  grep -o 'package="[^"]*"' "$1" | head -1 | sed -e 's/package="//' -e 's/"$//'
}

# Read a build-classpath list file (may be empty or missing) into one path per line.
# (The file has no final newline: without the echo, "while read" would drop the last AAR.)
list_aars() {
  if [ -s "$1" ]; then { tr ':' '\n' < "$1"; echo; } | sed '/^[[:space:]]*$/d'; fi
}

# ---- 1: unpack AARs (Jetifier where needed) -------------------------------------------------
# aar_group AAR: the groupId, from the repository layout (empty when unknown).
aar_group() {
  if [ -n "$REPO" ] && [ "${1#"$REPO"/}" != "$1" ]; then
    dirname "$(dirname "$(dirname "${1#"$REPO"/}")")" | tr '/' '.'
  fi
}

# needs_jetifier DIR: does any jar of this unpacked AAR still name a Support Library class?
# (AndroidX and material AARs are skipped: androidx.core itself keeps a few AIDL classes under
# android/support/ on purpose.)
needs_jetifier() {
  local j t
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] || continue
    if [ "${ANDROID_RES_USE_JAR:-0}" != 1 ] && command -v unzip >/dev/null 2>&1; then
      # (no pipefail here: grep -q stops reading early)
      (set +o pipefail; unzip -p "$j" '*.class' 2>/dev/null | grep -qa 'android/support/') && return 0
    else
      t=$(mktemp -d)
      unz "$j" "$t"
      if grep -rqa 'android/support/' "$t"; then rm -rf "$t"; return 0; fi
      rm -rf "$t"
    fi
  done
  return 1
}

declare -a JET_ARGS=() JET_DIRS=()
unpack() { # LIST
  local aar d g
  while IFS= read -r aar; do
    d=$(aar_dir "$aar")
    # (re)unpack when new, when the AAR changed or when this script (its patches) changed
    if [ ! -f "$d/.unpacked" ] || [ "$aar" -nt "$d/.unpacked" ] || [ "$0" -nt "$d/.unpacked" ] \
       || { [ -f "$d/.jetified" ] && [ "$BASEDIR/build/Jetify.java" -nt "$d/.unpacked" ]; }; then
      rm -rf "$d"
      unz "$aar" "$d"
      g=$(aar_group "$aar")
      case "$g" in
        androidx.*|com.google.android.material) ;;
        *) if needs_jetifier "$d"; then JET_ARGS+=("$aar" "$d.jetified.aar"); JET_DIRS+=("$d"); continue; fi ;;
      esac
      fix_values "$d"
      fix_macros "$d"
      touch "$d/.unpacked"
    fi
  done < <(list_aars "$1")
}
unpack "$MAIN_LIST"
unpack "$TEST_LIST"

if [ ${#JET_DIRS[@]} -gt 0 ]; then
  if [ -z "$JETIFIER_CP" ]; then
    echo "android-res: these AARs name Support Library classes and need Jetifier, but no class path" >&2
    echo "  for jetifier-processor was given (6th argument): ${JET_DIRS[*]##*/}" >&2
    exit 1
  fi
  echo "android-res: jetifier: ${JET_DIRS[*]##*/}"
  "${JAVA_HOME:+$JAVA_HOME/bin/}java" -cp "$JETIFIER_CP" "$BASEDIR/build/Jetify.java" "${JET_ARGS[@]}"
  for d in "${JET_DIRS[@]}"; do
    rm -rf "$d"
    unz "$d.jetified.aar" "$d"
    rm -f "$d.jetified.aar"
    if needs_jetifier "$d"; then
      echo "android-res: Support Library references left in $d after Jetifier" >&2
      exit 1
    fi
    fix_values "$d"
    fix_macros "$d"
    touch "$d/.jetified" "$d/.unpacked"
  done
fi

# ---- 2: copy the AARs' classes --------------------------------------------------------------
declare -a RES_DIRS=() ASSET_DIRS=() PACKAGES=() RTXTS=()
explode() { # LIST CLASSDIR WITH_RES
  local aar d j
  while IFS= read -r aar; do
    d=$(aar_dir "$aar")
    [ -f "$d/classes.jar" ] && unz "$d/classes.jar" "$2"
    if [ -d "$d/libs" ]; then
      for j in "$d"/libs/*.jar; do [ -f "$j" ] && unz "$j" "$2"; done
    fi
    if [ "$3" = yes ]; then
      [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_DIRS+=("$d/res")
      [ -d "$d/assets" ] && ASSET_DIRS+=("$d/assets")
      # An R class is needed only for libraries that have symbols (non-empty R.txt).
      if [ -s "$d/R.txt" ]; then
        PACKAGES+=("$(manifest_package "$d/AndroidManifest.xml")")
        RTXTS+=("$d/R.txt")
      fi
    fi
  done < <(list_aars "$1")
}
explode "$MAIN_LIST" "$CLASSES" yes
explode "$TEST_LIST" "$TEST_CLASSES" no
# Jar manifests of the unpacked jars are of no use here (and would end up in the app's jar).
rm -f "$CLASSES/META-INF/MANIFEST.MF" "$TEST_CLASSES/META-INF/MANIFEST.MF"

# ---- 3+4: aapt ------------------------------------------------------------------------------
APP_PACKAGE=$(manifest_package "$MANIFEST")
EXTRA=$(printf '%s\n' "${PACKAGES[@]}" | sed '/^$/d' | { grep -vxF "$APP_PACKAGE" || true; } | sort -u | paste -sd: -)

# Skip aapt when nothing it reads has changed since the last run.
SIG=$( { printf '%s\n' "${RES_DIRS[@]}" "${ASSET_DIRS[@]}" "$EXTRA"; \
         find "$MANIFEST" "$RES" "$ASSETS" "$STUB_RES" "$STUB_ASSETS" -type f -printf '%p %T@ %s\n' 2>/dev/null | sort; \
         md5sum < "$0"; } | md5sum | cut -d' ' -f1)
if [ -f "$APK" ] && [ -f "$W/inputs.sig" ] && [ "$(cat "$W/inputs.sig")" = "$SIG" ] \
   && [ -f "$GEN/$(echo "$APP_PACKAGE" | tr . /)/R.java" ]; then
  echo "android-res: resources up to date"
else
  # Every id of every library, declared in an extra, lowest-priority res dir.
  mkdir -p "$W/ids/res/values"
  {
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    { if [ ${#RTXTS[@]} -gt 0 ]; then awk '$2 == "id" { print $3 }' "${RTXTS[@]}"; fi
      for r in "$RES" "$STUB_RES"; do
        if [ -d "$r" ]; then grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$r" | sed 's#@+id/##' || true; fi
      done; } \
      | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
    echo '</resources>'
  } > "$W/ids/res/values/ids.xml"

  # --max-res-version: skip res dirs qualified -v30 and up (they name API 30+ framework
  # resources, which the API 29 framework-res.apk lacks, e.g. material's dynamic colors).
  args=(package -f -m --auto-add-overlay --no-version-vectors --max-res-version "$MAX_RES_VERSION"
        -M "$MANIFEST" -I "$FRAMEWORK_RES" -J "$GEN" -F "$APK.tmp"
        --output-text-symbols "$W")
  [ -d "$RES" ] && args+=(-S "$RES")
  [ -d "$STUB_RES" ] && args+=(-S "$STUB_RES")
  for d in "${RES_DIRS[@]}"; do args+=(-S "$d"); done
  args+=(-S "$W/ids/res")
  # the app's assets and the stand-ins' (stubs/assets), merged into one folder
  rm -rf "$W/assets" && mkdir -p "$W/assets"
  for a in "$STUB_ASSETS" "$ASSETS"; do [ -d "$a" ] && cp -r "$a/." "$W/assets/"; done
  args+=(-A "$W/assets")
  for d in "${ASSET_DIRS[@]}"; do args+=(-A "$d"); done
  [ -n "$EXTRA" ] && args+=(--extra-packages "$EXTRA")

  rm -rf "$GEN" && mkdir -p "$GEN"
  rm -f "$APK.tmp"
  echo "android-res: $AAPT package ... (${#RES_DIRS[@]} library res dirs, $(echo "$EXTRA" | tr ':' '\n' | grep -c . || true) library R packages)"
  printf '%q ' "$AAPT" "${args[@]}" > "$W/aapt-command.txt"; echo >> "$W/aapt-command.txt"
  "$AAPT" "${args[@]}"
  lstar_shim
  mv -f "$APK.tmp" "$APK"
  echo "$SIG" > "$W/inputs.sig"
fi

# ---- 5: Robolectric's build-system properties ---------------------------------------------
mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_merged_assets=$W/assets
android_custom_package=$APP_PACKAGE
EOF
