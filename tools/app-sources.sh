#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (see pom.xml): copies src/main/java to $1,
# less the files listed in tools/excluded-sources.txt (the files not yet in the build).
set -euo pipefail
cd "$(dirname "$0")/.."
out=${1:?}
rm -rf "$out"; mkdir -p "$out"
cp -r src/main/java/. "$out"
{ grep -v '^\s*\(#\|$\)' tools/excluded-sources.txt || true; } | while read -r f; do rm -f "$out/$f"; done
echo "[app-sources] $(find "$out" -name '*.java' -o -name '*.kt' | wc -l) source files in the build"
