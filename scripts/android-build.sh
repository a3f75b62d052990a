#!/bin/bash
# The Android build step that Maven lacks: puts the classes of each AAR on the class path
# and links the resources with Debian's aapt into R.java and a resource package for Robolectric.
set -e
cd "$(dirname "$0")/../target"
mkdir -p classes test-classes generated-sources/r aar/unpacked
res=(); packages=()
for aar in aar/all/*.aar; do
    name=$(basename "$aar" .aar); dir=aar/unpacked/$name
    rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
    out=classes; [ -e "aar/main/$name.aar" ] || out=test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -d $out
    done
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
    -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    --extra-packages "$extra" -J generated-sources/r -F app.ap_
