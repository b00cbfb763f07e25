#!/bin/bash
# Build step, run by Maven (pom.xml) before compiling: unpacks the support library AARs that
# copy-dependencies put in target/aar, puts their classes in target/classes (test-scope ones in
# target/test-classes), and links the app's resources with theirs through Debian's aapt into
# R.java (target/generated-sources/r) and target/resources.ap_, which Robolectric loads.
set -e
cd "$(dirname "$0")"
T=target
res=()
packages=()
mkdir -p $T/tmp $T/generated-sources/r $T/aar-unpacked
for scope in main test; do
  classes=$T/classes
  [ $scope = test ] && classes=$T/test-classes
  mkdir -p $classes
  for aar in $T/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    dir=$T/aar-unpacked/$(basename "$aar" .aar)
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d $classes
    done
    if [ $scope = main ]; then
      [ -d "$dir/res" ] && res+=(-S "$dir/res")
      packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
    fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J $T/generated-sources/r -F $T/resources.ap_
