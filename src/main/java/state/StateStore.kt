package state

/** The last state reported for each key, such as the states a camera went through. */
class StateStore {
    private val states = HashMap<Any, Any?>()

    fun put(key: Any, state: Any?) {
        states[key] = state
    }

    fun get(key: Any): Any? = states[key]
}
