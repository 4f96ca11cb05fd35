#!/usr/bin/env bash
# Try-compile: bash build/try.sh PART [EXTRA_PATTERNS...]
# Compiles every part list plus the extra patterns in target-PART (kotlinc, then javac); the compiler output goes to
# target-PART/compile.log, and the errors are counted per source file.
set -u
cd "$(dirname "$0")/.."
part=$1; shift
dir=target-$part
mkdir -p "$dir"
mvn -B -q -DbuildDir="$dir" -Dextra="$*" compile > "$dir/compile.log" 2>&1
rc=$?
python3 - "$dir" <<'PY'
import collections, os, re, sys
d = sys.argv[1]
log = open(os.path.join(d, "compile.log"), errors="replace").read()
count = collections.Counter()
for m in re.finditer(r"(?:\[ERROR\] |e: (?:file://)?)(/[^\s:\[]+\.(?:java|kt))", log):
    count[os.path.relpath(os.path.realpath(m.group(1)))] += 1
for f, n in count.most_common():
    print(f"{n:5d}  {f}")
print(f"{sum(count.values())} errors in {len(count)} files (log: {d}/compile.log)")
PY
exit $rc
