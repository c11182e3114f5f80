package messaging

import com.google.android.gms.tasks.TaskCompletionSource

/** A request sent to another process; [resultSource] completes its task when the answer comes. */
class PendingRequest(val resultSource: TaskCompletionSource<Any?>)
