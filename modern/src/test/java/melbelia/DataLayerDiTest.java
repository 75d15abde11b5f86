package melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.di.AppComponent;
import app.di.BaseApplication;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import melbelia.data.exception.DataException;
import melbelia.data.ws.api.simyoapi.model.ConsumptionsByCycleRequest;
import melbelia.entity.Subscription;
import melbelia.entity.UserSubscriptions;
import melbelia.entity.common.CurrentUserData;
import melbelia.presentation.features.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the program's start: every view model and injector of the component resolves; every repository reaches the stand-in with the login's session. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerDiTest {
    private interface Call {
        Object call(AppComponent app, Subscription line, Continuation<? super Object> c);
    }

    /** One call per repository implementation and a value of the logged-in customer that its answer must carry. */
    private static final Object[][] CALLS = {
        {"Consumptions", "\"balance\":7.5", (Call) (a, l, c) -> a.getConsumptionsRepositoryImpl().getConsumptionsByCycle(null,
                new ConsumptionsByCycleRequest(l.getMsisdn(), l.getBillingCycle(), "02", l.getRegistrationDate()), c)},
        {"DisabledLines", "600100999", (Call) (a, l, c) -> a.getDisabledLinesRepositoryImpl().getDisabledLines(c)},
        {"Hiring", "lucia@example.test", (Call) (a, l, c) -> a.getHiringRepositoryImpl().getPersonalData(c)},
        {"InviteAFriend", "600900100", (Call) (a, l, c) -> a.getInviteAFriendRepositoryImpl().getMgmHistory(c)},
        {"MelbeliaTv", "lucia@example.test", (Call) (a, l, c) -> a.getMelbeliaTvRepositoryImpl().getPersonalData(c)},
        {"Mgm", "LUCIA-5K2", (Call) (a, l, c) -> a.getMgmRepositoryImpl().getMgmCustomerInformation(c)},
        {"PaymentInfo", "[]", (Call) (a, l, c) -> a.getPaymentInfoRepositoryImpl().getInstallments(c)},
        {"PendingOrders", "[]", (Call) (a, l, c) -> a.getPendingOrdersRepositoryImpl().getPendingOrders(c)},
        {"PersonalData", "García", (Call) (a, l, c) -> a.getPersonalDataRepositoryImpl().getPersonalDataFull(c)},
        {"Portability", "C1001", (Call) (a, l, c) -> a.getPortabilityRepositoryImpl().getCustomerId(c)},
        {"Recharges", "tok-C1001", (Call) (a, l, c) -> a.getRechargesRepositoryImpl().getPaymentInfo(l, c)},
        {"Refresh", "token", (Call) (a, l, c) -> a.getRefreshRepositoryImpl().refreshWebviewToken(c)},
        {"Sim", "31415926", (Call) (a, l, c) -> a.getSimRepositoryImpl().getPuk(l.getMsisdn(), c)},
        {"Utils", "ZC-1", (Call) (a, l, c) -> a.getUtilsRepositoryImpl$melbelia_modern().getZippingPopups("S1002", "02", c)},
        {"PushNotification", "true", (Call) (a, l, c) -> a.getPushNotificationRepositoryImpl().register("device-di", c)},
        {"LogOut", "", (Call) (a, l, c) -> a.getLogOutRepositoryImpl().logout(c)},
    };

    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    private static Object run(AppComponent app, Subscription line, Call call) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.call(app, line, c));
    }

    @Test
    public void everyViewModelAndInjectorResolves() throws Exception {
        MainActivity activity = new ModernRun().launch();
        AppComponent app = (AppComponent) ((BaseApplication) activity.getApplication()).generatedComponent();
        List<String> failed = new ArrayList<>();
        ViewModelProvider viewModels = new ViewModelProvider(activity);
        for (Class<?> vm : app.getViewModelKeys().keySet()) {
            try {
                viewModels.get(vm.asSubclass(ViewModel.class));
            } catch (RuntimeException | LinkageError e) {
                failed.add(vm.getName() + ": " + e);
            }
        }
        Object fragments = ((FragmentComponentManager.FragmentComponentBuilderEntryPoint) activity.generatedComponent())
                .fragmentComponentBuilder().fragment(new Fragment()).build();
        int injectors = 0;
        for (Class<?> injector : fragments.getClass().getInterfaces()) {
            for (Method inject : injector.getMethods()) {
                Class<?> screen = inject.getParameterCount() == 1 ? inject.getParameterTypes()[0] : Object.class;
                if (!Fragment.class.isAssignableFrom(screen)) continue;
                injectors++;
                try {
                    // screens made with arguments (bottom sheets) are only obtained: the component implements their injector
                    if (Arrays.stream(screen.getConstructors()).anyMatch(k -> k.getParameterCount() == 0)) {
                        inject.invoke(fragments, screen.getConstructor().newInstance());
                    }
                } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
                    failed.add(injector.getName() + "." + inject.getName() + "(" + screen.getName() + "): " + (e.getCause() != null ? e.getCause() : e));
                }
            }
        }
        assertEquals("", String.join("\n", failed));
        assertTrue(app.getViewModelKeys().size() > 50 && injectors > 5);
    }

    @Test
    public void everyRepositoryReachesTheServerWithTheSession() throws Exception {
        AppComponent app = SessionDataTest.start();
        CurrentUserData.INSTANCE.getApiAccessToken().setValue(SessionDataTest.login(app.getTokenRepository(), "lucia@example.test", "Melbelia.2024").getToken());
        Subscription line = ((UserSubscriptions) run(app, null, (a, l, c) -> a.getProductsRepositoryImpl().getSubscriptions(null, c))).getSubscriptions().get(0);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> app.getSecureStorageRepository().setString("customer_id", "C1001", c));
        long sessions = ModernRun.server().sessions("lucia@example.test");
        List<String> failed = new ArrayList<>();
        for (Object[] row : CALLS) {
            try {
                String answer = new Gson().toJson(run(app, line, (Call) row[2]));
                if (!answer.contains((String) row[1])) failed.add(row[0] + ": " + answer);
            } catch (Exception e) {
                failed.add(row[0] + ": " + e);
            }
        }
        assertEquals("", String.join("\n", failed));
        assertTrue(ModernRun.server().data("pushTokens").contains("device-di"));
        assertEquals("Refresh opened a session, LogOut closed the login's", sessions, ModernRun.server().sessions("lucia@example.test"));
    }

    @Test
    public void aWrongTokenIsRefused() throws Exception {
        AppComponent app = SessionDataTest.start();
        CurrentUserData.INSTANCE.getApiAccessToken().setValue("no-session");
        try {
            run(app, null, (a, l, c) -> a.getPortabilityRepositoryImpl().getCustomerId(c));
            fail("a call without a session was answered");
        } catch (DataException e) {
            assertEquals("401", e.getInfo().getType());
        }
    }
}
