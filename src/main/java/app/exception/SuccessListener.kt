package app.exception

import com.google.android.gms.tasks.OnSuccessListener

/** Called with the result of a task that succeeded (a Play services task listener). */
fun interface SuccessListener : OnSuccessListener<Any?>
