/*
 * Packs many small callbacks into one function class: kind picks the behaviour, and arg1 and arg2
 * carry the captured values, which are cast back on each call. The one-argument invoke is the
 * entry point. Kinds 1, 3 and 4 go to the effect-scope overload, kinds 0, 2, 7, 9 and 10 are
 * handled in place, and every other kind goes to onCompletion, which treats the argument as a
 * nullable throwable. Every cast depends on kind, so an instance must be built with the argument
 * types its kind expects, or a ClassCastException follows.
 */
package statemap

import android.app.Activity
import android.graphics.Bitmap
import androidx.lifecycle.Lifecycle as p_2
import androidx.lifecycle.LifecycleEventObserver as w_2
import app.screenshot.ResultCallbackAdapter
import app.screenshot.ScreenshotResultHolder
import app.lambda.ActivityLauncher
import app.lambda.ResultHolder
import app.map.AnimateCameraCallbackImpl
import app.map.CameraAnimator
import io.ktor.http.content.OutgoingContent as BodyMarker
import app.modes.ScreenshotResult
import app.tasks.ApiConfig
import auth.AuthParamsHeader
import dispatch.HandlerDispatcher
import disposables.DisposeAction
import effects.EffectResult
import effects.EffectScope
import http.HeaderParam
import http.HeaderQuoting
import http.HeaderValues
import http.HeaderValuesBuilder
import http.UrlCodec
import io.ktor.http.auth.HeaderValueEncoding
import io.ktor.utils.io.n_2
import io.ktor.utils.io.ByteWriteChannel as v_2
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import painter.PermissionItem
import permissions.PermissionUiState
import screenshot.ScreenshotCapturer
import screenshot.ScreenshotSession
import status.RequestStatus
import values.ValuesBuilder

// One function class shared by several unrelated callbacks; kind selects the behaviour.
class MultiCaseFunction(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?
) : Lambda<Any?>(1),
        (Any?) -> Any? {


    /**
     * Builds kind 14 with the value as arg1 and the mutex as arg2, the order in which
     * onCompletion's fallback branch reads them.
     */
    constructor(target: kotlinx.coroutines.sync.Mutex, value: Any?) : this(14, value, target)


    /**
     * Builds a result from the captured values. Kind 1 stores arg2 as the state's launcher before
     * wrapping the state, and kind 3 wraps the permission item. Every other kind hands the
     * observer to the lifecycle and returns a DisposeAction holding both.
     */
    fun invoke(scope: EffectScope): EffectResult {
        val o = arg2
        val o1 = arg1

        return when (kind) {
            1 -> {
                val state = o1 as PermissionUiState
                state.launcher = o as ActivityLauncher
                ResultHolder(9, state)
            }
            3 -> {
                val item = o1 as PermissionItem
                ResultHolder(10, item)
            }
            else -> {
                val lifecycle = o1 as p_2
                val observer = o as w_2
                lifecycle.a(observer)
                DisposeAction(9, lifecycle, observer)
            }
        }
    }


    override fun invoke(o: Any?): Any? {
        val o1 = arg2
        val o2 = arg1

        when (kind) {
            0 -> {
                // StateMap.put creates kind 0 with the key as arg1 and the value as arg2, so this
                // stores key to value and returns the previous value for that key.
                val map = o as MutableMap<Any?, Any?>
                return map.put(o2, o1)
            }
            1 -> return this.invoke(o as EffectScope)
            2 -> {
                // Receives a map from permission name to granted flag. Each name that matches an
                // item in the state's permission list has that item's status refreshed. Names with
                // no matching item or a null flag are skipped. The arg2 callback then receives the
                // whole map.
                val map = o as Map<String, Boolean>
                val state = o2 as PermissionUiState

                for (s in map.keys) {
                    val item = (state.permissions as Iterable<*>)
                        .firstOrNull { (it as PermissionItem).permission == s } as PermissionItem?
                    if (item != null) {
                        val granted = map[s]
                        if (granted != null) {
                            val status = item.resolveStatus()
                            item.status.value = status
                        }
                    }
                }

                (o1 as (Map<String, Boolean>) -> Unit).invoke(map)
                return Unit
            }
            3 -> return this.invoke(o as EffectScope)
            4 -> return this.invoke(o as EffectScope)
            5 -> return this.onCompletion(o as Throwable?)
            6 -> {
                onCompletion(o as Throwable?)
                return Unit
            }
            7 -> {
                val capturer = o as ScreenshotCapturer
                val session = o2 as ScreenshotSession
                val activity = o1 as Activity
                // A capture that throws is caught and null is returned, so the caller must accept
                // a missing bitmap.
                var bitmap: Bitmap? = null
                try {
                    bitmap = capturer.captureScreen(activity)
                } catch (e: Exception) {
                    // a failed capture yields no bitmap
                }
                return bitmap
            }
            8 -> return this.onCompletion(o as Throwable?)
            9 -> {
                // The header values in arg1 are appended first, then the headers of the arg2 body,
                // so the builder ends up with both sets.
                val builder: ValuesBuilder = o as HeaderValuesBuilder
                builder.appendAll(o2 as HeaderValues)
                builder.appendAll((o1 as BodyMarker).headers())
                return Unit
            }
            10 -> {
                // Renders one name=value pair; the encoding's ordinal picks the treatment of the
                // value. Ordinal 0 quotes only when needed, 1 always quotes, and 2 URL-encodes.
                // For example, name realm with ordinal 2 gives "realm=" followed by the
                // URL-encoded value.
                val param = o as HeaderParam
                val builder = StringBuilder()
                builder.append(param.name).append('=')
                o2 as AuthParamsHeader
                val encoding = o1 as HeaderValueEncoding
                val ordinal = encoding.ordinal
                var value = param.value
                when (ordinal) {
                    0 -> {
                        if (HeaderQuoting.needsQuoting(value)) value = HeaderQuoting.quote(value)
                    }
                    1 -> value = HeaderQuoting.quote(value)
                    2 -> value = UrlCodec.encodeParameter(value, false)
                    else -> throw NoWhenBranchMatchedException()
                }
                builder.append(value)
                return builder.toString()
            }
            11 -> return this.onCompletion(o as Throwable?)
            12 -> return this.onCompletion(o as Throwable?)
            13 -> return this.onCompletion(o as Throwable?)
            else -> return this.onCompletion(o as Throwable?)
        }
    }

    /**
     * Reached for kinds 5, 6, 8 and 11 to 14, and for any kind outside 0 to 13 through invoke's
     * fallback. Only kinds 8, 11 and 12 read the throwable, and each acts only when it is
     * non-null.
     */
    fun onCompletion(e: Throwable?) {
        when (kind) {
            5 -> {
                val animator = arg1 as CameraAnimator
                val lock = animator.lock
                val callback = arg2 as AnimateCameraCallbackImpl

                // Under the animator's lock, the active callback is cleared only if it is still
                // this one, so a newer animation's callback is not dropped.
                synchronized(lock) {
                    if (animator.activeCallback === callback) {
                        animator.activeCallback = null
                    }
                }
                return
            }
            6 -> {
                // arg1 yields the result to subscribe to; two adapters on the arg2 holder, with
                // kinds 3 and 4, are passed as the result and error callbacks.
                val result = (arg1 as Function0<*>).invoke() as ScreenshotResult
                val holder = arg2 as ScreenshotResultHolder
                val resultCallback = ResultCallbackAdapter(holder, 3)
                val errorCallback = ResultCallbackAdapter(holder, 4)
                (result as ScreenshotResultHolder).subscribe(resultCallback, errorCallback)
                return
            }
            8 -> {
                // Only a failure marks the request FAILED; a normal completion leaves its state
                // unchanged.
                if (e != null) {
                    (arg1 as ApiConfig).state.update(RequestStatus.FAILED)
                }
                return
            }
            11 -> {
                // On failure, both captured channels receive the same throwable, arg1 first.
                if (e != null) {
                    (arg1 as v_2).b(e)
                    (arg2 as v_2).b(e)
                }
                return
            }
            12 -> {
                if (e != null) {
                    (arg1 as n_2).h(e)
                    (arg2 as n_2).h(e)
                }
                return
            }
            13 -> {
                val dispatcher = arg1 as HandlerDispatcher
                val r = arg2 as Runnable
                // Removes the runnable from the dispatcher's handler, so a posted task that has
                // not run yet never runs.
                dispatcher.handler.removeCallbacks(r)
                return
            }
            else -> {
                (arg2 as kotlinx.coroutines.sync.Mutex).e(arg1)
                return
            }
        }
    }
}
