/*
 * Turns a list of HALogItem entries into RecyclerView rows inflated from notification_log_item.
 * onCreateViewHolder looks up each required child view in a fixed order and wraps them in a
 * binding held by a MenuBindingViewHolder. It fails with the name of the first missing view if any
 * lookup returns null. onBindViewHolder then picks one of two display states per item: a row whose
 * message contains a decoded marker shows placeholders and announces a loading string, and any
 * other row shows its message and a formatted time. Separately, the event type decides the
 * indicator color and whether tapping the row does anything.
 */
package app.awareness

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.binding.ActivityBubbleViewBinding
import app.altaza.callbacks.NotificationLogCallback
import app.almetec.AccessibilityAnnouncer

import app.reflect.BootstrapUtils
import app.reflect.CharCursor
import app.reflect.CodecStep
import app.reflect.CodecUtil
import bootstrap.KeyTable
import bootstrap.MaskSource
import bootstrap.NonceSource
import bootstrap.OffsetSource
import bootstrap.PadSource
import bootstrap.SaltSource
import bootstrap.SeedSource
import bootstrap.ShiftSource
import bootstrap.StringDecoder
import bootstrap.TextDecoder
import bootstrap.TweakSource

import com.facebook.shimmer.ShimmerFrameLayout
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.dorrotro.android.client.appsdk.adaptive.signup.e_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.DateTimeUtils
import com.pelvatix.vz_crsp_sdk_lib.model.HALogEventType
import com.pelvatix.vz_crsp_sdk_lib.model.HALogItem

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

import androidx.recyclerview.widget.RecyclerView.ViewHolder as w1_2
import androidx.recyclerview.widget.RecyclerView.Adapter as y0_2
import android.view.ViewGroup

/**
 * The logs list backs both the item count and the by-index lookups in onBindViewHolder, so every
 * bound position must fall within its size.
 */
class NotificationLogAdapter(
    val context: Context,
    val logs: List<HALogItem>,
    listener: NotificationLogCallback,
) : y0_2<w1_2>() {

    val listener: NotificationLogListener = listener

    /**
     * The row count is read straight from logs, so any change to that list needs a matching notify
     * call on the adapter before the RecyclerView sees it.
     */
    override fun getItemCount(): Int {
        return logs.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): w1_2 {
        // The row is inflated with attachToRoot false so that the RecyclerView can attach it
        // itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.notification_log_item, parent, false)
        // Tracks the child that was looked up last, for the error message below
        var missingId = R.id.arrow_icon
        val arrowIcon = ViewBindings.findChildViewById(itemView, R.id.arrow_icon) as ImageView?
        if (arrowIcon != null) {
            missingId = R.id.local_time
            val localTime = ViewBindings.findChildViewById(itemView, R.id.local_time) as TextView?
            if (localTime != null) {
                missingId = R.id.local_timeLoading
                val localTimeLoading = ViewBindings.findChildViewById(itemView, R.id.local_timeLoading) as ShimmerFrameLayout?
                if (localTimeLoading != null) {
                    missingId = R.id.message
                    val message = ViewBindings.findChildViewById(itemView, R.id.message) as TextView?
                    if (message != null) {
                        missingId = R.id.messageLoading
                        val messageLoading = ViewBindings.findChildViewById(itemView, R.id.messageLoading) as ShimmerFrameLayout?
                        if (messageLoading != null) {
                            missingId = R.id.vertical_view
                            val verticalView: View? = ViewBindings.findChildViewById(itemView, R.id.vertical_view)
                            if (verticalView != null) {
                                // The binding takes the root plus the six children in the order
                                // they were found, so it is only built once every lookup has
                                // succeeded.
                                val binding = ActivityBubbleViewBinding(
                                    itemView as ConstraintLayout,
                                    arrowIcon,
                                    localTime,
                                    localTimeLoading,
                                    message,
                                    messageLoading,
                                    verticalView,
                                    12
                                )
                                // The holder keeps this adapter, and onBindViewHolder later
                                // reaches it as holder.host to get a context for resources and
                                // strings.
                                return MenuBindingViewHolder(this, binding)
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when a lookup returned null, and missingId then names the
        // first absent child. For example, if message is missing, arrow_icon, local_time and
        // local_timeLoading were found, and the message id ends up in the exception text.
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("" + resourceName)
    }

    override fun onBindViewHolder(holder: w1_2, position: Int) {
        // Holders of any other type are left untouched.
        if (holder is MenuBindingViewHolder) {
            // logs[position] throws if the position is outside the list.
            val item = logs[position]
            // A recycled holder may still carry an earlier motion row's listener; only a motion row sets one below.
            holder.binding.root.setOnClickListener(null)
            // Decodes the marker that flags a placeholder row
            val markerShift = (SeedSource.key() xor 0x47e9).toShort()
            val markerOffset = (SeedSource.key() xor 0x39cd).toShort()
            val markerCodes = IntArray("".length)
            val markerCursor = CharCursor("")
            var markerIndex = 0
            // Each encoded character is decoded by subtracting the shift plus its index and then
            // the offset, so the same encoded character gives different results at different
            // positions.
            while (markerCursor.hasNext()) {
                val ch = markerCursor.next()
                val step = CodecStep.of(ch)
                markerCodes[markerIndex] = step.encode(step.decode(ch) - (markerShift + markerIndex) - markerOffset)
                markerIndex++
            }
            // A null message is read as empty before the contains check.
            if (item.message.orEmpty().contains(String(markerCodes, 0, markerIndex))) {
                // The two branches call ea_2.C and ea_2.T on the same four views in opposite
                // pairs, so each bind switches those views between the placeholder state and the
                // content state.
                ea_2.C(holder.binding.roomNameActivityLevelText as TextView)
                ea_2.T(holder.binding.roomNameText as ShimmerFrameLayout)
                ea_2.C(holder.binding.innerCircle as TextView)
                ea_2.T(holder.binding.outlineInvisibleView as ShimmerFrameLayout)
                val root = holder.binding.root
                // Looks up the string resource reflectively
                val contextClass = Class.forName(
                    CodecUtil.decode(
                        "",
                        (SaltSource.key() xor 0xffff95fd.toInt()).toShort(),
                        (SaltSource.key() xor 0xffffc77b.toInt()).toShort()
                    )
                )
                // The method is looked up with one int parameter, so the string resource id can be
                // passed to it.
                val stringGetter: Method = contextClass.getMethod(
                    StringDecoder.decode(
                        "",
                        (PadSource.key() xor 0x3930).toShort(),
                        (PadSource.key() xor 0x32f2).toShort()
                    ),
                    Int::class.javaPrimitiveType
                )
                // isAccessible is set before the call. An exception raised inside the invoked
                // method arrives wrapped in InvocationTargetException and is rethrown as its
                // cause, so callers see the original error.
                val loadingText = try {
                    stringGetter.isAccessible = true
                    stringGetter.invoke(holder.host.context, R.string.loading_more_notifications)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // The loaded text is cast to String and handed to AccessibilityAnnouncer together
                // with the row's root view.
                AccessibilityAnnouncer.announce(false, loadingText as String, null, root)
            } else {
                ea_2.T(holder.binding.roomNameActivityLevelText as TextView)
                ea_2.C(holder.binding.roomNameText as ShimmerFrameLayout)
                ea_2.T(holder.binding.innerCircle as TextView)
                ea_2.C(holder.binding.outlineInvisibleView as ShimmerFrameLayout)
                (holder.binding.roomNameActivityLevelText as TextView).text = item.message
                // The timestamp is multiplied by 1000 before it reaches DateTimeUtils, so
                // 1700000000 becomes 1700000000000. A null timestamp becomes 0L.
                val timestamp = (item.timestamp?.let { it * 1000 } ?: 0L)

                // The cases are checked in order: today, then yesterday, then everything else. The
                // first two put a decoded label in front of the default formatDate output, and the
                // last passes a decoded pattern to formatDate instead.
                val timeText = when {
                    DateTimeUtils.isToday(timestamp) -> KeyTable.decode(
                        "",
                        (OffsetSource.key() xor 0x7236).toShort()
                    ) + DateTimeUtils.formatDate(timestamp)

                    DateTimeUtils.isYesterday(timestamp) -> BootstrapUtils.decode(
                        "",
                        (NonceSource.key() xor 0xffffabce.toInt()).toShort(),
                        (NonceSource.key() xor 0xffff817d.toInt()).toShort()
                    ) + DateTimeUtils.formatDate(timestamp)

                    else -> {
                        val formatKey = (OffsetSource.key() xor 0x62bd).toShort()
                        val formatCodes = IntArray("".length)
                        val formatCursor = CharCursor("")
                        var formatIndex = 0
                        while (formatCursor.hasNext()) {
                            val ch = formatCursor.next()
                            val step = CodecStep.of(ch)
                            formatCodes[formatIndex] =
                                step.encode(formatKey + formatKey + formatKey + formatIndex + step.decode(ch))
                            formatIndex++
                        }
                        DateTimeUtils.formatDate(timestamp, String(formatCodes, 0, formatIndex))
                    }
                }
                (holder.binding.innerCircle as TextView).text = timeText
            }
            // A null event type counts as empty. Only rows whose type contains the motion-detected
            // value get the blue indicator and a click listener.
            if (item.eventType.orEmpty().contains(HALogEventType.MOTION_DETECTED.value)) {
                val indicator = holder.binding.frameParentLayout
                // Fetches the context's resources reflectively
                val classKey = (MaskSource.key() xor 0x394f).toShort()
                val classCodes = IntArray("".length)
                val classCursor = CharCursor("")
                var classIndex = 0
                while (classCursor.hasNext()) {
                    val ch = classCursor.next()
                    val step = CodecStep.of(ch)
                    // The class-name code is found by subtracting three times the key plus the
                    // running index from each decoded character.
                    classCodes[classIndex] = step.encode(step.decode(ch) - (classKey + classKey + classKey + classIndex))
                    classIndex++
                }
                val contextClass = Class.forName(String(classCodes, 0, classIndex))
                val resourcesGetter: Method = contextClass.getMethod(
                    TextDecoder.decode(
                        "",
                        (TweakSource.key() xor 0x51bc).toShort(),
                        (TweakSource.key() xor 0x41a6).toShort()
                    )
                )
                val resources = try {
                    resourcesGetter.isAccessible = true
                    // Resources are taken from the adapter's context through the holder, not from
                    // the row's own view.
                    resourcesGetter.invoke(holder.host.context)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // getColor(int) is called without a theme and reads the color from the Resources
                // object fetched just above.
                indicator.setBackgroundColor((resources as Resources).getColor(R.color.blue_default))
                // The listener captures this item and the adapter. Because every bind first clears
                // the row listener, a recycled row never keeps an earlier item's click handler.
                holder.binding.root.setOnClickListener(e_2(21, item, holder.host))
            } else {
                // Non-motion rows get the gray indicator and keep the null listener set at the
                // start of binding.
                val indicator = holder.binding.frameParentLayout
                // Fetches the context's resources reflectively
                val classKey = (ShiftSource.key() xor 0x3abe).toShort()
                val classCodes = IntArray("".length)
                val classCursor = CharCursor("")
                var classIndex = 0
                while (classCursor.hasNext()) {
                    val ch = classCursor.next()
                    val step = CodecStep.of(ch)
                    // This branch builds its class name by adding the key XORed with the index,
                    // unlike the motion branch, which subtracts a sum.
                    classCodes[classIndex] = step.encode((classKey.toInt() xor classIndex) + step.decode(ch))
                    classIndex++
                }
                val contextClass = Class.forName(String(classCodes, 0, classIndex))
                val methodKey = (OffsetSource.key() xor 0x1742).toShort()
                val methodCodes = IntArray("".length)
                val methodCursor = CharCursor("")
                var methodIndex = 0
                while (methodCursor.hasNext()) {
                    val ch = methodCursor.next()
                    val step = CodecStep.of(ch)
                    // The method-name code subtracts the key XORed with the index from each
                    // decoded character.
                    methodCodes[methodIndex] = step.encode(step.decode(ch) - (methodKey.toInt() xor methodIndex))
                    methodIndex++
                }
                // getMethod is called with no parameter types, so only a method that takes no
                // arguments will match.
                val resourcesGetter: Method = contextClass.getMethod(String(methodCodes, 0, methodIndex))
                val resources = try {
                    resourcesGetter.isAccessible = true
                    resourcesGetter.invoke(holder.host.context)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // The cast to Resources assumes the invoked getter returns a Resources object. Any
                // other result throws ClassCastException here.
                indicator.setBackgroundColor((resources as Resources).getColor(R.color.cool_gray_7))
            }
        }
    }


}
