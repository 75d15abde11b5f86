#!/usr/bin/env python3
"""Grows or shrinks a module's out-of-build list until the module compiles.

usage: tools/out-of-build.py MODULE [--target DIR] [--list FILE] [--try FILE...]
  Without --try: builds MODULE (mvn compile), adds every file that has a compile error to
  MODULE/out-of-build.txt, and repeats until the build passes.
  With --try: first takes the named entries off the list (files that were mended), then does the same,
  so an entry that still fails goes back; prints which of them now compile.
  With MELB_REGEN=1 in the environment (modern): app/di/AppComponent.kt is regenerated from the list
  (tools/di/regen.sh) before each build and never listed itself.
"""
import os, re, subprocess, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
args = sys.argv[1:]
module = args.pop(0)
target = os.path.join(root, module, "target")
if "--target" in args:
    i = args.index("--target"); target = args[i + 1]; del args[i:i + 2]
tries = []
if "--try" in args:
    i = args.index("--try"); tries = args[i + 1:]; del args[i:]
listfile = os.path.join(root, module, "out-of-build.txt")
if "--list" in args:
    i = args.index("--list"); listfile = os.path.abspath(args[i + 1]); del args[i:i + 2]

def read():
    return open(listfile).read().splitlines()

lines = read()
if tries:
    want = set(t.strip() for t in tries)
    lines = [l for l in lines if l.strip() not in want]
    open(listfile, "w").write("\n".join(lines) + "\n")
ERR = re.compile(re.escape(os.path.abspath(target)) + r"/src/([^\s:]+\.(?:kt|java))(?::\d+:\d+|:\[\d+,\d+\])")
added_back = set()
GENERATED = "app/di/AppComponent.kt"
for round_ in range(60):
    if os.environ.get("MELB_REGEN"):
        subprocess.run(["bash", os.path.join(root, "tools/di/regen.sh"), listfile], cwd=root, capture_output=True)
    p = subprocess.run(["mvn", "-B", "-o", "clean", "compile", "-pl", module, f"-Dmelb.target={target}", f"-Dmelb.outofbuild={listfile}"],
                       cwd=root, capture_output=True, text=True)
    out = p.stdout + p.stderr
    if p.returncode == 0:
        break
    bad = set()
    for l in out.splitlines():
        if "ERROR" in l or l.startswith("e: "):
            m = ERR.search(l)
            if m:
                bad.add(m.group(1))
    if os.environ.get("MELB_REGEN") and bad != {GENERATED}:
        bad.discard(GENERATED)
    if not bad:
        sys.stdout.write(out[-4000:]); sys.exit("build fails with no file to blame")
    cur = read()
    have = set(l.strip() for l in cur)
    new = sorted(b for b in bad if b not in have)
    added_back.update(b for b in new if b in set(tries))
    print(f"round {round_}: {len(new)} files out", flush=True)
    open(listfile, "w").write("\n".join(cur + new) + "\n")
if tries:
    ok = [t for t in tries if t not in added_back]
    print("now compile:", *ok, sep="\n  ")
