#!/usr/bin/env python3
"""Bring first-commit files into the build, as far as they compile.

Run from the project root:  python3 tools/bringin.py [--all | PREFIX ...]
  PREFIX: paths (or path prefixes) relative to src/main/java; --all: every listed file.
It takes the matching entries off not-built.txt, compiles (mvn -o -q compile), puts every file that
has an error back on the list, and repeats until the build compiles. It prints what came in, and
writes the last round's compiler output to target/bringin.log (errors of files that went back are in
the earlier rounds' logs target/bringin.N.log)."""
import subprocess, re, sys, os

def main():
    args = sys.argv[1:]
    lines = open('not-built.txt').read().splitlines()
    head = [l for l in lines if l.startswith('#') or not l.strip()]
    listed = [l.strip() for l in lines if l.strip() and not l.startswith('#')]
    if args == ['--all']:
        take = set(listed)
    else:
        take = set(l for l in listed if any(l == a or l.startswith(a.rstrip('/') + '/') or l.startswith(a) for a in args))
    keep = [l for l in listed if l not in take]
    out_now = set(take)
    def write(extra):
        body = sorted(set(keep) | set(extra))
        open('not-built.txt', 'w').write('\n'.join(head + body) + '\n')
    back = set()
    for rnd in range(40):
        write(back)
        r = subprocess.run(['mvn', '-B', '-q', '-o', 'compile'], capture_output=True, text=True)
        log = r.stdout + r.stderr
        os.makedirs('target', exist_ok=True)
        open('target/bringin.%d.log' % rnd, 'w').write(log)
        open('target/bringin.log', 'w').write(log)
        if r.returncode == 0:
            came = sorted(take - back)
            print('compiles; came in (%d):' % len(came))
            for c in came: print('  ' + c)
            print('stayed out (%d): see target/bringin.N.log for their errors' % len(take & back))
            for c in sorted(take & back): print('  ' + c)
            return 0
        bad = set(re.findall(r'target/app-src/(\S+?\.(?:kt|java))(?::|\])', log))
        bad = set(b for b in bad if os.path.exists('src/main/java/' + b))
        if not bad:
            print(log[-4000:]); print('build fails outside the listed files'); return 1
        new = bad - back
        if not (new & take) and (bad - take):
            print('files already in the build fail:', sorted(bad - take)[:30])
            print('(errors in target/bringin.log)')
            write(back | bad)
            back |= bad
            take |= bad
            continue
        back |= bad
        print('round %d: %d back out' % (rnd, len(new)))
    return 1

sys.exit(main())
