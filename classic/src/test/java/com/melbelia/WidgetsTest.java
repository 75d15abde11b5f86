package com.melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;

import com.melbelia.presentation.common.service.BigWidgetJobService;
import com.melbelia.presentation.common.service.SmallWidgetJobService;
import com.melbelia.widget.BootWidgetReceiver;
import com.melbelia.presentation.modules.home.HomeActivity;
import com.melbelia.presentation.modules.login.LoginActivity;
import com.melbelia.widget.big.BigWidgetProvider;
import com.melbelia.widget.bundle.BundleRemoteViewService;
import com.melbelia.widget.bundle.BundleWidgetProvider;
import com.melbelia.widget.small.SmallWidgetProvider;
import com.melbelia.widget.changesubscription.ChangeSubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.lang.reflect.Method;

/** Widgets: the line chooser of a new widget, the big, small and bundle widgets, and the alarms re-armed after a reboot. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest extends ClassicTest {
    private static int placeBigWidgetOnSecondLine(ClassicRun run, ShadowAppWidgetManager widgets) {
        return placeWidgetOnSecondLine(run, widgets, BigWidgetProvider.class, R.layout.widget_big);
    }

    /** Places a widget, as the launcher does, and picks the contract line in its line chooser. */
    private static int placeWidgetOnSecondLine(ClassicRun run, ShadowAppWidgetManager widgets, Class<? extends AppWidgetProvider> type, int layout) {
        int id = widgets.createWidget(type, layout);
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(RuntimeEnvironment.getApplication(), type);
        widgets.putWidgetInfo(id, info);
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        run.current = Robolectric.buildActivity(ChangeSubscriptionActivity.class, configure).setup().get();
        ClassicRun.waitFor("lines to choose", () -> run.visibleTexts().contains("600100201"));
        ((RecyclerView) run.current.findViewById(R.id.subscription_list)).getChildAt(1).performClick();
        ClassicRun.waitFor("line chosen", () -> run.current.isFinishing());
        return id;
    }

    @Test
    public void lineChooserConfiguresTheWidgetAndAsksForItsUpdate() {
        ClassicRun run = new ClassicRun();
        HomeTest.home(run);
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        placeBigWidgetOnSecondLine(run, widgets);
        boolean updateAsked = false;
        for (Intent sent : Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            updateAsked |= "com.melbelia.widget.UPDATE_WIDGET".equals(sent.getAction());
        }
        assertTrue(updateAsked);
    }

    @Test
    public void bigWidgetShowsTheChosenLine() throws Exception {
        ClassicRun run = new ClassicRun();
        HomeTest.home(run);
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int id = placeBigWidgetOnSecondLine(run, widgets);
        runJob(BigWidgetJobService.class, id);
        ClassicRun.waitFor("widget", () -> ClassicRun.texts(widgets.getViewFor(id)).contains("600100201"));
    }

    @Test
    public void bigWidgetKeepsTheLastFiguresWhenARefreshFails() throws Exception {
        ClassicRun run = new ClassicRun();
        HomeActivity home = HomeTest.home(run);
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int id = placeBigWidgetOnSecondLine(run, widgets);
        runJob(BigWidgetJobService.class, id);
        ClassicRun.waitFor("widget", () -> ClassicRun.texts(widgets.getViewFor(id)).contains("600100201"));
        run.current = home;
        home.findViewById(R.id.logout).performClick();
        run.follow(LoginActivity.class);
        runJob(BigWidgetJobService.class, id); // without a session the refresh fails
        ClassicRun.waitFor("refresh answered", () -> widgets.getViewFor(id).findViewById(R.id.loading_layout).getVisibility() != View.VISIBLE);
        String shown = ClassicRun.texts(widgets.getViewFor(id));
        assertTrue(shown, shown.contains("600100201") && !shown.contains("No se han podido cargar los datos"));
    }

    @Test
    public void rebootReArmsTheDailyRefreshOfThePlacedWidget() {
        Context app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(AppWidgetManager.getInstance(app)).createWidget(BigWidgetProvider.class, R.layout.widget_big);
        ShadowAlarmManager.reset(); // a reboot drops the alarms
        long bootTime = System.currentTimeMillis();
        new BootWidgetReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowAlarmManager.ScheduledAlarm alarm = Shadows.shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        assertTrue(alarm.triggerAtTime >= bootTime + 24 * 60 * 60 * 1000L);
    }

    /** Runs a widget's refresh job as the job scheduler would. */
    private static void runJob(Class<? extends android.app.Service> type, int id) throws Exception {
        Object job = Robolectric.setupService(type);
        Method work = type.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(job, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
    }

    @Test
    public void smallWidgetShowsTheChargeOfTheChosenLine() throws Exception {
        ClassicRun run = new ClassicRun();
        HomeTest.home(run);
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int id = placeWidgetOnSecondLine(run, widgets, SmallWidgetProvider.class, R.layout.widget_small);
        runJob(SmallWidgetJobService.class, id);
        ClassicRun.waitFor("small widget", () -> ClassicRun.texts(widgets.getViewFor(id)).contains("1,93"));
    }

    @Test
    public void smallWidgetShowsAnErrorOnceTheUserHasLoggedOut() throws Exception {
        ClassicRun run = new ClassicRun();
        HomeActivity home = HomeTest.home(run);
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int id = placeWidgetOnSecondLine(run, widgets, SmallWidgetProvider.class, R.layout.widget_small);
        run.current = home;
        home.findViewById(R.id.logout).performClick();
        run.follow(LoginActivity.class);
        runJob(SmallWidgetJobService.class, id);
        ClassicRun.waitFor("error", () -> ClassicRun.texts(widgets.getViewFor(id)).contains("Error"));
    }

    @Test
    public void bundleWidgetListsTheBundlesOfTheChosenLine() {
        ClassicRun run = new ClassicRun();
        HomeTest.home(run);
        Context app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app));
        int id = placeWidgetOnSecondLine(run, widgets, BundleWidgetProvider.class, R.layout.widget_bundle);
        BundleRemoteViewService service = Robolectric.setupService(BundleRemoteViewService.class);
        RemoteViewsService.RemoteViewsFactory stack = service.onGetViewFactory(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        ClassicRun.waitFor("bundle widget", () -> widgets.getViewFor(id) != null && ClassicRun.texts(widgets.getViewFor(id)).contains("600100201"));
        stack.onCreate();
        stack.onDataSetChanged();
        assertTrue(stack.getCount() > 0);
        String first = ClassicRun.texts(stack.getViewAt(0).apply(app, new FrameLayout(app)));
        assertTrue(first, first.contains("Datos"));
    }

    @Test
    public void bundleWidgetWithoutAChosenLineShowsTheError() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(BundleWidgetProvider.class, R.layout.widget_bundle);
        Robolectric.setupService(BundleRemoteViewService.class).onGetViewFactory(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        ClassicRun.waitFor("error", () -> ClassicRun.texts(widgets.getViewFor(id)).contains("No se han podido cargar los datos"));
    }
}
