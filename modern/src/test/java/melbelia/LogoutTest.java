package melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import melbelia.presentation.features.menu.LogoutDialogFragment;
import stubserver.StubServer;

/** Log out from the side menu: the server session ends, the push token is unregistered, the stored data goes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogoutTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToLogin() throws Exception {
        StubServer server = ModernRun.server();
        ModernRun run = new ModernRun().startAtHome("marcos@example.test", "Fibra.Casa.77");
        ModernRun.waitFor("push token registered", () -> server.data("pushTokens").contains("\"C1002\""));
        long sessions = server.sessions("marcos@example.test");
        // a second tap on the menu icon closes the side menu
        run.tapMenuIcon(true);
        run.tapMenuIcon(false);
        run.logOut();
        ModernRun.waitFor("login screen", () -> run.destination() == R.id.homeFragment);
        assertEquals(sessions - 1, server.sessions("marcos@example.test"));
        assertFalse(server.data("pushTokens").contains("\"C1002\""));
        assertEquals("", ModernRun.storedUser());
    }

    /** The log-out question is open when the device turns: the menu comes back without it. */
    @Test
    public void aTurnWithTheLogOutQuestionOpen() throws Exception {
        ModernRun run = new ModernRun().startAtHome("marcos@example.test", "Fibra.Casa.77");
        run.tapMenuIcon(true);
        ((android.view.ViewGroup) run.currentScreen().requireView().findViewById(R.id.text_view3).getParent()).getChildAt(0).performClick();
        String tag = LogoutDialogFragment.LogoutDialogFactory.getTag();
        ModernRun.waitFor("log-out question", () -> run.currentScreen().getParentFragmentManager().findFragmentByTag(tag) != null);
        run.turn();
        ModernRun.waitFor("the menu again", () -> run.destination() == R.id.menu_drawer_fragment
                && run.currentScreen().getParentFragmentManager().findFragmentByTag(tag) == null);
    }

    /** The menu icon shows the close glyph while the side menu is open, and the menu glyph again once it is closed. */
    @Test
    public void theMenuIconShowsWhatATapDoes() throws Exception {
        ModernRun run = new ModernRun().startAtHome("marcos@example.test", "Fibra.Casa.77");
        android.widget.ImageView icon = run.activity.findViewById(R.id.image_toolbar_menu_drawer);
        run.tapMenuIcon(true);
        assertEquals(R.drawable.anim_close_to_menu, Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());
        run.tapMenuIcon(false);
        assertEquals(R.drawable.anim_menu_to_close, Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
