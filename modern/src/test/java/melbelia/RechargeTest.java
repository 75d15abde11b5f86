package melbelia;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.AppComponent;
import app.format.NavigationHelperKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import melbelia.data.repository.impl.RechargesRepositoryImpl;
import melbelia.entity.PaymentMethod;
import melbelia.entity.Recharge;
import melbelia.entity.Subscription;
import melbelia.entity.UserSubscriptions;
import melbelia.entity.common.CurrentUserData;
import melbelia.presentation.features.recharge.RechargeFragment;
import melbelia.presentation.features.recharge.expiredbundles.ExpiredBundlesFragment;

/**
 * Recharging the prepaid line first lists its expired bundle from the stand-in; going
 * on to recharge shows the stored card and the bundles' price as the amount to recharge; the screen
 * marks an amount over 90 as refused. A card recharge lands on the line it is made for.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    /** Home, then RECARGAS: the expired-bundles step, then "Recharge" on to the recharge tab. */
    static ModernRun atRecharge() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "RECARGAS", null);
        ModernRun.waitFor("expired bundles", () -> run.currentScreen() instanceof ExpiredBundlesFragment
                && run.visibleTexts().contains("BONO1GB"));
        run.currentScreen().requireView().findViewById(R.id.cancel_button_3).performClick();
        ModernRun.waitFor("recharge", () -> run.currentScreen() instanceof RechargeFragment
                && run.visibleTexts().contains("************4242"));
        return run;
    }

    @Test
    public void expiredBundlesThenTheStoredCard() throws Exception {
        ModernRun run = atRecharge();
        TextView amount = run.currentScreen().requireView().findViewById(R.id.edittext_quantity_once);
        assertEquals("2", amount.getText().toString());
    }

    @Test
    public void anAmountOver90IsRefused() throws Exception {
        ModernRun run = atRecharge();
        android.view.View tab = ((RechargeFragment) run.currentScreen()).getRechargeFragment().requireView();
        ((TextView) tab.findViewById(R.id.edittext_quantity_once)).setText("95");
        assertEquals(run.activity.getString(R.string.insufficient_credit_title), ((TextView) tab.findViewById(R.id.title_text)).getText().toString());
    }

    /** Signed in with the contract line's number, a card recharge of the prepaid line lands on that line. */
    @Test
    public void aCardRechargeLandsOnTheChosenLine() throws Exception {
        AppComponent app = SessionDataTest.start();
        CurrentUserData.INSTANCE.getApiAccessToken().setValue(SessionDataTest.login(app.getTokenRepository(), "600100201", "Melbelia.2024").getToken());
        RechargesRepositoryImpl recharges = app.getRechargesRepositoryImpl();
        Subscription prepaid = BuildersKt.<UserSubscriptions>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> app.getProductsRepositoryImpl().getSubscriptions(null, c))
                .getSubscriptions().stream().filter(s -> s.getMsisdn().equals("600100200")).findFirst().get();
        int before = BuildersKt.<List<Recharge>>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> recharges.getRechargeHistory(prepaid, c)).size();
        PaymentMethod.CreditCard card = new PaymentMethod.CreditCard("4111111111111111", "LUCIA", "01", "123", "12", 2099, false, null, false);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> recharges.makeSingleRecharge(prepaid, 10f, card, true, c));
        assertEquals(before + 1, BuildersKt.<List<Recharge>>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> recharges.getRechargeHistory(prepaid, c)).size());
    }
}
