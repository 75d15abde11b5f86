import re, os, json
ROOT = os.path.join(os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__)))), 'src/main/java')
res=[]
for line in open(os.environ.get('DI_TMP', '/tmp') + '/data-injectors.txt'):
    f,i,m,d=line.split()
    src=open(os.path.join(ROOT,d)).read()
    pkg=re.search(r'^package\s+([\w.]+)',src,re.M).group(1)
    imports={x.split('.')[-1]:x for x in re.findall(r'^import\s+([\w.]+);?\s*$',src,re.M)}
    if d.endswith('.java'):
        mm=re.search(r'void\s+'+m+r'\s*\(\s*(?:final\s+)?([\w.]+)\s+\w+\s*\)',src)
    else:
        mm=re.search(r'fun\s+'+m+r'\s*\(\s*\w+\s*:\s*([\w.]+)\s*\)',src)
    t=mm.group(1) if mm else None
    if t and '.' not in t: t=imports.get(t, pkg+'.'+t)
    res.append(dict(base=f[2:],iface=pkg+'.'+i,file=d[2:],method=m,param=t))
json.dump(res,open(os.environ.get('DI_TMP', '/tmp') + '/data-inj.json','w'),indent=1)
for r in res:
    if not r['param']: print('NOPARAM',r)
print(len(res), len(set(r['iface'] for r in res)))
