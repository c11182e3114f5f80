/*
 * Binds a RecyclerView of router cards, where each item pairs an optional String with an SUDevice,
 * into one of two layouts: a card for supported devices or a card for routers that are not
 * supported. submitList records which row holds the adapter's selected device. onBindViewHolder
 * reads that index to give the following row a smaller top margin and, on supported cards, to mark
 * the matching card with a shadow background. onCreateViewHolder inflates each layout, resolves
 * its child views by id and hands each holder a reference back to this adapter, so click handlers
 * can reach its RoomDialogActions listener. Strings, colors and Resources used while binding come
 * from reflected calls on the card's Context.
 */
package app.devices3

import android.content.res.Resources
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.core.impl.utils.executor.h_2
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import accessibility.setAccessibilityText as setAccessibilityDescription
import app.binding.DataUsageBarChartBinding
import app.binding.AltaZaBinding
import app.build.BaseViewHolder
import androidx.recyclerview.widget.RecyclerView.LayoutParams as ItemLayoutParams
import app.home.adapter.BaseCardAdapter
import app.ui.inflateView
import app.telvilia.TelviLiaSession
import app.reflect.CharCursor
import app.reflect.CodecStep
import app.reflect.CodecUtil
import bootstrap.LabelDecoder
import bootstrap.MaskSource
import bootstrap.NameDecoder
import bootstrap.NonceSource
import bootstrap.OffsetSource
import bootstrap.PadSource
import app.reflect.RandomSource
import bootstrap.SaltSource
import app.reflect.SeedGenerator
import bootstrap.ShiftSource
import app.reflect.StringCodec
import bootstrap.SymbolDecoder
import bootstrap.TextDecoder
import bootstrap.TokenDecoder
import bootstrap.ValueDecoder
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.material.card.MaterialCardView
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.SecondaryButton
import com.pelvatix.vz_common_mw_lib.common.NetworkDeviceType
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
import com.pelvatix.vz_common_mw_lib.session.models.bootup.SUDevice
import java.lang.reflect.InvocationTargetException

/**
 * device is the currently selected router and may be null; then no row counts as selected, and
 * every supported card with a non-null item.first gets the unselected background.
 * multiAddressAdapterListener receives the contact-us, edit-name and device-selection clicks
 * raised from both card types.
 */
class RouterCardAdapter(
    val multiAddressAdapterListener: RoomDialogActions, val device: Device?
) :
    BaseCardAdapter<Pair<String?, SUDevice>, BaseViewHolder>(SUDeviceDiffCallback) {

    /**
     * Position in the current list of the item whose device id equals device?.id, or -1 when there
     * is no such item. Only submitList writes it, and both bind branches read it to find the row
     * directly after the selection.
     */
    var selectedIndex = -1

    /**
     * onCreateViewHolder and onBindViewHolder both switch on the two values returned here, so any
     * new type needs a case in all three methods.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Supported devices use the DEVICE layout and every other device uses the ADDRESS layout,
        // whatever item.first holds.
        return if (item.second.isSupported) {
            DEVICE_VIEW_TYPE
        } else {
            ADDRESS_VIEW_TYPE
        }
    }

    // Text and resource lookups go through reflection with names decoded at runtime.
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // item.first is the optional String that the device branch shows as the Wi-Fi name, and
        // item.second carries the router device.
        val item = getItem(position)
        // itemViewType was set from getItemViewType when the holder was created, so the cast in
        // each branch matches the holder type that onCreateViewHolder built for it.
        when (holder.itemViewType) {
            ADDRESS_VIEW_TYPE -> {
                val addressHolder = holder as AddressCardViewHolder
                val binding = addressHolder.binding
                AddressCardViewHolder.bindIcons(binding)
                val routerDevice = item.second.device
                // fromModel may return null for an unrecognised model, or its displayName may be
                // null. In either case the model line is not written, and a recycled view keeps
                // its earlier text.
                val type = NetworkDeviceType.fromModel(routerDevice.model)
                val root = binding.root
                val typeName = type?.displayName
                if (typeName != null) {
                    val modelText = binding.secondView as AppCompatTextView
                    val context = (root as MaterialCardView).context
                    // Format arguments for R.string.router_model_template, in this order: the type
                    // display name, then the raw model.
                    val formatArgs = arrayOf<Any?>(typeName, routerDevice.model)
                    // Builds the class name one character at a time. CodecStep.forChar picks a
                    // codec for each input char, the decoded value is lowered by (position * step)
                    // xor seed, and the result is re-encoded. For instance, with seed 3 and step
                    // 2, position 0 is lowered by 3 and position 1 by 2 xor 3 = 1.
                    val className = run {
                        // XOR with a constant followed by toShort keeps only the low 16 bits, so
                        // seed and step are signed values in -32768..32767 that widen back to Int
                        // in the arithmetic below.
                        val seed = (RandomSource.value() xor 0x3467).toShort()
                        val step = (RandomSource.value() xor 0x2cb9).toShort()
                        // The codes array is sized to the input length and count advances once per
                        // char, so String(codes, 0, count) takes exactly the filled part.
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var count = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val codec = CodecStep.forChar(ch)
                            codes[count] = codec.encode(codec.decode(ch) - (count * step xor seed.toInt()))
                            count++
                        }
                        String(codes, 0, count)
                    }
                    // Class.forName throws ClassNotFoundException when the built name matches no
                    // class, and that exception propagates out of onBindViewHolder.
                    val clazz = Class.forName(className)
                    // The looked-up signature is (int, Object[]), a resource id plus a varargs
                    // array. invokeArgs therefore carries formatArgs as a single element instead
                    // of spreading it.
                    val parameterTypes = arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Array<Any>::class.java)
                    val invokeArgs = arrayOf<Any?>(R.string.router_model_template, formatArgs)
                    // getMethod finds only public methods, inherited ones included, with exactly
                    // this parameter list. A mismatch throws NoSuchMethodException.
                    val method = clazz.getMethod(
                        StringCodec.decode(
                            "",
                            (SaltSource.value() xor 0xffffb444.toInt()).toShort(),
                            (SaltSource.value() xor 0xffffaa66.toInt()).toShort()
                        ),
                        *parameterTypes
                    )
                    // Exceptions thrown inside the invoked method arrive wrapped in
                    // InvocationTargetException. Rethrowing the cause surfaces the original
                    // exception, and if the cause is null, the !! raises NullPointerException
                    // instead.
                    val result = try {
                        method.isAccessible = true
                        // The card's Context is the receiver, so the class found above must be
                        // declared by, or be a supertype of, that context's runtime class.
                        // Otherwise invoke throws IllegalArgumentException.
                        method.invoke(context, *invokeArgs)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // The cast accepts null, but any non-String return value throws
                    // ClassCastException.
                    modelText.text = result as String?
                }
                val nickNameText = binding.titleText as AppCompatTextView
                val nickName = routerDevice.nickName
                // A null or blank nickname falls back to the device name; for example, a nickname
                // of two spaces shows name instead.
                nickNameText.text = if (nickName == null || nickName.isBlank()) routerDevice.name else nickName
                (binding.firstItem as AppCompatImageView).setOnClickListener {
                    // Each bind sets a new listener that passes this bind's binding to
                    // toggleDetails, replacing any listener left on a recycled view.
                    addressHolder.toggleDetails(binding)
                }
                // The holder's adapter reference, set by onCreateViewHolder to this adapter, gives
                // the listener and selectedIndex used below.
                val adapter = addressHolder.adapter
                (binding.rootView as SecondaryButton).setOnClickListener {
                    adapter.multiAddressAdapterListener.onContactUsClicked()
                }
                // bindCard runs after both listeners are attached and before the top margin is
                // adjusted.
                addressHolder.bindCard(binding)
                val card = binding.thirdView as MaterialCardView
                // as? yields null when the card has no layout params or they are not
                // RecyclerView.LayoutParams, and then the margin step is skipped.
                val params = card.layoutParams as? ItemLayoutParams
                if (params != null) {
                    val selected = adapter.selectedIndex
                    val dimensionPixelOffset: Int
                    // The row directly after the selected one gets the dimen_2 top margin and
                    // every other row gets dimen_16. With selectedIndex 2, position 3 gets
                    // dimen_2. The -1 test matters because without it -1 + 1 would make position 0
                    // match when nothing is selected.
                    if (selected != -1 && position == selected + 1) {
                        val context = (root as MaterialCardView).context
                        val className = run {
                            // Here each decoded char is raised by seed + seed + position, with no
                            // step and no table.
                            val seed = (NonceSource.value() xor 0x381b).toShort()
                            val codes = IntArray("".length)
                            val cursor = CharCursor("")
                            var count = 0
                            while (cursor.hasNext()) {
                                val ch = cursor.next()
                                val codec = CodecStep.forChar(ch)
                                codes[count] = codec.encode(seed + seed + count + codec.decode(ch))
                                count++
                            }
                            String(codes, 0, count)
                        }
                        val clazz = Class.forName(className)
                        // The method is looked up and invoked with no parameters, and its result
                        // is cast to Resources to read a dimension.
                        val parameterTypes = arrayOf<Class<*>>()
                        val invokeArgs = arrayOf<Any?>()
                        val method = clazz.getMethod(
                            CodecUtil.decode("", (NonceSource.value() xor 0x58a6).toShort()),
                            *parameterTypes
                        )
                        val result = try {
                            method.isAccessible = true
                            method.invoke(context, *invokeArgs)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        // getDimensionPixelOffset truncates the dimension to whole pixels. A
                        // result that is not Resources throws ClassCastException.
                        dimensionPixelOffset = (result as Resources).getDimensionPixelOffset(R.dimen.dimen_2)
                    } else {
                        val context = (root as MaterialCardView).context
                        val className = run {
                            // Each position adds CodecUtil.TABLE[position % size] xor (seed + seed
                            // + position * step) to the decoded char. The modulo repeats the table
                            // when the name is longer than it.
                            val seed = (SeedGenerator.value() xor 0x4335).toShort()
                            val step = (SeedGenerator.value() xor 0xcd8).toShort()
                            val codes = IntArray("".length)
                            val cursor = CharCursor("")
                            var count = 0
                            while (cursor.hasNext()) {
                                val ch = cursor.next()
                                val codec = CodecStep.forChar(ch)
                                val decoded = codec.decode(ch)
                                codes[count] = codec.encode(
                                    (CodecUtil.TABLE[count % CodecUtil.TABLE.size] xor seed + seed + count * step) + decoded
                                )
                                count++
                            }
                            String(codes, 0, count)
                        }
                        val clazz = Class.forName(className)
                        val parameterTypes = arrayOf<Class<*>>()
                        val invokeArgs = arrayOf<Any?>()
                        val method = clazz.getMethod(
                            TextDecoder.decode("", (PadSource.value() xor 0x451d).toShort()),
                            *parameterTypes
                        )
                        val result = try {
                            method.isAccessible = true
                            method.invoke(context, *invokeArgs)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        dimensionPixelOffset = (result as Resources).getDimensionPixelOffset(R.dimen.dimen_16)
                    }
                    // Only the top margin changes, and left, right and bottom keep their current
                    // values. Assigning layoutParams back makes the view lay itself out again with
                    // the new margin.
                    params.setMargins(params.leftMargin, dimensionPixelOffset, params.rightMargin, params.bottomMargin)
                    card.layoutParams = params
                }
            }

            DEVICE_VIEW_TYPE -> {
                val deviceHolder = holder as DeviceViewHolder
                // item.first decides the state built below: non-null fills in selection, margins,
                // listeners and Wi-Fi status, while null shows the shimmer drawable instead.
                val deviceName = item.first
                val routerDevice = item.second.device
                val model = routerDevice.model
                val itemView = deviceHolder.itemView
                val binding = deviceHolder.binding
                // getResourceId returns null when nothing matches the model string, and the router
                // image is then left as it was. Otherwise the id is converted with toInt for
                // setImageResource.
                CommonUtils.getResourceId(itemView.context, model.toString())?.let {
                    (binding.dataUsagePerCategoryLabel as AppCompatImageView).setImageResource(it.toInt())
                }
                val isTelviLia = routerDevice.supportsTelviLia()
                // Both the device capability and the session flag must hold; otherwise the card
                // takes the standard model-text path in the else branch.
                if (isTelviLia && TelviLiaSession.isTelviLiaEnabled) {
                    val modelText = binding.titleView as AppCompatTextView
                    val context = (binding.root as FrameLayout).context
                    // Only the model is passed, so this template receives a single format
                    // argument, unlike router_model_template, which receives two.
                    val formatArgs = arrayOf<Any?>(model)
                    val clazz = Class.forName(
                        NameDecoder.decode(
                            "",
                            (SaltSource.value() xor 0xffffc8ce.toInt()).toShort(),
                            (SaltSource.value() xor 0xfffff0be.toInt()).toShort()
                        )
                    )
                    val parameterTypes = arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Array<Any>::class.java)
                    val invokeArgs = arrayOf<Any?>(R.string.wifi_backup_router_model_template, formatArgs)
                    // The method name adds (position * step) xor seed to each decoded char, where
                    // the address card's class name subtracts it.
                    val methodName = run {
                        val seed = (NonceSource.value() xor 0x27af).toShort()
                        val step = (NonceSource.value() xor 0x1bd2).toShort()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var count = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val codec = CodecStep.forChar(ch)
                            codes[count] = codec.encode((count * step xor seed.toInt()) + codec.decode(ch))
                            count++
                        }
                        String(codes, 0, count)
                    }
                    val method = clazz.getMethod(methodName, *parameterTypes)
                    val result = try {
                        method.isAccessible = true
                        method.invoke(context, *invokeArgs)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    modelText.text = result as String?
                    if (routerDevice.isSetupComplete == false) {
                        // When setup is incomplete, fromLastWeekTextView goes to ea_2.T. The
                        // status, Wi-Fi label, Wi-Fi name and arrow views go to ea_2.z. For a
                        // non-null item.first, later steps pass several of these views to other
                        // helpers again, so the final state depends on both steps.
                        ea_2.T(binding.fromLastWeekTextView as AppCompatTextView)
                        ea_2.z(binding.iconDownload as AppCompatTextView)
                        ea_2.z(binding.barChartViewDaily as AppCompatTextView)
                        ea_2.z(binding.dataUsagePerCategoryRecyclerView as AppCompatTextView)
                        ea_2.z(binding.averageTextView as AppCompatImageView)
                    } else {
                        ea_2.T(binding.iconDownload as AppCompatTextView)
                    }
                } else {
                    // Outside this mode, fromLastWeekTextView and the status view get the opposite
                    // helpers from the incomplete-setup case.
                    ea_2.z(binding.fromLastWeekTextView as AppCompatTextView)
                    ea_2.T(binding.iconDownload as AppCompatTextView)
                    // The same null rule as the address card applies: without a display name, the
                    // model text is not written.
                    val typeName = NetworkDeviceType.fromModel(model)?.displayName
                    if (typeName != null) {
                        val modelText = binding.titleView as AppCompatTextView
                        val context = (binding.root as FrameLayout).context
                        val formatArgs = arrayOf<Any?>(typeName, model)
                        // Each position adds CodecUtil.TABLE[position % size] xor (seed + seed +
                        // position), which is the same pattern as the address margin lookup but
                        // without a step.
                        val className = run {
                            val seed = (OffsetSource.value() xor 0x7907).toShort()
                            val codes = IntArray("".length)
                            val cursor = CharCursor("")
                            var count = 0
                            while (cursor.hasNext()) {
                                val ch = cursor.next()
                                val codec = CodecStep.forChar(ch)
                                val decoded = codec.decode(ch)
                                codes[count] = codec.encode(
                                    (CodecUtil.TABLE[count % CodecUtil.TABLE.size] xor seed + seed + count) + decoded
                                )
                                count++
                            }
                            String(codes, 0, count)
                        }
                        val clazz = Class.forName(className)
                        val parameterTypes = arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Array<Any>::class.java)
                        val invokeArgs = arrayOf<Any?>(R.string.router_model_template, formatArgs)
                        // The method name is raised by seed + position per char, which is the
                        // simplest of the per-char shifts used in this adapter.
                        val methodName = run {
                            val seed = (ShiftSource.value() xor 0x4b92).toShort()
                            val codes = IntArray("".length)
                            val cursor = CharCursor("")
                            var count = 0
                            while (cursor.hasNext()) {
                                val ch = cursor.next()
                                val codec = CodecStep.forChar(ch)
                                codes[count] = codec.encode(seed + count + codec.decode(ch))
                                count++
                            }
                            String(codes, 0, count)
                        }
                        val method = clazz.getMethod(methodName, *parameterTypes)
                        val result = try {
                            method.isAccessible = true
                            method.invoke(context, *invokeArgs)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        modelText.text = result as String?
                    }
                }
                val nickNameText = binding.barChartView as AppCompatTextView
                val nickName = routerDevice.nickName
                // This applies the same blank-or-null fallback to name as the address card.
                nickNameText.text = if (nickName == null || nickName.isBlank()) routerDevice.name else nickName
                val shimmerContainer = binding.viewLine
                val editHomeName = binding.rootLayout
                val root = binding.root
                val adapter = deviceHolder.adapter
                val shimmerView = binding.viewLineBottom
                val detailsContainer = binding.dataUsagePerCategoryContainer
                // The full card is built only when item.first is non-null; null takes the shimmer
                // branch at the end.
                if (deviceName != null) {
                    val selected = adapter.device
                    val dimensionPixelOffset: Int
                    // With a selected device, the arrow and the background depend on whether this
                    // card's id matches it. Without a selected device, every card is treated as
                    // unselected.
                    if (selected != null) {
                        val imgRightArrow = binding.averageTextView
                        // The ids are compared ignoring case here, while submitList compares them
                        // with == when it computes selectedIndex.
                        if (routerDevice.id.equals(selected.id, true)) {
                            // The selected card passes the arrow to ea_2.C, uses the result of
                            // h_2.k for the shadow drawable as the details background, and later
                            // gets dimen_2 side margins.
                            ea_2.C(imgRightArrow as AppCompatImageView)
                            val rootView = root as FrameLayout
                            detailsContainer.background = h_2.k(rootView.context, R.drawable.shadow)
                            val context = rootView.context
                            val className = run {
                                // Each decoded char is raised by seed + position + step, so the
                                // step is a constant offset here rather than scaled by position.
                                val seed = (SaltSource.value() xor 0xffff8043.toInt()).toShort()
                                val step = (SaltSource.value() xor 0xffffc7f2.toInt()).toShort()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var count = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val codec = CodecStep.forChar(ch)
                                    codes[count] = codec.encode(seed + count + codec.decode(ch) + step)
                                    count++
                                }
                                String(codes, 0, count)
                            }
                            val clazz = Class.forName(className)
                            val parameterTypes = arrayOf<Class<*>>()
                            val invokeArgs = arrayOf<Any?>()
                            val methodName = run {
                                // This uses the same subtract-((position * step) xor seed) pattern
                                // as the address card's class name, with different source values.
                                val seed = (RandomSource.value() xor 0x15b7).toShort()
                                val step = (RandomSource.value() xor 0x42bd).toShort()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var count = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val codec = CodecStep.forChar(ch)
                                    codes[count] = codec.encode(codec.decode(ch) - (count * step xor seed.toInt()))
                                    count++
                                }
                                String(codes, 0, count)
                            }
                            val method = clazz.getMethod(methodName, *parameterTypes)
                            val result = try {
                                method.isAccessible = true
                                method.invoke(context, *invokeArgs)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                            dimensionPixelOffset = (result as Resources).getDimensionPixelOffset(R.dimen.dimen_2)
                        } else {
                            // An unselected card passes the arrow to ea_2.T, takes the
                            // unselected_device drawable and uses dimen_16 for its side margins.
                            ea_2.T(imgRightArrow as AppCompatImageView)
                            val rootView = root as FrameLayout
                            detailsContainer.background = h_2.k(rootView.context, R.drawable.unselected_device)
                            val context = rootView.context
                            val className = run {
                                // Each decoded char is lowered by CodecUtil.TABLE[position % size]
                                // xor (position * step + seed).
                                val seed = (OffsetSource.value() xor 0x3d67).toShort()
                                val step = (OffsetSource.value() xor 0x5985).toShort()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var count = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val codec = CodecStep.forChar(ch)
                                    codes[count] = codec.encode(
                                        codec.decode(ch) - (CodecUtil.TABLE[count % CodecUtil.TABLE.size] xor count * step + seed)
                                    )
                                    count++
                                }
                                String(codes, 0, count)
                            }
                            val clazz = Class.forName(className)
                            val parameterTypes = arrayOf<Class<*>>()
                            val invokeArgs = arrayOf<Any?>()
                            val methodName = run {
                                val seed = (NonceSource.value() xor 0x5ef5).toShort()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var count = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val codec = CodecStep.forChar(ch)
                                    codes[count] = codec.encode(seed + seed + count + codec.decode(ch))
                                    count++
                                }
                                String(codes, 0, count)
                            }
                            val method = clazz.getMethod(methodName, *parameterTypes)
                            val result = try {
                                method.isAccessible = true
                                method.invoke(context, *invokeArgs)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                            dimensionPixelOffset = (result as Resources).getDimensionPixelOffset(R.dimen.dimen_16)
                        }
                    } else {
                        // With no selected device, the card gets the unselected background and
                        // dimen_16, and the arrow view is not passed to any helper.
                        val rootView = root as FrameLayout
                        detailsContainer.background = h_2.k(rootView.context, R.drawable.unselected_device)
                        val context = rootView.context
                        val className = run {
                            // Each decoded char is lowered by seed + seed + position.
                            val seed = (SaltSource.value() xor 0xffffcad9.toInt()).toShort()
                            val codes = IntArray("".length)
                            val cursor = CharCursor("")
                            var count = 0
                            while (cursor.hasNext()) {
                                val ch = cursor.next()
                                val codec = CodecStep.forChar(ch)
                                codes[count] = codec.encode(codec.decode(ch) - (seed + seed + count))
                                count++
                            }
                            String(codes, 0, count)
                        }
                        val clazz = Class.forName(className)
                        val parameterTypes = arrayOf<Class<*>>()
                        val invokeArgs = arrayOf<Any?>()
                        val method = clazz.getMethod(
                            TextDecoder.decodeWithStep(
                                "",
                                (SeedGenerator.value() xor 0x41ee).toShort(),
                                (SeedGenerator.value() xor 0x6954).toShort()
                            ),
                            *parameterTypes
                        )
                        val result = try {
                            method.isAccessible = true
                            method.invoke(context, *invokeArgs)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        dimensionPixelOffset = (result as Resources).getDimensionPixelOffset(R.dimen.dimen_16)
                    }
                    val rootLayout = binding.rootView as FrameLayout
                    // Margins go on the root FrameLayout, and only when its params are
                    // RecyclerView.LayoutParams.
                    val params = rootLayout.layoutParams as? ItemLayoutParams
                    if (params != null) {
                        val selected = adapter.selectedIndex
                        val topOffset: Int
                        // The row after the selection gets a dimen_2 top margin even though its
                        // sides are dimen_16; every other row uses its side offset for the top as
                        // well.
                        if (selected != -1 && position == selected + 1) {
                            val context = (root as FrameLayout).context
                            val className = run {
                                // Each decoded char is raised by three times the seed plus
                                // position.
                                val seed = (MaskSource.value() xor 0xffffcc77.toInt()).toShort()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var count = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val codec = CodecStep.forChar(ch)
                                    codes[count] = codec.encode(seed + seed + seed + count + codec.decode(ch))
                                    count++
                                }
                                String(codes, 0, count)
                            }
                            val clazz = Class.forName(className)
                            val parameterTypes = arrayOf<Class<*>>()
                            val invokeArgs = arrayOf<Any?>()
                            val methodName = run {
                                val seed = (NonceSource.value() xor 0x646).toShort()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var count = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val codec = CodecStep.forChar(ch)
                                    // This is the mirror of the class-name shift above: it
                                    // subtracts three times the seed plus position.
                                    codes[count] = codec.encode(codec.decode(ch) - (seed + seed + seed + count))
                                    count++
                                }
                                String(codes, 0, count)
                            }
                            val method = clazz.getMethod(methodName, *parameterTypes)
                            val result = try {
                                method.isAccessible = true
                                method.invoke(context, *invokeArgs)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                            topOffset = (result as Resources).getDimensionPixelOffset(R.dimen.dimen_2)
                        } else {
                            topOffset = dimensionPixelOffset
                        }
                        // Worked example: the selected row gets dimen_2 on its left, top and
                        // right. The row after it gets dimen_16 on the sides and dimen_2 on top,
                        // and every other row gets dimen_16 on all three. The bottom margin is
                        // never changed.
                        params.setMargins(dimensionPixelOffset, topOffset, dimensionPixelOffset, params.bottomMargin)
                        rootLayout.layoutParams = params
                    }
                    // ea_2.T is applied to the details container here, and ea_2.C in the shimmer
                    // branch.
                    ea_2.T(detailsContainer)
                    (editHomeName as AppCompatTextView).setOnClickListener {
                        adapter.multiAddressAdapterListener.onEditHomeNameClicked(routerDevice, binding)
                    }
                    (root as FrameLayout).setOnClickListener {
                        adapter.multiAddressAdapterListener.onDeviceSelected(routerDevice)
                    }
                    // The shimmer image and its container go to ea_2.z, the reverse of the null
                    // branch, which passes them to ea_2.T.
                    ea_2.z(shimmerView as AppCompatImageView)
                    ea_2.z(shimmerContainer as CardView)
                    val wifiLabel = binding.barChartViewDaily
                    val wifiName = binding.dataUsagePerCategoryRecyclerView
                    val status = binding.iconDownload
                    // A non-blank name is written to the Wi-Fi name view, and the status reads
                    // R.string.online in color_green. An empty or whitespace-only name takes the
                    // else path, where the status shows R.string.offline in color_orange_error.
                    if (deviceName.isNotBlank()) {
                        val wifiNameText = wifiName as AppCompatTextView
                        wifiNameText.text = deviceName
                        ea_2.T(wifiLabel as AppCompatTextView)
                        ea_2.T(wifiNameText)
                        val statusText = status as AppCompatTextView
                        val context = itemView.context
                        val clazz = Class.forName(LabelDecoder.decode("", (NonceSource.value() xor 0xf40).toShort()))
                        // Only an int resource id is passed, so the looked-up signature is (int).
                        val parameterTypes = arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        val invokeArgs = arrayOf<Any?>(R.string.online)
                        val method = clazz.getMethod(
                            ValueDecoder.decode("", (OffsetSource.value() xor 0xd78).toShort()),
                            *parameterTypes
                        )
                        val result = try {
                            method.isAccessible = true
                            method.invoke(context, *invokeArgs)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        statusText.text = result as String?
                        val colorContext = itemView.context
                        // The color is fetched in the same way from an int color resource id. The
                        // result must be an Int, or the cast before setTextColor throws
                        // ClassCastException.
                        val colorClass = Class.forName(ValueDecoder.unmask("", (SeedGenerator.value() xor 0x53a0).toShort()))
                        val colorParameterTypes = arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        val colorArgs = arrayOf<Any?>(R.color.color_green)
                        val colorMethodName = run {
                            // The method name lowers each decoded char by seed + position and then
                            // by step.
                            val seed = (MaskSource.value() xor 0xffffe1fa.toInt()).toShort()
                            val step = (MaskSource.value() xor 0xffffba4e.toInt()).toShort()
                            val codes = IntArray("".length)
                            val cursor = CharCursor("")
                            var count = 0
                            while (cursor.hasNext()) {
                                val ch = cursor.next()
                                val codec = CodecStep.forChar(ch)
                                codes[count] = codec.encode(codec.decode(ch) - (seed + count) - step)
                                count++
                            }
                            String(codes, 0, count)
                        }
                        val colorMethod = colorClass.getMethod(colorMethodName, *colorParameterTypes)
                        val color = try {
                            colorMethod.isAccessible = true
                            colorMethod.invoke(colorContext, *colorArgs)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        statusText.setTextColor(color as Int)
                    } else {
                        // In the blank case, the Wi-Fi label and name go to ea_2.z, but the text
                        // of the name view is not cleared.
                        ea_2.z(wifiLabel as AppCompatTextView)
                        ea_2.z(wifiName as AppCompatTextView)
                        val statusText = status as AppCompatTextView
                        val context = itemView.context
                        val clazz = Class.forName(
                            SymbolDecoder.unmask(
                                "",
                                (OffsetSource.value() xor 0x730c).toShort(),
                                (OffsetSource.value() xor 0x41e2).toShort()
                            )
                        )
                        val parameterTypes = arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        val invokeArgs = arrayOf<Any?>(R.string.offline)
                        val method = clazz.getMethod(
                            TokenDecoder.decode("", (MaskSource.value() xor 0xffffc4e5.toInt()).toShort()),
                            *parameterTypes
                        )
                        val result = try {
                            method.isAccessible = true
                            method.invoke(context, *invokeArgs)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        statusText.text = result as String?
                        val colorContext = itemView.context
                        val colorClass = Class.forName(LabelDecoder.unmask("", (ShiftSource.value() xor 0x6079).toShort()))
                        val colorParameterTypes = arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        val colorArgs = arrayOf<Any?>(R.color.color_orange_error)
                        val colorMethod = colorClass.getMethod(
                            CodecUtil.unwrap("", (MaskSource.value() xor 0xffff919f.toInt()).toShort()),
                            *colorParameterTypes
                        )
                        val color = try {
                            colorMethod.isAccessible = true
                            colorMethod.invoke(colorContext, *colorArgs)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        statusText.setTextColor(color as Int)
                    }
                } else {
                    // For a null item.first, the details container goes to ea_2.C and the shimmer
                    // container to ea_2.T, and the image gets CommonUtils.getShimmerDrawable.
                    // Margins, listeners and status text are not touched on this path.
                    ea_2.C(detailsContainer)
                    ea_2.T(shimmerContainer as CardView)
                    val shimmerImage = shimmerView as AppCompatImageView
                    val context = itemView.context
                    shimmerImage.setImageDrawable(CommonUtils.getShimmerDrawable(context))
                    ea_2.T(shimmerImage)
                }

                // Accessibility descriptions for the edit button and the whole card
                val cardPair = Pair(deviceName, routerDevice)
                // Only a null nickname falls back here, so a blank nickname stays blank in the
                // descriptions, unlike the visible text above. If the name is also null, the
                // result is an empty string.
                val cardNickName = cardPair.second.nickName ?: cardPair.second.name ?: ""
                // A missing home name or type name becomes an empty string, so neither
                // accessibility format call receives a null argument.
                val homeName = cardPair.first ?: ""
                val cardTypeName = NetworkDeviceType.fromModel(cardPair.second.model)?.displayName ?: ""
                val editHomeNameText = editHomeName as AppCompatTextView
                val rootView = root as FrameLayout
                val context = rootView.context
                // edit_home_name_asc is formatted with the nickname only.
                val formatArgs = arrayOf<Any?>(cardNickName)
                val className = run {
                    // Each decoded char is lowered by CodecUtil.TABLE[position % size] xor
                    // (position * step + seed).
                    val seed = (ShiftSource.value() xor 0x55d0).toShort()
                    val step = (ShiftSource.value() xor 0x4bbe).toShort()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var count = 0
                    while (cursor.hasNext()) {
                        val ch = cursor.next()
                        val codec = CodecStep.forChar(ch)
                        codes[count] = codec.encode(
                            codec.decode(ch) - (CodecUtil.TABLE[count % CodecUtil.TABLE.size] xor count * step + seed)
                        )
                        count++
                    }
                    String(codes, 0, count)
                }
                val clazz = Class.forName(className)
                val parameterTypes = arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Array<Any>::class.java)
                val invokeArgs = arrayOf<Any?>(R.string.edit_home_name_asc, formatArgs)
                val methodName = run {
                    // Each decoded char is raised by seed + seed + position.
                    val seed = (MaskSource.value() xor 0xffffa3f3.toInt()).toShort()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var count = 0
                    while (cursor.hasNext()) {
                        val ch = cursor.next()
                        val codec = CodecStep.forChar(ch)
                        codes[count] = codec.encode(seed + seed + count + codec.decode(ch))
                        count++
                    }
                    String(codes, 0, count)
                }
                val method = clazz.getMethod(methodName, *parameterTypes)
                val result = try {
                    method.isAccessible = true
                    method.invoke(context, *invokeArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val editDescription = result as String?
                val builder = StringBuilder().append(editDescription)
                val editSuffix = run {
                    // The suffix appended to the edit description is lowered by seed + seed +
                    // position per char.
                    val seed = (PadSource.value() xor 0x4ae8).toShort()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var count = 0
                    while (cursor.hasNext()) {
                        val ch = cursor.next()
                        val codec = CodecStep.forChar(ch)
                        codes[count] = codec.encode(codec.decode(ch) - (seed + seed + count))
                        count++
                    }
                    String(codes, 0, count)
                }
                // setAccessibilityDescription is the import alias for
                // accessibility.setAccessibilityText, applied here to the edit-name view.
                editHomeNameText.setAccessibilityDescription(builder.append(editSuffix).toString())
                val cardContext = rootView.context
                // device_card receives three arguments, in this order: nickname, type name, home
                // name.
                val cardArgs = arrayOf<Any?>(cardNickName, cardTypeName, homeName)
                val cardClass = Class.forName(TextDecoder.decode("", (OffsetSource.value() xor 0x756e).toShort()))
                val cardParameterTypes = arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Array<Any>::class.java)
                val cardInvokeArgs = arrayOf<Any?>(R.string.device_card, cardArgs)
                val cardMethodName = run {
                    // Each decoded char is lowered by three times the seed plus position.
                    val seed = (NonceSource.value() xor 0x7b78).toShort()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var count = 0
                    while (cursor.hasNext()) {
                        val ch = cursor.next()
                        val codec = CodecStep.forChar(ch)
                        codes[count] = codec.encode(codec.decode(ch) - (seed + seed + seed + count))
                        count++
                    }
                    String(codes, 0, count)
                }
                val cardMethod = cardClass.getMethod(cardMethodName, *cardParameterTypes)
                val cardResult = try {
                    cardMethod.isAccessible = true
                    cardMethod.invoke(cardContext, *cardInvokeArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // String?.plus turns a null cardResult into "null" before the decoded suffix is
                // appended to form the whole card's description.
                rootView.setAccessibilityDescription(
                    (cardResult as String?) + SymbolDecoder.decode(
                        "",
                        (NonceSource.value() xor 0x1c06).toShort(),
                        (NonceSource.value() xor 0x3ce5).toShort()
                    )
                )
            }
        }
    }

    /**
     * Inflates the layout for viewType without attaching it to parent and resolves each child view
     * by id before building a binding. Any viewType other than the two constants throws
     * IllegalStateException.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {
        when (viewType) {
            DEVICE_VIEW_TYPE -> {
                val view = parent.inflateView(R.layout.multi_service_supported_router_card, parent, false)
                // missingId is set to each id just before its lookup, so a failed lookup leaves it
                // naming the first id not found. For example, if container and detailsContainer
                // exist but editHomeName does not, the message comes from R.id.editHomeName.
                var missingId = R.id.container
                val container = ViewBindings.findChildViewById<LinearLayout>(view, R.id.container)
                if (container != null) {
                    // The inflated root must be a FrameLayout, or this cast throws
                    // ClassCastException.
                    val rootLayout = view as FrameLayout
                    missingId = R.id.detailsContainer
                    val detailsContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.detailsContainer)
                    if (detailsContainer != null) {
                        missingId = R.id.editHomeName
                        val editHomeName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.editHomeName)
                        if (editHomeName != null) {
                            missingId = R.id.editHomeNameContainer
                            val editHomeNameContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.editHomeNameContainer)
                            if (editHomeNameContainer != null) {
                                missingId = R.id.imgRightArrow
                                val imgRightArrow = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgRightArrow)
                                if (imgRightArrow != null) {
                                    missingId = R.id.imgRouter
                                    val imgRouter = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgRouter)
                                    if (imgRouter != null) {
                                        missingId = R.id.readyForSetup
                                        val readyForSetup = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.readyForSetup)
                                        if (readyForSetup != null) {
                                            missingId = R.id.routerModelText
                                            val routerModelText =
                                                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.routerModelText)
                                            if (routerModelText != null) {
                                                missingId = R.id.routerNickName
                                                val routerNickName =
                                                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.routerNickName)
                                                if (routerNickName != null) {
                                                    missingId = R.id.routerPrimaryWifiLabel
                                                    val routerPrimaryWifiLabel =
                                                        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.routerPrimaryWifiLabel)
                                                    if (routerPrimaryWifiLabel != null) {
                                                        missingId = R.id.routerPrimaryWifiName
                                                        val routerPrimaryWifiName =
                                                            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.routerPrimaryWifiName)
                                                        if (routerPrimaryWifiName != null) {
                                                            missingId = R.id.routerStatus
                                                            val routerStatus =
                                                                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.routerStatus)
                                                            if (routerStatus != null) {
                                                                missingId = R.id.shimmerContainer
                                                                val shimmerContainer =
                                                                    ViewBindings.findChildViewById<CardView>(view, R.id.shimmerContainer)
                                                                if (shimmerContainer != null) {
                                                                    missingId = R.id.shimmerView
                                                                    val shimmerView =
                                                                        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.shimmerView)
                                                                    if (shimmerView != null) {
                                                                        // rootLayout is passed in both the first and the
                                                                        // third position of the binding constructor.
                                                                        val binding = DataUsageBarChartBinding(
                                                                            rootLayout, container, rootLayout,
                                                                            detailsContainer, editHomeName,
                                                                            editHomeNameContainer, imgRightArrow,
                                                                            imgRouter, readyForSetup, routerModelText,
                                                                            routerNickName, routerPrimaryWifiLabel,
                                                                            routerPrimaryWifiName, routerStatus,
                                                                            shimmerContainer, shimmerView
                                                                        )
                                                                        // The holder keeps this adapter, so bind code can
                                                                        // reach selectedIndex, device and the listener
                                                                        // through it.
                                                                        return DeviceViewHolder(this, binding)
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This line is reached only when a lookup returned null, and getResourceName turns
                // that id into its resource name for the message.
                throw NullPointerException("" + view.resources.getResourceName(missingId))
            }

            ADDRESS_VIEW_TYPE -> {
                // The unsupported-router layout is resolved in the same order-tracked way,
                // starting with the contact button.
                val view = parent.inflateView(R.layout.multi_service_unsupported_router_card, parent, false)
                var missingId = R.id.contactUsBtn
                val contactUsBtn = ViewBindings.findChildViewById<SecondaryButton>(view, R.id.contactUsBtn)
                if (contactUsBtn != null) {
                    // The root must be a MaterialCardView; it is passed to AltaZaBinding twice, in
                    // the first and third positions.
                    val card = view as MaterialCardView
                    missingId = R.id.expandArrow
                    val expandArrow = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.expandArrow)
                    if (expandArrow != null) {
                        missingId = R.id.imageNotSupported
                        val imageNotSupported = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imageNotSupported)
                        if (imageNotSupported != null) {
                            missingId = R.id.modelText
                            val modelText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.modelText)
                            if (modelText != null) {
                                missingId = R.id.nickNameText
                                val nickNameText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.nickNameText)
                                if (nickNameText != null) {
                                    missingId = R.id.routerNotSupportedDesc
                                    val routerNotSupportedDesc =
                                        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.routerNotSupportedDesc)
                                    if (routerNotSupportedDesc != null) {
                                        missingId = R.id.routerNotSupportedTitle
                                        val routerNotSupportedTitle =
                                            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.routerNotSupportedTitle)
                                        if (routerNotSupportedTitle != null) {
                                            val binding = AltaZaBinding(
                                                card, contactUsBtn, card, expandArrow, imageNotSupported,
                                                modelText, nickNameText, routerNotSupportedDesc,
                                                routerNotSupportedTitle
                                            )
                                            return AddressCardViewHolder(this, binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // As above, the message names the first id whose lookup failed.
                throw NullPointerException("" + view.resources.getResourceName(missingId))
            }

            else -> {
                throw IllegalStateException("")
            }
        }
    }

    // Remembers the position of the currently selected router before the list is updated.
    override fun submitList(list: List<Pair<String?, SUDevice>>?) {
        // indexOfFirst yields -1 when nothing matches, and a null list, null device or null id
        // also gives -1. Example: selected id "b" in a list whose devices have ids "a" and "b"
        // gives 1, so position 2 gets the dimen_2 top margin.
        selectedIndex = list?.indexOfFirst { pair ->
            val id = device?.id
            id != null && id == pair.second.device.id
        } ?: -1
        // super.submitList runs after the index is set, so binds caused by this update read the
        // new selectedIndex.
        super.submitList(list)
    }

    companion object {
        /**
         * These values are returned by getItemViewType and matched in both onCreateViewHolder and
         * onBindViewHolder.
         */
        private const val DEVICE_VIEW_TYPE = 0
        private const val ADDRESS_VIEW_TYPE = 1
    }
}
