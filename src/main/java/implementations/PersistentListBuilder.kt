package implementations

import app.persistent.PersistentList

/** A mutable copy of a persistent list; [build] gives the persistent list of its current elements. */
public interface PersistentListBuilder<E> : MutableList<E> {
    public fun build(): PersistentList<E>
}
