#!/usr/bin/env python3
"""The compile scope: which first-commit files compile now.

  python3 .ci/scope.py            compile to a fixpoint, write the exclude list into pom.xml
  python3 .ci/scope.py --check X  compile everything once, print each error whose file path or message holds X
Needs one `mvn generate-sources` first (the aars and the classpath). Run from the project's root.
"""
import os, re, subprocess, sys, tempfile

ROOTS = ['src/main/java', 'stubs/java']
ERR = re.compile(r'^(/[^:]+\.java):\d+: error:', re.M)
BEGIN, END = '<!-- exclude:begin -->', '<!-- exclude:end -->'


def classpath():
    out = os.path.abspath('target/classpath.txt')
    if not os.path.exists(out) or os.path.getmtime(out) < os.path.getmtime('pom.xml'):
        subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.includeScope=compile',
                        '-Dmdep.outputFile=' + out], check=True, stdout=subprocess.DEVNULL)
    return open(out).read().strip() + ':' + os.path.abspath('target/classes')


def r_java(tmp):
    res = ['-S', 'src/main/res']
    pkgs = []
    base = 'target/aar/res'
    for name in sorted(os.listdir(base)) if os.path.isdir(base) else []:
        res += ['-S', os.path.join(base, name, 'res')]
        m = re.search(r'package="([^"]+)"', open(os.path.join(base, name, 'AndroidManifest.xml')).read())
        pkgs.append(m.group(1))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', tmp, '-M', 'src/main/AndroidManifest.xml', '-A', 'src/main/assets',
           '-I', '/usr/share/android-framework-res/framework-res.apk'] + res
    if pkgs:
        cmd += ['--extra-packages', ':'.join(pkgs)]
    os.makedirs(tmp, exist_ok=True)
    subprocess.run(cmd, check=True)
    return [os.path.join(d, f) for d, _, fs in os.walk(tmp) for f in fs if f.endswith('.java')]


def sources():
    return [os.path.abspath(os.path.join(d, f)) for r in ROOTS for d, _, fs in os.walk(r) for f in fs
            if f.endswith('.java')]


def compile_(files, cp, tmp):
    with open(os.path.join(tmp, 'args'), 'w') as f:
        f.write('\n'.join('"%s"' % p for p in files))
    p = subprocess.run(['javac', '-J-Xmx3g', '-proc:none', '-nowarn', '-encoding', 'UTF-8', '-source', '8', '-target', '8',
                        '-Xmaxerrs', '100000', '-cp', cp, '-d', os.path.join(tmp, 'out'), '@' + os.path.join(tmp, 'args')],
                       capture_output=True, text=True)
    return p.stdout + p.stderr


def first_commit():
    first = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True, text=True).stdout.split()[-1]
    names = subprocess.run(['git', 'ls-tree', '-r', '--name-only', first], capture_output=True, text=True).stdout.split()
    return {os.path.abspath(n) for n in names if n.endswith('.java')}


def main():
    cp = classpath()
    with tempfile.TemporaryDirectory() as tmp:
        rfiles = r_java(os.path.join(tmp, 'r'))
        if len(sys.argv) > 2 and sys.argv[1] == '--check':
            out = compile_(sources() + rfiles, cp, tmp)
            blocks = re.split(r'(?m)^(?=/[^:]+\.java:\d+: )', out)
            shown = [b for b in blocks if b.startswith('/') and sys.argv[2] in b]
            print(''.join(shown) + '%d errors shown' % len(shown))
            return
        own = first_commit()
        excluded = set()
        while True:
            files = [f for f in sources() if f not in excluded]
            out = compile_(files + rfiles, cp, tmp)
            bad = set(ERR.findall(out))
            if not bad:
                break
            new = {f for f in bad if f in own}
            if not new:
                print(out[-20000:])
                sys.exit('errors in files added since the first commit')
            excluded |= new
            print('excluded %d (+%d)' % (len(excluded), len(new)), flush=True)
    rel = sorted(os.path.relpath(f, os.path.abspath(next(r for r in ROOTS if f.startswith(os.path.abspath(r))))) for f in excluded)
    pom = open('pom.xml').read()
    # Maven reads $$ as $ in the pom, so a binder's name is matched with ? for each $
    body = ''.join('\n            <exclude>%s</exclude>' % r.replace('$', '?') for r in rel)
    pom = re.sub(re.escape(BEGIN) + '.*?' + re.escape(END), BEGIN + body + '\n            ' + END, pom, flags=re.S)
    open('pom.xml', 'w').write(pom)
    print('%d files excluded of %d' % (len(rel), len(own)))


if __name__ == '__main__':
    main()
