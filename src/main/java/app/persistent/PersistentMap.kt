package app.persistent

/**
 * [PersistentMap] is an immutable version of a [Map].
 *
 * @param K the type of keys in the [PersistentMap]
 * @param V the type of values pointed to by the keys in the [PersistentMap]
 */
public  interface PersistentMap<K, out V> : Map<K, V> {

    /**
     * Returns a [MutablePersistentMap] representation of the current state of this [PersistentMap].
     */
    public fun toMutableMap(): MutablePersistentMap<K, @UnsafeVariance V>
}
