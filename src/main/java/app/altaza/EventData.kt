package app.altaza

/** A value holder of a view model: [update] hands each new value to the screen's observed data. */
class EventData<T>(private val post: (T) -> Unit) {
    fun update(value: T) = post(value)
}
