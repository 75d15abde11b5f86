package melbelia;

import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.work.WorkManager;
import androidx.work.impl.background.systemjob.SystemJobService;

import melbelia.widget.ui.Widget;
import melbelia.widget.ui.WidgetConfigureActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

/** The periodic work the program schedules at its start redraws the placed widgets when the system runs it. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRefreshTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    /** The system runs the job that WorkManager scheduled for the unique work of that name. */
    private static void systemRunsJobOf(String uniqueWork) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String workId = WorkManager.getInstance(app).getWorkInfosForUniqueWork(uniqueWork).get().get(0).getId().toString();
        for (JobInfo job : app.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            if (workId.equals(job.getExtras().getString("EXTRA_WORK_SPEC_ID")))
                Robolectric.setupService(SystemJobService.class).onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(),
                        null, null, 0, false, false, false, null, null, null));
        }
    }

    @Test
    public void theScheduledWorkRedrawsTheWidget() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        int id = ModernRun.placeWidget(Widget.class, WidgetConfigureActivity.class, "600100201");
        HomeWidgetTest.waitForWidget(id, "Contrato 20GB ", "12");
        // Offline, the user taps the widget's refresh (the system hands its broadcast to the provider): the network error shows.
        ShadowConnectivityManager network = shadowOf(app.getSystemService(ConnectivityManager.class));
        String offline = app.getString(R.string.network_error);
        network.setDefaultNetworkActive(false);
        new Widget().onReceive(app, new Intent(app, Widget.class).setAction("melbelia.widget.ui.REFRESH_WIDGET").putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        HomeWidgetTest.waitForWidget(id, offline);
        // Back online, the periodic work shows the line's consumption again.
        network.setDefaultNetworkActive(true);
        systemRunsJobOf("WidgetUpdateWork");
        ModernRun.waitFor("the consumption again", () -> !HomeWidgetTest.waitForWidget(id, "Contrato 20GB ", "12").contains(offline));
    }
}
