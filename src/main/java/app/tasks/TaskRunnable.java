package app.tasks;

import app.dialogs.FingerprintAuthenticator;

/**
 * A task posted to a view or handler; {@code kind} picks what it does with {@code owner}.
 * Kind 25: clears the status message a {@link FingerprintAuthenticator} showed.
 */
public final class TaskRunnable implements Runnable {

    public final int kind;

    public final Object owner;

    public TaskRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 25:
                ((FingerprintAuthenticator) owner).statusText.setText("");
                break;
            default:
                throw new IllegalStateException("Unknown task kind " + kind);
        }
    }
}
