package tasks

import com.google.android.gms.tasks.OnCompleteListener

/** Called when a task completes, whether it succeeded, failed or was canceled. */
interface TaskCompleteListener : OnCompleteListener<Any?>
