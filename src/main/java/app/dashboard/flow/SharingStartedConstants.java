/*
 * Provides two shared SharingStartedImpl instances: eagerly with mode 0 and lazily with mode 1.
 */
package app.dashboard.flow;

public final class SharingStartedConstants {
    public static final SharingStartedImpl eagerly = new SharingStartedImpl(0);
    public static final SharingStartedImpl lazily = new SharingStartedImpl(1);
}
