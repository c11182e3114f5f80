package app.api

import com.google.android.gms.tasks.TaskCompletionSource

/** The completion side of a remote call's task. */
typealias TaskHandle = TaskCompletionSource<Any?>
