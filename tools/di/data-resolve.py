import json, re, sys, os
ROOT = os.path.join(os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__)))), 'src/main/java')
C = json.load(open(os.environ.get('DI_TMP', '/tmp') + '/data-classes.json'))
impls = {}
for fq, c in C.items():
    for s in c['supers']:
        impls.setdefault(s, []).append(fq)
VMBASES = {'androidx.lifecycle.ViewModel', 'melbelia.presentation.base.MelbeliaAppViewModel', 'melbelia.presentation.base.BaseViewModel',
           'melbelia.presentation.base.BaseViewModel2', 'androidx.lifecycle.AndroidViewModel', 'ViewModel', 'AndroidViewModel'}
def is_vm(fq, seen=()):
    c = C.get(fq)
    if not c: return False
    for s in c['supers']:
        if s in VMBASES or s.endswith('ViewModel') and (s in C and is_vm(s)) : return True
    return False
vms = sorted(fq for fq in C if is_vm(fq) and not fq.split('.')[-1].startswith('Base') and 'MelbeliaAppViewModel' not in fq)
terminal = {
 'android.content.Context': 'application', 'android.app.Application': 'application', 'Context': 'application', 'Application': 'application',
 'androidx.lifecycle.SavedStateHandle': 'savedStateHandle', 'SavedStateHandle': 'savedStateHandle',
 'melbelia.data.db.database.AppDataBase': 'database',
 'app.dao.TokenDao': 'database.getTokenDao()', 'app.dao.UserSession': 'database.getUserDao()',
 'app.dao.UsersSettingsDao': 'database.getUsersSettingsDao()', 'app.dao.DataMenuDao': 'database.getDataMenuDao()',
 'app.dao.DataSubscriptionsDao': 'database.getDataSubscriptionsDao()',
 'melbelia.data.repository.SecureStorageRepository': 'secureStorageRepository',
 'app.security.CipherImpl': 'CipherImpl(cryptoModule.provideCipher())',
 'melbelia.data.repository.TokenProvider': 'tokenRepository', 'melbelia.data.repository.TokenRepository': 'tokenRepository',
 'com.google.gson.Gson': 'Gson()', 'retrofit2.Retrofit': 'client(true)',
 'app.download.FileDownloadService': 'service(app.download.FileDownloadService::class.java, true)',
 'java.util.concurrent.ExecutorService': 'java.util.concurrent.Executors.newCachedThreadPool()',
 'app.widget2.WidgetPrefs': 'widgetPrefs',
 'app.security.RecaptchaClientProvider': 'recaptchaClientProvider',
}
apis = {}
for d in ['app/net/api', 'auth', 'app/network/api']:
    for f in os.listdir(ROOT + '/' + d):
        if f.endswith('.kt'): apis[d.replace('/', '.') + '.' + f[:-3]] = f[:-3]
unresolved = {}; chosen = {}; order = []; vals = {}
def resolve(t, path):
    if t in terminal: return terminal[t]
    if t in apis:
        # only the login API goes without the session (its 401 must not renew the token); the others carry it when there is one
        plain = t == 'auth.AuthApi'
        return 'service(%s::class.java, %s)' % (t, 'false' if plain else 'true')
    cands = [t] if t in C and not impls.get(t) else impls.get(t, [])
    cands = [x for x in cands if x in C]
    if t == 'melbelia.data.repository.UsersSettingsRepository': cands = ['melbelia.data.repository.impl.UsersSettingsSettingsRepositoryImpl']
    if not cands:
        unresolved.setdefault(t, set()).add(path); return None
    if len(cands) > 1:
        fac = [x for x in cands if os.path.exists(ROOT + '/' + C[x]['file'].replace('.kt', '_Factory.java'))]
        cands = fac or cands
        chosen[t] = cands
    impl = cands[0]
    name = impl.split('.')[-1][0].lower() + impl.split('.')[-1][1:]
    if impl in vals: return vals[impl][0]
    vals[impl] = (name, None)
    args = []
    for n, pt, raw, dflt in C[impl]['params']:
        if dflt: continue
        r = resolve(pt, path + ' > ' + impl)
        if r is None: vals[impl] = (name, 'UNRESOLVED'); return None
        args.append(r)
    vals[impl] = (name, '%s(%s)' % (impl, ', '.join(args)))
    order.append(impl)
    return name
out = {}
for vm in vms:
    args = []; ok = True
    for n, pt, raw, dflt in C[vm]['params']:
        if dflt: continue
        r = resolve(pt, vm)
        if r is None: ok = False; break
        args.append(r)
    out[vm] = args if ok else None
# every repository implementation, but not those the component holds under their interface (secure storage)
REPOS = sorted(fq for fq in C if fq.endswith('RepositoryImpl') and fq.startswith('melbelia.') and not any(x in terminal for x in C[fq]['supers']))
for root in ['app.usecase2.LoginStatusUseCase', 'app.widget.data.WidgetDataRepository', 'melbelia.data.repository.impl.TokenRepositoryImpl'] + REPOS:
    resolve(root, 'AppApplication')
json.dump(dict(vms=out, vals={k: v for k, v in vals.items()}, order=order, unresolved={k: sorted(v)[:3] for k, v in unresolved.items()}, chosen=chosen), open(os.environ.get('DI_TMP', '/tmp') + '/data-graph.json', 'w'), indent=1)
print('vms', len(vms), 'ok', sum(1 for v in out.values() if v is not None))
print('unresolved', len(unresolved))
for k, v in sorted(unresolved.items()): print('  ', k, '<-', sorted(v)[0][:150])
print('ambiguous'); [print('  ', k, v) for k, v in chosen.items()]
