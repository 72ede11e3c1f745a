// Stand-in for datatransport's JobInfoSchedulerService: the job scheduler starts it for a scheduled upload attempt, which runs
// through the app's transport runtime and finishes the job.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.os.PersistableBundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class JobInfoSchedulerService extends android.app.job.JobService {
    public static int z;
    /** The attempts run here, off the main thread. */
    public static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    /** The job's backend, priority and attempt go to NetworkRetryTask, which ends with DispatchRunnable kind 0. */
    @Override
    public boolean onStartJob(JobParameters params) {
        PersistableBundle extras = params.getExtras();
        // The bundle's extras string is never read here; datatransport Base64-decodes it into the
        // transport context's extras when it is present.
        u6.t_2 context = new u6.t_2(extras.getString("backendName"), r6.f_2.values()[extras.getInt("priority")]);
        WORKER.execute(new app.scheduler.config.NetworkRetryTask(u6.v_2.initialize(getApplicationContext()).d, context,
                extras.getInt("attemptNumber"), new app.scheduler.config.DispatchRunnable(0, this, params)));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
