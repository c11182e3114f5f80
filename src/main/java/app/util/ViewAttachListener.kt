/*
 * Reacts to a view attaching or detaching, with kind choosing the behavior and target holding the
 * object it acts on. On detach, kinds 0 and 1 remove a popup's global layout listener and
 * unregister themselves. Kind 2 passes a Compose accessibility delegate's two listeners to methods
 * found by reflection on its AccessibilityManager, then clears its field z. Kind 3 calls c() on a
 * compose view unless an ancestor is tagged as a pooling container. Any other kind cancels a
 * WorkJob. On attach only kind 2 acts: it makes the same kind of reflective calls and then sets z
 * from the view's content-capture session.
 */
package app.util

import android.os.Build
import android.view.View
import android.view.ViewParent
import android.view.accessibility.AccessibilityManager
import android.view.contentcapture.ContentCaptureSession
import android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener as a0_2
import androidx.compose.ui.platform.AbstractComposeView as a_2
import android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener as b0_2
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat as r0_2
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.PairKeyDecoder
import bootstrap.SeedBank
import bootstrap.SeedCache
import bootstrap.SeedPool
import bootstrap.SeedRegistry
import bootstrap.SeedSource
import bootstrap.SeedStore
import bootstrap.SeedTable
import bootstrap.SeedVault
import app.reflect.StringCodec
import bootstrap.StringDecoder
import bootstrap.TextDecoder
import capture.SessionHolder
import com.pelvatix.homeapp.R
import compat.ViewApi29
import compat.ViewApi30
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import jobs.WorkJob
import support.ParentOf

/**
 * kind is fixed for the listener's life, and target is assigned in init. Each branch casts target
 * to the type its kind expects, so a mismatched pair fails with a ClassCastException.
 */
class ViewAttachListener(kind: Int, value: Any) :
    View.OnAttachStateChangeListener {
    @JvmField
    val kind: Int = kind
    @JvmField
    val target: Any
    override fun onViewDetachedFromWindow(view: View) {
        when (kind) {
            0 -> {
                val observer: CascadingPopup = target as CascadingPopup
                // A dead ViewTreeObserver throws IllegalStateException when used, so a dead one is
                // replaced by the view's current observer before the layout listener is removed.
                if (observer.treeObserver != null) {
                    if (!observer.treeObserver.isAlive) {
                        observer.treeObserver = view.viewTreeObserver
                    }
                    observer.treeObserver.removeGlobalOnLayoutListener(observer.layoutListener)
                }
                // The listener removes itself, so it acts on only one detach per registration.
                view.removeOnAttachStateChangeListener(this)
            }
            1 -> {
                val observer_: StandardPopup = target as StandardPopup
                if (observer_.treeObserver != null) {
                    if (!observer_.treeObserver.isAlive) {
                        observer_.treeObserver = view.viewTreeObserver
                    }
                    observer_.treeObserver.removeGlobalOnLayoutListener(observer_.layoutListener)
                }
                view.removeOnAttachStateChangeListener(this)
            }
            2 -> {
                val forwarder: r0_2 = target as r0_2
                // The pending runnable N is removed from l first, so it cannot run once the
                // listeners have been handed off.
                forwarder.l.removeCallbacks(forwarder.N)
                val manager: AccessibilityManager = forwarder.g
                val listener: a0_2 = forwarder.h
                // Reflection targets are decoded at runtime.
                val listenerOwner: Class<*> = Class.forName(
                    TextDecoder.decode("", (SeedRegistry.seed() xor 0x4a1e).toShort())
                )
                // Each output code point is shifted by the seed plus its index, so equal input
                // characters at different positions give different outputs. For example, with s =
                // 5 the character at index 2 is shifted by 7.
                val s: Int = (SeedCache.seed() xor 0x1257).toShort().toInt()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var i = 0
                while (cursor.hasNext()) {
                    val hn = cursor.next()
                    val step = CodecStep.of(hn)
                    codes[i] = step.fromValue(s + i + step.toValue(hn))
                    i++
                }
                val listenerType: Class<*> = Class.forName(String(codes, 0, i))
                val s1: Int = (SeedVault.seed() xor 0x3421).toShort().toInt()
                val codes1 = IntArray("".length)
                val cursor1 = CharCursor("")
                var i1 = 0
                while (cursor1.hasNext()) {
                    val hn = cursor1.next()
                    val step = CodecStep.of(hn)
                    // Unlike the loop above, this one subtracts the seed-plus-index offset.
                    codes1[i1] = step.fromValue(step.toValue(hn) - (s1 + i1))
                    i1++
                }
                val listenerHook: Method = listenerOwner.getMethod(
                    String(codes1, 0, i1),
                    *arrayOf(listenerType)
                )
                try {
                    listenerHook.isAccessible = true
                    // The reflected method is called on the manager with the state listener.
                    // InvocationTargetException is unwrapped, so callers see the exception the
                    // method itself threw.
                    listenerHook(manager, *arrayOf<Any?>(listener))
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val transListener: b0_2 = forwarder.i
                val s2: Int = (SeedSource.seed() xor 0xffffe595.toInt()).toShort().toInt()
                val s3: Int = (SeedSource.seed() xor 0xffffaa7a.toInt()).toShort().toInt()
                val codes2 = IntArray("".length)
                val cursor2 = CharCursor("")
                var i3 = 0
                while (cursor2.hasNext()) {
                    val hn = cursor2.next()
                    val step = CodecStep.of(hn)
                    // The offset here is seed s2 plus the index, minus s3.
                    codes2[i3] = step.fromValue(step.toValue(hn) - (s2 + i3) + s3)
                    i3++
                }
                val transOwner: Class<*> = Class.forName(String(codes2, 0, i3))
                val transType: Class<*> = Class.forName(
                    PairKeyDecoder.decode(
                        "",
                        (SeedRegistry.seed() xor 0x5d74).toShort(),
                        (SeedRegistry.seed() xor 0x4b7d).toShort()
                    )
                )
                val s4: Int = (SeedCache.seed() xor 0x71b7).toShort().toInt()
                val s5: Int = (SeedCache.seed() xor 0x5101).toShort().toInt()
                val codes3 = IntArray("".length)
                val cursor3 = CharCursor("")
                var i4 = 0
                while (cursor3.hasNext()) {
                    val hn = cursor3.next()
                    val step = CodecStep.of(hn)
                    // Kotlin's infix xor binds more loosely than multiplication, so the offset is
                    // (i4 * s5) xor s4.
                    codes3[i4] = step.fromValue(step.toValue(hn) - (i4 * s5 xor s4))
                    i4++
                }
                val transHook: Method = transOwner.getMethod(
                    String(codes3, 0, i4),
                    *arrayOf(transType)
                )
                try {
                    transHook.isAccessible = true
                    transHook(manager, *arrayOf<Any?>(transListener))
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // z is cleared only after both reflective calls return. If either call throws, z
                // keeps its value.
                forwarder.z = null
            }
            3 -> {
                val inspectionWrapper: a_2 = target as a_2
                // Skip disposal while any parent view is a pooling container.
                for (parent: ViewParent in generateSequence(inspectionWrapper.parent, ParentOf.INSTANCE)) {
                    // Non-View parents are skipped, but the walk keeps climbing past them.
                    if (parent !is View) {
                        continue
                    }
                    val tag = parent.getTag(R.id.is_pooling_container_tag)
                    val pooling: Boolean? = if (tag is Boolean) tag else null
                    // Only a tag that is exactly Boolean true stops disposal. A missing tag or a
                    // tag of another type is ignored.
                    if (pooling != null && pooling) {
                        return
                    }
                }
                // Reached only when no ancestor carries the pooling flag.
                inspectionWrapper.c()
            }
            else -> {
                // Covers every kind not handled above. The listener unregisters itself before
                // cancelling the job with a null argument.
                view.removeOnAttachStateChangeListener(this)
                val cancellable = target as WorkJob
                cancellable.cancel(null)
            }
        }
    }

    /**
     * Only kind 2 does anything on attach. All other kinds ignore it.
     */
    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            2 -> {
                val accessibilityDro2d: r0_2 = target as r0_2
                val manager: AccessibilityManager = accessibilityDro2d.g
                val listener: a0_2 =
                    accessibilityDro2d.h
                // Reflection targets are decoded at runtime.
                val listenerOwner: Class<*> =
                    Class.forName(StringCodec.decode("", (SeedSource.seed() xor 0xffffff7c.toInt()).toShort()))
                val s: Int = (SeedTable.seed() xor 0x96b).toShort().toInt()
                val s1: Int = (SeedTable.seed() xor 0x2643).toShort().toInt()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var i = 0
                while (cursor.hasNext()) {
                    val hn = cursor.next()
                    val step = CodecStep.of(hn)
                    // Each character is shifted by s plus its index, minus s1.
                    codes[i] = step.fromValue(s + i + step.toValue(hn) - s1)
                    i++
                }
                val listenerType: Class<*> = Class.forName(String(codes, 0, i))
                val listenerHook: Method = listenerOwner.getMethod(
                    StringDecoder.decode("", (SeedStore.seed() xor 0x15fc).toShort()),
                    *arrayOf(listenerType)
                )
                try {
                    listenerHook.isAccessible = true
                    listenerHook(manager, *arrayOf<Any?>(listener))
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val transListener: b0_2 =
                    accessibilityDro2d.i
                val s2: Int = (SeedPool.seed() xor 0x2c7).toShort().toInt()
                val codes1 = IntArray("".length)
                val cursor1 = CharCursor("")
                var i2 = 0
                while (cursor1.hasNext()) {
                    val hn = cursor1.next()
                    val step = CodecStep.of(hn)
                    // The offset is the seed xor the index rather than a sum.
                    codes1[i2] = step.fromValue(step.toValue(hn) - (s2 xor i2))
                    i2++
                }
                val transOwner: Class<*> = Class.forName(String(codes1, 0, i2))
                val s3: Int = (SeedSource.seed() xor 0xffffe03f.toInt()).toShort().toInt()
                val codes2 = IntArray("".length)
                val cursor2 = CharCursor("")
                var i3 = 0
                while (cursor2.hasNext()) {
                    val hn = cursor2.next()
                    val step = CodecStep.of(hn)
                    // The offset mixes a StringCodec.table entry chosen by index, wrapping modulo
                    // the table size, with the seed plus the index.
                    codes2[i3] = step.fromValue(
                        step.toValue(hn) - (StringCodec.table[i3 % StringCodec.table.size] xor (s3 + i3))
                    )
                    i3++
                }
                val transType: Class<*> = Class.forName(String(codes2, 0, i3))
                val s4: Int = (SeedBank.seed() xor 0xffffb9da.toInt()).toShort().toInt()
                val s5: Int = (SeedBank.seed() xor 0xffffe9b3.toInt()).toShort().toInt()
                val codes3 = IntArray("".length)
                val cursor3 = CharCursor("")
                var i4 = 0
                while (cursor3.hasNext()) {
                    val hn = cursor3.next()
                    val step = CodecStep.of(hn)
                    // The offset is s4 plus the index, plus s5, all subtracted.
                    codes3[i4] = step.fromValue(step.toValue(hn) - (s4 + i4) - s5)
                    i4++
                }
                val transHook: Method = transOwner.getMethod(
                    String(codes3, 0, i4),
                    *arrayOf(transType)
                )
                try {
                    transHook.isAccessible = true
                    transHook(manager, *arrayOf<Any?>(transListener))
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // applyCaptureMode runs only on API 30 and above. The session lookup below runs on
                // every version.
                if (Build.VERSION.SDK_INT >= 30) {
                    ViewApi30.applyCaptureMode(view, 1)
                }
                val session: ContentCaptureSession? = ViewApi29.contentCaptureSession(view)
                // A null session leaves z null, and otherwise z holds the session together with
                // this view. Detach clears z again.
                accessibilityDro2d.z =
                    if (session == null) null else SessionHolder(
                        session, view, 6
                    )
            }
            else -> {}
        }
    }

    init {
        // target is set once here and never reassigned, because it is a val.
        target = value
    }
}
