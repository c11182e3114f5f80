/*
 * Fills in the status, name, details and spoken summary of a connected-device details view, or
 * pushes the device into the fragment's network-info adapter, depending on the index it was built
 * with. For index 0, the status label comes from one of two string resources or from the device's
 * own status text. Its colour is picked by comparing that label with two strings built at run
 * time. Each such string is rebuilt one character at a time through CodecStep, using a key taken
 * from a bootstrap source. It is then used for Class.forName, getMethod or an equality test.
 */
package app.devices2

import app.binding.ConnectedDevicesDetailsBinding
import app.almetec.AccessibilityAnnouncer
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.KeyTable
import bootstrap.MaskSource
import bootstrap.NonceSource
import bootstrap.OffsetSource
import bootstrap.PadSource
import bootstrap.SaltSource
import bootstrap.SeedSource
import bootstrap.ShiftSource
import app.reflect.StringCodec
import bootstrap.StringDecoder
import bootstrap.StringUnscrambler
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.statusText
import com.pelvatix.homeapp.networkmanagament.devices.fragment.ConnectedDevicesDetailsFragment
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import java.lang.reflect.InvocationTargetException

/**
 * A one-argument function object. The index fixes which branch invoke runs, and the fragment and
 * details are read fresh on each call.
 */
class DeviceDetailsBinder(
    val fragment: ConnectedDevicesDetailsFragment,
    val details: DeviceDetails,
    val index: Int
) : (Any?) -> Unit {

    /**
     * Index 0 expects the argument to be a ConnectedDevicesDetailsBinding, and a wrong type throws
     * ClassCastException; every other index ignores the argument.
     */
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val binding = value as ConnectedDevicesDetailsBinding
                // The parental-control check wins over the blocked flag, so a device that matches
                // both gets the downtime label. Kotlin's nullable equals with ignoreCase treats a
                // null internetStatus as a non-match instead of throwing.
                if (fragment.deviceDetailsViewModel.parentalControlResponse?.internetStatus.equals(
                        StringCodec.decode("", (SeedSource.key() xor 0x3119).toShort()), true
                    )
                ) {
                    val context = fragment.requireContext()
                    // Resolves the string getter of the context by reflection
                    val classKey = (MaskSource.key() xor 0xffff9d31.toInt()).toShort().toInt()
                    // The buffer is sized to the encoded length, so each decoded character fills
                    // one slot and classLength ends as the count written.
                    val classCodes = IntArray("".length)
                    val classCursor = CharCursor("")
                    var classLength = 0
                    while (classCursor.hasNext()) {
                        val ch = classCursor.next()
                        val step = CodecStep.of(ch)
                        // Each value is shifted down by the key XORed with its position, so
                        // position 2 subtracts classKey xor 2. CodecStep converts between the
                        // character and the integer being shifted.
                        classCodes[classLength] = step.fromValue(step.toValue(ch) - (classKey xor classLength))
                        classLength++
                    }
                    // Only the filled prefix of the buffer becomes the class name.
                    val contextClass = Class.forName(String(classCodes, 0, classLength))
                    val methodKey = (OffsetSource.key() xor 0xffffdbe5.toInt()).toShort().toInt()
                    val methodCodes = IntArray("".length)
                    val methodCursor = CharCursor("")
                    var methodLength = 0
                    while (methodCursor.hasNext()) {
                        val ch = methodCursor.next()
                        val step = CodecStep.of(ch)
                        // The shift also cycles through KeyTable.keys by position modulo its size,
                        // so with four keys, position 5 subtracts keys[1] xor (methodKey + 5).
                        methodCodes[methodLength] = step.fromValue(
                            step.toValue(ch) -
                                (KeyTable.keys[methodLength % KeyTable.keys.size] xor (methodKey + methodLength))
                        )
                        methodLength++
                    }
                    // Looks up a public method taking one primitive int, which is how the resource
                    // id below is passed.
                    val stringMethod = contextClass.getMethod(
                        String(methodCodes, 0, methodLength),
                        Int::class.javaPrimitiveType
                    )
                    // An exception raised inside the invoked method is unwrapped, so callers see
                    // the original error instead of InvocationTargetException.
                    val statusLabel = try {
                        stringMethod.isAccessible = true
                        stringMethod.invoke(context, R.string.status_downtime)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // The cast assumes the resolved method returns a String; any other result
                    // throws ClassCastException.
                    binding.statusText.text = statusLabel as String
                } else if (details.blocked == true) {
                    val context = fragment.requireContext()
                    val contextClass = Class.forName(
                        StringDecoder.decode(
                            "",
                            (ShiftSource.key() xor 0x124d).toShort(),
                            (ShiftSource.key() xor 0x4103).toShort()
                        )
                    )
                    // Both keys come from one source. The second scales the position and the first
                    // is XORed in, and the result is added rather than subtracted, so position 3
                    // adds (3 * secondKey) xor firstKey.
                    val firstKey = (SaltSource.key() xor 0x48e1).toShort().toInt()
                    val secondKey = (SaltSource.key() xor 0x993).toShort().toInt()
                    val methodCodes = IntArray("".length)
                    val methodCursor = CharCursor("")
                    var methodLength = 0
                    while (methodCursor.hasNext()) {
                        val ch = methodCursor.next()
                        val step = CodecStep.of(ch)
                        methodCodes[methodLength] =
                            step.fromValue(((methodLength * secondKey) xor firstKey) + step.toValue(ch))
                        methodLength++
                    }
                    val stringMethod = contextClass.getMethod(
                        String(methodCodes, 0, methodLength),
                        Int::class.javaPrimitiveType
                    )
                    val statusLabel = try {
                        stringMethod.isAccessible = true
                        stringMethod.invoke(context, R.string.acc_paused_image)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    binding.statusText.text = statusLabel as String
                } else {
                    // With neither override in force, the label falls back to text derived from
                    // the details themselves.
                    binding.statusText.text = details.statusText()
                }

                val rootContext = binding.root.context
                // Colour matching compares lowercased text, so letter case in the label never
                // changes the colour chosen.
                val contain = binding.statusText.text.toString().lowercase()
                val greenKey = (NonceSource.key() xor 0x285d).toShort().toInt()
                val greenCodes = IntArray("".length)
                val greenCursor = CharCursor("")
                var greenLength = 0
                while (greenCursor.hasNext()) {
                    val ch = greenCursor.next()
                    val step = CodecStep.of(ch)
                    // The shift grows by one per position: position 0 subtracts greenKey, and
                    // position 4 subtracts greenKey + 4.
                    greenCodes[greenLength] = step.fromValue(step.toValue(ch) - (greenKey + greenLength))
                    greenLength++
                }
                val shouldBeGreenColor = String(greenCodes, 0, greenLength).lowercase()
                // The green comparison runs first; the second string is built only when the label
                // fails it.
                val colorRes = if (contain == shouldBeGreenColor) {
                    R.color.green
                } else {
                    val orangeFirstKey = (PadSource.key() xor 0x5299).toShort().toInt()
                    val orangeSecondKey = (PadSource.key() xor 0x6827).toShort().toInt()
                    val orangeCodes = IntArray("".length)
                    val orangeCursor = CharCursor("")
                    var orangeLength = 0
                    while (orangeCursor.hasNext()) {
                        val ch = orangeCursor.next()
                        val step = CodecStep.of(ch)
                        orangeCodes[orangeLength] =
                            step.fromValue(step.toValue(ch) - (orangeFirstKey + orangeLength) + orangeSecondKey)
                        orangeLength++
                    }
                    val shouldBeOrangeColor = String(orangeCodes, 0, orangeLength).lowercase()
                    // A label matching neither string falls back to black.
                    if (contain == shouldBeOrangeColor) R.color.orange else R.color.black
                }
                // Resolves the color getter of the context by reflection
                val colorClass = Class.forName(
                    StringUnscrambler.decode(
                        "",
                        (ShiftSource.key() xor 0x75b7).toShort(),
                        (ShiftSource.key() xor 0x5a0f).toShort()
                    )
                )
                val colorFirstKey = (SeedSource.key() xor 0x3f8f).toShort().toInt()
                val colorSecondKey = (SeedSource.key() xor 0x2269).toShort().toInt()
                val colorCodes = IntArray("".length)
                val colorCursor = CharCursor("")
                var colorLength = 0
                while (colorCursor.hasNext()) {
                    val ch = colorCursor.next()
                    val step = CodecStep.of(ch)
                    // Position i subtracts (i * colorSecondKey) xor colorFirstKey, the same
                    // pattern as the paused-label method name but subtracted.
                    colorCodes[colorLength] =
                        step.fromValue(step.toValue(ch) - ((colorLength * colorSecondKey) xor colorFirstKey))
                    colorLength++
                }
                val colorMethod = colorClass.getMethod(
                    String(colorCodes, 0, colorLength),
                    Int::class.javaPrimitiveType
                )
                val color = try {
                    colorMethod.isAccessible = true
                    // The colour is resolved through the binding's root context, not the
                    // requireContext used for the labels.
                    colorMethod.invoke(rootContext, colorRes)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // The reflective result must be an Int or the cast throws.
                binding.statusText.setTextColor(color as Int)

                // The title is the first non-blank of name, product name and device class, as
                // CommonUtils picks it.
                binding.deviceNameText.text = CommonUtils.firstNonBlankName(
                    details.name,
                    details.productName,
                    details.deviceClass
                )
                // A non-blank secondary name is assigned. A blank result skips the assignment, and
                // the view is handed to ea_2.z instead.
                binding.deviceDetailsText.run {
                    CommonUtils.nameIfDifferent(details.name, details.productName, details.deviceClass)
                        .takeUnless { it.isBlank() }
                        ?.let { text = it }
                        ?: ea_2.z(this)
                }

                val separatorKey = (SaltSource.key() xor 0x76ee).toShort().toInt()
                val separatorCodes = IntArray("".length)
                val separatorCursor = CharCursor("")
                var separatorLength = 0
                while (separatorCursor.hasNext()) {
                    val ch = separatorCursor.next()
                    val step = CodecStep.of(ch)
                    separatorCodes[separatorLength] =
                        step.fromValue(step.toValue(ch) - (separatorKey + separatorKey + separatorLength))
                    separatorLength++
                }
                // Name and details are joined with nothing between them, and the built separator
                // goes only before the status.
                val message = "${binding.deviceNameText.text}${binding.deviceDetailsText.text}" +
                    String(separatorCodes, 0, separatorLength) +
                    "${binding.statusText.text}"

                // Runs after all three texts are set, so the announcement reflects the values just
                // bound.
                AccessibilityAnnouncer.announce(false, message, null, binding.infoConstrain)
            }
            else -> {
                // Any non-zero index skips the view entirely, and a null adapter makes this a
                // no-op.
                fragment.networkInfoAdapter?.updateData(
                    details,
                    fragment.deviceDetailsViewModel.wiFiNetwork
                )
            }
        }
    }
}
