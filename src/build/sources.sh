#!/usr/bin/env bash
# The build's source set (run by exec-maven-plugin in generate-sources, from the project basedir):
# every file under src/main/java and stubs/java, linked into target/sources, less the files that
# src/build/left-out.txt names (one path under src/main/java a line; '#' starts a comment).
set -euo pipefail
OUT=target/sources
rm -rf "$OUT"
mkdir -p "$OUT"
cp -rs "$PWD/src/main/java/." "$OUT/"
[[ -d stubs/java ]] && cp -rs "$PWD/stubs/java/." "$OUT/"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' src/build/left-out.txt | while read -r f; do
  if [[ -n $f ]]; then rm -f "$OUT/$f"; fi
done
echo "sources.sh: $(find "$OUT" -name '*.kt' -o -name '*.java' | wc -l) source files"
