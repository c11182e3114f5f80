package app.exception

import com.google.android.gms.tasks.OnFailureListener

/** Called with the exception of a task that failed (a Play services task listener). */
fun interface FailureListener : OnFailureListener
