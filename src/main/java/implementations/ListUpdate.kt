package implementations

/** Changes made to a mutable copy of a persistent list. */
public typealias ListUpdate<E> = (MutableList<E>) -> Unit
