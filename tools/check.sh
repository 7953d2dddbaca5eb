#!/usr/bin/env bash
# check.sh OUT_DIR [LIST] : compiles the app (stubs + the sources LIST names; default: every source of
# src/main/java but the second copies that build/duplicates.txt names) into OUT_DIR without touching
# app/target, and writes the compiler's messages to OUT_DIR/errors.txt (kotlinc first; javac runs only
# once Kotlin compiles). For working on parts side by side; needs `mvn -q install -DskipTests` once.
set -uo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=$(mkdir -p "$1" && cd "$1" && pwd); list=${2:-}
if [ -z "$list" ]; then
  list="$out/all-sources.txt"
  { echo '*'; sed -n 's/^\([^#].*\)$/!\1/p' "$root/build/duplicates.txt"; } > "$list"
fi
mvn -o -B -q -f "$root/pom.xml" -pl app compile -Dapp.target="$out" -Dsources.list="$list" > "$out/build.log" 2>&1
rc=$?
grep -E '^(\[ERROR\]|e: )' "$out/build.log" | grep -vE 'Failed to execute goal|^\[ERROR\] *$|-> \[Help|Re-run Maven|For more information|full stack trace|Help 1' > "$out/errors.txt"
echo "check: exit $rc, $(wc -l < "$out/errors.txt") error lines in $out/errors.txt"
exit $rc
