package queue;

import android.util.Size;

/** Size constants. */
public final class QueueSizes {

    /** The empty size, 0 x 0. */
    public static final Size DEFAULT_SIZE = new Size(0, 0);

    private QueueSizes() {
    }
}
