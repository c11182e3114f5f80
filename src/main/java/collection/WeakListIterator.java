package collection;

import java.util.Iterator;

/** Walks the weak references of a {@link WeakRefList}. */
public interface WeakListIterator extends Iterator<Object> {
}
