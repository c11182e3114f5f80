package app.push;

import android.content.Intent;

import app.exception.Completer;

/** An intent handed to the messaging service, and the task that completes once it is handled. */
public final class IntentTask {
    public final Intent intent;
    public final Completer<Void> taskSource = new Completer<>();

    public IntentTask(Intent intent) {
        this.intent = intent;
    }
}
