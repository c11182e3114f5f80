/*
 * Adapts many single-method callback interfaces onto one object whose only state is the integer
 * mode fixed at construction. Each override casts its untyped argument to the type it expects, so
 * a wrong type throws ClassCastException. The mode picks a branch in the insets, encoding, time
 * and task-continuation callbacks. In the DRM and player-listener callbacks it is passed on
 * unchanged as the int argument.
 */
package callback

import android.view.View

import com.google.android.gms.tasks.Task
import com.dorrotro.android.client.asm.sdk.IMatcher
import com.dorrotro.android.client.utils.IAntiHammeringCallback
import com.cybemex.dione.FrameAnalyzer

import java.io.ByteArrayOutputStream
import java.io.IOException

import app.phase.CrashReportBase
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import encoding.PayloadTransformer
import app.exception.Continuation2
import app.exception.Describable
import app.exception.FailureListener
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import androidx.core.view.WindowInsetsCompat as InsetsSnapshot
import json.JsonWriters
import mediautil.ListenerEvent
import app.consumers.ValueConsumer
import app.phase.CrashReport as ReportPayload
import androidx.media3.common.Player.Listener as PlayerEventListener
import listeners.DeviceDetailsListener
import com.google.firebase.crashlytics.internal.settings.Settings as SettingsResult
import com.google.android.material.tabs.TabLayout.Tab
import app.tabs.TabConfigurator
import tokens.Encoders
import com.google.android.gms.tasks.Tasks

// Implements several small callbacks at once; [mode] picks the behaviour where they differ.
class CallbackAdapter(val mode:Int) : ListenerEvent, ValueConsumer,
    PayloadTransformer, Describable, Continuation2,
    IAntiHammeringCallback.ITimeProvider,  IMatcher.ITimeProvider,
    DeviceDetailsListener, InsetsListener, TabConfigurator, FailureListener {

    /**
     * Mode 17 pads the view on all four sides from the insets and returns them unchanged. Every
     * other mode keeps the current left, top and right padding, sets only the bottom, and returns
     * CONSUMED instead of the incoming insets.
     */
    override fun onApplyWindowInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        val compat=insets
        when (mode) {
            17->{
                val sysWindowsInsets =compat.getInsets(7)
                view.setPadding(
                    sysWindowsInsets.left, sysWindowsInsets.top, sysWindowsInsets.right,
                    sysWindowsInsets.bottom
                )
                return insets
            }
            else-> {
                val params = compat.getInsets(7)
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, params.bottom)
                return InsetsSnapshot.CONSUMED
            }
        }
    }

    /**
     * Forwards the mode value as the argument of drmSessionAcquired; any other argument type fails
     * the cast.
     */
    override fun accept(originalOperationsPreviewWrapper: Any?) {
        (originalOperationsPreviewWrapper as DrmSessionEventListener.EventDispatcher).drmSessionAcquired(mode)

    }

    /**
     * Mode 9 encodes a ReportPayload to a string and returns its UTF-8 bytes; every other mode
     * stream-encodes a CrashReportBase.
     */
    override fun apply(responseMessage: Any?): Any {
        when (mode) {
            9-> {
                val jsonArray = JsonWriters.encoder.encode(responseMessage as ReportPayload).toByteArray(
                    Charsets.UTF_8
                )
                return jsonArray
            }
            else-> {
                val crashReportBase = responseMessage as CrashReportBase
                val encoder = Encoders.encoder
                val byteArrayOutputStream = ByteArrayOutputStream()
                try {
                    encoder.encode(
                        crashReportBase,
                        byteArrayOutputStream
                    )
                } catch (unused: IOException) {
                }
                // An IOException from the encoder is dropped, so the bytes written before it,
                // possibly none, are returned.
                return byteArrayOutputStream.toByteArray()
            }
        }
    }

    override fun configureTab(tab: Tab, position: Int) {
        // Position 0 gets the first label and every other position gets History.
        tab.setText(if (position == 0) "Speed test" else "History")
    }

    override fun onResult(result: Any?) {
        result as Boolean
    }

    /**
     * Returns whole seconds: integer division drops the milliseconds, so 12345 ms gives 12.
     */
    override fun getCurrentTime(): Long {
        when (mode) {
            14->{
                return System.currentTimeMillis() / 1000;
            }
        }
        return System.currentTimeMillis() / 1000
    }

    override fun invoke(playerEvents: Any?) {
        (playerEvents as PlayerEventListener).onRepeatModeChanged(mode)

    }

    override fun onFailure(e: Exception) { FrameAnalyzer.ignoreFailure(e) }

    /**
     * Mode 10 yields 403 and every other mode -1; the task itself is not read.
     */
    override fun then(obj: Task<Any?>): Any {
        when (mode) {
            10-> {
                return 403
            }
        }
        return -1
    }

    /**
     * After the cast, returns a task that is already complete with a null result.
     */
    override fun then(dump: Any?): Task<Any?> {
        dump as SettingsResult
        return Tasks.forResult(null)
    }
}
