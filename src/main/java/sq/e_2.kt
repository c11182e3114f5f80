package sq

import kotlinx.coroutines.sync.Mutex

/** A new unlocked mutex. */
object e_2 {
    @JvmStatic
    fun a(): Mutex = Mutex()
}
