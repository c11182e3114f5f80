package app.reflect;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Keeps the pairs of names that are registered with it until they are taken up. The app runs
 * refresh() first thing in onCreate and before it starts an outside activity; poll() and the
 * other entry points take up what is pending the same way.
 */
public final class TaskRegistry {
    private static final Deque<String[]> PENDING = new ArrayDeque<>();

    private TaskRegistry() {
    }

    /** Registers a task given by its two names. */
    public static synchronized void register(String first, String second) {
        PENDING.addLast(new String[]{first, second});
    }

    /** Takes up the oldest pending task, if there is one. */
    public static synchronized void poll() {
        PENDING.pollFirst();
    }

    /** Takes up every pending task. */
    public static synchronized void refresh() {
        PENDING.clear();
    }

    public static void initialize() {
        refresh();
    }

    public static void beforeActivityStart() {
        refresh();
    }
}
