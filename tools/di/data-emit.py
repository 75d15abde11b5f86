import json, sys, os
G = json.load(open(os.environ.get('DI_TMP', '/tmp') + '/data-graph.json')); C = json.load(open(os.environ.get('DI_TMP', '/tmp') + '/data-classes.json')); INJ = json.load(open(os.environ.get('DI_TMP', '/tmp') + '/data-inj.json'))
ROOT = os.path.join(os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__)))), 'src/main/java')
oob = None
if len(sys.argv) > 1:
    oob = set(l.strip() for l in open(sys.argv[1]) if l.strip() and not l.startswith('#'))
def built(path):
    return oob is None or (path not in oob and not any(path.startswith(d) for d in oob if d.endswith('/')))
def fqfile(fq):
    if fq in C: return C[fq]['file']
    p = fq.replace('.', '/')
    for ext in ('.kt', '.java'):
        if os.path.exists(os.path.join(ROOT, p + ext)): return p + ext
    return None
vals = G['vals']; order = G['order']
# closure check of singleton values
ok_val = {}
def val_ok(impl):
    if impl in ok_val: return ok_val[impl]
    ok_val[impl] = True
    r = built(C[impl]['file']) and vals[impl][1] not in (None, 'UNRESOLVED')
    for n, pt, raw, d in C[impl]['params']:
        f = fqfile(pt)
        if f and not built(f): r = False
    if r:
        for dep in deps(impl):
            if not val_ok(dep): r = False
    ok_val[impl] = r
    return r
name2impl = {v[0]: k for k, v in vals.items()}
import re
def deps(impl):
    expr = vals[impl][1] or ''
    return [name2impl[t] for t in re.findall(r'\b(\w+)\b', expr) if t in name2impl and name2impl[t] != impl]
vms = []
for vm, args in sorted(G['vms'].items()):
    if args is None or not built(C[vm]['file']): continue
    good = all(val_ok(name2impl[a]) for a in args if a in name2impl)
    for n, pt, raw, d in C[vm]['params']:
        f = fqfile(pt)
        if f and not built(f): good = False
    if good: vms.append((vm, args))
needed = []
def need(impl):
    if impl in needed: return
    for d in deps(impl): need(d)
    needed.append(impl)
for vm, args in vms:
    for a in args:
        if a in name2impl: need(name2impl[a])
roots = ['app.usecase2.LoginStatusUseCase', 'app.widget.data.WidgetDataRepository', 'melbelia.data.repository.impl.TokenRepositoryImpl']
app_ok = all(val_ok(r) for r in roots)
if app_ok:
    for r in roots: need(r)
# every repository implementation of the build, as Hilt binds each one
for r in sorted(vals):
    if r.endswith('RepositoryImpl') and val_ok(r): need(r)
# an injector goes in only when its base, its interface and the screen it names are all in the tree and in the build
injs = [i for i in INJ if i['param'] and all(built(x) for x in [i['base'], i['file']]) and fqfile(i['param']) is not None and built(fqfile(i['param']))]
for i in INJ:
    if i not in injs and built(i['base']):
        print('injector left out:', i['iface'], 'names', i['param'], 'absent' if i['param'] and fqfile(i['param']) is None else 'out of build')
for vm, args in sorted(G['vms'].items()):
    if built(C[vm]['file']) and vm not in dict(vms):
        print('view model left out:', vm, 'unresolved arguments' if args is None else 'an argument is out of build')
fr = [i for i in injs if i['iface'] != 'app.di2.MainActivityComponent']
main_ok = any(i['iface'] == 'app.di2.MainActivityComponent' for i in injs)
O = []
w = O.append
w('''package app.di

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent
import di.AppModule
import di.CryptoModule
import javax.inject.Provider
import app.network.interceptor.SessionInterceptor
import app.security.CipherImpl
import app.security.RecaptchaClientProvider
import app.widget2.WidgetPrefs
import melbelia.data.db.database.AppDataBase
import melbelia.data.repository.SecureStorageRepository
import melbelia.data.repository.impl.SecureStorageRepositoryImpl
import melbelia.presentation.base.AppApplication
import retrofit2.Retrofit
import app.config.AppConfig
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy

/**
 * What Hilt would generate for AppApplication (the hand-written Hilt_* bases call it through the
 * Hilt runtime): the application component with AppModule and CryptoModule as its providers and
 * one instance of each repository and use case, the activity-retained, activity, fragment, view
 * and view-model components, every injector the bases cast to, and the view-model map that
 * DefaultViewModelFactories reads. The screens have no @Inject fields, so the inject methods
 * have nothing to set; view models get their constructor's dependencies.
 */
class AppComponent(val application: Application) :
    GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    // No @DisableFragmentGetContextFix binding: the fragments keep Hilt's default context fix.
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    private val appModule = AppModule()
    private val cryptoModule = CryptoModule()

    val database: AppDataBase by lazy { appModule.createDatabase(application) }

    val secureStorageRepository: SecureStorageRepository by lazy { cryptoModule.createSecureStorage(application) }

    val widgetPrefs: WidgetPrefs by lazy { WidgetPrefs(application) }

    val recaptchaClientProvider: RecaptchaClientProvider by lazy { RecaptchaClientProvider(application) }

    private val loggingInterceptor by lazy { appModule.createLoggingInterceptor() }
    private val mockFitInterceptor by lazy { appModule.createMockFitInterceptor(application) }
    private val timeoutInterceptor by lazy { appModule.createTimeoutInterceptor() }
    private val versionInterceptor by lazy { appModule.createVersionInterceptor() }

    /**
     * The clients for the API address set now (AppConfig.apiUrl, which the environment screen
     * changes): one pair is built per address, the first time a call goes there. The login API
     * goes without the session; the others carry it (SessionInterceptor, Target.API).
     */
    private val clients = HashMap<String, Retrofit>()

    @Synchronized
    private fun client(withToken: Boolean): Retrofit = clients.getOrPut("$withToken ${AppConfig.apiUrl}") {
        if (withToken) appModule.createRetrofitWithToken(loggingInterceptor, mockFitInterceptor, timeoutInterceptor, versionInterceptor, tokenRepository)
        else appModule.createRetrofit(loggingInterceptor, mockFitInterceptor, timeoutInterceptor, versionInterceptor)
    }

    /** A service whose every call goes through the client for the address set at that moment. */
    private fun <T> service(type: Class<T>, withToken: Boolean): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            try {
                method.invoke(client(withToken).create(type), *args.orEmpty())
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        })

    val sessionInterceptor: SessionInterceptor by lazy {
        SessionInterceptor(SessionInterceptor.Target.API, tokenRepository)
    }
''')
if 'melbelia.data.repository.impl.TokenRepositoryImpl' not in needed:
    need('melbelia.data.repository.impl.TokenRepositoryImpl') if val_ok('melbelia.data.repository.impl.TokenRepositoryImpl') else None
for impl in needed:
    n, expr = vals[impl]
    fac = ROOT + '/' + C[impl]['file'].replace('.kt', '_Factory.java')
    if os.path.exists(fac) and expr.startswith(impl + '('):
        expr = impl + '_Factory.newInstance(' + expr[len(impl) + 1:]
    public = impl.endswith('RepositoryImpl') and not re.search(r'^internal\s+class\s+' + impl.split('.')[-1] + r'\b', open(os.path.join(ROOT, C[impl]['file'])).read(), re.M)
    w('    %sval %s: %s by lazy { %s }\n' % ('' if public else 'internal ', n, impl, expr))
if 'melbelia.data.repository.impl.TokenRepositoryImpl' in needed:
    w('    val tokenRepository get() = tokenRepositoryImpl\n')
w('''
    /** Fills AppApplication's @Inject fields (Hilt's injectAppApplication). */
    fun injectAppApplication(instance: AppApplication) {
        instance.appConfig = sessionInterceptor
        instance.isLoggedInUseCase = loginStatusUseCase
        instance.userSession = widgetPrefs
        instance.widgetUseCases = widgetDataRepository
        instance.recaptchaClientProvider = recaptchaClientProvider
    }

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        private var holder: SavedStateHandleHolder? = null
        override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder) = apply { holder = savedStateHandleHolder }
        override fun build(): ActivityRetainedComponent = ActivityRetainedCImpl(this@AppComponent)
    }

    /** Every view model the map below can create (HiltViewModelFactory's key set). */
    val viewModelKeys: Map<Class<*>, Boolean> by lazy { ViewModelCImpl.providers(this, SavedStateHandle()).keys.associateWith { true } }
}

class ActivityRetainedCImpl(private val singleton: AppComponent) :
    ActivityRetainedComponent,
    GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    private val lifecycle: ActivityRetainedLifecycle =
        ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle()

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        private var activity: Activity? = null
        override fun activity(activity: Activity) = apply { this.activity = activity }
        override fun build(): ActivityComponent = ActivityCImpl(singleton, activity!!)
    }
}

class ActivityCImpl(private val singleton: AppComponent, val activity: Activity) :
    ActivityComponent,
    GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint''' + (''',
    app.di2.MainActivityComponent''' if main_ok else '') + ''' {

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(singleton.viewModelKeys, ViewModelCBuilder(singleton))

    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        private var fragment: Fragment? = null
        override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
        override fun build(): FragmentComponent = FragmentCImpl(singleton, fragment!!)
    }

    override fun viewComponentBuilder(): ViewComponentBuilder = object : ViewComponentBuilder {
        override fun view(view: View) = this
        override fun build(): ViewComponent = object : ViewComponent, GeneratedComponent {}
    }
''')
if main_ok:
    w('''
    override fun inject(activity: melbelia.presentation.features.MainActivity) {
    }
''')
w('''}

class FragmentCImpl(private val singleton: AppComponent, val fragment: Fragment) :
    FragmentComponent,
    GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint''')
for i in fr:
    w(',\n    ' + i['iface'])
w(''' {

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(singleton.viewModelKeys, ViewModelCBuilder(singleton))
''')
seen_m = set()
for i in fr:
    if (i['method'], i['param']) in seen_m: continue
    seen_m.add((i['method'], i['param']))
    w('''
    override fun %s(fragment: %s) {
    }
''' % (i['method'], i['param']))
w('''}

class ViewModelCBuilder(private val singleton: AppComponent) : ViewModelComponentBuilder {
    private var handle: SavedStateHandle? = null
    override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }
    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this
    override fun build(): ViewModelComponent = ViewModelCImpl(singleton, handle ?: SavedStateHandle())
}

class ViewModelCImpl(private val singleton: AppComponent, private val savedStateHandle: SavedStateHandle) :
    ViewModelComponent,
    GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = providers(singleton, savedStateHandle)

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    companion object {
        fun providers(singleton: AppComponent, savedStateHandle: SavedStateHandle): Map<Class<*>, Provider<ViewModel>> = with(singleton) {
            mapOf(
''')
ents = []
for vm, args in vms:
    a = ', '.join(('savedStateHandle' if x == 'savedStateHandle' else x) for x in args)
    ents.append('                %s::class.java to Provider<ViewModel> { %s(%s) }' % (vm, vm, a))
w(',\n'.join(ents) + '\n')
w('''            )
        }
    }
}
''')
src = ''.join(O)
src = src.replace('val savedStateHandle: SavedStateHandle) = with', 'val savedStateHandle: SavedStateHandle) = with')
open(os.environ.get('DI_OUT') or os.path.join(ROOT, 'app/di/AppComponent.kt'), 'w').write(src)
print('vms', len(vms), 'vals', len(needed), 'fragment injectors', len(fr), 'main', main_ok, 'app roots', app_ok)
