/*
 * Runs one action chosen by caseId on the object held in target, casting target to the type that
 * case expects, so a mismatched pair fails with ClassCastException. Cases 0 to 13 each have their
 * own branch, and every other value falls to a serializer-pairing branch. The branches reset
 * speed-test views, build tab mediators for two fragments, bind two bottom-sheet layouts after
 * checking each required child view, resolve arguments, files, JSON and serialization objects, and
 * unregister a network callback. No state is kept between calls; each invoke works only from
 * caseId and target.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest

import android.widget.LinearLayout
import android.widget.TextView
import com.pelvatix.homeapp.databinding.DigitalWellBeingBinding
import com.pelvatix.homeapp.databinding.BottomSheetPermissionAccessDisabledBinding as FragmentPermissionAccessInfoBinding
import com.pelvatix.homeapp.databinding.LayoutDiscoverHnpEnabledBottomsheetBinding as HnpEnabledBottomSheetBinding
import com.pelvatix.homeapp.databinding.ShareWifiBinding
import app.binding.SpeedTestBinding
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.KeyProvider
import app.reflect.PcgRandom
import app.reflect.RandomSource
import bootstrap.SecondaryKeyProvider
import app.reflect.SeedGenerator
import app.reflect.StringCodec
import app.reflect.StringDecoder2
import buffers.BufferWriter
import io.ktor.utils.io.core.BytePacketBuilder as DataBuffer
import app.dashboard.callbacks.CallbackDispatcher
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.mlkit_vision_barcode.db_2
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.PlusHomeApp
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.PrimaryButton
import com.pelvatix.homeapp.common.utils.SecondaryButton
import com.pelvatix.homeapp.networkmanagament.devices.adapter.ParentalControlAdapter
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.ShareWifiFragment
import com.pelvatix.homeapp.parentalcontrols.fragments.DeviceGroupBottomSheet
import com.pelvatix.homeapp.parentalcontrols.fragments.HNPEnabledBottomSheetFragment
import com.pelvatix.homeapp.parentalcontrols.fragments.PermissionAccessDisabledInfoFragment
import com.pelvatix.homeapp.parentalcontrols.fragments.TimePickerBottomSheetDialogFragment
import com.pelvatix.homeapp.servicesummery.TalreNixFragment
import android.net.ConnectivityManager.NetworkCallback
import httpclient.DeepLinkData
import entrypoint.EntryPointResolver
import app.database2.SwitchFunction1
import app.json.JsonCodec
import json.JsonElements
import logging3.LogSink
import app.chatapi.NetworkInfoModel
import app.parentalcontrols.ui.DeviceGroupBottomSheetArgs
import app.network.ConnectivityHelper
import app.serial.PolymorphicHolder as SerializableRoute
import app.wifi.fragments.ShareWifiTabListener
import com.google.android.material.tabs.TabLayoutMediator as TabMediator
import tokens.KSerializerDescriptor
import tokens.SerializerCache
import tokens.SerializerPair
import app.dashboard.util.CommonUtils
import app.parentalcontrol2.DeviceListViewModel
import java.io.File
import java.lang.reflect.InvocationTargetException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * Function whose result depends on [caseId]; [target] is the object captured for
 * that case.
 */
class SpeedTestDispatchFunction(val caseId: Int, val target: Any?) :
        () -> Any? {
    /**
     * Built on every call, but only the binding cases 4 and 5 put it in front of the missing
     * view's resource name.
     */
    override fun invoke(): Any? {
        // Message prefix used when a required view is missing from a bound layout.
        val missingViewMessage =
                StringDecoder2.decodeOffset("", (KeyProvider.nextKey() xor 0x5cbc).toShort())
        val t = target
        when (caseId) {
            0 -> {
                // A null target is allowed here: nothing is invoked and Unit is still returned.
                val lam = t as (() -> Any?)?
                lam?.invoke()
                return Unit
            }
            1 -> {
                val b = t as SpeedTestBinding
                // The speedometer is reset before it is handed to ea_2.z, and the start button
                // state is reset last.
                b.speedometer.reset()
                val speedometer = b.speedometer
                ea_2.z(speedometer)
                b.startButton.resetState()
                return Unit
            }
            2 -> {
                val fragment = t as ShareWifiFragment
                // When withBinding(null) returns no binding, no mediator is built and this case
                // returns null.
                val binding = fragment.withBinding(null) as ShareWifiBinding?
                if (binding != null) {
                    val tabListener = ShareWifiTabListener(fragment)
                    // The mediator links the tab layout to the pager through ShareWifiTabListener;
                    // it is only constructed here and returned to the caller.
                    return TabMediator(
                            binding.tlWifiShare,
                            binding.vpWifiShare,
                            tabListener
                    )
                }
                return null
            }
            3 -> {
                val vm = t as DeviceGroupBottomSheet
                val args = vm.argsDelegate.value as DeviceGroupBottomSheetArgs
                // Enum valueOf throws IllegalArgumentException when groupStatus names no
                // DeviceGroupStatus constant, so the stored string must match a constant name
                // exactly.
                return ParentalControlAdapter.DeviceGroupStatus.valueOf(args.groupStatus)
            }
            4 -> {
                val dialog = t as HNPEnabledBottomSheetFragment
                val root = dialog.requireView()
                // id always holds the view being checked, so a failed lookup names that view; for
                // example, if the description is found but the title is not, id is
                // discover_hnp_bs_title at the throw.
                var id = R.id.discover_hnp_bs_desc
                if (ViewBindings.findChildViewById<TextView>(root, R.id.discover_hnp_bs_desc) != null) {
                    id = R.id.discover_hnp_bs_title
                    if (ViewBindings.findChildViewById<TextView>(root, R.id.discover_hnp_bs_title) != null) {
                        // The root is cast to LinearLayout before the button checks, so a root of
                        // another type fails with ClassCastException even when every view is
                        // present.
                        val layout = root as LinearLayout
                        id = R.id.hnp_bottom_sheet_got_it_button
                        val gotItButton: SecondaryButton? =
                                ViewBindings.findChildViewById(root, R.id.hnp_bottom_sheet_got_it_button)
                        if (gotItButton != null) {
                            id = R.id.hnp_bottom_sheet_my_verizon_button
                            val myVerizonButton: PrimaryButton? =
                                    ViewBindings.findChildViewById(root, R.id.hnp_bottom_sheet_my_verizon_button)
                            if (myVerizonButton != null) {
                                // Reached only after all four children were found.
                                return HnpEnabledBottomSheetBinding.bind(layout)
                            }
                        }
                    }
                }
                // Any missing child ends here with a NullPointerException whose message is the
                // prefix plus the resource name held in id.
                throw NullPointerException(missingViewMessage + root.resources.getResourceName(id))
            }
            5 -> {
                val fragment = t as PermissionAccessDisabledInfoFragment
                val root = fragment.requireView()
                // Same pattern as case 4 over four views in order: settings button, cancel, body,
                // title; a missing cancel view, for example, leaves id at R.id.cancel for the
                // message.
                var id = R.id.buttonGoAppSettings
                val goAppSettingsButton: PrimaryButton? = ViewBindings.findChildViewById(root, R.id.buttonGoAppSettings)
                if (goAppSettingsButton != null) {
                    id = R.id.cancel
                    val cancelView: TextView? = ViewBindings.findChildViewById(root, R.id.cancel)
                    if (cancelView != null) {
                        id = R.id.permissionAccessBody
                        val bodyView: TextView? = ViewBindings.findChildViewById(root, R.id.permissionAccessBody)
                        if (bodyView != null) {
                            id = R.id.permissionAccessTitle
                            val titleView: TextView? = ViewBindings.findChildViewById(root, R.id.permissionAccessTitle)
                            if (titleView != null) {
                                // Unlike case 4, the LinearLayout cast comes after all four
                                // checks, so a missing view is reported before a wrong root type.
                                val layout = root as LinearLayout
                                return FragmentPermissionAccessInfoBinding.bind(layout)
                            }
                        }
                    }
                }
                throw NullPointerException(missingViewMessage + root.resources.getResourceName(id))
            }
            6 -> {
                val d = t as TimePickerBottomSheetDialogFragment
                // first() throws NoSuchElementException when the parent has no child fragments;
                // otherwise the first fragment in the parent's child manager is returned, which
                // need not be this dialog.
                return d.requireParentFragment().childFragmentManager.fragments.first()
            }
            7 -> {
                val o = t as DeviceListViewModel
                // The application object becomes the receiver of the reflective call below.
                val app = o.getApplication<PlusHomeApp>()
                // Decode the class and method names for the reflective call.
                val classKey = (SecondaryKeyProvider.nextKey() xor 0x53c0).toShort()
                val classCodes = IntArray("".length)
                val classCursor = CharCursor("")
                var classIndex = 0
                // Each character is mapped through its CodecStep with an offset of three times
                // classKey plus its position; for example, the character at index 2 is shifted by
                // 3*classKey+2 before fromCode turns it back into a char code.
                while (classCursor.hasNext()) {
                    val ch = classCursor.next()
                    val step = CodecStep.forChar(ch)
                    classCodes[classIndex] =
                            step.fromCode(classKey + classKey + classKey + classIndex + step.toCode(ch))
                    classIndex++
                }
                // Class.forName throws ClassNotFoundException if the built name matches no class.
                val cls = Class.forName(String(classCodes, 0, classIndex))
                val parameterTypes = emptyArray<Class<*>>()
                val arguments = emptyArray<Any>()
                val methodKey = (PcgRandom.lazyInt() xor 0x7426).toShort()
                val methodCodes = IntArray("".length)
                val methodCursor = CharCursor("")
                var methodIndex = 0
                // The method name uses the opposite direction: the offset 3*methodKey+index is
                // subtracted from each code instead of added.
                while (methodCursor.hasNext()) {
                    val ch = methodCursor.next()
                    val step = CodecStep.forChar(ch)
                    methodCodes[methodIndex] =
                            step.fromCode(step.toCode(ch) - (methodKey + methodKey + methodKey + methodIndex))
                    methodIndex++
                }
                // getMethod finds only public methods, here one with no parameters, which is then
                // called on the application with no arguments.
                val m = cls.getMethod(String(methodCodes, 0, methodIndex), *parameterTypes)
                val directory =
                        try {
                            m.isAccessible = true
                            m.invoke(app, *arguments)
                        } catch (e: InvocationTargetException) {
                            // Unwrapping InvocationTargetException rethrows the exception the
                            // invoked method itself raised, so callers see the real failure rather
                            // than the reflection wrapper.
                            throw e.cause!!
                        }
                // The result must be a File; its absolute path becomes the parent of the child
                // directory built below.
                val absolutePath = (directory as File).absolutePath
                val childName =
                        StringCodec.decode(
                                "",
                                (RandomSource.lazyInt() xor 0x5b16).toShort(),
                                (RandomSource.lazyInt() xor 0x6604).toShort()
                        )
                val file = File(absolutePath, childName)
                // mkdirs creates the directory and any missing parents; its boolean result is not
                // checked, so the File is returned whether it was created, already existed or
                // could not be made.
                file.mkdirs()
                return file
            }
            8 -> {
                val fragment = t as TalreNixFragment
                val binding = fragment.withBinding(null) as DigitalWellBeingBinding?
                if (binding != null) {
                    // Same shape as case 2, but tab setup is delegated to a CallbackDispatcher
                    // built with action 15 and this fragment.
                    val dispatcher = CallbackDispatcher(15, fragment)
                    return TabMediator(
                            binding.tabLayout,
                            binding.viewpagerContainer,
                            dispatcher
                    )
                }
                return null
            }
            9 -> {
                val pair = t as Pair<*, *>
                // Only pair.second is read, and it must be a File; the buffer belongs to this case
                // until build succeeds.
                val buffer = DataBuffer()
                try {
                    // readBytes loads the whole file into memory before it is written to the
                    // buffer.
                    BufferWriter.write(buffer, (pair.second as File).readBytes())
                    return buffer.build()
                } catch (e: Throwable) {
                    // On any failure, including a read error, the buffer is closed before the
                    // exception is rethrown, so an unbuilt buffer is not left open.
                    buffer.close()
                    throw e
                }
            }
            10 -> {
                val b2 = t as DeepLinkData
                val str = b2.path
                // The deep-link path is passed as both the first and third argument, with a
                // decoded string between them.
                return CommonUtils.createRequest(
                        str,
                        StringDecoder2.decodeSimple("", (PcgRandom.lazyInt() xor 0x117e).toShort()),
                        str
                )
            }
            11 -> {
                val a = t as NetworkInfoModel
                // networkInfo is encoded with the default JSON codec, and the resulting element is
                // viewed as a JSON object.
                return JsonElements.asObject(JsonCodec.DEFAULT.encode(a.networkInfo))
            }
            12 -> {
                val cb = t as NetworkCallback
                val logger = ConnectivityHelper.connectivityLazy.value as LogSink
                val key = (RandomSource.lazyInt() xor 0x1607).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                // Same per-character mapping as case 7, with an offset of two times key plus
                // index.
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val step = CodecStep.forChar(ch)
                    codes[index] = step.fromCode(key + key + index + step.toCode(ch))
                    index++
                }
                // The message is logged before the callback is unregistered, so it appears even if
                // unregistering throws.
                logger.info(String(codes, 0, index))
                ConnectivityHelper.connectivityManager.unregisterNetworkCallback(cb)
                return Unit
            }
            13 -> {
                val route = t as SerializableRoute
                val cache = SerializerCache.INSTANCE
                val emptyDescriptors = arrayOf<SerialDescriptor>()
                // SwitchFunction1 with case 14 and the route serves as the descriptor builder
                // block.
                val builder =
                        SwitchFunction1(14, route)
                val kpSeed = (SeedGenerator.getSeedInt() xor 0xffffbf2a.toInt()).toShort()
                val kpSeed2 = (SeedGenerator.getSeedInt() xor 0xffff91b4.toInt()).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                // Here the offset is kpSeed plus kpSeed2 plus the index, added to each code.
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val step = CodecStep.forChar(ch)
                    codes[index] = step.fromCode(kpSeed + index + step.toCode(ch) + kpSeed2)
                    index++
                }
                val serialDescriptor =
                        buildSerialDescriptor(String(codes, 0, index), cache, *emptyDescriptors, builder = builder as (ClassSerialDescriptorBuilder) -> Unit)
                val kClass = route.baseClass
                // The built descriptor is paired with the route's base class.
                return SerializerPair(serialDescriptor, kClass)
            }
            else -> {
                // Any caseId outside 0 to 13, including negative values, lands here and passes the
                // descriptor and its serializer to db_2.e.
                val kSerializerDescriptor = t as KSerializerDescriptor
                return db_2.e(
                        kSerializerDescriptor,
                        kSerializerDescriptor.serializer
                )
            }
        }
    }
}
