/*
 * Turns a tap on one of two list rows into analytics and navigation: a notification-schedule row
 * (mode 0) or a connected-device action row (mode 1). Each constructor stores its collaborators in
 * the same four `Any` fields and fixes `mode`, and `onClick` casts those fields back to the types
 * that constructor took. Mode 0 reports the edit click and opens the schedule editor with the
 * schedule's data in a bundle. Mode 1 acts only on enabled actions and can open a dialog, the
 * troubleshooting sheet or the device's data usage screen, depending on the action id and the row
 * heading.
 */
package app.devicedetails

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.binding.common.EquipmentItemBinding
import app.dashboard.callbacks.BindingActionLambda
import app.devices.ConnectedDevicesAdapter
import com.pelvatix.homeapp.networkmanagament.devices.adapter.DeviceActionListener
import app.devices.ConnectedDevicesHolder as DeviceItemViewHolder
import app.devices2.ConnectedDevicesAction
import app.parentalcontrol.EQTemplateActionWithEnableDisableState
import analytics.ScreenActionTracker
import app.reflect.CharCursor
import app.reflect.CodecStep
import app.reflect.CodecUtil
import bootstrap.DualKeyDecoder
import bootstrap.KeyProvider
import bootstrap.MaskProvider
import app.reflect.MersenneTwister
import bootstrap.NameDecoder
import bootstrap.OffsetProvider
import app.reflect.PcgRandom
import app.reflect.RandomSource
import app.reflect.SeedGenerator
import app.reflect.StringCodec
import bootstrap.StringDecoder
import bootstrap.TextDecoder
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.homeapp.common.view.navigateSafely
import com.pelvatix.homeapp.networkmanagament.devices.fragment.ConnectedDevicesDetailsFragment
import app.usage.util.ServiceIdUtils.EntryPointOfServiceId
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import logging.TaggedLogger
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.internal.Ref
import androidx.navigation.ActionOnlyNavDirections as NavigateAction
import androidx.navigation.fragment.findNavController
import androidx.navigation.Navigation
import androidx.core.os.bundleOf

/**
 * One listener per row, so the constructor arguments must describe that row; nothing is re-read
 * from the adapter except by `position`.
 */
class DeviceDetailsClickListener: View.OnClickListener {
    /**
     * Picks the branch in `onClick`: 0 runs the schedule path and any other value runs the device
     * path. Only the constructors set it.
     */
    val mode: Int
    /**
     * `target`, `label`, `source` and `holder` hold different types per mode. The casts in
     * `onClick` throw ClassCastException unless they match the constructor that set `mode`.
     */
    val target: Any
    val label: Any
    /**
     * In both constructors this comes from the parameter named `mode`, not from `mode` itself. In
     * the schedule path it indexes `adapter.schedules`.
     */
    val position: Int
    val source: Any
    val holder: Any

    /**
     * For NotificationScheduleAdapter.
     */
    constructor(obj: NotificationScheduleAdapter, mode: Int, lbl: String, src: String, holder: Ref.ObjectRef<*>) {
        // Fixed at 0, while the incoming `mode` argument is stored as `position` below.
        this.mode = 0
        this.target = obj
        this.position = mode
        this.label = lbl
        this.source = src
        this.holder = holder
    }

    /**
     * For ConnectedDevicesAdapter.
     */
    constructor(obj: EQTemplateActionWithEnableDisableState, lbl: DeviceActionListener, mode: Int, src: DeviceItemViewHolder, holder: ConnectedDevicesAdapter) {
        // Fixed at 1, which sends clicks to the `else` branch of `onClick`.
        this.mode = 1
        this.target = obj
        this.label = lbl
        this.position = mode
        this.source = src
        this.holder = holder
    }

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val adapter = target as NotificationScheduleAdapter
                val type = label as String
                val day = source as String
                // `flagWrapper.element` is read at click time, so the list passed on is whatever
                // the ref holds when the row is tapped.
                val flagWrapper = holder as Ref.ObjectRef<*>

                (adapter.userActionEvent as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.EditScheduleButton)

                // An out-of-range `position` throws IndexOutOfBoundsException here, before any
                // navigation.
                val scheduleId = adapter.schedules[position].id
                // The three bundle keys come from decoder calls whose keys are XORed with provider
                // values, so they are computed on each click.
                val args = bundleOf(
                    DualKeyDecoder.decode("", (KeyProvider.value() xor 0x1162).toShort(), (KeyProvider.value() xor 0x6f66).toShort()) to scheduleId,
                    StringDecoder.decode("", (MaskProvider.value() xor 0x4076).toShort()) to type,
                    StringCodec.decode("", (SeedGenerator.getSeedInt() xor 0xffff914c.toInt()).toShort()) to day
                )
                // The list may be null; `putIntegerArrayList` accepts a null value.
                args.putIntegerArrayList(
                    CodecUtil.decode("", (MersenneTwister.nextInt() xor 0x7945).toShort()),
                    flagWrapper.element as ArrayList<Int>?
                )

                // A null `view` throws NullPointerException here, outside the `runCatching` below.
                val clickedView = view!!
                // Any exception from finding the NavController or navigating is caught and
                // dropped, so a failed navigation leaves the screen unchanged without crashing.
                runCatching {
                    Navigation.findNavController(clickedView).navigate(
                        R.id.editScheduleFragment,
                        args,
                        ea_2.u()
                    )
                }
            }

            else -> {
                // `label` holds the listener and `source` holds the view holder, the reverse of
                // what the local names suggest.
                val act=target as EQTemplateActionWithEnableDisableState
                val viewHolder=label as DeviceActionListener
                val item=source as DeviceItemViewHolder
                val adapter=holder as ConnectedDevicesAdapter
                val viewTypeDefault=DeviceItemViewHolder.DEFAULT_VIEW_TYPE
                // A disabled action does nothing at all: no analytics, no dialog, no navigation.
                if (act.statusFlag) {
                    // Case-insensitive match of the action id against a decoded string. Only this
                    // action opens the dialog built through `i9_2.p`.
                    if (act.action.id.equals(StringCodec.decode("", (MaskProvider.value() xor 0x2656).toShort()), true)) {
                        viewHolder as ConnectedDevicesDetailsFragment
                        val d=viewHolder.deviceDetailsViewModel.parentalControlResponse
                        val devices=d?.devices
                        // A response listing exactly one device uses the callback that carries the
                        // name and parental-control id. A null response, null devices or any other
                        // count uses the generic action instead.
                        if (d!=null && devices!=null && devices.size==1) {
                            val s = viewHolder.deviceDetailsViewModel.parentalControlResponse?.parentalControlId.toString()
                            val nm = viewHolder.deviceDetailsViewModel.parentalControlResponse?.name ?: ""
                            i9_2.p(viewHolder,
                                false,
                                BindingActionLambda(viewHolder,nm,s,8)
                            )
                        } else {
                            i9_2.p(
                                viewHolder,
                                false,
                                ConnectedDevicesAction(viewHolder, 1)
                            )
                        }
                    }

                    // Reflective call on the heading's context with the data usage history string resource
                    val ctx = ((item.binding as EquipmentItemBinding).headingView as TextView).context
                    // Looks up a public method taking one `int` on a class loaded by decoded name,
                    // then calls it on the heading's context with the data usage history resource
                    // id.
                    val getStringMethod = Class.forName(
                        TextDecoder.decode("", (KeyProvider.value() xor 0x1451).toShort(), (KeyProvider.value() xor 0xc75).toShort())
                    ).getMethod(
                        NameDecoder.decode("", (OffsetProvider.value() xor 0xfffffe6e.toInt()).toShort(), (OffsetProvider.value() xor 0xffffbf4c.toInt()).toShort()),
                        Integer.TYPE
                    )
                    val dataUsageHistoryString = try {
                        getStringMethod.isAccessible = true
                        getStringMethod.invoke(ctx, R.string.data_usage_history)
                    } catch (e: InvocationTargetException) {
                        // Rethrows the exception raised inside the invoked method instead of the
                        // reflection wrapper. A wrapper with no cause would throw
                        // NullPointerException.
                        throw e.cause!!
                    } as String

                    val equipmentBinding = item.binding as EquipmentItemBinding
                    // The cast requires the heading text to be a plain `String` instance.
                    val dataUsageHistory = (equipmentBinding.headingView as TextView).text as String

                    // Decodes the inline-encoded label compared against the heading
                    val troubleshootKey = (RandomSource.lazyInt() xor 0x59ac).toShort()
                    // One slot per source character; `troubleshootIndex` counts the filled slots
                    // and bounds the `String` built later.
                    val troubleshootCodes = IntArray("".length)
                    val troubleshootCursor = CharCursor("")
                    var troubleshootIndex = 0
                    while (troubleshootCursor.hasNext()) {
                        val ch = troubleshootCursor.next()
                        val step = CodecStep.forChar(ch)
                        // Each code is shifted by twice the key plus the index. The Short operands
                        // widen to Int before adding, so with key 5 the character at index 2 moves
                        // by 5+5+2 = 12 without 16-bit truncation.
                        troubleshootCodes[troubleshootIndex] = step.fromCode(troubleshootKey + troubleshootKey + troubleshootIndex + step.toCode(ch))
                        troubleshootIndex++
                    }

                    // Case-insensitive. This check and the next one are independent, so a heading
                    // matching both would trigger both navigations.
                    if (dataUsageHistory.equals(String(troubleshootCodes, 0, troubleshootIndex), true)) {
                        ((viewHolder as ConnectedDevicesDetailsFragment).performanceTimer as ScreenActionTracker).reportClick(
                            VZAnalyticConstants.Value.TroubleshootButton
                        )
                        (viewHolder as ConnectedDevicesDetailsFragment).navigateSafely(
                            NavigateAction(R.id.actionTroubleShootingBottomSheet)
                        )
                    }
                    // Compares the heading again, now with the string fetched by reflection,
                    // ignoring case. If `adapter.deviceDetails` is null, nothing happens.
                    if (((equipmentBinding.headingView as TextView).text as String).equals(
                            dataUsageHistoryString, true
                        )
                    ) {
                        // Opens the digital well-being screen for the device's service id
                        adapter.deviceDetails?.let {
                            val fragment = viewHolder as ConnectedDevicesDetailsFragment
                            val logger = fragment.logger
                            val mac = it.mac
                            val macText: String
                            // A missing MAC gets a decoded placeholder, used only in the log line;
                            // the bundle below still gets the raw MAC or "".
                            if (mac == null) {
                                val macKey = (MersenneTwister.nextInt() xor 0x29f8).toShort()
                                val macStep = (MersenneTwister.nextInt() xor 0x23c0).toShort()
                                val macCodes = IntArray("".length)
                                val macCursor = CharCursor("")
                                var macIndex = 0
                                while (macCursor.hasNext()) {
                                    val ch = macCursor.next()
                                    val step = CodecStep.forChar(ch)
                                    val code = step.toCode(ch)
                                    macCodes[macIndex] = step.fromCode(
                                        (CodecUtil.table[macIndex % CodecUtil.table.size] xor (macKey + macKey + macIndex * macStep)) + code
                                    )
                                    macIndex++
                                }
                                macText = String(macCodes, 0, macIndex)
                            } else {
                                macText = mac
                            }

                            // Same shifting loop as above, but the key is counted three times per
                            // character.
                            val separatorKey = (SeedGenerator.getSeedInt() xor 0xffffc182.toInt()).toShort()
                            val separatorCodes = IntArray("".length)
                            val separatorCursor = CharCursor("")
                            var separatorIndex = 0
                            while (separatorCursor.hasNext()) {
                                val ch = separatorCursor.next()
                                val step = CodecStep.forChar(ch)
                                separatorCodes[separatorIndex] = step.fromCode(separatorKey + separatorKey + separatorKey + separatorIndex + step.toCode(ch))
                                separatorIndex++
                            }

                            (logger as TaggedLogger).debug(
                                fragment.logTag +
                                        String(separatorCodes, 0, separatorIndex) + it +
                                        CodecUtil.reveal("", (KeyProvider.value() xor 0xc1c).toShort()) + macText
                            )

                            (fragment.performanceTimer as ScreenActionTracker).reportClick(
                                VZAnalyticConstants.Value.ServiceIDDeviceLevelEntryClick
                            )

                            // Carries the DEVICE entry point's ordinal and the MAC. A null MAC is
                            // passed as "" rather than the logged placeholder.
                            val bundle = Bundle()
                            bundle.putInt(
                                DualKeyDecoder.reveal("", (PcgRandom.lazyInt() xor 0x1914).toShort(), (PcgRandom.lazyInt() xor 0x1a14).toShort()),
                                EntryPointOfServiceId.DEVICE.ordinal
                            )
                            bundle.putString(
                                StringCodec.reveal("", (RandomSource.lazyInt() xor 0x781d).toShort()),
                                mac ?: ""
                            )
                            // Null NavOptions, so the destination opens with the default
                            // navigation behavior.
                            fragment.findNavController().navigate(R.id.talreNixFragment, bundle, null)
                        }
                    }
                }
            }
        }
    }
}
