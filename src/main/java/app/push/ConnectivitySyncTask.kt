package app.push

import android.content.Context
import android.net.ConnectivityManager
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * A sync job that waits for connectivity: while the device is offline a receiver holds it, and once
 * [isConnected] it is queued again on [executor] through [enqueue].
 */
class ConnectivitySyncTask(
    @JvmField val context: Context,
    private val executor: ScheduledExecutorService,
    private val work: Runnable,
) : Runnable {

    /** Whether the device has a connected network now. */
    fun isConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = manager?.activeNetworkInfo
        return info != null && info.isConnected
    }

    /** Queues this task to run after [delaySeconds]. */
    fun enqueue(delaySeconds: Long) {
        executor.schedule(this, delaySeconds, TimeUnit.SECONDS)
    }

    override fun run() {
        work.run()
    }
}
