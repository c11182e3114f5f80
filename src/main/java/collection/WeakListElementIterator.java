package collection;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/** Walks the weak references of a {@link WeakRefList} as it was when the walk started. */
public final class WeakListElementIterator implements WeakListIterator {
    private final Iterator<WeakReference<?>> delegate;

    public WeakListElementIterator(WeakRefList list) {
        this.delegate = list.snapshot().iterator();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }
}
