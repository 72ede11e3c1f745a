/*
 * Checks NetworkRetryTask, which makes one upload attempt for a transport context and either
 * delivers the stored events or schedules a job for the next attempt. It then checks the same
 * scheduling end to end through the app's service graph. Each test seeds the event store with one
 * event for the DEFAULT-priority "cct" context, sets connectivity through the Robolectric shadow
 * and reads back pending JobScheduler jobs. The run helper always starts at attempt 2, so a
 * reschedule must carry attempt 3 and the delay the config gives for it.
 */
package app.scheduler.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

@RunWith(RobolectricTestRunner.class)
public class NetworkRetryTaskTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final b7.q_2 store = new b7.q_2();
    private final u6.t_2 ctx = new u6.t_2("cct", r6.f_2.DEFAULT);
    private final int[] completed = new int[1];
    private p_2 uploader;

    @Before
    public void setUp() {
        // Base delay 1000 ms with a one-day cap for DEFAULT priority; under this config attempt 3
        // gets 10905 ms, as SchedulerConfigTest shows.
        uploader = new p_2(app, store, new e_2(app, SchedulerConfigTest.config(r6.f_2.DEFAULT, 1000, 86_400_000)));
        store.events.put(ctx, new ArrayList<>(List.of("e1")));
    }

    private void online(boolean connected) {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(!connected ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private void run() {
        // The completion callback must run exactly once, whether the events were sent or the task
        // was rescheduled.
        new NetworkRetryTask(uploader, ctx, 2, () -> completed[0]++).run();
        assertEquals(1, completed[0]);
    }

    private void assertRescheduledAsAttempt3() {
        assertEquals(List.of(), uploader.delivered);
        List<JobInfo> jobs = app.getSystemService(JobScheduler.class).getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(3, jobs.get(0).getExtras().getInt("attemptNumber"));
        // 10905 is computeDelay for attempt 3 with delta 1000, matching the config built in setUp.
        assertEquals(10905, jobs.get(0).getMinLatencyMillis());
    }

    @Test
    public void onlineSends() {
        online(true);
        run();
        assertEquals(List.of("e1"), uploader.delivered);
        assertTrue(app.getSystemService(JobScheduler.class).getAllPendingJobs().isEmpty());
    }

    @Test
    public void offlineReschedulesWithNextAttempt() {
        online(false);
        run();
        assertRescheduledAsAttempt3();
    }

    @Test
    public void guardFailureReschedulesWithNextAttempt() throws Exception {
        online(true);
        // Shortens how long the task waits for the store's guard. With the holder thread below
        // keeping the guard busy, the task's guarded work fails quickly instead of blocking.
        store.lockTimeoutMs = 10;
        CountDownLatch held = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        Thread holder = new Thread(() -> store.r(() -> {
            held.countDown();
            try {
                release.await();
            } catch (InterruptedException ignored) {
            }
            return null;
        }));
        holder.start();
        // Waits until the holder thread is inside store.r, so the task's own guarded call finds
        // the guard taken.
        held.await();
        try {
            run();
        } finally {
            // Released in finally so the holder thread ends even if run fails.
            release.countDown();
            holder.join();
        }
        assertRescheduledAsAttempt3();
    }

    /** The graph's scheduler config backs each priority off by its own rule; the platform then starts the job's service. */
    @Test
    public void anUploadScheduledThroughTheGraphRunsAsAJob() throws Exception {
        online(true);
        component.TaskFunction graph = new app.core.AppServices(app, 6).createImagePipeline();
        u6.v_2 runtime = (u6.v_2) graph.runtime.get();
        ((b7.q_2) graph.eventStore.get()).events.put(ctx, new ArrayList<>(List.of("e1")));
        runtime.d.d.l(ctx, 1, false);
        runtime.d.d.l(new u6.t_2("cct", r6.f_2.VERY_LOW), 1, false);

        List<JobInfo> jobs = app.getSystemService(JobScheduler.class).getAllPendingJobs();
        // The order of the two jobs in the pending list is not fixed, so the DEFAULT one is picked
        // by its priority extra of 0.
        JobInfo job = jobs.get(0).getExtras().getInt("priority") == 0 ? jobs.get(0) : jobs.get(1);
        JobInfo veryLow = jobs.get(0) == job ? jobs.get(1) : jobs.get(0);
        // DEFAULT gets a 30-second delay with no network constraint, while VERY_LOW waits a day
        // and needs an unmetered network and an idle device.
        assertEquals(30_000, job.getMinLatencyMillis());
        assertEquals(JobInfo.NETWORK_TYPE_NONE, job.getNetworkType());
        assertEquals(86_400_000, veryLow.getMinLatencyMillis());
        assertEquals(JobInfo.NETWORK_TYPE_UNMETERED, veryLow.getNetworkType());
        assertTrue(veryLow.isRequireDeviceIdle());
        // The platform binds the job service only if it is protected by BIND_JOB_SERVICE.
        assertEquals("android.permission.BIND_JOB_SERVICE", app.getPackageManager().getServiceInfo(job.getService(), 0).permission);

        JobInfoSchedulerService service = Robolectric.buildService(JobInfoSchedulerService.class).create().get();
        assertTrue(service.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), null, null, 0, false, false, false, null, null, null)));
        // Waits for an empty task so that the upload onStartJob queued on WORKER has finished
        // before results are read; this relies on WORKER running its tasks in order.
        JobInfoSchedulerService.WORKER.submit(() -> { }).get();
        assertEquals(List.of("e1"), runtime.d.delivered);
        assertTrue(shadowOf(service).getIsJobFinished());

        // Crashlytics' forced flush sends its HIGHEST-priority events through the same runtime.
        ((b7.q_2) graph.eventStore.get()).events.put(ctx.d(r6.f_2.HIGHEST), new ArrayList<>(List.of("crash")));
        // Opcode 21 on MultiTaskRunnable drives the flush, and the crash event is delivered after
        // e1 through the same runtime.
        new app.task.MultiTaskRunnable(21, new r9.b_2(new b7.r_2(ctx, null, null)), new CountDownLatch(1)).run();
        assertEquals(List.of("e1", "crash"), runtime.d.delivered);
    }
}
