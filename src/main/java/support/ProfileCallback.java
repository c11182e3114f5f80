package support;

import java.util.concurrent.Executor;

/** Runs the baseline-profile install's steps on the calling thread (the caller is already in the background). */
public final class ProfileCallback implements Executor {
    private final int kind;

    public ProfileCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
