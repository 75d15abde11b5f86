package melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;

import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.format.NavigationHelperKt;
import melbelia.entity.common.CurrentUserData;
import melbelia.presentation.common.views.cards.CardContentsRecyclerView;
import melbelia.presentation.features.rate.mobile.changerate.ChangeRateAdapter;
import melbelia.presentation.features.rate.mobile.changerate.RateSelectionFragment;
import melbelia.presentation.features.rate.mobile.changerate.ratenewflow.ExpiredFragment;
import melbelia.presentation.features.rate.mobile.changerate.ratenewflow.RateRechargeFragment;
import webview.bridge.WebviewBridge;

/**
 * TARIFA on the prepaid line shows its tariff (5 GB, 60 minutes) and the 15 GB tariff the stand-in
 * offers on its sliders; choosing 15 GB and asking for it opens the change's summary once the stand-in allows it.
 * The top-up step asks for at least the difference to the balance; once paid, the stand-in changes the tariff.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileTariffTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void changesTheTariffTo15GB() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "TARIFA", null);
        ModernRun.waitFor("tariff", () -> run.currentScreen() instanceof RateSelectionFragment
                && run.visibleTexts().contains("5GB\n15GB") && run.visibleTexts().contains("60MIN"));
        // the screen sets the tariff's switch itself: it asks nothing of the user
        assertFalse(ModernRun.dialogTexts().contains(run.activity.getString(R.string.lose_products_title)));
        // the user drags the data slider to its last step, 15GB
        Slider data = run.currentScreen().requireView().findViewById(R.id.first_slider).findViewById(R.id.slider_2);
        ModernRun.waitFor("data steps", () -> data.getValueTo() == 1f && data.getWidth() > 0);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            data.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, data.getWidth() - 10, data.getHeight() / 2f, 0));
        }
        ModernRun.waitFor("chosen tariff", () -> run.visibleTexts().contains("MÓVIL 15GB"));
        run.currentScreen().requireView().findViewById(R.id.action_button).performClick();
        // the voice slider stays on 60 minutes, which the 15 GB tariff does not list: the screen says so first
        ModernRun.waitFor("notice", () -> ModernRun.dialogTexts().contains(run.activity.getString(R.string.continue_text)));
        ModernRun.clickInDialog(run.activity.getString(R.string.continue_text));
        ModernRun.waitFor("summary", () -> run.currentScreen() instanceof ExpiredFragment
                && run.visibleTexts().contains(run.activity.getString(R.string.label_current_rate, "La Prepago 15GB")));
        // on to the top-up step: 10 euros against the balance of 7.5, so 3 to recharge with the stored card
        app.ui.binding.DetailListBinding summary = (app.ui.binding.DetailListBinding) ((ExpiredFragment) run.currentScreen()).getBinding();
        // the summary prices the chosen tariff, 10 euros, not 0
        assertTrue(summary.tvNewRateQt.getText().toString(), summary.tvNewRateQt.getText().toString().startsWith("10"));
        summary.actionButton.performClick();
        ModernRun.waitFor("top-up", () -> run.currentScreen() instanceof RateRechargeFragment && run.visibleTexts().contains("************4242"));
        app.ui.binding.AbstractCreditCardBinding topUp = (app.ui.binding.AbstractCreditCardBinding) ((RateRechargeFragment) run.currentScreen()).getBinding();
        assertEquals("3", topUp.input.getText().toString());
        // less than the difference is refused on the screen
        topUp.input.setText("2");
        assertFalse(topUp.button.isEnabled());
        assertEquals(run.activity.getString(R.string.recharge_manual_increase_amount, 3), topUp.thirdText.getText().toString());
        // so is an amount with cents below the difference of 2.5
        topUp.input.setText("2,1");
        assertFalse(topUp.button.isEnabled());
        topUp.input.setText("5");
        // the tariff ends, the secure payment page recharges 5 euros (its least) and sends the app back to the tariff, which changes
        topUp.button.performClick();
        FragmentManager fm = run.currentScreen().getParentFragmentManager();
        ModernRun.waitFor("secure payment", () -> fm.findFragmentByTag("WebViewDialogFragment") != null
                && ((DialogFragment) fm.findFragmentByTag("WebViewDialogFragment")).getDialog().findViewById(R.id.webview_psp) != null);
        WebView web = ((DialogFragment) fm.findFragmentByTag("WebViewDialogFragment")).getDialog().findViewById(R.id.webview_psp);
        HttpURLConnection pay = (HttpURLConnection) new URL(Shadows.shadowOf(web).getLastLoadedUrl()).openConnection();
        pay.setDoOutput(true);
        pay.setRequestProperty("Authorization", "Bearer " + CurrentUserData.INSTANCE.getApiAccessToken().getValue());
        pay.getOutputStream().write("msisdn=600100200&amount=5&holder=LUCIA+GARCIA&card=4242424242424242&expiry=12%2F30&cvv=123".getBytes());
        pay.getInputStream().readAllBytes();
        ((WebviewBridge) Shadows.shadowOf(web).getJavascriptInterface("Android")).openScreen("TARIFA");
        ModernRun.waitFor("changed", () -> ModernRun.dialogTexts().contains(run.activity.getString(R.string.extra_bundle_success_subtitle)));
        JSONObject line = ModernRun.customer().getJSONArray("lines").getJSONObject(0);
        assertEquals("RATE_PRE_15GB", line.getString("productId"));
        assertEquals(2.5, line.getDouble("balance"), 0.001);
    }

    /** On the contract line, the conditions of an extra bundle open their sheet, which closes on its button. */
    @Test
    public void anExtraBundlesConditionsOpenTheirSheet() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        InvoicesTest.chooseLine(run, "600100201");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "TARIFA", null);
        // the screen scrolls down to its extra bundles, whose rows show
        ModernRun.waitFor("extra bundles", () -> run.currentScreen() instanceof RateSelectionFragment && run.activity.findViewById(R.id.card_list) != null
                && ((CardContentsRecyclerView) run.activity.findViewById(R.id.card_list)).getList().getChildCount() == 2);
        RecyclerView extras = ((CardContentsRecyclerView) run.activity.findViewById(R.id.card_list)).getList();
        ((ChangeRateAdapter.BundleViewHolder) extras.getChildViewHolder(extras.getChildAt(0))).getBinding().textviewBundleConditions.performClick();
        String understood = run.activity.getString(R.string.entendido);
        ModernRun.waitFor("conditions", () -> ModernRun.dialogTexts().contains(understood)
                && ModernRun.dialogTexts().contains(run.activity.getString(R.string.extra_data_prelist_message)));
        ModernRun.clickInDialog(understood);
        ModernRun.waitFor("closed", () -> !ModernRun.dialogTexts().contains(understood));
    }

    /** On a contract line that has fibre too: the other contract tariff is offered and chosen. */
    @Test
    public void aLineWithFibreChoosesItsOtherTariff() throws Exception {
        ModernRun run = new ModernRun().startAtHome("marcos@example.test", "Fibra.Casa.77");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "TARIFA", null);
        ModernRun.waitFor("tariffs", () -> run.currentScreen() instanceof RateSelectionFragment && run.visibleTexts().contains("20GB\n50GB"));
        Slider data = run.currentScreen().requireView().findViewById(R.id.first_slider).findViewById(R.id.slider_2);
        ModernRun.waitFor("data steps", () -> data.getValueTo() == 1f && data.getWidth() > 0);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            data.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, data.getHeight() / 2f, 0));
        }
        ModernRun.waitFor("chosen tariff", () -> run.visibleTexts().contains("MÓVIL 20GB"));
        run.currentScreen().requireView().findViewById(R.id.action_button).performClick();
        // the current tariff is no longer offered: the screen names it first
        ModernRun.waitFor("notice", () -> ModernRun.dialogTexts().contains(run.activity.getString(R.string.change_rate_bonificado_require_message_c, "Contrato 50GB")));
        ModernRun.clickInDialog(run.activity.getString(R.string.continue_text));
        ModernRun.waitFor("summary", () -> run.currentScreen() instanceof ExpiredFragment
                && run.visibleTexts().contains(run.activity.getString(R.string.label_current_rate, "Contrato 20GB")));
    }

    /** The data information, open when the device turns: the tariff comes back without it. */
    @Test
    public void aTurnWithTheDataInformationOpen() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "TARIFA", null);
        ModernRun.waitFor("tariff", () -> run.currentScreen() instanceof RateSelectionFragment && run.visibleTexts().contains("60MIN"));
        ((RateSelectionFragment) run.currentScreen()).getBinding().leadingIcon.performClick();
        ModernRun.waitFor("data information", () -> ModernRun.dialogTexts().contains(run.activity.getString(R.string.mega_bond_info_title)));
        run.turn();
        ModernRun.waitFor("the tariff again", () -> run.currentScreen() instanceof RateSelectionFragment && ModernRun.dialogTexts().isEmpty());
    }
}
