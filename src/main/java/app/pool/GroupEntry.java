package app.pool;

import java.util.List;

/**
 * One group of a grouped linked map: the values kept under {@link #key}, in a doubly linked ring
 * with the other groups (most recently used after the head). A new entry links to itself.
 */
public final class GroupEntry {
    public final Object key;
    public List<Object> values;
    public GroupEntry next;
    public GroupEntry prev;

    public GroupEntry(Object key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
