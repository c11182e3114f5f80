package app.metadata;

import android.app.job.JobParameters;
import android.content.Intent;

/**
 * Callbacks for starting and stopping a scheduled job and for handling an Intent.
 */
public interface JobHandler {
    void onStartJob(JobParameters jobParameters);
    boolean onStopJob(int i);
    void handleIntent(Intent intent);
}
