/*
 * Binds parental-control device rows for three layouts, selected by the holder's view type: a
 * removable row, a device list row with a coloured status label, and an addable row. Each bind
 * first builds a separator string, which it then uses to join accessibility descriptions. Button
 * and status labels come from string and color resources, fetched through methods that are found
 * by reflection and called on a Context. Clicks go through DispatchClickListener with a different
 * integer code for each layout, together with the owning adapter and the device. The cast on the
 * holder's adapter requires each view type to be bound by its matching adapter class.
 */
package app.devices.binding

import accessibility.applyContentDescription
import app.home.adapter.BaseCardAdapter
import android.support.v4.media.session.a_2
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.AltaZaBinding
import app.binding.PcDeviceItemBinding
import app.reflect.CharCursor
import app.reflect.CodecStep
import app.reflect.CodecUtil
import bootstrap.KeyProvider
import bootstrap.KeyedDecoder
import app.reflect.MersenneTwister
import bootstrap.MixDecoder
import bootstrap.NameDecoder
import bootstrap.NonceProvider
import bootstrap.PairKeyDecoder
import app.reflect.PcgRandom
import app.reflect.RandomSource
import bootstrap.SaltProvider
import app.reflect.SeedGenerator
import bootstrap.SeedSource
import bootstrap.ShiftDecoder
import app.reflect.StringCodec
import bootstrap.TwoKeyDecoder
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.k9_2
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils
import com.pelvatix.homeapp.networkmanagament.utils.DeviceSignalStrength
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.CONNECTIONTYPE
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice
import androidx.core.content.ContextCompat as ColorLoader
import app.discovery.ItemDiffCallback
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import app.binding2.DispatchClickListener

/**
 * Binds parental-control device rows. The holder's view type selects the layout:
 * 0 is a removable device row, 1 is a device list row with a status label, anything
 * else is an addable device row.
 */
abstract class DeviceItemBinder :
    BaseCardAdapter<ParentalControlDevice, ParentalGroupViewHolder>(ItemDiffCallback(5)) {

    /**
     * Final, so subclasses can't change how rows are bound. The holder's binding and adapter are
     * cast according to viewType, so a holder whose view type doesn't match its binding or adapter
     * class fails with ClassCastException before any view is touched.
     */
    final override fun onBindViewHolder(holder: ParentalGroupViewHolder, position: Int) {
        val device = getItem(position)
        val itemHolder = holder
        val viewType = itemHolder.viewType
        // Each key is a seed XORed with a constant, then cut to a signed 16-bit value by
        // toShort(). For example, a result of 0x18000 keeps only its low 16 bits, 0x8000, which
        // becomes -32768 after toInt().
        val separatorKey = (MersenneTwister.seed() xor 0x3b7f).toShort().toInt()
        val separatorStep = (MersenneTwister.seed() xor 0x47ec).toShort().toInt()
        // The code array has one slot per character of the source text, so the write index can
        // never pass its end.
        val separatorCodes = IntArray("".length)
        val separatorCursor = CharCursor("")
        var separatorLength = 0
        // For each character, CodecStep maps it to a numeric code. The code is offset by (index *
        // separatorStep) XOR separatorKey and mapped back to a character. The offset therefore
        // changes with position, and the same input character can give different outputs.
        while (separatorCursor.hasNext()) {
            val ch = separatorCursor.next()
            val step = CodecStep.forChar(ch)
            separatorCodes[separatorLength] =
                step.fromCode((separatorLength * separatorStep xor separatorKey) + step.toCode(ch))
            separatorLength++
        }
        // The IntArray is read as Unicode code points. Only the slots that were actually filled
        // are used, and a value outside the code point range makes this constructor throw
        // IllegalArgumentException.
        val separator = String(separatorCodes, 0, separatorLength)
        // The separator is built once, before the branch, so every layout joins its accessibility
        // text with the same value.
        val ownerAdapter = itemHolder.adapter
        val itemBinding = itemHolder.binding
        when (viewType) {
            0 -> {
                // Layout 0 needs a PcDeviceItemBinding and a RemoveGroupAdapter. Their groupName
                // and context go into the accessibility text.
                val pcBinding = itemBinding as PcDeviceItemBinding
                val removeAdapter = ownerAdapter as RemoveGroupAdapter
                val deviceClass = device.deviceClass
                // The icon resource and the title both come from deviceClass. The title uses the
                // first of name, productName and deviceClass that AppUtils.firstNonBlankName
                // accepts.
                pcBinding.iconView.setImageResource(AppUtils.getDeviceIconRes(deviceClass))
                val name = device.name
                pcBinding.titleText.text = AppUtils.firstNonBlankName(name, device.productName, deviceClass)
                val subtitleText = pcBinding.subtitleText
                // k9_2.h(device) is called again for the text and for the accessibility
                // description instead of being cached, so all three calls must agree for the row
                // to stay consistent.
                if (k9_2.h(device).isBlank()) {
                    ea_2.z(subtitleText)
                } else {
                    subtitleText.text = k9_2.h(device)
                    ea_2.T(subtitleText)
                }
                val context = pcBinding.root.context
                // The button label is looked up reflectively through the context.
                val classKey = (KeyProvider.seed() xor 0x6af8).toShort().toInt()
                // The class name is built like the separator, but the per-position offset is the
                // sum of a keyTable entry, taken with the index wrapped by the table size, and (2
                // * classKey + index * classStep). For example, with a four-entry table, index 5
                // uses entry 1.
                val classStep = (KeyProvider.seed() xor 0x440e).toShort().toInt()
                val classCodes = IntArray("".length)
                val classCursor = CharCursor("")
                var classLength = 0
                while (classCursor.hasNext()) {
                    val ch = classCursor.next()
                    val step = CodecStep.forChar(ch)
                    val code = step.toCode(ch)
                    classCodes[classLength] = step.fromCode(
                        (CodecUtil.keyTable[classLength % CodecUtil.keyTable.size] xor
                            (classKey + classKey + classLength * classStep)) + code
                    )
                    classLength++
                }
                // Class.forName throws ClassNotFoundException if the built name isn't a loadable
                // class. Nothing here catches it, so binding the row fails.
                val contextClass = Class.forName(String(classCodes, 0, classLength))
                // getMethod finds only public methods, here by the name NameDecoder returns and a
                // single primitive int parameter. That parameter is what lets an R.string id be
                // passed below.
                val textMethod = contextClass.getMethod(
                    NameDecoder.decode("", (MersenneTwister.seed() xor 0x2654).toShort()),
                    Int::class.javaPrimitiveType
                )
                // isAccessible is set before invoke. Any exception thrown inside the target method
                // arrives wrapped in InvocationTargetException, and the catch rethrows the
                // original cause so callers see the real error. The result is cast to String, so a
                // method returning another type throws here.
                val removeText = (try {
                    textMethod.isAccessible = true
                    textMethod.invoke(context, R.string.remove)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }) as String
                val actionButton = pcBinding.actionButton
                actionButton.text = removeText
                // Enabled on every bind, because a recycled holder may arrive with a disabled
                // button from an earlier bind.
                actionButton.isEnabled = true
                // Code 22 identifies the remove action to DispatchClickListener, which gets this
                // adapter and device.
                actionButton.setOnClickListener(DispatchClickListener(22, removeAdapter, device))
                // The row container's description is groupName, name and the k9_2.h value, each
                // pair joined by the separator.
                applyContentDescription(
                    pcBinding.itemContainer,
                    removeAdapter.groupName + separator + name + separator + k9_2.h(device),
                    null,
                    6
                )
                // The button's own description needs two more strings, both fetched through the
                // adapter's context rather than the view's context.
                val adapterContext = removeAdapter.context
                // This class name uses a simpler offset. Each code drops by 3 * removeClassKey +
                // index; for example, with a key of 10, index 2 drops by 32.
                val removeClassKey = (PcgRandom.seed() xor 0x79de).toShort().toInt()
                val removeClassCodes = IntArray("".length)
                val removeClassCursor = CharCursor("")
                var removeClassLength = 0
                while (removeClassCursor.hasNext()) {
                    val ch = removeClassCursor.next()
                    val step = CodecStep.forChar(ch)
                    removeClassCodes[removeClassLength] = step.fromCode(
                        step.toCode(ch) - (removeClassKey + removeClassKey + removeClassKey + removeClassLength)
                    )
                    removeClassLength++
                }
                // A second reflective lookup, separate from the first one. Its method name comes
                // from TwoKeyDecoder using two PcgRandom-derived keys.
                val removeClass = Class.forName(String(removeClassCodes, 0, removeClassLength))
                val removeMethod = removeClass.getMethod(
                    TwoKeyDecoder.decode(
                        "",
                        (PcgRandom.seed() xor 0x2e8c).toShort(),
                        (PcgRandom.seed() xor 0x6086).toShort()
                    ),
                    Int::class.javaPrimitiveType
                )
                // The result is fetched for R.string.remove again, this time on the adapter's
                // context, and becomes the first part of the button description.
                val removeLabel = (try {
                    removeMethod.isAccessible = true
                    removeMethod.invoke(adapterContext, R.string.remove)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }) as String
                // Here the class name comes straight from KeyedDecoder instead of an inline loop.
                // The method name then comes from the loop below, where each code drops by
                // assignKey XOR index.
                val assignClass = Class.forName(
                    KeyedDecoder.decode("", (NonceProvider.seed() xor 0xffffea64.toInt()).toShort())
                )
                val assignKey = (KeyProvider.seed() xor 0xf19).toShort().toInt()
                val assignCodes = IntArray("".length)
                val assignCursor = CharCursor("")
                var assignLength = 0
                while (assignCursor.hasNext()) {
                    val ch = assignCursor.next()
                    val step = CodecStep.forChar(ch)
                    assignCodes[assignLength] = step.fromCode(step.toCode(ch) - (assignKey xor assignLength))
                    assignLength++
                }
                val assignMethod = assignClass.getMethod(
                    String(assignCodes, 0, assignLength),
                    Int::class.javaPrimitiveType
                )
                // Invoked with R.string.device_assign_to_accessibility. The same unwrap-and-cast
                // rules apply as for the label lookups above.
                val assignLabel = (try {
                    assignMethod.isAccessible = true
                    assignMethod.invoke(adapterContext, R.string.device_assign_to_accessibility)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }) as String
                // The button description combines the remove label, groupName, the separator and
                // the assign label through x0_2.m and a_2.q.
                applyContentDescription(
                    actionButton,
                    a_2.q(x0_2.m(removeLabel, separator), removeAdapter.groupName, separator, assignLabel),
                    null,
                    6
                )
            }
            1 -> {
                // Layout 1 needs an AltaZaBinding and a DeviceListAdapter. Its views are reached
                // as firstView, secondView, lastItem and extraItem and cast to ImageView,
                // TextView, TextView and View.
                val homeBinding = itemBinding as AltaZaBinding
                val rowView = homeBinding.rootView
                val listAdapter = ownerAdapter as DeviceListAdapter
                // Code 23 is attached to the whole row, not to a button, so a tap anywhere on the
                // row dispatches it.
                rowView.setOnClickListener(DispatchClickListener(23, listAdapter, device))
                val deviceClass = device.deviceClass
                (homeBinding.firstView as ImageView).setImageResource(AppUtils.getDeviceIconRes(deviceClass))
                homeBinding.titleText.text =
                    AppUtils.firstNonBlankName(device.name, device.productName, deviceClass)
                val macView = homeBinding.secondView as TextView
                // The same k9_2.h blank check as the other layouts, applied to secondView.
                if (k9_2.h(device).isBlank()) {
                    ea_2.z(macView)
                } else {
                    macView.text = k9_2.h(device)
                    ea_2.T(macView)
                }
                // showDivider is read before any status text is built. It wins over selectable and
                // over the device state.
                val showDivider = listAdapter.showDivider
                val statusView = homeBinding.lastItem as TextView
                // The orange and green texts are built up front because they serve twice: the
                // status branches below may assign them, and the color choice compares the shown
                // text against them.
                val orangeStatusText = CodecUtil.decodeShifted("", (RandomSource.seed() xor 0x1b4).toShort())
                val greenKey = (NonceProvider.seed() xor 0xffff8c69.toInt()).toShort().toInt()
                val greenOffset = (NonceProvider.seed() xor 0xffffff9b.toInt()).toShort().toInt()
                val greenCodes = IntArray("".length)
                val greenCursor = CharCursor("")
                var greenLength = 0
                while (greenCursor.hasNext()) {
                    val ch = greenCursor.next()
                    val step = CodecStep.forChar(ch)
                    // Each code changes by greenKey + index - greenOffset. For example, key 5 and
                    // offset 2 add 3 at index 0 and 4 at index 1.
                    greenCodes[greenLength] = step.fromCode(greenKey + greenLength + step.toCode(ch) - greenOffset)
                    greenLength++
                }
                val greenStatusText = String(greenCodes, 0, greenLength)
                // Status text is chosen in this order: showDivider, then selectable, then
                // device.status false, then a wired connection type, then status true with signal
                // level, and finally status null.
                if (showDivider) {
                    statusView.text = KeyedDecoder.decode("", (SaltProvider.seed() xor 0x76f0).toShort())
                } else if (listAdapter.selectable) {
                    statusView.text = StringCodec.decode("", (MersenneTwister.seed() xor 0x2f3e).toShort())
                } else {
                    // status is compared with == false and == true, so it is a nullable Boolean. A
                    // null status falls through to the last else and shows the fallback text.
                    val status = device.status
                    val statusIsFalse = status == false
                    val fallbackKey = (SeedSource.seed() xor 0x59ba).toShort().toInt()
                    val fallbackCodes = IntArray("".length)
                    val fallbackCursor = CharCursor("")
                    var fallbackLength = 0
                    while (fallbackCursor.hasNext()) {
                        val ch = fallbackCursor.next()
                        val step = CodecStep.forChar(ch)
                        // The fallback offset is keyTable[index mod size] XOR (fallbackKey +
                        // index), subtracted from each code.
                        fallbackCodes[fallbackLength] = step.fromCode(
                            step.toCode(ch) -
                                (CodecUtil.keyTable[fallbackLength % CodecUtil.keyTable.size] xor
                                    (fallbackKey + fallbackLength))
                        )
                        fallbackLength++
                    }
                    val fallbackStatusText = String(fallbackCodes, 0, fallbackLength)
                    if (statusIsFalse) {
                        statusView.text = fallbackStatusText
                    } else {
                        val connectionType = device.connectionType
                        // Wired router and extender connection types show the green text whatever
                        // the status or rssi is.
                        if (connectionType == CONNECTIONTYPE.LAN_ETHERNET_ROUTER.value ||
                            connectionType == CONNECTIONTYPE.LAN_MOCA_ROUTER.value ||
                            connectionType == CONNECTIONTYPE.LAN_ETHERNET_EXTENDER.value
                        ) {
                            statusView.text = greenStatusText
                        } else if (status == true) {
                            // The starting level is kept when rssi is null or falls outside every
                            // range below.
                            var level: String = PairKeyDecoder.decode(
                                "",
                                (SaltProvider.seed() xor 0x210a).toShort(),
                                (SaltProvider.seed() xor 0x4d2).toShort()
                            )
                            val rssi = device.rssi
                            if (rssi != null) {
                                val lowRangeLevel = TwoKeyDecoder.unscramble(
                                    "",
                                    (RandomSource.seed() xor 0x2239).toShort(),
                                    (RandomSource.seed() xor 0x7007).toShort()
                                )
                                val midRangeLevel = ShiftDecoder.decode("", (SaltProvider.seed() xor 0x5d07).toShort())
                                val highRangeLevel =
                                    KeyedDecoder.unmask("", (MersenneTwister.seed() xor 0x38e5).toShort())
                                // Connection types that are not 2.4 GHz use these bands. For
                                // example, -45 gives high, -55 gives mid and -65 gives low, while
                                // -75 keeps the starting level. Every band check is inclusive, and
                                // the bands leave no gaps between -48 and -70.
                                if (connectionType != CONNECTIONTYPE.WIRELESS_24GHZ_ROUTER.value &&
                                    connectionType != CONNECTIONTYPE.WIRELESS_24GHZ_GUEST_ROUTER.value &&
                                    connectionType != CONNECTIONTYPE.WIRELESS_24GHZ_IOT_ROUTER.value &&
                                    connectionType != CONNECTIONTYPE.WIRELESS_24GHZ_EXTENDER.value &&
                                    connectionType != CONNECTIONTYPE.WIRELESS_24GHZ_GUEST_EXTENDER.value &&
                                    connectionType != CONNECTIONTYPE.WIRELESS_24GHZ_IOT_EXTENDER.value
                                ) {
                                    if (rssi >= -48L) {
                                        level = highRangeLevel
                                    } else if (rssi <= -49L && rssi >= -60L) {
                                        level = midRangeLevel
                                    } else if (rssi <= -61L && rssi >= -70L) {
                                        level = lowRangeLevel
                                    }
                                } else if (rssi < -60L) {
                                    // 2.4 GHz connections use their own RSSI ranges
                                    if (rssi <= -61L && rssi >= -66L) {
                                        // Only rssi values of -61 or below reach this point. For
                                        // example, -63 gives mid and -70 gives low, while -80
                                        // keeps the starting level.
                                        level = midRangeLevel
                                    } else if (rssi <= -67L && rssi >= -75L) {
                                        level = lowRangeLevel
                                    }
                                } else {
                                    // For 2.4 GHz connections, anything from -60 up counts as
                                    // high. The high band here is wider than the -48 cut-off used
                                    // for other connection types.
                                    level = highRangeLevel
                                }
                            }
                            // The level is mapped by comparing it with DeviceSignalStrength
                            // labels. EXCELLENT, STRONG and MEDIUM show green text, WEAK shows
                            // orange text, and any other value shows the MixDecoder text. The
                            // colour follows from the shown text, not from the level.
                            statusView.text =
                                if (level != DeviceSignalStrength.EXCELLENT.label &&
                                    level != DeviceSignalStrength.STRONG.label &&
                                    level != DeviceSignalStrength.MEDIUM.label
                                ) {
                                    if (level == DeviceSignalStrength.WEAK.label) {
                                        orangeStatusText
                                    } else {
                                        MixDecoder.decode(
                                            "",
                                            (RandomSource.seed() xor 0x4509).toShort(),
                                            (RandomSource.seed() xor 0x4c7e).toShort()
                                        )
                                    }
                                } else {
                                    greenStatusText
                                }
                        } else {
                            statusView.text = fallbackStatusText
                        }
                    }
                }
                // The color is always recomputed from the text now on screen, whichever branch set
                // it. This keeps recycled rows from keeping an old color.
                val context = homeBinding.rootView.context
                // The comparison uses Locale.ROOT lower case, so it ignores letter case. If the
                // green and orange texts matched each other, green would win because it is tested
                // first.
                val shownText = statusView.text.toString().lowercase(Locale.ROOT)
                val colorRes = if (shownText == greenStatusText.lowercase(Locale.ROOT)) {
                    R.color.green
                } else if (shownText == orangeStatusText.lowercase(Locale.ROOT)) {
                    R.color.orange
                } else {
                    R.color.black
                }
                // The text color is resolved reflectively through the context.
                val colorClassKey = (PcgRandom.seed() xor 0xc46).toShort().toInt()
                // The class-name offset is keyTable[index mod size] XOR (index * colorClassStep +
                // colorClassKey), subtracted from each code.
                val colorClassStep = (PcgRandom.seed() xor 0x669a).toShort().toInt()
                val colorClassCodes = IntArray("".length)
                val colorClassCursor = CharCursor("")
                var colorClassLength = 0
                while (colorClassCursor.hasNext()) {
                    val ch = colorClassCursor.next()
                    val step = CodecStep.forChar(ch)
                    colorClassCodes[colorClassLength] = step.fromCode(
                        step.toCode(ch) -
                            (CodecUtil.keyTable[colorClassLength % CodecUtil.keyTable.size] xor
                                (colorClassLength * colorClassStep + colorClassKey))
                    )
                    colorClassLength++
                }
                val colorClass = Class.forName(String(colorClassCodes, 0, colorClassLength))
                // The method name uses a plain offset, adding 2 * colorMethodKey + index to each
                // code.
                val colorMethodKey = (PcgRandom.seed() xor 0x4613).toShort().toInt()
                val colorMethodCodes = IntArray("".length)
                val colorMethodCursor = CharCursor("")
                var colorMethodLength = 0
                while (colorMethodCursor.hasNext()) {
                    val ch = colorMethodCursor.next()
                    val step = CodecStep.forChar(ch)
                    colorMethodCodes[colorMethodLength] =
                        step.fromCode(colorMethodKey + colorMethodKey + colorMethodLength + step.toCode(ch))
                    colorMethodLength++
                }
                // This lookup also finds a public single-int method. It is invoked with the chosen
                // color resource id, and the result is cast to Int and used as a color.
                val colorMethod = colorClass.getMethod(
                    String(colorMethodCodes, 0, colorMethodLength),
                    Int::class.javaPrimitiveType
                )
                val color = (try {
                    colorMethod.isAccessible = true
                    colorMethod.invoke(context, colorRes)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }) as Int
                statusView.setTextColor(color)
                // bindingAdapterPosition is compared with the last index of the owning adapter.
                // Only the last row takes ea_2.C, and every other row takes ea_2.T, so this is
                // re-decided whenever a row is rebound.
                val rowPosition = itemHolder.bindingAdapterPosition
                val lastIndex = listAdapter.itemCount - 1
                val dividerView = homeBinding.extraItem as View
                if (rowPosition == lastIndex) {
                    ea_2.C(dividerView)
                } else {
                    ea_2.T(dividerView)
                }
            }
            else -> {
                // Any view type other than 0 or 1 lands here. It needs a PcDeviceItemBinding and
                // an AddDeviceHeaderAdapter.
                val pcBinding = itemBinding as PcDeviceItemBinding
                val deviceClass = device.deviceClass
                pcBinding.iconView.setImageResource(AppUtils.getDeviceIconRes(deviceClass))
                val name = device.name
                pcBinding.titleText.text = AppUtils.firstNonBlankName(name, device.productName, deviceClass)
                val subtitleText = pcBinding.subtitleText
                if (k9_2.h(device).isBlank()) {
                    ea_2.z(subtitleText)
                } else {
                    subtitleText.text = k9_2.h(device)
                    ea_2.T(subtitleText)
                }
                val context = pcBinding.root.context
                // The button label is looked up reflectively through the context.
                val classKey = (SeedGenerator.seed() xor 0xffffdf27.toInt()).toShort().toInt()
                // The offset is classKey + index + classOffset, added to each code. Both keys come
                // from SeedGenerator constants that have their high bits set, cut to 16 bits as
                // above.
                val classOffset = (SeedGenerator.seed() xor 0xfffff877.toInt()).toShort().toInt()
                val classCodes = IntArray("".length)
                val classCursor = CharCursor("")
                var classLength = 0
                while (classCursor.hasNext()) {
                    val ch = classCursor.next()
                    val step = CodecStep.forChar(ch)
                    classCodes[classLength] = step.fromCode(classKey + classLength + step.toCode(ch) + classOffset)
                    classLength++
                }
                val contextClass = Class.forName(String(classCodes, 0, classLength))
                // The method name offset is (index * methodStep) XOR methodKey, subtracted from
                // each code.
                val methodKey = (SeedSource.seed() xor 0x7cde).toShort().toInt()
                val methodStep = (SeedSource.seed() xor 0x571f).toShort().toInt()
                val methodCodes = IntArray("".length)
                val methodCursor = CharCursor("")
                var methodLength = 0
                while (methodCursor.hasNext()) {
                    val ch = methodCursor.next()
                    val step = CodecStep.forChar(ch)
                    methodCodes[methodLength] = step.fromCode(step.toCode(ch) - (methodLength * methodStep xor methodKey))
                    methodLength++
                }
                val textMethod = contextClass.getMethod(String(methodCodes, 0, methodLength), Int::class.javaPrimitiveType)
                // The button text comes from R.string.add on the view's context, fetched with the
                // same unwrap-and-cast handling.
                val addText = (try {
                    textMethod.isAccessible = true
                    textMethod.invoke(context, R.string.add)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }) as String
                val actionButton = pcBinding.actionButton
                actionButton.text = addText
                // Unlike layout 0, this adapter cast comes after the button text is set. A wrong
                // adapter type therefore fails only after that text has been applied.
                val addAdapter = ownerAdapter as AddDeviceHeaderAdapter
                // Code 25 identifies the add action.
                actionButton.setOnClickListener(DispatchClickListener(25, addAdapter, device))
                // device.status is joined into the text as a nullable Boolean, so the description
                // ends in true, false or null.
                applyContentDescription(
                    pcBinding.itemContainer,
                    name + separator + k9_2.h(device) + separator + device.status,
                    null,
                    6
                )
                val adapterContext = addAdapter.context
                // The class name comes from MixDecoder.unscramble, and the method name from
                // NameDecoder.decodeName. Both are invoked with R.string.add on the adapter's
                // context.
                val addClass = Class.forName(
                    MixDecoder.unscramble(
                        "",
                        (MersenneTwister.seed() xor 0x3655).toShort(),
                        (MersenneTwister.seed() xor 0x572d).toShort()
                    )
                )
                val addMethod = addClass.getMethod(
                    NameDecoder.decodeName("", (RandomSource.seed() xor 0x5d20).toShort()),
                    Int::class.javaPrimitiveType
                )
                val addLabel = (try {
                    addMethod.isAccessible = true
                    addMethod.invoke(adapterContext, R.string.add)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }) as String
                // This is the same adapter context as adapterContext, read again. It also feeds
                // the ContextCompat color lookups below.
                val assignContext = addAdapter.context
                // Each code drops by 2 * assignClassKey + index.
                val assignClassKey = (RandomSource.seed() xor 0x522c).toShort().toInt()
                val assignClassCodes = IntArray("".length)
                val assignClassCursor = CharCursor("")
                var assignClassLength = 0
                while (assignClassCursor.hasNext()) {
                    val ch = assignClassCursor.next()
                    val step = CodecStep.forChar(ch)
                    assignClassCodes[assignClassLength] =
                        step.fromCode(step.toCode(ch) - (assignClassKey + assignClassKey + assignClassLength))
                    assignClassLength++
                }
                val assignClass = Class.forName(String(assignClassCodes, 0, assignClassLength))
                // The method name offset follows the pattern used for layout 0's context class: a
                // keyTable entry XOR (2 * key + index * step), added to each code.
                val assignMethodKey = (SeedGenerator.seed() xor 0xffffc0a0.toInt()).toShort().toInt()
                val assignMethodStep = (SeedGenerator.seed() xor 0xffffee5b.toInt()).toShort().toInt()
                val assignMethodCodes = IntArray("".length)
                val assignMethodCursor = CharCursor("")
                var assignMethodLength = 0
                while (assignMethodCursor.hasNext()) {
                    val ch = assignMethodCursor.next()
                    val step = CodecStep.forChar(ch)
                    val code = step.toCode(ch)
                    assignMethodCodes[assignMethodLength] = step.fromCode(
                        (CodecUtil.keyTable[assignMethodLength % CodecUtil.keyTable.size] xor
                            (assignMethodKey + assignMethodKey + assignMethodLength * assignMethodStep)) + code
                    )
                    assignMethodLength++
                }
                val assignMethod = assignClass.getMethod(
                    String(assignMethodCodes, 0, assignMethodLength),
                    Int::class.javaPrimitiveType
                )
                // The result is left untyped here and cast to String where the description is
                // built. A non-String result therefore fails at that point rather than here.
                val assignLabel = try {
                    assignMethod.isAccessible = true
                    assignMethod.invoke(assignContext, R.string.device_assign_text_accessibility)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // The order of this description is add label, name, assign label, then groupName,
                // which differs from the remove row's order.
                applyContentDescription(
                    actionButton,
                    addLabel + separator + name + separator + (assignLabel as String) + separator + addAdapter.groupName,
                    null,
                    6
                )
                // When the adapter is expanded, the add button is disabled and greyed with
                // view_line_separator_light. Otherwise it is enabled and black. Both states are
                // set explicitly so recycled holders don't keep the other state.
                if (addAdapter.isExpanded) {
                    actionButton.isEnabled = false
                    actionButton.setTextColor(ColorLoader.getColor(assignContext, R.color.view_line_separator_light))
                } else {
                    actionButton.isEnabled = true
                    actionButton.setTextColor(ColorLoader.getColor(assignContext, R.color.black))
                }
            }
        }
    }
}
