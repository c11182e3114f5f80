/*
 * Handles clicks on a Wi-Fi list item: kind 0 delegates to the owner's show-password handler, and
 * other kinds build a spoken tooltip. Class and method names are built at runtime from encoded
 * strings, using key values from several nextKey sources, and invoked by reflection on the item's
 * Context with a string resource id. Two resolved strings are joined with a decoded separator and
 * announced on the tooltip icon. If the owner has an onAction callback, two more strings are
 * resolved the same way and passed to it with the clicked view.
 */
package app.wifi2

import android.view.View
import android.widget.ImageView
import databinding.AdapterNwManagementWifiListItemBinding
import app.reflect.BootstrapUtils
import app.reflect.CharCursor
import app.reflect.CodecStep
import app.reflect.CodecUtil
import bootstrap.KeyMixer
import bootstrap.KeyRotation
import bootstrap.KeySchedule
import app.reflect.MersenneTwister
import app.reflect.PcgRandom
import app.reflect.ReflectBridge
import app.reflect.ReflectionHelper
import app.reflect.SeedGenerator
import bootstrap.StringCodec
import app.reflect.Util
import com.pelvatix.homeapp.R
import java.lang.reflect.InvocationTargetException

class AccessibilityTooltipListener(
    val owner: WifiListItemView,
    val anchor: AdapterNwManagementWifiListItemBinding,
    val kind: Int
) : View.OnClickListener {

    // Kind 0 reports the field state; any other kind announces the tooltip and hands it to the owner.
    override fun onClick(v: View) {
        when (kind) {
            // The static handler receives both the owning item view and its binding.
            0 -> WifiListItemView.handleShowPasswordClick(owner, anchor)
            else -> {
                val icon: View = anchor.tooltipIcon
                val contentView = anchor.root.context
                // The class name comes from Util.decode with a key taken from KeySchedule.nextKey
                // and XORed with a fixed mask.
                val messageClass = Class.forName(
                    Util.decode("", (KeySchedule.nextKey() xor 0xfffffb5c.toInt()).toShort())
                )
                val nameKey = (MersenneTwister.nextKey() xor 0xf83).toShort()
                val nameOffset = (MersenneTwister.nextKey() xor 0x3410).toShort()
                // Each source code point fills at most one slot, so a buffer sized to the source
                // length is never overrun.
                val nameBuffer = IntArray("".length)
                val nameCursor = CharCursor("")
                var nameLength = 0
                while (nameCursor.hasNext()) {
                    val codePoint = nameCursor.next()
                    val step = CodecStep.of(codePoint)
                    // Each decoded value has the key plus the position and the offset subtracted;
                    // for example 100 at position 2 with key 5 and offset 3 becomes 100 - 7 - 3 =
                    // 90.
                    nameBuffer[nameLength] = step.encode(step.decode(codePoint) - (nameKey + nameLength) - nameOffset)
                    nameLength++
                }
                // The lookup only matches a public method that takes a single primitive int.
                val messageMethod = messageClass.getMethod(String(nameBuffer, 0, nameLength), Int::class.javaPrimitiveType)
                val messageResult = try {
                    messageMethod.isAccessible = true
                    messageMethod.invoke(contentView, R.string.tooltip_opened)
                } catch (e: InvocationTargetException) {
                    // The reflective wrapper is removed so callers see the method's own exception;
                    // a null cause would raise NullPointerException here instead.
                    throw e.cause!!
                }
                // A null result is kept, and string interpolation later prints it as "null".
                val message = messageResult as String?
                val labelContext = anchor.root.context
                val labelClass = Class.forName(
                    CodecUtil.decode(
                        "",
                        (KeySchedule.nextKey() xor 0xffffb536.toInt()).toShort(),
                        (KeySchedule.nextKey() xor 0xffffa6f9.toInt()).toShort()
                    )
                )
                // The method name for the label lookup comes from BootstrapUtils.decode with a
                // PcgRandom-derived key.
                val labelMethod = labelClass.getMethod(
                    BootstrapUtils.decode("", (PcgRandom.nextKey() xor 0x63c2).toShort()),
                    Int::class.javaPrimitiveType
                )
                val labelResult = try {
                    labelMethod.isAccessible = true
                    labelMethod.invoke(labelContext, R.string.wifi_network_tooltip)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val label = labelResult as String?
                val separatorKey = (PcgRandom.nextKey() xor 0x6e29).toShort()
                val separatorBuffer = IntArray("".length)
                val separatorCursor = CharCursor("")
                var separatorLength = 0
                while (separatorCursor.hasNext()) {
                    val codePoint = separatorCursor.next()
                    val step = CodecStep.of(codePoint)
                    // The separator loop adds the key and the position to each code point, the
                    // inverse direction of the name loop above.
                    separatorBuffer[separatorLength] = step.encode(separatorKey + separatorLength + step.decode(codePoint))
                    separatorLength++
                }
                val separator = String(separatorBuffer, 0, separatorLength)
                // The spoken text is the message, the separator and the label joined with nothing
                // between them.
                icon.announceForAccessibility("$message$separator$label")

                // Copying the callback into a local lets the null check and the call use the same
                // value.
                val onAction = owner.onAction
                if (onAction != null) {
                    val context = anchor.root.context
                    val classKey = (KeyRotation.nextKey() xor 0x5bd6).toShort()
                    val classBuffer = IntArray("".length)
                    val classCursor = CharCursor("")
                    var classLength = 0
                    while (classCursor.hasNext()) {
                        val codePoint = classCursor.next()
                        val step = CodecStep.of(codePoint)
                        // Only the key plus the position is subtracted here, with no extra offset.
                        classBuffer[classLength] = step.encode(step.decode(codePoint) - (classKey + classLength))
                        classLength++
                    }
                    val textClass = Class.forName(String(classBuffer, 0, classLength))
                    val textMethod = textClass.getMethod(
                        ReflectionHelper.decode(
                            "",
                            (SeedGenerator.nextKey() xor 0xfffffd64.toInt()).toShort(),
                            (SeedGenerator.nextKey() xor 0xfffffbba.toInt()).toShort()
                        ),
                        Int::class.javaPrimitiveType
                    )
                    val textResult = try {
                        textMethod.isAccessible = true
                        // This call resolves the 6 GHz band explanation, which becomes the body
                        // text passed to onAction.
                        textMethod.invoke(context, R.string.about_6ghz_band_text)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    val string = textResult as String?
                    val titleContext = anchor.root.context
                    val titleClass = Class.forName(
                        ReflectBridge.decode(
                            "",
                            (KeyMixer.nextKey() xor 0x4a5).toShort(),
                            (KeyMixer.nextKey() xor 0x782c).toShort()
                        )
                    )
                    val titleMethod = titleClass.getMethod(
                        StringCodec.decode(
                            "",
                            (SeedGenerator.nextKey() xor 0xffffa605.toInt()).toShort(),
                            (SeedGenerator.nextKey() xor 0xffffd9ee.toInt()).toShort()
                        ),
                        Int::class.javaPrimitiveType
                    )
                    val titleResult = try {
                        titleMethod.isAccessible = true
                        titleMethod.invoke(titleContext, R.string.wifi_network_tooltip)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // Unlike the other results, this cast is non-null, so a null title throws
                    // before onAction runs.
                    val title = titleResult as String
                    // The callback receives the clicked view, the body text (which may be null)
                    // and the tooltip title.
                    onAction(v, string, title)
                }
            }
        }
    }
}
