/*
 * Runs a unit of work either on a fresh single-thread executor or on the calling thread, keeping a
 * shared progress counter and an in-progress flag around it.
 */
package com.dorrotro.android.client.utils;

import java.util.concurrent.Executors;

public abstract class BaseTask<Params> {
    public final boolean showProgress;

    public BaseTask() {
        this.showProgress = true;
    }

    public BaseTask(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public abstract void doInBackground(Params... params);

    public abstract void handleException(final RuntimeException e, Params... params);

    public boolean inProgress = false;

    public BaseTask<Params> execute(final Params... params) {
        // Set before submitting so isInProgress is already true when execute returns, before the
        // worker starts.
        inProgress = true;
        // A RuntimeException is logged and then passed to handleException with the same parameters.
        Executors.newSingleThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    executeOnThisThread(params);
                } catch (RuntimeException e) {
                    Logger.e("BaseTask", "BaseTask failed", e);
                    handleException(e, params);
                }
            }
        });
        return this;
    }

    public BaseTask<Params> executeOnThisThread(final Params... params) {
        // The finally block pairs each increment with a decrement, so the counter stays balanced
        // even when doInBackground throws.
        if (showProgress) {
            ProgressIndicator.getInstance().incCounter();
        }
        try {
            inProgress = true;
            doInBackground(params);
        } finally {
            if (showProgress) {
                ProgressIndicator.getInstance().decCounter();
            }
            // Reset here also on failure, before execute's handler calls handleException.
            inProgress = false;
        }
        return this;
    }

    public boolean isInProgress() {
        return inProgress;
    }
}
