#!/usr/bin/env bash
# Lays out the sources the build compiles: src/main/java less the files the pom's <excluded.sources> names,
# as a tree of links in target/sources (kotlinc and javac both read it).
#   sources.sh <src-dir> <out-dir> <excluded paths, one a line, relative to src-dir>
set -euo pipefail
src=$1; out=$2; excluded=${3:-}
rm -rf "$out"; mkdir -p "$out"
cp -rs "$src/." "$out/"
while read -r f; do
  [ -n "$f" ] && rm -f "$out/$f"
done <<< "$excluded"
exit 0
