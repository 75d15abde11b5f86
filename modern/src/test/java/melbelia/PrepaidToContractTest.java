package melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.format.NavigationHelperKt;
import app.ui.binding.FragmentChangePopPfCollectBankDataBinding;
import melbelia.presentation.features.rate.mobile.changeprepaidtopostpaid.ChangePrepaidToPostpaidFragment;
import melbelia.presentation.features.rate.mobile.changeprepaidtopostpaid.confirm.ChangePrepaidToPostpaidConfirmFragment;
import melbelia.presentation.features.rate.mobile.changerate.RateSelectionFragment;

/**
 * From the prepaid line's tariff, the move to contract offers the stand-in's contract tariffs, 20 and 50 GB;
 * the first is confirmed with the account to charge (an IBAN of the wrong form is refused on the screen) and the
 * stand-in makes the line a contract one.
 */
@RunWith(RobolectricTestRunner.class)
public class PrepaidToContractTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void movesToTheFirstContractTariff() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "TARIFA", null);
        ModernRun.waitFor("tariff", () -> run.currentScreen() instanceof RateSelectionFragment && run.visibleTexts().contains("15GB"));
        run.currentScreen().requireView().findViewById(R.id.save_button).performClick();
        ModernRun.waitFor("contract tariffs", () -> run.currentScreen() instanceof ChangePrepaidToPostpaidFragment
                && run.visibleTexts().contains("20GB\n50GB") && run.currentScreen().requireView().findViewById(R.id.action_button).isShown());
        run.currentScreen().requireView().findViewById(R.id.action_button).performClick();
        ModernRun.waitFor("confirmation", () -> run.currentScreen() instanceof ChangePrepaidToPostpaidConfirmFragment && run.currentScreen().getView() != null);
        FragmentChangePopPfCollectBankDataBinding confirm = (FragmentChangePopPfCollectBankDataBinding) ((ChangePrepaidToPostpaidConfirmFragment) run.currentScreen()).getBinding();
        ModernRun.waitFor("the change allowed", () -> confirm.secondCard.getContents(R.id.text_rate_change_info).isShown());
        TextInputLayout iban = confirm.firstCard.getContents(R.id.text_iban);
        EditText field = iban.getEditText();
        field.setText("ES91 2100 0418");
        assertFalse(confirm.actionButton.isEnabled());
        assertEquals(run.activity.getString(R.string.validation_invalid_iban), iban.getError().toString());
        field.setText("ES91 2100 0418 4502 0005 1332");
        confirm.actionButton.performClick();
        ModernRun.waitFor("done", () -> ModernRun.dialogTexts().contains(run.activity.getString(R.string.title_rate_confirmation)));
        JSONObject line = ModernRun.customer().getJSONArray("lines").getJSONObject(0);
        assertEquals("01", line.getString("payType"));
        assertEquals("RATE_CON_20GB", line.getString("productId"));
    }
}
