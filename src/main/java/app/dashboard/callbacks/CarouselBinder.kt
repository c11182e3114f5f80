/*
 * Builds the contents of a discover screen from a list of components, choosing one of two paths by
 * mode. When mode is 0, carousel components are filtered by type against eligibility and
 * configuration checks, and device-group entries are replaced by new cards whose text comes from
 * string resources. The count and status values are logged, the result is written into the
 * fragment's rail adapter, and the features group is shown or hidden. Any other mode attaches the
 * fragment's video tip adapter, refreshes it with the stored selected-device set, and replaces the
 * scroll listener held in fragment.helper. The binder uses requireContext and requireActivity, so
 * it must run while the fragment is attached.
 */
package app.dashboard.callbacks

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.binding.DiscoverBinding
import app.home.BaseActivity
import app.config.ServiceProvider
import app.discovery.DiscoveryDeviceAdapter
import logging.TaggedLogger
import app.binding.common.DescriptionItemBinding as IndicatorBinding
import app.telvilia.TelviLiaSession
import codec.AlphaKey
import codec.BetaKey
import codec.CharCodec
import app.reflect.CharCursor
import codec.DeltaKey
import codec.EpsilonKey
import codec.EtaKey
import codec.GammaKey
import codec.KeyTable
import codec.MaskDecoder
import codec.PairDecoder
import codec.ShiftDecoder
import app.reflect.StringCodec
import codec.StringUnmasker
import codec.ZetaKey
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.adapter.DiscoveryRailAdapter
import com.pelvatix.homeapp.app.dashboard.fragments.DiscoverFragment
import com.pelvatix.homeapp.common.utils.TouchConsumer
import com.pelvatix.homeapp.common.utils.ConfigUtil
import prefs.PrefKeys as PreferenceKeys
import com.pelvatix.vz_common_mw_lib.home.models.DiscoveryCarouselModelComponent
import com.pelvatix.vz_common_mw_lib.home.models.DiscoveryCarouselModelComponentAction
import com.pelvatix.vz_common_mw_lib.home.models.DiscoveryCarouselModelComponentData
import java.lang.reflect.InvocationTargetException

/**
 * Used as a function value over a DiscoverBinding. The components list is untyped. Mode 0 casts it
 * to carousel components, and any other mode passes it unchanged to refreshVideoItems.
 */
class CarouselBinder(
    val fragment: DiscoverFragment,
    val components: List<*>,
    val mode: Int
): (DiscoverBinding) -> Unit {

    /**
     * Runs one full rebind per call. The mode 0 path rebuilds its list from scratch each time, so
     * nothing from an earlier call is carried over.
     */
    override fun invoke(binding: DiscoverBinding) {

        when (mode) {

            // filteredList receives only components whose type matches one of the three branches
            // below and whose conditions hold. Every other component is dropped from the rail.
            0 -> {
                val filteredList = mutableListOf<DiscoveryCarouselModelComponent>()
                // The cast to a generic List is unchecked. An element of the wrong type only fails
                // with ClassCastException when it is used as a carousel component inside the loop.
                for (component in components as List<DiscoveryCarouselModelComponent>) {
                    // The XOR result is cut to 16 bits and sign-extended back, so the key falls in
                    // -32768..32767. For example, an XOR result of 0x8001 becomes -32767.
                    val groupKey = (GammaKey.value() xor 0x2ded).toShort().toInt()
                    // The array has one slot per input character, and each slot receives the
                    // shifted code of the character at the same index.
                    val groupChars = IntArray("".length)
                    val groupCursor = CharCursor("")
                    var groupIndex = 0
                    while (groupCursor.hasNext()) {
                        val ch = groupCursor.next()
                        val charCodec = CharCodec.of(ch)
                        // Each code is shifted by groupKey plus its own index. With groupKey 3,
                        // the character at index 2 moves up by 5.
                        groupChars[groupIndex] = charCodec.fromCode(groupKey + groupIndex + charCodec.toCode(ch))
                        groupIndex++
                    }
                    // Only the first groupIndex slots are used. This value does not depend on the
                    // component, so it is the same on every pass of the outer loop.
                    val deviceGroupType = String(groupChars, 0, groupIndex)

                    // The branches are tested in order and the first match wins. If two decoded
                    // values happen to be equal, the later branch is never reached for that type.
                    when (component.type) {
                        // This type is kept only while the session reports eligibility, and it is
                        // never rewritten.
                        StringUnmasker.decode("", (BetaKey.value() xor 0xffffdd12.toInt()).toShort()) -> {
                            if (TelviLiaSession.isTelviLiaEligible) {
                                filteredList.add(component)
                            }
                        }

                        // This type is kept only if the configuration flag is not true, the
                        // feature check passes and the status matches.
                        ShiftDecoder.decode("", (GammaKey.value() xor 0x2803).toShort()) -> {
                            val experimentKey = ShiftDecoder.unshift("", (DeltaKey.value() xor 0xffff8b77.toInt()).toShort())
                            val configService = ServiceProvider.instance
                            val flagSeed = (EpsilonKey.value() xor 0x5073).toShort().toInt()
                            // The seed and step feed the per-index shift below. Infix xor binds
                            // looser than *, so the shift is (index * step) xor seed.
                            val flagStep = (EpsilonKey.value() xor 0x3b55).toShort().toInt()
                            val flagChars = IntArray("".length)
                            val flagCursor = CharCursor("")
                            var flagIndex = 0
                            while (flagCursor.hasNext()) {
                                val ch = flagCursor.next()
                                val charCodec = CharCodec.of(ch)
                                // For example, with step 3, seed 5 and index 2, the shift is 6 xor
                                // 5 = 3, which is added to the character's code.
                                flagChars[flagIndex] = charCodec.fromCode((flagIndex * flagStep xor flagSeed) + charCodec.toCode(ch))
                                flagIndex++
                            }
                            // The check is != true, so a missing flag (null) counts the same as
                            // false and lets the component through.
                            if (configService.getBoolean(listOf(String(flagChars, 0, flagIndex), experimentKey)) != true &&
                                ConfigUtil.isAltaZaFeatureEnabled2()
                            ) {
                                // requireActivity is cast to BaseActivity, which throws
                                // ClassCastException if the fragment is hosted elsewhere.
                                val hubDomain = (fragment.requireActivity() as BaseActivity).getAppViewModel().altaZaStatus
                                val statusKey = (DeltaKey.value() xor 0xffffc35c.toInt()).toShort().toInt()
                                val statusChars = IntArray("".length)
                                val statusCursor = CharCursor("")
                                var statusIndex = 0
                                while (statusCursor.hasNext()) {
                                    val ch = statusCursor.next()
                                    val charCodec = CharCodec.of(ch)
                                    val code = charCodec.toCode(ch)
                                    statusChars[statusIndex] = charCodec.fromCode(
                                        (KeyTable.KEYS[statusIndex % KeyTable.KEYS.size] xor statusKey + statusKey + statusIndex) + code
                                    )
                                    statusIndex++
                                }
                                val expectedStatus = String(statusChars, 0, statusIndex)
                                // Either source is enough: a match on the view model status or on
                                // the configuration status includes the component.
                                if (hubDomain == expectedStatus || ConfigUtil.getAltaZaStatus() == expectedStatus) {
                                    filteredList.add(component)
                                }
                            }
                        }

                        // The branch subject is computed at run time and compared by equality with
                        // component.type.
                        deviceGroupType -> {
                            // The flag picks between two replacement cards. When it is true, a
                            // create-group card is added only if there are no parental controls.
                            // When it is false, a disabled-notice card is always added.
                            val hnpStateOff = ConfigUtil.isHnpStateOff()
                            val componentId = component.id
                            if (hnpStateOff) {
                                // Offer a card for creating the first device group
                                if (!fragment.discoverViewModel.hasParentalControls) {
                                    // The replacement card keeps the original order and id but
                                    // takes the create-device-group type.
                                    val createType = DiscoveryRailAdapter.CarouselType.CREATE_DEVICE_GROUP.type
                                    val context = fragment.requireContext()
                                    // Class.forName throws ClassNotFoundException if the decoded
                                    // name does not resolve, which aborts the whole bind.
                                    val contextClass = Class.forName(
                                        PairDecoder.decode(
                                            "",
                                            (GammaKey.value() xor 0x2394).toShort(),
                                            (GammaKey.value() xor 0x525f).toShort()
                                        )
                                    )
                                    val descSeed = (ZetaKey.value() xor 0x1003).toShort().toInt()
                                    val descOffset = (ZetaKey.value() xor 0x4b2b).toShort().toInt()
                                    val descChars = IntArray("".length)
                                    val descCursor = CharCursor("")
                                    var descIndex = 0
                                    while (descCursor.hasNext()) {
                                        val ch = descCursor.next()
                                        val charCodec = CharCodec.of(ch)
                                        // Each code rises by descSeed + descOffset + index. For
                                        // example, a seed of 2, an offset of 1 and index 3 add 6.
                                        descChars[descIndex] = charCodec.fromCode(descSeed + descIndex + charCodec.toCode(ch) + descOffset)
                                        descIndex++
                                    }
                                    // String resources are resolved reflectively
                                    val descMethod = contextClass.getMethod(String(descChars, 0, descIndex), Int::class.javaPrimitiveType)
                                    // An InvocationTargetException is unwrapped so the caller sees
                                    // the exception thrown by the invoked method. A null cause
                                    // would instead raise NullPointerException through !!.
                                    val descResult: Any? = try {
                                        descMethod.isAccessible = true
                                        descMethod.invoke(context, R.string.create_parental_control_desc)
                                    } catch (e: InvocationTargetException) {
                                        throw e.cause!!
                                    }
                                    // The cast fails if the invoked method returns null or a
                                    // non-String value.
                                    val description = descResult as String

                                    val labelContext = fragment.requireContext()
                                    val classSeed = (BetaKey.value() xor 0xffffa22c.toInt()).toShort().toInt()
                                    val classStep = (BetaKey.value() xor 0xffffe824.toInt()).toShort().toInt()
                                    val classChars = IntArray("".length)
                                    val classCursor = CharCursor("")
                                    var classIndex = 0
                                    while (classCursor.hasNext()) {
                                        val ch = classCursor.next()
                                        val charCodec = CharCodec.of(ch)
                                        // This loop subtracts its per-index term instead of adding
                                        // it: (index * step) xor seed is taken away from each
                                        // code.
                                        classChars[classIndex] = charCodec.fromCode(charCodec.toCode(ch) - (classIndex * classStep xor classSeed))
                                        classIndex++
                                    }
                                    val labelClass = Class.forName(String(classChars, 0, classIndex))
                                    val labelSeed = (ZetaKey.value() xor 0xd22).toShort().toInt()
                                    val labelStep = (ZetaKey.value() xor 0x2fb3).toShort().toInt()
                                    val labelChars = IntArray("".length)
                                    val labelCursor = CharCursor("")
                                    var labelIndex = 0
                                    while (labelCursor.hasNext()) {
                                        val ch = labelCursor.next()
                                        val charCodec = CharCodec.of(ch)
                                        labelChars[labelIndex] = charCodec.fromCode(
                                            charCodec.toCode(ch) - (KeyTable.KEYS[labelIndex % KeyTable.KEYS.size] xor labelIndex * labelStep + labelSeed)
                                        )
                                        labelIndex++
                                    }
                                    val labelMethod = labelClass.getMethod(String(labelChars, 0, labelIndex), Int::class.javaPrimitiveType)
                                    val labelResult: Any? = try {
                                        labelMethod.isAccessible = true
                                        labelMethod.invoke(labelContext, R.string.create_a_device_group)
                                    } catch (e: InvocationTargetException) {
                                        throw e.cause!!
                                    }
                                    val createGroupLabel = labelResult as String

                                    // A default action object is attached to the generated card.
                                    val action = DiscoveryCarouselModelComponentAction()
                                    val cardKey = (EtaKey.value() xor 0xa51).toShort().toInt()
                                    val cardChars = IntArray("".length)
                                    val cardCursor = CharCursor("")
                                    var cardIndex = 0
                                    while (cardCursor.hasNext()) {
                                        val ch = cardCursor.next()
                                        val charCodec = CharCodec.of(ch)
                                        // The key is counted twice, so the shift is 2 * cardKey +
                                        // index. For example, key 2 and index 3 give 7.
                                        cardChars[cardIndex] = charCodec.fromCode(cardKey + cardKey + cardIndex + charCodec.toCode(ch))
                                        cardIndex++
                                    }
                                    val cardValue = String(cardChars, 0, cardIndex)
                                    // The card data is built from the decoded value, the two
                                    // resource strings and the new action, in constructor order.
                                    val data = DiscoveryCarouselModelComponentData(cardValue, description, createGroupLabel, action)
                                    // The original component is not added. Only this generated
                                    // card enters the list.
                                    filteredList.add(DiscoveryCarouselModelComponent(order = component.order, id = componentId, type = createType, data = data))
                                }
                            } else {
                                // In this branch the card keeps the original component's type,
                                // unlike the create-group card, which changes it.
                                val context = fragment.requireContext()
                                val contextClass = Class.forName(KeyTable.decode("", (AlphaKey.value() xor 2).toShort()))
                                val messageSeed = (EpsilonKey.value() xor 0x21b3).toShort().toInt()
                                val messageStep = (EpsilonKey.value() xor 0x27e2).toShort().toInt()
                                val messageChars = IntArray("".length)
                                val messageCursor = CharCursor("")
                                var messageIndex = 0
                                while (messageCursor.hasNext()) {
                                    val ch = messageCursor.next()
                                    val charCodec = CharCodec.of(ch)
                                    val code = charCodec.toCode(ch)
                                    messageChars[messageIndex] = charCodec.fromCode(
                                        (KeyTable.KEYS[messageIndex % KeyTable.KEYS.size] xor messageSeed + messageSeed + messageIndex * messageStep) + code
                                    )
                                    messageIndex++
                                }
                                val messageMethod = contextClass.getMethod(String(messageChars, 0, messageIndex), Int::class.javaPrimitiveType)
                                val messageResult: Any? = try {
                                    messageMethod.isAccessible = true
                                    // The same unwrap rule applies: failures inside the invoked
                                    // method surface as their original exception.
                                    messageMethod.invoke(context, R.string.hnp_device_group_disabled)
                                } catch (e: InvocationTargetException) {
                                    throw e.cause!!
                                }
                                val disabledMessage = messageResult as String

                                val labelContext = fragment.requireContext()
                                // Both the class name and the method name come from decoder calls.
                                // A lookup that does not resolve throws and stops the bind.
                                val labelClass = Class.forName(MaskDecoder.decode("", (AlphaKey.value() xor 0x1c3b).toShort()))
                                val labelMethod = labelClass.getMethod(
                                    KeyTable.unmask("", (DeltaKey.value() xor 0xfffff4c4.toInt()).toShort()),
                                    Int::class.javaPrimitiveType
                                )
                                val labelResult: Any? = try {
                                    labelMethod.isAccessible = true
                                    labelMethod.invoke(labelContext, R.string.learn_more)
                                } catch (e: InvocationTargetException) {
                                    throw e.cause!!
                                }
                                val learnMoreLabel = labelResult as String

                                val action = DiscoveryCarouselModelComponentAction()
                                // The card value comes from a two-key decode, while the text and
                                // label come from the resource strings above.
                                val cardValue = StringCodec.decode(
                                    "",
                                    (AlphaKey.value() xor 0x1de0).toShort(),
                                    (AlphaKey.value() xor 0x4e92).toShort()
                                )
                                val data = DiscoveryCarouselModelComponentData(cardValue, disabledMessage, learnMoreLabel, action)
                                // The notice card inherits the original id, order and type, so
                                // only its data differs from the incoming component.
                                filteredList.add(DiscoveryCarouselModelComponent(order = component.order, id = componentId, type = component.type, data = data))
                            }
                        }
                    }
                }

                // The logger is cast to TaggedLogger, which throws ClassCastException if the
                // fragment holds another logger type. The message is written at error level.
                val logger = fragment.logger
                val size = filteredList.size
                val logTag = fragment.logTag
                val sizeBuilder = StringBuilder().append(logTag)
                    .append(StringUnmasker.decode("", (EpsilonKey.value() xor 0x3bc).toShort())).append(size)
                // The separator and the suffix are reused by the status message below, so both log
                // lines share their formatting.
                val separator = ShiftDecoder.decode("", (BetaKey.value() xor 0xffff8ec3.toInt()).toShort())
                val listBuilder = sizeBuilder.append(separator)
                val suffix = ShiftDecoder.unshift("", (DeltaKey.value() xor 0xffffaff4.toInt()).toShort())
                // The filtered list and the suffix are passed along with the builder to produce
                // the final text.
                val sizeMessage = android.support.v4.media.session.a_2.s(listBuilder, filteredList, suffix)
                (logger as TaggedLogger).error(sizeMessage)

                val statusLogger = fragment.logger
                // The view model status is read again here, independently of the read inside the
                // loop.
                val hubDomain = (fragment.requireActivity() as BaseActivity).getAppViewModel().altaZaStatus
                val awarenessStatus = ConfigUtil.getAltaZaStatus()
                val supportedByRouter = ConfigUtil.isAltaZaSupportedByRouter2()
                val statusBuilder = StringBuilder().append(logTag)
                val labelSeed = (ZetaKey.value() xor 0x1749).toShort().toInt()
                val labelOffset = (ZetaKey.value() xor 0x4c30).toShort().toInt()
                val labelChars = IntArray("".length)
                val labelCursor = CharCursor("")
                var labelIndex = 0
                while (labelCursor.hasNext()) {
                    val ch = labelCursor.next()
                    val charCodec = CharCodec.of(ch)
                    // Each code drops by labelSeed + index + labelOffset. For example, a seed of
                    // 4, an offset of 1 and index 2 subtract 7.
                    labelChars[labelIndex] = charCodec.fromCode(charCodec.toCode(ch) - (labelSeed + labelIndex) - labelOffset)
                    labelIndex++
                }
                // The line records the view model status, the configuration status and router
                // support, separated by the shared separator.
                val statusMessage = statusBuilder.append(String(labelChars, 0, labelIndex)).append(hubDomain).append(separator)
                    .append(awarenessStatus).append(separator).append(supportedByRouter).append(suffix).toString()
                (statusLogger as TaggedLogger).error(statusMessage)

                (fragment.discoverRailAdapter as DiscoveryDeviceAdapter?)?.apply {
                    // The adapter's own list is changed in place. If the adapter is null the whole
                    // block is skipped, and a non-matching adapter type throws at the cast.
                    val currentList = this.items
                    currentList.clear()
                    currentList.addAll(filteredList)
                    // A full refresh is needed because rows were cleared and re-added without any
                    // per-item notification.
                    notifyDataSetChanged()
                }

                // The features group is hidden whenever no component survived the filter,
                // including when the input list was empty.
                binding.groupAvailableFeatures.visibility = when (filteredList.isNotEmpty()) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }

            }

            else -> {
                // Any mode other than 0 takes this path.
                with(binding.layoutAllVideoTipsBinding) {
                    (recyclerView as RecyclerView).adapter = fragment.videoTipAdapter
                    ea_2.T(group as Group)

                    // Pass the stored string set to the adapter
                    fragment.preferences.run {
                        // The stored set falls back to an empty set when the key is missing. The
                        // ?.run below skips the refresh and the listener swap only when the result
                        // is null.
                        val selectedDevices = getStringSet(
                            PreferenceKeys.selectedDevicesKey(),
                            emptySet()
                        )

                        selectedDevices ?.run {
                            // The raw components list is passed through with the set. If
                            // videoTipAdapter is null, this call is skipped but the scroll
                            // listener is still replaced.
                            fragment.videoTipAdapter ?. refreshVideoItems (
                                components,
                                this
                            )

                            (recyclerView as RecyclerView).let {
                                // Detach the previous helper, if any
                                fragment.helper ?.let { decoration ->
                                    it.removeOnScrollListener (decoration)
                                }

                                // Attach a new helper
                                TouchConsumer(
                                    fragment.requireContext(),
                                    (quickActionIndicator as IndicatorBinding).thumb
                                ).also { decoration ->
                                    fragment.helper = decoration
                                    // The new listener is stored in fragment.helper before being
                                    // added, so the next bind can remove it. Without that removal,
                                    // repeated binds would stack listeners on the same recycler
                                    // view.
                                    it.addOnScrollListener (decoration)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
