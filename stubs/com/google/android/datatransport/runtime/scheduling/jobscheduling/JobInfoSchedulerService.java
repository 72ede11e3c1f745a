// Stand-in for datatransport's JobInfoSchedulerService; the job scheduler hands it in.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public abstract class JobInfoSchedulerService extends android.app.job.JobService {
    public static int z;
}
