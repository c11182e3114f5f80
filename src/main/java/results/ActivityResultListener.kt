package results

/** Receives the result of an activity started for one. */
interface ActivityResultListener {
    fun onSelfInstallResult(o: Any?)
}
