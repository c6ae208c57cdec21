#!/bin/sh
# Run by exec-maven-plugin after maven-dependency-plugin copied the AARs to target/aar (main)
# and target/aar-test (test only). Maven can't put an AAR on a class path, so unpack each AAR's
# classes.jar into target/classes (or target/test-classes), then run aapt once over the app's and
# the libraries' res dirs: R classes for the app and every library package, plus target/app.apk.
set -e
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
cd "$(dirname "$0")/target"
S= P=
for a in aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  unzip -qo "$d/classes.jar" -d classes
  if [ -d "$d/res" ]; then
    S="$S -S $d/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  fi
done
for a in aar-test/*.aar; do unzip -qo "$a" classes.jar -d "${a%.aar}"; unzip -qo "${a%.aar}/classes.jar" -d test-classes; done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  --extra-packages "${P#:}" -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F app.apk
