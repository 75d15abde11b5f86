package melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.config.info.InformationAdapter;
import melbelia.presentation.features.config.info.InformationFragment;

/**
 * The information screen lists the legal sections; a tapped section opens and the one open
 * before closes; the link of the conditions section opens the conditions document.
 */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    private static RecyclerView sections(ModernRun run) throws Exception {
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "INFORMACION", null);
        ModernRun.waitFor("information", () -> run.currentScreen() instanceof InformationFragment
                && run.visibleTexts().contains(run.activity.getResources().getStringArray(R.array.information_left_column)[0]));
        return run.currentScreen().requireView().findViewById(R.id.recycler_view_5);
    }

    private static app.ui.binding.ItemSummaryBinding row(RecyclerView list, int row) {
        return ((InformationAdapter.ViewHolder) list.findViewHolderForAdapterPosition(row)).getBinding();
    }

    private static TextView text(RecyclerView list, int row) {
        return row(list, row).textviewInformationItemText;
    }

    @Test
    public void aTappedSectionOpensAndTheOtherCloses() throws Exception {
        RecyclerView list = sections(new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024"));
        assertEquals(7, list.getAdapter().getItemCount());
        row(list, 0).contentLayout.performClick();
        assertEquals(View.VISIBLE, text(list, 0).getVisibility());
        row(list, 1).contentLayout.performClick();
        assertEquals(View.GONE, text(list, 0).getVisibility());
        assertEquals(View.VISIBLE, text(list, 1).getVisibility());
    }

    @Test
    public void theConditionsLinkOpensTheDocument() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        RecyclerView list = sections(run);
        list.scrollToPosition(5);
        ModernRun.waitFor("conditions section", () -> list.findViewHolderForAdapterPosition(5) != null);
        TextView conditions = text(list, 5);
        Spanned spanned = (Spanned) conditions.getText();
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(conditions);
        Intent opened = Shadows.shadowOf(run.activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getDataString().endsWith(".pdf"));
    }
}
