#!/usr/bin/env bash
# Puts the AAR dependencies' classes into target/classes and compiles the app's resources with
# theirs: R for every package, the resource apk, and the config Robolectric reads in tests.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar
mkdir -p $t/aar $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=(-S src/main/res)
pkgs=()
i=0
for aar in $(tr ':' ' ' < $t/aars.txt); do
    i=$((i + 1))
    d=$t/aar/$i
    unzip -qqo "$aar" classes.jar AndroidManifest.xml 'res/*' -d $d || true
    [ -f $d/classes.jar ] && unzip -qqo $d/classes.jar -x 'META-INF/*' -d $t/classes
    if [ -d $d/res ]; then
        # aapt 1 does not read <id name="x"/>
        find $d/res -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
        res+=(-S $d/res)
        pkgs+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' $d/AndroidManifest.xml | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
    -F $t/resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.ixritro.photoframe.bikephotoeditor
END
