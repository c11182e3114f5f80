package app.exception

import com.google.android.gms.tasks.SuccessContinuation

/** A continuation run on a task's success: [then] turns its result into the next task. */
interface Continuation2 : SuccessContinuation<Any?, Any?>
