package collection;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A list of weakly held objects; entries whose object was collected are skipped and dropped. */
public final class WeakRefList implements Iterable<WeakReference<?>> {
    final List<WeakReference<?>> entries = new ArrayList<>();

    public synchronized void add(Object value) {
        entries.add(new WeakReference<>(value));
    }

    /** Removes [value] and every entry whose object was collected. */
    public synchronized void remove(Object value) {
        Iterator<WeakReference<?>> it = entries.iterator();
        while (it.hasNext()) {
            Object held = it.next().get();
            if (held == null || held == value) {
                it.remove();
            }
        }
    }

    synchronized List<WeakReference<?>> snapshot() {
        return new ArrayList<>(entries);
    }

    @Override
    public Iterator<WeakReference<?>> iterator() {
        return snapshot().iterator();
    }
}
