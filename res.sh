#!/bin/bash
# Build glue, run by Maven before compiling: unpacks the AARs that Maven copied to target/aars,
# puts their classes in target/classes, compiles src/main/res with the libraries' resources into
# target/resources.apk (read by Robolectric) and compiles the libraries' R classes.
set -e
cd target
rm -rf aar gen && mkdir -p aar gen classes
res=() packages=()
for f in aars/*.aar; do
    d=aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
    [ -d "$d/res" ] && res+=(-S "$d/res")
    packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
done
# what aapt v1 refuses in newer libraries: the <id/> short form, a format on android: attrs,
# and @id/ references to ids defined further down a layout
sed -i -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[a-z|]*" name="android:/<attr name="android:/g' aar/*/res/values/values.xml
sed -i 's/"@id\//"@+id\//g' aar/*/res/layout*/*.xml
aapt package -f --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F resources.apk -J gen -m \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
# the project's R and androidx.recyclerview's R are committed under src/main/java
rm gen/com/ralravex/pixelhub/R.java gen/androidx/recyclerview/R.java
javac -nowarn -d classes $(find gen -name R.java)
