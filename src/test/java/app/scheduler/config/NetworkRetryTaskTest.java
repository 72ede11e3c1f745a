package app.scheduler.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class NetworkRetryTaskTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final b7.q_2 store = new b7.q_2();
    private final u6.t_2 ctx = new u6.t_2("cct", r6.f_2.DEFAULT);
    private final int[] completed = new int[1];
    private p_2 uploader;

    @Before
    public void setUp() {
        uploader = new p_2(app, store, new e_2(app, SchedulerConfigTest.config(r6.f_2.DEFAULT, 1000, 86_400_000)));
        store.events.put(ctx, new ArrayList<>(List.of("e1")));
    }

    private void online(boolean connected) {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(!connected ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private void run() {
        new NetworkRetryTask(uploader, ctx, 2, () -> completed[0]++).run();
        assertEquals(1, completed[0]);
    }

    private void assertRescheduledAsAttempt3() {
        assertEquals(List.of(), uploader.delivered);
        List<JobInfo> jobs = app.getSystemService(JobScheduler.class).getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(3, jobs.get(0).getExtras().getInt("attemptNumber"));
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
        held.await();
        try {
            run();
        } finally {
            release.countDown();
            holder.join();
        }
        assertRescheduledAsAttempt3();
    }
}
