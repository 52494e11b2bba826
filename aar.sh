#!/bin/bash
# Unpacks the AARs Maven resolved, puts their classes where javac/kotlinc/surefire
# see them, and compiles all Android resources with Debian's aapt (v1).
# Run by exec-maven-plugin in generate-sources, from the project directory.
#   target/aar-main.txt : ':'-separated .aar paths, compile+runtime scope (dependency:build-classpath)
#   target/aar-test.txt : same for test scope (superset of main)
set -euo pipefail
T=target
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install -y android-framework-res" >&2; exit 1; }

unz() {  # unz ZIP DIR  (unzip if present, else the JDK's jar tool)
  local z; z=$(realpath "$1"); mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$z" -d "$2"
  else (cd "$2" && jar xf "$z"); fi
}

# aapt1 fix-ups that keep the meaning of the resources (aapt2, which built/checked them, accepts these):
#  <id name="x"/>                      -> <item type="id" name="x"/>   (aapt1 knows no <id> tag)
#  <attr name="android:x" format=".."/> -> <attr name="android:x"/>   (aapt1: "already defined")
#  "@id/x" in layouts/xml/menus        -> "@+id/x"                    (aapt1 rejects forward references)
fixres() {
  find "$1" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"( */>|>[^<]*</id>)#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
}

rm -rf $T/aar $T/aar-r $T/res $T/generated-sources/r $T/src
mkdir -p $T/aar $T/aar-r $T/classes $T/test-classes $T/generated-sources/r

# the sources both compilers read: src/main/java and stubs/ (Java only), minus build-exclude.txt
# (one path a line, relative to the project; '#' starts a comment)
mkdir -p $T/src && cp -r src/main/java/. $T/src/
(cd stubs && find . -name '*.java' -exec cp --parents {} ../$T/src/ \;)
sed -e 's/#.*//' -e 's/[[:space:]]*$//' build-exclude.txt | sed '/^$/d' | while read -r f; do
  case "$f" in src/main/java/*) rm -f "$T/src/${f#src/main/java/}";; stubs/*) rm -f "$T/src/${f#stubs/}";; esac
done

main=$(tr ':' '\n' < $T/aar-main.txt | sed '/^$/d')
test_only=$(tr ':' '\n' < $T/aar-test.txt | sed '/^$/d' | grep -vxF -f <(echo "$main") || true)

res=(); assets=(); pkgs=(); i=0
unpack() {  # unpack AAR CLASSES_DIR
  local aar=$1 out=$2 d
  i=$((i+1)); d=$T/aar/$(printf %03d $i)-$(basename "$aar" .aar)
  unz "$aar" "$d"
  # classes.jar and libs/*.jar -> class output dir (skip the jar manifests)
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unz "$j" "$out"; fi
  done
  [ "$out" = "$T/classes" ] || return 0
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then fixres "$d/res"; res+=(-S "$d/res"); fi
  if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then assets+=(-A "$d/assets"); fi
  local p; p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # an R class is only needed for packages whose R.txt lists symbols
  if [ -s "$d/R.txt" ] && [ "$p" != "$APP_PKG" ]; then pkgs+=("$p"); echo "$d/R.txt" >> "$T/aar-r/$p.list"; fi
}
for a in $main; do unpack "$a" $T/classes; done
for a in $test_only; do unpack "$a" $T/test-classes; done
rm -rf $T/classes/META-INF/MANIFEST.MF $T/classes/module-info.class $T/test-classes/META-INF/MANIFEST.MF

# the app's own res/ gets the same fix-ups, on a copy
cp -r src/main/res $T/res && fixres $T/res
[ -d src/main/assets ] && assets=(-A src/main/assets "${assets[@]}")

# 1) aapt1: compile all resources into target/resources.ap_, app R.java + target/R.txt (final ids)
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  -S $T/res "${res[@]}" \
  "${assets[@]}" \
  -I "$FW" \
  --extra-packages com.lanvelia.basemodule \
  -J $T/generated-sources/r \
  --output-text-symbols $T \
  -F $T/resources.ap_
set +x

# 2) one R.java per library package, holding the symbols of that library's R.txt with the
#    app's final values (what AGP does; --extra-packages would copy the whole R into each package)
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  out=$T/generated-sources/r/${p//.//}/R.java; mkdir -p "$(dirname "$out")"
  awk -v pkg="$p" '
    FNR == NR { k = $2 " " $3; t[k] = $1; $1 = $2 = $3 = ""; v[k] = substr($0, 4); next }
    { k = $2 " " $3; if (seen[k]++) next
      if (!(k in v)) { miss++; next }  # stale symbol of another version of a dependency
      if (!($2 in types)) { types[$2] = 1; order[++n] = $2 }
      body[$2] = body[$2] "    public static final " t[k] " " $3 " = " v[k] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (i = 1; i <= n; i++) print "  public static final class " order[i] " {\n" body[order[i]] "  }"
          print "}"
          if (miss) printf "R %s: %d symbol(s) of its R.txt not in this build, left out\n", pkg, miss > "/dev/stderr" }' $T/R.txt $(cat "$T/aar-r/$p.list") > "$out"
done
