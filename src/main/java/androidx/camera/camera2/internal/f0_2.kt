package androidx.camera.camera2.internal

/** The target of an [e0_2] observer of kind 0: [l] takes each value the observer is handed. */
interface f0_2 {
    fun l(value: Any?)
}
