package com.melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.melbelia.presentation.common.service.BigWidgetJobService;
import com.melbelia.widget.BootWidgetReceiver;
import com.melbelia.widget.big.BigWidgetProvider;
import com.melbelia.widget.changesubscription.ChangeSubscriptionActivity;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.lang.reflect.Method;

/** Issue 12, widgets: the line chooser of a new big widget, its refresh, and the alarms re-armed after a reboot. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    @After
    public void drain() {
        ClassicRun.drain();
    }


    @BeforeClass
    public static void startServer() throws Exception {
        ClassicRun.server();
    }

    /** Places a big widget, as the launcher does, and picks the contract line in its line chooser. */
    private static int placeBigWidgetOnSecondLine(ClassicRun run, ShadowAppWidgetManager widgets) {
        int id = widgets.createWidget(BigWidgetProvider.class, R.layout.widget_big);
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(RuntimeEnvironment.getApplication(), BigWidgetProvider.class);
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
        BigWidgetJobService job = Robolectric.setupService(BigWidgetJobService.class);
        Method work = BigWidgetJobService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(job, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        ClassicRun.waitFor("widget", () -> ClassicRun.texts(widgets.getViewFor(id)).contains("600100201"));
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
}
