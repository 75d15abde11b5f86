package melbelia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.menu.MenuOptionItemView;
import melbelia.presentation.features.home.HomeFragment;

/** After the login at start the program shows Home with the user's lines from the server, and the bottom navigation shows each entry's label, side by side. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void homeShowsTheUsersLines() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        assertTrue(run.currentScreen() instanceof HomeFragment);
        ModernRun.waitFor("the lines", () -> run.visibleTexts().contains("600100200") && run.visibleTexts().contains("600100201"));
        ViewGroup bar = run.activity.findViewById(R.id.bottom_navigation);
        ModernRun.waitFor("the menu", () -> bar.isShown() && bar.getChildCount() > 1);
        List<Rect> shown = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            TextView label = ((MenuOptionItemView) bar.getChildAt(i)).getBinding().label;
            Rect r = new Rect();
            assertTrue(label.isShown() && label.length() > 0 && label.getGlobalVisibleRect(r));
            for (Rect other : shown) assertFalse(Rect.intersects(r, other));
            shown.add(r);
        }
    }

    /** The help on saving a number is open when the device turns: it comes back with its texts. */
    @Test
    public void aTurnWithTheHelpOpen() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        ModernRun.waitFor("the help link", () -> run.currentScreen().requireView().findViewById(R.id.tv_info_save_msisdn).isShown());
        run.currentScreen().requireView().findViewById(R.id.tv_info_save_msisdn).performClick();
        String title = run.activity.getString(R.string.home_rate_need_help_title);
        ModernRun.waitFor("the help", () -> ModernRun.dialogTexts().contains(title));
        run.turn();
        ModernRun.waitFor("the help again", () -> run.currentScreen() instanceof HomeFragment && ModernRun.dialogTexts().contains(title)
                && ModernRun.dialogTexts().contains(run.activity.getString(R.string.rate_info_main_button)));
    }
}
