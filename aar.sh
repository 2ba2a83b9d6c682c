set -e
for a in target/aar/*.aar; do
    d=${a%.aar}; unzip -qo $a -d $d
    unzip -qo $d/classes.jar -d target/classes
    [ ! -d $d/res ] || S="$S -S $d/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
mkdir -p target/r
aapt package -f -m --auto-add-overlay --non-constant-id -I /usr/share/android-framework-res/framework-res.apk -M src/main/AndroidManifest.xml \
    -S src/main/res $S --extra-packages ${P#:} --custom-package br.com.norvolin.modulolecuponbeneficios -J target/r -F target/resources.ap_
javac -d target/classes $(find target/r -name '*.java')
