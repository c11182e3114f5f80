package review.service;

import android.os.IBinder;

/**
 * Told when the review service's process dies: every caller still waiting on the connection is
 * failed.
 */
public final class DeathRecipient implements IBinder.DeathRecipient {
    public final ReviewConnection connection;

    public DeathRecipient(ReviewConnection connection) {
        this.connection = connection;
    }

    @Override
    public void binderDied() {
        this.connection.notifyBinderDied();
    }
}
