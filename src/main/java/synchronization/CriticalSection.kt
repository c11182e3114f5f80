package synchronization

/** Work that runs while the store's guard is held; gives back its result. */
interface CriticalSection {
    fun run(): Any?
}
