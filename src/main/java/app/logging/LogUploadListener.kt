package app.logging

/** Told how an upload of log files ended: a message, the files, and whether it succeeded. */
interface LogUploadListener {
    fun onResult(msg: String, files: List<*>, isSuccess: Boolean)
}
