package melbelia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;

import java.util.Arrays;

import melbelia.presentation.features.MainActivity;
import melbelia.widget.ui.SmallWidget;
import melbelia.widget.ui.SmallWidgetConfigureActivity;
import melbelia.widget.ui.Widget;
import melbelia.widget.ui.WidgetConfigureActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** Job 72: home-screen widgets (large, small) ask for a line in their configure screen and show that line's consumption. */
@RunWith(RobolectricTestRunner.class)
public class HomeWidgetTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    static ShadowAppWidgetManager widgets() {
        return shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
    }

    /** Waits until the widget the home screen shows has the given lines of text; returns all its texts. */
    static String waitForWidget(int id, String... lines) {
        ModernRun.waitFor("widget " + id + " to show " + Arrays.toString(lines), () -> widgets().getViewFor(id) != null
                && Arrays.asList(ModernRun.textsOf(widgets().getViewFor(id)).split("\n")).containsAll(Arrays.asList(lines)));
        return ModernRun.textsOf(widgets().getViewFor(id));
    }

    @Test
    public void widgetsShowTheChosenLinesConsumption() throws Exception {
        new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        int large = ModernRun.placeWidget(Widget.class, WidgetConfigureActivity.class, "600100201");
        // The contract line's tariff, its description and its monthly price.
        waitForWidget(large, "Contrato 20GB ", "20 GB y llamadas ilimitadas", "12");
        int small = ModernRun.placeWidget(SmallWidget.class, SmallWidgetConfigureActivity.class, "600100200");
        // The data the prepaid line spent this cycle: 1.5 GB.
        waitForWidget(small, "GB", "1,50€");
    }

    @Test
    public void withoutStoredCredentialsTheWidgetOnlyOpensTheApp() throws Exception {
        int id = ModernRun.placeWidget(Widget.class, WidgetConfigureActivity.class, null);
        assertEquals("", waitForWidget(id));
        widgets().getViewFor(id).findViewById(R.id.bt_open_app).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
