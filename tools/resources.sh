#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aars (their classes into
# target/classes, test-only ones into target/test-classes), rewrites the few aapt2-only forms in
# their res for Debian's aapt v1, and links the app's res with theirs: R.java for the app and for
# every library package into target/generated-sources/r, the binary resources into
# target/resources.ap_ (read by Robolectric through test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/exploded" "$t/generated-sources/r"
mkdir -p "$t/exploded" "$t/generated-sources/r" "$t/classes" "$t/test-classes"
res=() packages=()
for kind in main test; do
  out=$t/classes; [ "$kind" = test ] && out=$t/test-classes
  for aar in "$t"/aars/$kind/*.aar; do
    [ -e "$aar" ] || continue
    dir=$t/exploded/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    [ "$kind" = main ] || continue
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    [ -d "$dir/res" ] || continue
    rm -rf "$dir"/res/*-v3[0-9]* "$dir"/res/*-v[4-9][0-9]*
    find "$dir/res" -name '*.xml' -path '*/values*' -exec perl -0pi -e '
      s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
      s/<dimen name="([^"]*)">(-?[0-9.]+%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g;
      s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g;
      s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;
      s{(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)}{my($o,$b,$c)=($1,$2,$3);my %s;$b=~s/(<attr name="([^"]+)"[^>]*?(?:\/>|>.*?<\/attr>))/$s{$2}++?"":$1/gse;"$o$b$c"}gse;
    ' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    res+=(-S "$dir/res")
  done
done
pk=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com.aldafen.stralizer$' | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$pk" -J "$t/generated-sources/r" -F "$t/resources.ap_"
