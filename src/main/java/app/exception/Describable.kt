package app.exception

import com.google.android.gms.tasks.Continuation

/** A continuation run when a task finishes: [then] turns the finished task into the next result. */
interface Describable : Continuation<Any?, Any?>
