#!/bin/bash
# Run by Maven in generate-sources: unpacks the AARs' classes (the test AARs' into target/test-classes)
# and, in one aapt run over the app's and every AAR's resources, makes R and target/resources.ap_.
set -euo pipefail

unpack() { # unpack <aar folder> <classes folder>
    for aar in target/$1/*.aar; do
        dir="${aar%.aar}"
        rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
        if [ -f "$dir/classes.jar" ]; then
            mkdir -p "$2" && unzip -q -o "$dir/classes.jar" -d "$2" -x 'META-INF/*'
        fi
    done
}
unpack aars target/classes
unpack test-aars target/test-classes

resources=(-S src/main/res)
packages=()
for dir in target/aars/*/; do
    [ -d "$dir/res" ] && resources+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${resources[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J target/generated-sources/r -F target/resources.ap_
