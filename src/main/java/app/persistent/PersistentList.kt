package app.persistent

import implementations.ListUpdate
import implementations.PersistentListBuilder

/**
 * [PersistentList] is an immutable version of a [Collection].
 * Modification operations such as [add] and [set] will not modify
 * `this` [PersistentList].
 * Instead a modified [PersistentList] will be returned, with the modification
 * applied.
 *
 * @param E the type of elements contained in the [PersistentList]
 */
public  interface PersistentList<out E> : ImmutableList<E>, Collection<E> {
    /**
     * Adds element [element] to the end of this [PersistentList].
     *
     * @param element the element to be added.
     */
    public fun add(
        element: @UnsafeVariance E
    ): PersistentList<E>

    /**
     * Adds the specified [elements] to the end of this [PersistentList].
     *
     * @param elements the collection containing element to be added to this list.
     */
    public fun addAll(
        elements: Collection<@UnsafeVariance E>
    ): PersistentList<E>

    /**
     * Adds an [element] at a specific [index] to this [PersistentList].
     *
     * @param index the index at which [element] will be added.
     * @param element the element to be added to this list.
     */
    public fun add(
        index: Int,
        element: @UnsafeVariance E
    ): PersistentList<E>

    /**
     * Replaces the element at the specified [index] with the [element].
     *
     * @param index the index at which [element] will be placed.
     * @param element the element to replace the current element at index [index]
     */
    public fun set(
        index: Int,
        element: @UnsafeVariance E
    ): PersistentList<E>

    /**
     * Removes the element at index [index] from this [PersistentList].
     *
     * @param index the index of the element to remove.
     */
    public fun removeAt(
        index: Int
    ): PersistentList<E>

    /**
     * Returns a [PersistentListBuilder] for the [PersistentList].
     */
    public val builder : PersistentListBuilder<@UnsafeVariance E>

    /**
     * Returns a [PersistentList] with [block] applied.
     *
     * @param block the update to apply.
     */
    public fun update(
        block: ListUpdate<@UnsafeVariance E>
    ): PersistentList<E>
}
