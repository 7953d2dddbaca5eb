#!/usr/bin/env bash
# select-sources.sh LIST OUT_DIR SRC_DIR...
# The build compiles only the sources that LIST names (build/sources.txt): one glob a line, relative
# to each SRC_DIR (src/main/java, stubs/src/main/java); a line starting with '!' takes matching files
# out again; '#' comments.
# Matching files are linked into OUT_DIR, which kotlinc and javac compile. Parts come into the build
# by adding lines here as they compile; README.md names what is still out and why.
set -euo pipefail
list=$1; out=$2; shift 2
case "$out" in */selected-sources) ;; *) echo "select-sources: OUT_DIR must end in /selected-sources" >&2; exit 1;; esac
rm -rf "$out"; mkdir -p "$out"
python3 - "$list" "$out" "$@" <<'PY'
import fnmatch, os, sys
lst, out, roots = sys.argv[1], sys.argv[2], sys.argv[3:]
files, where = [], {}
for src in roots:
    for root, _, names in os.walk(src):
        for n in names:
            if n.endswith(('.kt', '.java')):
                f = os.path.relpath(os.path.join(root, n), src)
                if f in where:
                    sys.exit(f'select-sources: {f} stands in both {where[f]} and {src}')
                files.append(f); where[f] = os.path.abspath(src)
chosen = set()
for line in open(lst, encoding='utf-8'):
    line = line.split('#', 1)[0].strip()
    if not line:
        continue
    neg = line.startswith('!')
    pat = line[1:].strip() if neg else line
    hits = {f for f in files if fnmatch.fnmatchcase(f, pat) or fnmatch.fnmatchcase(f, pat.rstrip('/') + '/*')}
    chosen = chosen - hits if neg else chosen | hits
for f in sorted(chosen):
    dst = os.path.join(out, f)
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    os.symlink(os.path.join(where[f], f), dst)
print(f'select-sources: {len(chosen)} of {len(files)} sources')
PY
