#!/usr/bin/env python3
"""Parses primary constructors of the modern app's Kotlin classes and prints what Dagger would
resolve: for every view model, its constructor arguments as expressions over the singleton graph."""
import os, re, sys, json
ROOT = os.path.join(os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__)))), 'src/main/java')
classes = {}   # fqn -> dict(params=[(name,type)], supers=[fqn], file)
def strip_comments(s):
    s = re.sub(r'/\*.*?\*/', '', s, flags=re.S)
    return re.sub(r'//[^\n]*', '', s)
for dp, dn, fn in os.walk(ROOT):
    rel = os.path.relpath(dp, ROOT)
    if rel.startswith('com'): continue
    for f in fn:
        if not f.endswith('.kt'): continue
        p = os.path.join(dp, f); src = strip_comments(open(p, errors='ignore').read())
        m = re.search(r'^package\s+([\w.]+)', src, re.M); pkg = m.group(1) if m else ''
        imports = dict((i.split('.')[-1] if ' as ' not in i else i.split(' as ')[1].strip(), i.split(' as ')[0].strip()) for i in re.findall(r'^import\s+([\w. ]+)$', src, re.M))
        for cm in re.finditer(r'^(?:internal |open |abstract |data )*class\s+(\w+)\s*(?:@Inject\s*)?(?:constructor\s*)?(\(|(?=:))', src, re.M):
            name = cm.group(1); i = cm.end(); depth = 1; j = i
            if cm.group(2) == '(':
                while depth and j < len(src):
                    if src[j] == '(': depth += 1
                    elif src[j] == ')': depth -= 1
                    j += 1
                params_s = src[i:j-1]
            else:
                params_s = ''
            rest = src[j:j+400]
            sm = re.match(r'\s*:\s*([^{\n]*(?:\n\s*[^{\n]*)?)', rest)
            supers = []
            if sm:
                for s in re.split(r',(?![^<]*>)', sm.group(1)):
                    s = re.sub(r'\(.*', '', s.strip(), flags=re.S).strip()
                    s = re.sub(r'<.*', '', s)
                    if re.match(r'^[\w.]+$', s): supers.append(s)
            params = []
            depth = 0; cur = ''
            for ch in params_s:
                if ch in '(<': depth += 1
                if ch in ')>': depth -= 1
                if ch == ',' and depth == 0: params.append(cur); cur = ''
                else: cur += ch
            if cur.strip(): params.append(cur)
            ps = []
            for q in params:
                q = re.sub(r'@\w+(\([^)]*\))?', '', q).strip()
                q = re.sub(r'^(private|internal|public|protected|override)\s+', '', q)
                q = re.sub(r'^(val|var)\s+', '', q)
                mm = re.match(r'(\w+)\s*:\s*([\w.<>?, *]+?)\s*(=.*)?$', q.strip(), re.S)
                if mm: ps.append((mm.group(1), mm.group(2).strip(), mm.group(3) is not None))
            def fq(t):
                base = re.sub(r'[<?].*', '', t)
                head = base.split('.')[0]
                if head in imports: return imports[head] + base[len(head):]
                if os.path.exists(os.path.join(ROOT, pkg.replace('.', '/'), head + '.kt')) or os.path.exists(os.path.join(ROOT, pkg.replace('.', '/'), head + '.java')):
                    return pkg + '.' + base
                return base
            classes[pkg + '.' + name] = dict(params=[(n, fq(t), t, d) for n, t, d in ps], supers=[fq(s) for s in supers], file=os.path.relpath(p, ROOT))
json.dump(classes, open(os.environ.get('DI_TMP', '/tmp') + '/data-classes.json', 'w'), indent=0)
print(len(classes))
