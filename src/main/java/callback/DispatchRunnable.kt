/*
 * Bundles many unrelated one-shot jobs into a single Runnable. The kind chosen at construction
 * selects a branch of run(), which casts target and argument to the types that branch expects and
 * does the work on whatever thread runs it. The jobs include player message delivery, analytics
 * event forwarding, DRM acquisition, media source preparation, surface swaps, work-manager future
 * wiring, Firebase executor tasks, transport uploads and an authentication step. Each run reads
 * only the two constructor values and what they reference. Any kind without its own branch, such
 * as 4, 21 or 25, falls to the last branch, which treats target as a BaseTask.
 */
package callback

import android.app.job.JobParameters
import android.content.Context
import android.database.SQLException
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Looper
import android.os.StrictMode
import android.util.Log
import android.view.Surface
import android.widget.Toast

import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.work.impl.workers.ConstraintTrackingWorker

import app.adapter.DispatchAdapter
import analytics.AnalyticsDispatcher
import analytics.ErrorEvent
import analytics.StringEvent
import lorvolia.AuthFlow
import lorvolia.AuthSession
import auth.AutoStartMode
import lorvolia.MethodSelectState
import lorvolia.QuickAuthState
import lorvolia.SignInStep
import lorvolia.SignUpTask
import components.DeferredSet
import components.EventRegistry
import constraints.StateListener
import drm.SessionReference
import extractor.SeekIndex
import extractor.UnseekableIndex
import foreground.ForegroundRunner
import app.exception.Completer
import holder.VideoEventDispatcher
import mediautil.MediaLog
import playerstate.VideoDimensions
import app.home.adapter.PlayerView2
import providers.ValueProvider
import reports.ReportSender
import scheduling.TimeoutScheduler
import source.ProgressiveLoader
import surfaces.SurfaceTextureHost
import app.tasks.BackgroundTask
import app.tasks.QueuingExecutor
import tasksupport.ComponentFactory
import tokens.TokenFetcher
import tracking.StateTracker
import transportruntime.DefaultTransport
import transportruntime.RuntimeRegistry
import work.WorkLauncher
import work.WorkToken
import work.WorkerRunner
import workresult.RetryOutcome

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.dorrotro.android.client.utils.ActivityProxy
import com.dorrotro.android.client.utils.BaseTask
import com.dorrotro.android.client.utils.Logger

import java.util.Arrays
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import com.google.android.gms.common.internal.Preconditions

// Runs one of several unrelated actions, picked by [kind], on [target] with [argument].
class DispatchRunnable(val kind:Int, val target: Any?, val argument: Any?): Runnable {

    override fun run() {
        when (kind) {
            0-> {
                // The payload is delivered to its recipient, and markProcessed(true) sits in
                // finally so the message is marked even when handleMessage throws. A
                // PlaybackFailure is logged and rethrown wrapped in RuntimeException, so it still
                // escapes run().
                target as PlaybackInternals
                val message = argument as QueuedMessage
                try {
                    synchronized(message) { }
                    try {
                        message.recipient.handleMessage(message.type, message.payload)
                    } finally {
                        message.markProcessed(true)
                    }
                } catch (e: PlaybackFailure) {
                    MediaLog.log("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }

            }
            1-> {
                (target as DispatchAdapter).apply {
                    val decoderName = argument as String
                    val controlDispatcher = (this.listener as PlayerComponentListener).player.analyticsCollector as AnalyticsDispatcher
                    // The event time is captured once and used both as the dispatch time and
                    // inside the StringEvent; kinds 5 and 7 follow the same pattern with their own
                    // event ids and payloads.
                    val eventTime = controlDispatcher.currentEventTime()
                    controlDispatcher.sendEvent(eventTime, 1012, StringEvent(eventTime, decoderName, 0))
                    }}
            2-> {
                val clientContinuation = target as SessionReference
                val dynamicConfiguration = argument as androidx.media3.common.Format
                val drmSession = clientContinuation.manager

                    // A session is acquired only while the manager's active count is non-zero and
                    // this reference is not released. The reference joins the manager's list only
                    // after acquisition, and a null looper throws at the !! before anything
                    // changes.
                    if (drmSession.activeCount != 0 && !clientContinuation.released) {
                        clientContinuation.session = drmSession.acquire(drmSession.looper!!, clientContinuation.dispatcher, dynamicConfiguration, false)
                        drmSession.references.add(clientContinuation)
                    }

            }
            3-> {
                val listener = target as ProgressiveLoader
                val trackGroupArray = argument as SeekIndex
                // With headerInfo present the given index is replaced by an UnseekableIndex, but
                // the duration below still comes from the given index.
                listener.seekMap = if (listener.headerInfo == null) trackGroupArray else UnseekableIndex(-9223372036854775807L)
                listener.duration = trackGroupArray.duration()
                // Live needs both an unknown length and a duration equal to the constant the
                // unseekable index is built with. With lengthKnown false and that duration, isLive
                // is true and dataType 7; a known length always gives 1.
                listener.isLive = !listener.lengthKnown && trackGroupArray.duration() == -9223372036854775807L
                listener.dataType = if (listener.isLive) 7 else 1
                // A source that is already prepared reports the refreshed info to its callback;
                // otherwise this completes preparation instead.
                if (listener.prepared) {
                    listener.callback.onSourceInfoRefreshed(listener.duration, trackGroupArray.isSeekable(), listener.isLive)
                } else {
                    listener.finishPreparing()
                }


            }
            5-> {
                (target as VideoEventDispatcher).apply {
                    val exception  = argument as Exception
                    val controlDispatcher = (this.listener as PlayerComponentListener).player.analyticsCollector as AnalyticsDispatcher
                    val eventTime = controlDispatcher.currentEventTime()
                    controlDispatcher.sendEvent(eventTime, 1030, ErrorEvent(eventTime, exception, 0))
                }
            }
            6-> {(target as VideoEventDispatcher).apply {
                val videoSize = argument as VideoDimensions
                val player = (this.listener as PlayerComponentListener).player
                // The size is stored on the player before listeners are notified, so a listener
                // that reads it sees the new value.
                player.videoSize = videoSize
                player.listeners.sendEvent(25, androidx.camera.camera2.internal.m0_2(27, videoSize))
                }
            }
            7-> {(target as VideoEventDispatcher).apply {
                val decoderName  = argument as String
                val controlDispatcher = (this.listener as PlayerComponentListener).player.analyticsCollector as AnalyticsDispatcher
                val eventTime = controlDispatcher.currentEventTime()
                controlDispatcher.sendEvent(eventTime, 1019, StringEvent(eventTime, decoderName, 1))
             }
            }
            8-> {(target as SurfaceTextureHost).apply {
                val newTexture = argument as SurfaceTexture
                val previousTexture = texture
                val previousSurface = surface
                // The new surface is built, installed and attached to every listener's player
                // before the previous texture and surface are released. On the first swap both
                // previous values are null and nothing is released.
                val newSurface = Surface(newTexture)
                texture = newTexture
                surface = newSurface
                val surfaceListeners: Iterator<PlayerComponentListener> = listeners.iterator()
                while (surfaceListeners.hasNext()) {
                    surfaceListeners.next().player.attachSurface(newSurface)
                }
                previousTexture?.release()
                previousSurface?.release()
                }}
            9-> {
                PlayerView2.applyBitmap(target as PlayerView2, argument as Bitmap?)
                }
            10-> {(target as ProfileInstallerInitializer).apply {
                val applicationContext = argument as Context
                // The delay is 5000 ms plus a random value below 1000, so 5000 to 5999 ms; a draw
                // of 250 gives 5250 ms.
                androidx.profileinstaller.f_2.a(Looper.getMainLooper()).postDelayed(BackgroundTask(applicationContext, 1), (Random().nextInt(Math.max(1000, 1)).toLong() + 5000))}
            }
            11-> {
                (target as com.google.android.gms.internal.mlkit_vision_barcode.m1_2).apply {
                val list = argument as Array<String>
                    Arrays.copyOf<String>(list, list.size)
                    throw NullPointerException()
                }
            }
            12-> {
                (target as Runnable).run {
                    val queuingExecutor = argument as QueuingExecutor
                    try {
                        // drain() is in finally, so the executor drains its queue even when the
                        // target throws.
                        run()
                    }finally { queuingExecutor.drain() }
                }
            }
            13-> {(target as WorkerRunner).apply {
                val future = argument as com.google.common.util.concurrent.a_2<*>
                // The given future is cancelled, with interruption allowed, only when this
                // isInstance test passes; kind 16 uses the same test the other way round.
                if (androidx.work.impl.utils.futures.a_2::class.java.isInstance(this.resultFuture.a)) {
                    future.cancel(true)
                }}
            }
            14-> {
                (target as TimeoutScheduler).apply {
                    val scheduledWorkRequest = argument as WorkToken
                    (this.launcher as WorkLauncher).stopWork(scheduledWorkRequest,3)
                }
            }
            15-> {
                val listenersList = target as List<StateListener>
                val tracker = argument as StateTracker
                for (listener in listenersList) {
                    listener.onStateChanged(tracker.currentState)
                }
            }
            16-> {
                val runner = target as ForegroundRunner
                val future = argument as androidx.work.impl.utils.futures.i_2<Any?>
                // Unless the isInstance test passes, the argument future is handed the worker's
                // info future; otherwise it is cancelled.
                if (!androidx.work.impl.utils.futures.a_2::class.java.isInstance(runner.resultFuture.a)) {
                    future.l(runner.worker.infoFuture())
                } else {
                    future.cancel(true)
                }
            }
            17-> {
                val worker = target as ConstraintTrackingWorker
                val innerFuture = argument as com.google.common.util.concurrent.a_2<Nothing>
                // The check and whichever completion follows happen in one synchronized block, so
                // the branch cannot change before the future is set. One branch completes with a
                // RetryOutcome; the other passes innerFuture to the same future.
                synchronized(worker.f) {
                    if (worker.g) {
                        val future = worker.h
                        future.j(RetryOutcome())
                    } else {
                        worker.h.l(innerFuture)
                    }
                }
            }
            18-> {
                (target as JobInfoSchedulerService).apply {
                val jobParameters = argument as JobParameters
                // Passing false tells the job scheduler not to reschedule this job.
                jobFinished(jobParameters, false) }
            }
            19-> {
                val listener = target as EventRegistry
                val value = argument as ValueProvider
                // A second call finds value already set and fails with IllegalStateException.
                check(listener.value === EventRegistry.UNSET) { "provide() can be called only once." }
                // Swap out the pending handler and hand it the provider
                val deferredListener = synchronized(listener) {
                    val pending = listener.pending
                    listener.pending = null
                    listener.value = value
                    pending
                }
                // The handler runs outside the lock. If no handler was pending, the !! throws
                // after value has already been stored.
                deferredListener!!.handle(value)
            }
            20-> {
                (target as DeferredSet).apply {
                val deferredListener = argument as ValueProvider
                // Under the lock, a null values list means the provider is queued. Once the list
                // exists, the provider's value is fetched at once and added.
                synchronized(this) {
                    if (this.values == null) {
                        this.providers.add(deferredListener)
                    } else {
                        this.values!!.add(deferredListener.get())
                    }
                }}
            }
            22-> {(target as com.google.firebase.concurrent.a_2)
                .apply {
                val runnable  = argument as Runnable
                // The priority and any StrictMode policy are applied to the current thread before
                // the runnable runs. Nothing restores them, so they stay on that thread
                // afterwards.
                android.os.Process.setThreadPriority(c)
                val localStrictModePolicy: StrictMode.ThreadPolicy? = d
                if (localStrictModePolicy != null) {
                    StrictMode.setThreadPolicy(localStrictModePolicy)
                }
                runnable.run()}
            }
            23-> {
                val callable = target as Callable<*>
                val taskCompletionSource = argument as ComponentFactory
                // Any Exception from call() completes the future exceptionally instead of escaping
                // run().
                try {
                    val result = callable.call()
                    (taskCompletionSource.future as com.google.firebase.concurrent.g_2).complete(result)
                } catch (e: Exception) {
                    (taskCompletionSource.future as com.google.firebase.concurrent.g_2).completeExceptionally(e)
                }
            }
            24-> {
                (target as ReportSender).apply {
                    val countDownLatch = argument as CountDownLatch
                    try {
                        val transport = this.transport
                        val priority = Priority.HIGHEST
                        // A forced upload at HIGHEST priority happens only for a DefaultTransport;
                        // any other transport only yields a warning when that log level is
                        // enabled.
                        if (transport is DefaultTransport) {
                            val transportContext = transport.context.withPriority(priority)
                            RuntimeRegistry.instance().uploader.upload(transportContext, 1)
                        } else {
                            val tag = "TRuntime." + "ForcedSender"
                            if (Log.isLoggable(tag, 5)) {
                                Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                            }
                        }
                    }catch (e:SQLException){

                    }
                    // The latch is counted down after the try, so a waiting thread is released
                    // after an upload, a warning or a caught SQLException alike.
                    countDownLatch.countDown()
                }
            }
            26-> {
                (target as TokenFetcher).apply {
                val taskCompletionSource = argument as Completer<String>
                // Either the fetched token or the thrown exception settles the completer.
                try {
                    taskCompletionSource.setResult(fetch())
                } catch (exception: Exception) {
                    taskCompletionSource.setException(exception)
                } }}
            27 -> {
                val dispatcherListener = target as AuthSession
                val hostActivity = argument as ActivityProxy
                try {
                    // This check throws inside the try when on the main thread, so running there
                    // takes the fail path like any other RuntimeException.
                    Preconditions.checkNotMainThread()
                    // The auto-start mode selects the first step; any mode other than the three
                    // listed starts an AuthFlow.
                    val step = when (dispatcherListener.autoStart) {
                        AutoStartMode.AUTO_NONE -> MethodSelectState(dispatcherListener)
                        AutoStartMode.AUTO_FIDO -> QuickAuthState(dispatcherListener, hostActivity.applicationContext)
                        AutoStartMode.SIGN_IN -> SignInStep(dispatcherListener)
                        else -> AuthFlow(dispatcherListener)
                    }

                    // The chosen step is resumed at once only when auto start is enabled;
                    // otherwise it is stored unresumed.
                    dispatcherListener.step = if (dispatcherListener.isAutoStartEnabled) step.resume(hostActivity, null) else step
                } catch (exception:RuntimeException) {
                    // Any RuntimeException replaces the current step with the result of that
                    // step's fail handling.
                    dispatcherListener.step = dispatcherListener.step.fail(hostActivity, null, null, exception)
                }
            }

            28 -> {
                val dispatcherListener = target as SignUpTask
                val message  = argument as String
                Toast.makeText(dispatcherListener.activityProxy.applicationContext,message, 0).show()
            }
            else -> {
                val baseTask = target as BaseTask<Array<Any?>>
                val paramsArray  = argument as Array<Any?>
                try {
                    // A RuntimeException from the task is logged and passed to handleException
                    // with the same parameters, so it does not escape run().
                    baseTask.executeOnThisThread(paramsArray)
                } catch (e: RuntimeException) {
                    Logger.e("BaseTask", "BaseTask failed", e)
                    baseTask.handleException(e, paramsArray)
                }


            }
        }
    }

}
