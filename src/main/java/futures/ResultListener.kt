package futures

/** Told how a future ended: its result, or the throwable it failed with. */
interface ResultListener {
    fun onSuccess(result: Any?)

    fun clearReference(value: Throwable?)
}
