package melbelia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melbelia.presentation.features.MainActivity;
import melbelia.widget.ui.MediumWidget;
import melbelia.widget.ui.MediumWidgetConfigureActivity;
import melbelia.widget.ui.SmallWidget;
import melbelia.widget.ui.SmallWidgetConfigureActivity;
import melbelia.widget.ui.Widget;
import melbelia.widget.ui.WidgetConfigureActivity;
import melbelia.widget.ui.adapters.RateListAppWidgetMediumService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** Home-screen widgets (large, small, medium) ask for a line in their configure screen and show that line's consumption. */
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
        waitForWidget(small, "1,5", "GB");
    }

    @Test
    public void withoutStoredCredentialsTheWidgetOnlyOpensTheApp() throws Exception {
        int id = ModernRun.placeWidget(Widget.class, WidgetConfigureActivity.class, null);
        waitForWidget(id, RuntimeEnvironment.getApplication().getString(R.string.widget_error_code_713));
        widgets().getViewFor(id).findViewById(R.id.bt_open_app).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The rows of a medium widget's list, as the home screen's list gets them from the widget's service. */
    static List<String> mediumRows(int id) {
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(RateListAppWidgetMediumService.class)
                .onGetViewFactory(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        rows.onCreate();
        return rowsOf(rows);
    }

    static List<String> rowsOf(RemoteViewsService.RemoteViewsFactory rows) {
        List<String> out = new ArrayList<>();
        Context app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < rows.getCount(); i++) out.add(ModernRun.textsOf(rows.getViewAt(i).apply(app, new FrameLayout(app))));
        return out;
    }

    /** Places a medium widget for the contract line and waits until it shows its list. */
    static int placeMedium() throws Exception {
        new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        int id = ModernRun.placeWidget(MediumWidget.class, MediumWidgetConfigureActivity.class, "600100201");
        ModernRun.waitFor("the list", () -> widgets().getViewFor(id) != null && widgets().getViewFor(id).findViewById(R.id.rateTxtError) != null
                && widgets().getViewFor(id).findViewById(R.id.rateTxtError).getVisibility() == View.GONE);
        return id;
    }

    /** The medium widget lists the chosen line's tariff and bundles, with what the line spent of each this cycle. */
    @Test
    public void mediumWidgetListsTheChosenLinesBundles() throws Exception {
        int id = placeMedium();
        assertEquals(List.of("BONO\n1GB \n 50%\n0,5GB", "BONO\nRoaming 2GB \n 100%\n2GB",
                "MÓVIL\n20GB \n20 GB y llamadas ilimitadas\n 100%\n20GB", "MÓVIL\n20GB \n20 GB y llamadas ilimitadas"), mediumRows(id));
    }

    /** Two medium widgets on two lines: the one service's list for the first keeps that line's rows after the second's is made. */
    @Test
    public void twoMediumWidgetsEachListTheirOwnLine() throws Exception {
        int contract = placeMedium();
        int prepaid = ModernRun.placeWidget(MediumWidget.class, MediumWidgetConfigureActivity.class, "600100200");
        ModernRun.waitFor("the second list", () -> !mediumRows(prepaid).isEmpty() && !mediumRows(prepaid).equals(mediumRows(contract)));
        List<String> contractRows = mediumRows(contract);
        RateListAppWidgetMediumService service = Robolectric.setupService(RateListAppWidgetMediumService.class);
        RemoteViewsService.RemoteViewsFactory first = service.onGetViewFactory(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, contract));
        first.onCreate();
        service.onGetViewFactory(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, prepaid)).onCreate();
        first.onDataSetChanged();
        assertEquals(contractRows, rowsOf(first));
    }

    /** Refreshed offline, the medium widget says so in place of its list. */
    @Test
    public void offlineTheMediumWidgetSaysSo() throws Exception {
        int id = placeMedium();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        new MediumWidget().onReceive(app, new Intent(app, MediumWidget.class).setAction("melbelia.widget.ui.REFRESH_WIDGET")
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        waitForWidget(id, app.getString(R.string.default_no_internet_error_client));
        assertEquals(View.GONE, widgets().getViewFor(id).findViewById(R.id.rateListLv).getVisibility());
    }
}
