package melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import help.HelpFragment;

/**
 * The toolbar's help opens the help sheet with the phone and the e-mail to ask; its phone link
 * opens the dialer with the support number.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void theHelpSheetOffersThePhone() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        run.activity.findViewById(R.id.product_selector).performClick();
        ModernRun.waitFor("help sheet", () -> run.activity.getSupportFragmentManager().findFragmentByTag(HelpFragment.Companion.getTAG()) != null
                && run.activity.getSupportFragmentManager().findFragmentByTag(HelpFragment.Companion.getTAG()).getView() != null);
        Fragment sheet = run.activity.getSupportFragmentManager().findFragmentByTag(HelpFragment.Companion.getTAG());
        TextView phone = sheet.requireView().findViewById(R.id.textview_phone);
        assertTrue(ModernRun.dialogTexts().contains(run.activity.getString(R.string.ll)));
        Spanned text = (Spanned) phone.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(phone);
        Intent dial = Shadows.shadowOf(run.activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + run.activity.getString(R.string.number), dial.getDataString());
    }
}
