package app.persistent

/**
 * [MutablePersistentMap] is a [MutableMap] version of a [PersistentMap].
 *
 * @param K the type of keys in the [MutablePersistentMap]
 * @param V the type of values pointed to by the keys in the [MutablePersistentMap]
 */
public  interface MutablePersistentMap<K, V> : MutableMap<K, V> {

    /**
     * Returns a [PersistentMap] representation of the current state of this [MutablePersistentMap].
     *
     * @return a persistent snapshot of the current state of the [MutableMap]
     */
    public fun toPersistentMap(): PersistentMap<K, V>

}
