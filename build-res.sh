#!/bin/sh
# Called by Maven (exec-maven-plugin, phase generate-sources) from the project directory.
# 1. Unpacks every AAR that dependency:build-classpath listed (target/aar-main.txt, target/aar-test.txt)
#    and copies the contents of its classes.jar (and libs/*.jar) into target/classes, or into
#    target/test-classes for test-only AARs, so both javac and surefire see them.
# 2. Compiles src/main/res plus each main AAR's res/ with Debian's aapt (v1) into
#    target/resources.ap_, and writes R.java for the app and for each library package
#    (same ids) into target/generated-sources/r.
set -eu
AAPT=${AAPT:-aapt}
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# unzip is much faster than the JDK's jar tool (one JVM start per archive); either works.
if command -v unzip >/dev/null; then x() { unzip -qo "$1"; }; else x() { jar xf "$1"; }; fi
if ! command -v "$AAPT" >/dev/null || [ ! -f "$FW" ]; then
  echo "need Debian packages: apt-get install -y aapt android-framework-res" >&2; exit 1
fi

T=$PWD/target
# Up to date? (nothing that feeds this step is newer than its output)
if [ -f "$T/resources.ap_" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml pom.xml build-res.sh \
     "$T/aar-main.txt" "$T/aar-test.txt" $( [ -d src/main/assets ] && echo src/main/assets ) -newer "$T/resources.ap_" | head -n 1)" ]; then
  echo "aapt: up to date" >&2; exit 0
fi
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

RES="" PKGS="" i=0
unpack() { # $1 list file, $2 class output dir, $3 main|test, $4 AARs to skip
  for f in $(tr ':' ' ' < "$1"); do
    case " $4 " in *" $f "*) continue;; esac
    i=$((i+1)); d=$T/aar/$(printf %02d $i)-$(basename "$f" .aar)  # numbered: two AARs are both runtime-1.1.1
    mkdir -p "$d"; (cd "$d" && x "$f")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then (cd "$2" && x "$j" && rm -f META-INF/MANIFEST.MF); fi
    done
    if [ "$3" = main ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES="$RES -S $d/res"; fi
    if [ "$3" = main ] && [ -s "$d/R.txt" ]; then   # the library's code uses its own R class
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
      case ":$PKGS:" in *":$p:"*) ;; *) PKGS="${PKGS:+$PKGS:}$p";; esac
    fi
  done
}
unpack "$T/aar-main.txt" "$T/classes" main ""
unpack "$T/aar-test.txt" "$T/test-classes" test "$(tr ':' ' ' < "$T/aar-main.txt")"

ASSETS=""; if [ -d src/main/assets ]; then ASSETS="-A src/main/assets"; fi
echo "aapt: app res + $(($(echo $RES | wc -w) / 2)) AAR res dirs, R for $(echo $PKGS | tr : " " | wc -w) library packages" >&2
# -S order = precedence: the app first, then the AARs in Maven's class-path order.
"$AAPT" package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res $RES $ASSETS \
  -I "$FW" \
  -J "$T/generated-sources/r" --extra-packages "$PKGS" \
  -F "$T/resources.ap_"
