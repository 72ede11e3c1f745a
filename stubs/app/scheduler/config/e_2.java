// Stand-in for datatransport's JobInfoScheduler: schedules the next upload attempt with the platform JobScheduler after the config's back-off,
// under the conditions its priority needs.
package app.scheduler.config;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import java.util.Objects;
import java.util.Set;

public class e_2 {
    public static final String SERVICE = "com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService";
    public final Context context;
    public final SchedulerConfig config;

    public e_2(Context context, SchedulerConfig config) {
        this.context = context;
        this.config = config;
    }

    /** schedule: unless forced, a job already waiting with this attempt or a later one stays. */
    public void l(u6.t_2 ctx, int attempt, boolean force) {
        JobScheduler jobs = context.getSystemService(JobScheduler.class);
        // The id comes from Objects.hash here, while datatransport's JobInfoScheduler takes an
        // Adler32 checksum of these values.
        int id = Objects.hash(context.getPackageName(), ctx.backendName, ctx.priority);
        for (JobInfo job : jobs.getAllPendingJobs()) {
            if (!force && job.getId() == id && job.getExtras().getInt("attemptNumber") >= attempt) return;
        }
        PersistableBundle extras = new PersistableBundle();
        extras.putInt("attemptNumber", attempt);
        extras.putString("backendName", ctx.backendName);
        extras.putInt("priority", ctx.priority.ordinal());
        JobInfo.Builder job = new JobInfo.Builder(id, new ComponentName(context, SERVICE))
                .setMinimumLatency(config.computeDelay(ctx.priority, 0, attempt)).setExtras(extras);
        Set flags = ((SchedulerConfig.ConfigValue) config.getValues().get(ctx.priority)).getFlags();
        if (flags.contains(JobFlag.NETWORK_UNMETERED)) job.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED);
        if (flags.contains(JobFlag.DEVICE_CHARGING)) job.setRequiresCharging(true);
        if (flags.contains(JobFlag.DEVICE_IDLE)) job.setRequiresDeviceIdle(true);
        jobs.schedule(job.build());
    }
}
