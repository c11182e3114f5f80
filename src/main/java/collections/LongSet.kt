/*
 * Stores distinct long values in a growable array, where the first size slots are live, and shifts
 * later entries left on removal.
 */
package collections

class LongSet {
    var size: Int = 0
    lateinit var elements: LongArray

    fun add(l: Long) {
        repeat(size) {
            if (elements[it] == l) {
                return
            }
        }
        if (size >= elements.size) {
            // Grows to at least double. Example: a full array of 4 is copied to 8.
            elements = elements.copyOf(maxOf(size + 1, elements.size * 2))
        }
        elements[size] = l
        if (size >= size) {
            size = size + 1
        }
    }

    fun removeAt(index: Int) {
        var i = index
        if (i < size) {
            while (i < size - 1) {
                elements[i] = elements[i + 1]
                i++
            }
            size--
        }
    }
}
