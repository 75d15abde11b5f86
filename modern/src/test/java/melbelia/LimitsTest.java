package melbelia;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.config.elmetra.tabs.ElmeTraContainerFragment;

/**
 * AVISOS_Y_LIMITES, then the limits section: the line's limit cards; a data limit picked from the
 * stand-in's amounts (1, 2, 5, 10) is set there; switching a limit off asks first and then clears it. The
 * warnings section: the prepaid line's balance warning, not set yet, is set to one of the stand-in's amounts.
 */
@RunWith(RobolectricTestRunner.class)
public class LimitsTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    /** Opens the limits tab and returns the given card, once the stand-in's limits fill it. */
    private static View limitCard(ModernRun run, int cardId) throws Exception {
        run.startAtHome("lucia@example.test", "Melbelia.2024");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "AVISOS_Y_LIMITES", null);
        String limits = run.activity.getString(R.string.limits_warnings_limits_section_title);
        ModernRun.waitFor("sections", () -> run.visibleTexts().contains(limits));
        ModernRun.row(run.activity.getWindow().getDecorView(), limits).performClick();
        ModernRun.waitFor("limit cards", () -> run.currentScreen() instanceof ElmeTraContainerFragment
                && run.visibleTexts().contains(run.activity.getString(R.string.limit_warnings_data_title)));
        View card = run.activity.findViewById(cardId);
        ModernRun.waitFor("limits from the stand-in", () -> ((TextView) card.findViewById(R.id.status)).getText().length() > 0);
        return card;
    }

    /** On the limits tab, switches on the given card's limit with its third amount; returns the card. */
    private static View setLimit(ModernRun run, int cardId) throws Exception {
        View card = limitCard(run, cardId);
        card.findViewById(R.id.checkbox).performClick();
        ModernRun.waitFor("amounts", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        android.widget.ListView amounts = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        amounts.performItemClick(null, 2, 2);
        ModernRun.waitFor("limit set", () -> run.visibleTexts().contains(run.activity.getString(R.string.ln_limit_toggle_activated)));
        return card;
    }

    @Test
    public void setsADataLimit() throws Exception {
        View card = setLimit(new ModernRun(), R.id.first_card_2);
        assertEquals("5€", ((TextView) card.findViewById(R.id.input_text)).getText().toString());
    }

    @Test
    public void switchingALimitOffAsksFirst() throws Exception {
        ModernRun run = new ModernRun();
        View card = setLimit(run, R.id.fourth_card_2);
        card.findViewById(R.id.checkbox).performClick();
        ModernRun.clickInDialog(run.activity.getString(R.string.limit_warnings_deactivate_confirm));
        ModernRun.waitFor("limit off", () -> run.visibleTexts().contains(run.activity.getString(R.string.ln_limit_toggle_desativated))
                && run.activity.getString(R.string.limit_warnings_not_active_message).equals(((TextView) card.findViewById(R.id.subtitle)).getText().toString()));
    }

    @Test
    public void setsABalanceWarning() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "AVISOS_Y_LIMITES", null);
        String warnings = run.activity.getString(R.string.limits_warnings_warnings_section_title);
        ModernRun.waitFor("sections", () -> run.visibleTexts().contains(warnings));
        ModernRun.row(run.activity.getWindow().getDecorView(), warnings).performClick();
        ModernRun.waitFor("no warning yet", () -> run.visibleTexts().contains(run.activity.getString(R.string.config_limits_warnings_limit_default)));
        run.activity.findViewById(R.id.alarm_active_toggle).performClick();
        ModernRun.waitFor("amounts", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ModernRun.waitFor("warning set", () -> run.visibleTexts().contains(run.activity.getString(R.string.ln_warning_toggle_activated))
                && "2€".equals(((TextView) run.activity.findViewById(R.id.alarm_amount)).getText().toString()));
    }

    /** A card's amounts are open when the device turns: the limits come back without them. */
    @Test
    public void aTurnWithTheAmountsOpen() throws Exception {
        ModernRun run = new ModernRun();
        limitCard(run, R.id.second_card_2).findViewById(R.id.input).performClick();
        String title = run.activity.getString(R.string.config_limits_warnings_limit);
        ModernRun.waitFor("amounts", () -> ModernRun.dialogTexts().contains(title));
        run.turn();
        ModernRun.waitFor("the limits again", () -> run.currentScreen() instanceof ElmeTraContainerFragment && !ModernRun.dialogTexts().contains(title));
    }
}
