/*
 * Supplies the rows of a RecyclerView that shows one connected device's settings: edit rows for
 * name, class and location, an equipment row, an unlabelled-device row, a parental-control summary
 * row, a device-group row and a pause-internet row. getItemViewType maps each item's action id
 * (or, in one rule, its text) to one of six view-type constants. onCreateViewHolder inflates the
 * matching layout and wraps the required child views in a binding inside a ConnectedDevicesHolder.
 * onBindViewHolder then fills that binding from the item and from device state held in the
 * adapter's public fields, which callers set before rows bind. Many texts, colours and Resources
 * lookups go through methods resolved by name at run time on the row context, and each row's
 * enabled or greyed look follows the item's statusFlag.
 */
package app.devices

import androidx.core.view.ViewCompat
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.t_2
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.awareness.FragmentActionClickListener
import app.binding.ActivityBubbleViewBinding
import app.binding.EditViewHolder
import app.binding.common.EquipmentItemBinding
import app.binding.ItemRowBinding
import app.binding2.DispatchClickListener
import app.cache.NetworkDeviceTypes
import app.dashboard.util.CommonUtils as EnumDeserializers
import app.devicedetails.DeviceDetailsClickListener
import app.parentalcontrol.EQTemplateActionWithEnableDisableState
import app.registration.PauseInternetClickListener
import app.binding.AdapterDeviceGroupListItemBinding as UnlabelledRowBinding
import app.session2.SessionManager
import bootstrap.BuildSeed
import app.reflect.CharCursor
import bootstrap.CipherTable
import bootstrap.ClassSeed
import app.reflect.CodecStep
import bootstrap.IndexSeed
import bootstrap.KeyDecoder
import bootstrap.LabelDecoder
import bootstrap.MaskSeed
import bootstrap.MixedDecoder
import bootstrap.OffsetSeed
import bootstrap.PairDecoder
import bootstrap.ResourceDecoder
import bootstrap.SaltSeed
import bootstrap.ShiftDecoder
import bootstrap.ShiftSeed
import bootstrap.ShortDecoder
import bootstrap.TableSeed
import bootstrap.ValueDecoder
import bootstrap.XorDecoder
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.EquipmentInfo
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.ConfigUtil
import com.pelvatix.homeapp.common.utils.EquipmentListBuilder
import com.pelvatix.homeapp.common.utils.PrimaryButton
import com.pelvatix.homeapp.networkmanagament.devices.fragment.ConnectedDevicesDetailsFragment
import com.pelvatix.homeapp.parentalcontrols.DeviceGroupImageView
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import androidx.recyclerview.widget.RecyclerView.ViewHolder as w1_2
import androidx.recyclerview.widget.RecyclerView.Adapter as y0_2
import android.view.ViewGroup

/**
 * Takes the details fragment as its only constructor argument. The fragment is kept in listener
 * and handed to each click listener built during binding, so row taps reach it. Rows are typed as
 * the RecyclerView base ViewHolder, but every holder this adapter creates is a
 * ConnectedDevicesHolder.
 */
class ConnectedDevicesAdapter(
    connectedDevicesClickListener: ConnectedDevicesDetailsFragment
) : y0_2<w1_2>(){

    /**
     * View-type codes returned by getItemViewType and switched on by onCreateViewHolder; each one
     * selects a layout and a binding class. onBindViewHolder does not use these numbers but
     * switches on the holder's own viewType. A new row kind therefore needs a constant, a
     * getItemViewType rule, an inflate branch and a bind branch.
     */
    private val UNLABELLED_DEVICES = 2
    private val TEMPLATE_EDIT = 3
    private val EDIT_EQUIPMENT = 4
    private val EDIT_DESC = 5
    private val PAUSE_ACTION = 9
    private val ADD_LABELS = 10


    /**
     * Backing rows, read by index in getItemViewType and onBindViewHolder and counted by
     * getItemCount. Assigning a new list does not redraw anything by itself; RecyclerView picks up
     * changes only through the adapter's notify calls.
     */
    var items: List<EQTemplateActionWithEnableDisableState> = emptyList()
    /**
     * Read by the equipment row. When it is an EquipmentInfo.Extender, its deviceDetails supply
     * the model and the location. It is also handed to EquipmentListBuilder for the display name
     * and the icon name.
     */
    var equipmentInfo: EquipmentInfo? = null
    /**
     * Group drawn as an image on the device-group row when device groups are enabled; a null or
     * blank value leaves the image view untouched.
     */
    var groupName: String? = null
    /**
     * Owner for the device-group row. When it is non-null and groups are enabled, the row shows it
     * capitalised and dispatches taps. When it is null, the row shows the unassigned text instead.
     */
    var ownerName: String? = null
    /**
     * Passed together with groupName to DeviceGroupImageView.loadImage; it may be null there.
     */
    var deviceName: String? = null
    var label: String? = null
    /**
     * Status handed to CommonUtils.setStatusLabel for the group row's badge, and only while the
     * item's statusFlag is set.
     */
    var statusText: String? = null
    /**
     * Device data behind most rows: name, class and location for the edit rows, the
     * parental-control summary for the summary row, and blocked for the pause row. Every read goes
     * through ?., so a null value leads to placeholder texts or to the unpaused state.
     */
    var deviceDetails: DeviceDetails? = null
    /**
     * Written but not read in this adapter. The pause row's bind sets it to true when
     * deviceDetails.blocked is true and to false otherwise, so it reflects the last pause row
     * bound. The adapter is passed to PauseInternetClickListener.
     */
    var internetPaused: Boolean = false
    /**
     * Fragment that receives row taps; assigned once in init and shared by every click listener
     * this adapter creates.
     */
    val listener: ConnectedDevicesDetailsFragment

    init {
        this.listener = connectedDevicesClickListener
    }



    /**
     * Fills a recycled row. The branch is chosen by the holder's viewType, and each branch casts
     * the holder's binding to the class it expects, so a mismatched binding throws
     * ClassCastException. Several texts and colours come from reflective calls. A failed class or
     * method lookup ends the bind with an exception, and InvocationTargetException is unwrapped so
     * the called method's own exception reaches the caller.
     */
    override fun onBindViewHolder(holder: w1_2, position: Int) {
        // Every holder that onCreateViewHolder returns is a ConnectedDevicesHolder, so this cast
        // holds for holders created by this adapter.
        val viewHolder = holder as ConnectedDevicesHolder
        val item = items[position]
        val context = viewHolder.itemView.context
        val itemHolder = viewHolder as ConnectedDevicesHolder
        // Heading text for the edit row. Only the branches of case 0 assign it, so other cases see
        // its initial value; the equipment row uses that value as a fallback name.
        var value = ""
        // Device state is read through the holder's parentAdapter rather than through this, and
        // the click listeners receive that same reference.
        val adapter = itemHolder.parentAdapter
        val binding = itemHolder.binding
        // Each holder kind binds its own layout.
        when (itemHolder.viewType) {
            // Edit row, where the action id picks which device attribute becomes the heading. The
            // name row shows the name with accessibility text. The class row shows the class or a
            // fallback text, with empty accessibility text. The location row shows the location or
            // a fallback, with accessibility text. Any other id leaves value unchanged and the
            // accessibility text empty.
            0 -> {
                val actionId = item.action.id
                // Reference id for the name row, produced from a pair of seed-derived 16-bit keys.
                // The comparison below ignores case, so an id that differs only in letter case
                // still matches.
                val firstKey = MixedDecoder.decodeMixed(
                    "",
                    (IndexSeed.value() xor 0xffff931f.toInt()).toShort(),
                    (IndexSeed.value() xor 0xffffae17.toInt()).toShort()
                )
                val matchesFirst = actionId.equals(firstKey, ignoreCase = true)
                // Trailing part of the accessibility text, shared by the name row and the location
                // row.
                val suffix = LabelDecoder.decode("", (ClassSeed.value() xor 0xe27).toShort())
                val action = item.action
                val accessibilityText: String
                if (matchesFirst) {
                    val details = adapter.deviceDetails
                    // CommonUtils.getName chooses the display name from the name, product name and
                    // class; missing details pass nulls through.
                    value = CommonUtils.getName(details?.name, details?.productName, details?.deviceClass)
                    // The heading keeps at most 31 characters. A 40-character name becomes its
                    // first 31 characters (indices 0..30), while a name of 31 characters or fewer
                    // stays whole.
                    if (value.length > 31) {
                        value = value.substring(0, 31)
                    }
                    // Accessibility description for the edit control, built from the row's key,
                    // the shown value and the shared suffix; it is attached further down with
                    // setAccessibilityDelegate.
                    accessibilityText = x0_2.f(firstKey, value, suffix)
                } else if (action.id.equals(
                        KeyDecoder.decode(
                            "",
                            (MaskSeed.value() xor 0x64a5).toShort(),
                            (MaskSeed.value() xor 0x75e4).toShort()
                        ), ignoreCase = true
                    )
                ) {
                    // This branch casts the binding early because it passes the edit control to
                    // ea_2.z before the shared code at the end of the case runs.
                    val editView = (binding as EditViewHolder).editTextview
                    ea_2.z(editView)
                    val deviceClass = adapter.deviceDetails?.deviceClass
                    // A null, empty or whitespace-only class counts as absent and takes the
                    // fallback text.
                    if (deviceClass != null && !deviceClass.isBlank()) {
                        value = adapter.deviceDetails?.deviceClass.toString()
                    } else {
                        val result = run {
                            // Resolves a class, and a method on it that takes one Int, by name at
                            // run time. It then calls that method on the row context with
                            // R.string.na, and the returned value becomes the heading.
                            val method = Class.forName(
                                MixedDecoder.decode(
                                    "",
                                    (ClassSeed.value() xor 0x53b0).toShort(),
                                    (ClassSeed.value() xor 0x6710).toShort()
                                )
                            ).getMethod(
                                ShortDecoder.decode("", (OffsetSeed.value() xor 0xffffedd2.toInt()).toShort()),
                                Int::class.javaPrimitiveType
                            )
                            try {
                                // Setting isAccessible lifts Java access checks, so the call also
                                // reaches a method that is not public.
                                method.isAccessible = true
                                method.invoke(context, R.string.na)
                            } catch (ex: InvocationTargetException) {
                                // Reflection wraps whatever the called method throws. Rethrowing
                                // the cause surfaces the original exception; if the cause were
                                // null, !! would throw NullPointerException instead.
                                throw ex.cause!!
                            }
                        }
                        // This cast is to non-null String, so a null result from the call throws
                        // here instead of reaching the view.
                        value = result as String
                    }
                    // The class row sets no accessibility description.
                    accessibilityText = ""
                } else {
                    val otherId = action.id
                    // Reference id for the location row; like the other ids, it is compared
                    // ignoring case.
                    val secondKey = ShiftDecoder.decode("", (IndexSeed.value() xor 0xffffd3bb.toInt()).toShort())
                    if (otherId.equals(secondKey, ignoreCase = true)) {
                        val result = run {
                            val method = Class.forName(
                                CipherTable.decode("", (ShiftSeed.value() xor 0x615e).toShort())
                            ).getMethod(
                                PairDecoder.decode(
                                    "",
                                    (SaltSeed.value() xor 0x1bfc).toShort(),
                                    (SaltSeed.value() xor 0x2ca6).toShort()
                                ),
                                Int::class.javaPrimitiveType
                            )
                            try {
                                method.isAccessible = true
                                // Fallback text for a device with no location. It is fetched first
                                // and replaced below only when a real location exists.
                                method.invoke(context, R.string.unspecified_text)
                            } catch (ex: InvocationTargetException) {
                                throw ex.cause!!
                            }
                        }
                        value = result as String
                        val location = adapter.deviceDetails?.locationName
                        // Only a non-blank location replaces the fallback, so a location of "   "
                        // keeps the unspecified text.
                        if (location != null && !location.isBlank()) {
                            value = adapter.deviceDetails?.locationName.toString()
                        }
                        // The location row gets accessibility text built from its own key, the
                        // shown value and the shared suffix.
                        accessibilityText = x0_2.f(secondKey, value, suffix)
                    } else {
                        // Unmatched ids get empty accessibility text, and the heading keeps
                        // value's initial contents.
                        accessibilityText = ""
                    }
                }
                // Shared tail for every edit row. Pretext, heading, accessibility delegate and
                // click listener are all set on each bind, so a recycled row never keeps the
                // previous item's values.
                val editBinding = binding as EditViewHolder
                editBinding.preTextview.text = action.pretext
                editBinding.headingText.text = value
                val editView: View = editBinding.editTextview
                ViewCompat.setAccessibilityDelegate(editView, t_2(false, accessibilityText, null))
                // Taps on the edit control go to DeviceActionClickListener with the adapter, the
                // fragment and this item, in that argument order.
                editView.setOnClickListener(
                    DeviceActionClickListener(
                        adapter,
                        listener,
                        item
                    )
                )
            }
            // Equipment row: heading from pretext, a description built from type and name, a
            // location line for extenders only, an icon, and colours that follow statusFlag.
            1 -> {
                val equipmentBinding = binding as EquipmentItemBinding
                equipmentBinding.headingText.text = item.action.pretext
                val info = adapter.equipmentInfo
                // Where the model comes from depends on the equipment kind. An Extender supplies
                // its own deviceModel. Anything else, including null, falls back to the session's
                // selected device: first its type name, then its status, then an empty string.
                val deviceType = if (info is EquipmentInfo.Extender) {
                    info.deviceDetails.deviceModel
                } else {
                    val device = EnumDeserializers.getBootUp(SessionManager)?.selectedDevice
                    device?.deviceType?.typeName ?: device?.status ?: ""
                }
                // The model string is looked up in NetworkDeviceTypes. An unknown model yields no
                // type, and the type part of the description is then empty.
                val type = NetworkDeviceTypes.findByName(deviceType)
                val typeLabel = type?.displayName
                val typeText = typeLabel ?: ""
                val equipmentName = EquipmentListBuilder.getEquipmentName(adapter.equipmentInfo)
                // When EquipmentListBuilder gives no name, value is used. Case 0 never runs on
                // this path, so value still holds its initial contents.
                val nameText = equipmentName ?: value
                // The description is the type, a fixed separator, the name and a fixed trailing
                // text, joined in that order.
                val description = typeText +
                        LabelDecoder.unmask("", (MaskSeed.value() xor 0x485c).toShort()) +
                        nameText +
                        KeyDecoder.decode(
                            "",
                            (ShiftSeed.value() xor 0xbfb).toShort(),
                            (ShiftSeed.value() xor 0x1167).toShort()
                        )
                val descriptionText = equipmentBinding.descriptionText
                descriptionText.text = description
                val current = adapter.equipmentInfo
                val locationText = equipmentBinding.locationText
                // Only extenders show a location. For other equipment, the location view is passed
                // to ea_2.z.
                if (current is EquipmentInfo.Extender) {
                    val location = current.deviceDetails.locationName
                    // The placeholder is used only for a location that is non-null and exactly
                    // zero characters long. A null location goes to the else branch and sets null
                    // text; a whitespace-only location is shown as it is.
                    if (location != null && location.length == 0) {
                        val result = run {
                            val method = Class.forName(
                                run {
                                    // toShort keeps the low 16 bits of the xor, and toInt
                                    // sign-extends them, so key lies in -32768..32767. For
                                    // example, a xor result of 0x18000 becomes 0x8000 as a Short
                                    // and then -32768.
                                    val key = (ShiftSeed.value() xor 0x13d4).toShort().toInt()
                                    // Builds the class name one character at a time. CodecStep
                                    // maps each character to a number, the number is shifted, and
                                    // encode maps it back. The array is sized to the source text
                                    // so each character has a slot, and String(codes, 0, n) keeps
                                    // exactly the n codes written.
                                    val codes = IntArray("".length)
                                    val cursor = CharCursor("")
                                    var n = 0
                                    while (cursor.hasNext()) {
                                        val ch = cursor.next()
                                        val step = CodecStep.of(ch)
                                        val code = step.decode(ch)
                                        // Kotlin's infix xor binds looser than +, so this is the
                                        // table entry xor (key + key + n), plus the character's
                                        // code. The index n % size wraps around: with a 4-entry
                                        // table, n = 5 reads entry 1.
                                        codes[n] = step.encode(
                                            (CipherTable.key[n % CipherTable.key.size] xor key + key + n) + code
                                        )
                                        n++
                                    }
                                    String(codes, 0, n)
                                }
                            ).getMethod(
                                ShiftDecoder.decode("", (IndexSeed.value() xor 0xffffb943.toInt()).toShort()),
                                Int::class.javaPrimitiveType
                            )
                            try {
                                method.isAccessible = true
                                method.invoke(context, R.string.unspecified_text)
                            } catch (ex: InvocationTargetException) {
                                throw ex.cause!!
                            }
                        }
                        // This cast allows null, so a null result clears the location text instead
                        // of throwing.
                        locationText.text = result as String?
                    } else {
                        locationText.text = location
                    }
                } else {
                    ea_2.z(locationText)
                }
                val iconContext = equipmentBinding.rootLayout.context
                // toString on a null name yields "null", so the icon lookup always gets a string.
                // Lowercasing with Locale.ROOT gives the same result whatever the device locale
                // is.
                val iconName = EquipmentListBuilder.getEquipmentName(adapter.equipmentInfo).toString()
                    .lowercase(Locale.ROOT)
                // The icon is set only when a resource id is found; otherwise the image view keeps
                // what it showed before, including a recycled row's icon.
                val iconId = CommonUtils.getEquipmentIconId(iconContext, iconName)
                if (iconId != null) {
                    equipmentBinding.equipmentIcon.setImageResource(iconId.toInt())
                }
                // This DeviceActionClickListener takes the item first, unlike the edit row, whose
                // argument order starts with the adapter.
                val clickListener = DeviceActionClickListener(
                    item,
                    adapter,
                    listener
                )
                equipmentBinding.container.setOnClickListener(clickListener)
                val arrowIcon = equipmentBinding.arrowIcon
                val headingText = equipmentBinding.headingText
                // statusFlag selects enabled or greyed styling for the heading, the description
                // and the arrow.
                if (item.statusFlag) {
                    // Gets Resources from the row context through a no-argument method looked up
                    // by class and method name; the heading colour is then read from it.
                    val headingResources = run {
                        val method = Class.forName(
                            run {
                                val key = (BuildSeed.value() xor 0x3011).toShort().toInt()
                                val mix = (BuildSeed.value() xor 0x5c88).toShort().toInt()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var n = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val step = CodecStep.of(ch)
                                    // Each code is offset by key, its position n and mix before
                                    // being encoded back.
                                    codes[n] = step.encode(key + n + step.decode(ch) + mix)
                                    n++
                                }
                                String(codes, 0, n)
                            }
                        ).getMethod(
                            ValueDecoder.decode(
                                "",
                                (ClassSeed.value() xor 0x7cc3).toShort(),
                                (ClassSeed.value() xor 0x5f6f).toShort()
                            )
                        )
                        try {
                            method.isAccessible = true
                            method.invoke(context)
                        } catch (ex: InvocationTargetException) {
                            throw ex.cause!!
                        }
                    } as Resources
                    headingText.setTextColor(headingResources.getColor(R.color.cool_gray_7))
                    val descriptionResources = run {
                        val method = Class.forName(
                            run {
                                val key = (OffsetSeed.value() xor 0xfffff8c3.toInt()).toShort().toInt()
                                val mix = (OffsetSeed.value() xor 0xffffbb23.toInt()).toShort().toInt()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var n = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val step = CodecStep.of(ch)
                                    // xor binds looser than * and +, so this subtracts the table
                                    // entry xor (n * mix + key) from the character's code.
                                    codes[n] = step.encode(
                                        step.decode(ch) - (CipherTable.key[n % CipherTable.key.size] xor n * mix + key)
                                    )
                                    n++
                                }
                                String(codes, 0, n)
                            }
                        ).getMethod(
                            ResourceDecoder.decode("", (ClassSeed.value() xor 0xaa4).toShort())
                        )
                        try {
                            method.isAccessible = true
                            method.invoke(context)
                        } catch (ex: InvocationTargetException) {
                            throw ex.cause!!
                        }
                    } as Resources
                    // Enabled styling shows the description in vzTextColor and uses the forward
                    // arrow.
                    descriptionText.setTextColor(descriptionResources.getColor(R.color.vzTextColor))
                    arrowIcon.setImageResource(R.drawable.icon_forward)
                } else {
                    // Disabled styling mirrors the enabled branch, but uses cool_gray_3 for both
                    // texts and the disabled arrow drawable.
                    val headingResources = run {
                        val method = Class.forName(
                            run {
                                val key = (IndexSeed.value() xor 0xffff93e3.toInt()).toShort().toInt()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var n = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val step = CodecStep.of(ch)
                                    // Subtracts 2 * key + n from each code. For example, with key
                                    // 3, position 0 loses 6 and position 1 loses 7.
                                    codes[n] = step.encode(step.decode(ch) - (key + key + n))
                                    n++
                                }
                                String(codes, 0, n)
                            }
                        ).getMethod(
                            ResourceDecoder.decodePair(
                                "",
                                (SaltSeed.value() xor 0x4fe1).toShort(),
                                (SaltSeed.value() xor 0x7f9f).toShort()
                            )
                        )
                        try {
                            method.isAccessible = true
                            method.invoke(context)
                        } catch (ex: InvocationTargetException) {
                            throw ex.cause!!
                        }
                    } as Resources
                    headingText.setTextColor(headingResources.getColor(R.color.cool_gray_3))
                    val descriptionResources = run {
                        val method = Class.forName(
                            ResourceDecoder.unmask("", (BuildSeed.value() xor 0x32ba).toShort())
                        ).getMethod(
                            run {
                                val key = (TableSeed.value() xor 0x53e4).toShort().toInt()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var n = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val step = CodecStep.of(ch)
                                    // Subtracts 3 * key + n from each code; with key 2 and n 4,
                                    // the code drops by 10.
                                    codes[n] = step.encode(step.decode(ch) - (key + key + key + n))
                                    n++
                                }
                                String(codes, 0, n)
                            }
                        )
                        try {
                            method.isAccessible = true
                            method.invoke(context)
                        } catch (ex: InvocationTargetException) {
                            throw ex.cause!!
                        }
                    } as Resources
                    descriptionText.setTextColor(descriptionResources.getColor(R.color.cool_gray_3))
                    // The disabled arrow drawable marks the row as inactive.
                    arrowIcon.setImageResource(R.drawable.icon_forward_disabled)
                }
            }
            // Unlabelled device row. It shows the action text, or a substitute when that text
            // equals a reference placeholder, and it opens device details on tap.
            2 -> {
                val text = item.action.text
                // Placeholder built from the table, key and mix. It is compared to the action text
                // with ==, so the match is exact and case-sensitive, unlike the id checks
                // elsewhere.
                val placeholder = run {
                    val key = (TableSeed.value() xor 0x130b).toShort().toInt()
                    val mix = (TableSeed.value() xor 0x5ae8).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var n = 0
                    while (cursor.hasNext()) {
                        val ch = cursor.next()
                        val step = CodecStep.of(ch)
                        val code = step.decode(ch)
                        // Parsed as the table entry xor (2 * key + n * mix), then added to the
                        // character's code.
                        codes[n] = step.encode(
                            (CipherTable.key[n % CipherTable.key.size] xor key + key + n * mix) + code
                        )
                        n++
                    }
                    String(codes, 0, n)
                }
                if (text == placeholder) {
                    ((binding as UnlabelledRowBinding).deviceName as TextView).text =
                        ResourceDecoder.unmask("", (OffsetSeed.value() xor 0xffffe0e2.toInt()).toShort())
                } else {
                    ((binding as UnlabelledRowBinding).deviceName as TextView).text = item.action.text
                }
                val rowBinding = binding as UnlabelledRowBinding
                val container: View = rowBinding.container as ConstraintLayout
                val rowAdapter = itemHolder.parentAdapter
                // The listener captures the adapter position at bind time, together with the
                // holder and the adapter.
                container.setOnClickListener(
                    DeviceDetailsClickListener(
                        item,
                        listener,
                        position,
                        itemHolder,
                        rowAdapter
                    )
                )
                val arrowIcon = rowBinding.rightArrow
                val textView = rowBinding.deviceName
                // statusFlag chooses vzTextColor with the forward arrow, or cool_gray_3 with the
                // disabled arrow.
                if (item.statusFlag) {
                    val view = textView as TextView
                    val resources = run {
                        // Resources comes from a no-argument method on the context, resolved
                        // through class and method names built at run time.
                        val method = Class.forName(
                            CipherTable.unmask("", (OffsetSeed.value() xor 0xffffc233.toInt()).toShort())
                        ).getMethod(
                            run {
                                val key = (ShiftSeed.value() xor 0x4404).toShort().toInt()
                                val mix = (ShiftSeed.value() xor 0x30f).toShort().toInt()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var n = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val step = CodecStep.of(ch)
                                    // Evaluated left to right as key + n + code - mix.
                                    codes[n] = step.encode(key + n + step.decode(ch) - mix)
                                    n++
                                }
                                String(codes, 0, n)
                            }
                        )
                        try {
                            method.isAccessible = true
                            method.invoke(context)
                        } catch (ex: InvocationTargetException) {
                            throw ex.cause!!
                        }
                    } as Resources
                    view.setTextColor(resources.getColor(R.color.vzTextColor))
                    (arrowIcon as ImageView).setImageResource(R.drawable.icon_forward)
                } else {
                    val view = textView as TextView
                    val resources = run {
                        val method = Class.forName(
                            run {
                                val key = (BuildSeed.value() xor 0x759b).toShort().toInt()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var n = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val step = CodecStep.of(ch)
                                    // The parentheses group key xor n before the code is added;
                                    // without them, + would bind first.
                                    codes[n] = step.encode((key xor n) + step.decode(ch))
                                    n++
                                }
                                String(codes, 0, n)
                            }
                        ).getMethod(
                            run {
                                val key = (MaskSeed.value() xor 0x1dcf).toShort().toInt()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var n = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val step = CodecStep.of(ch)
                                    // Opposite shape to the class-name step: subtracts key xor n
                                    // from each code.
                                    codes[n] = step.encode(step.decode(ch) - (key xor n))
                                    n++
                                }
                                String(codes, 0, n)
                            }
                        )
                        try {
                            method.isAccessible = true
                            method.invoke(context)
                        } catch (ex: InvocationTargetException) {
                            throw ex.cause!!
                        }
                    } as Resources
                    view.setTextColor(resources.getColor(R.color.cool_gray_3))
                    (arrowIcon as ImageView).setImageResource(R.drawable.icon_forward_disabled)
                }
            }
            // Summary row. The subtitle comes from pretext. For the summary action, the title
            // shows the parental-control summary or a placeholder. Colours and the arrow follow
            // statusFlag.
            3 -> {
                val rowBinding = binding as ItemRowBinding
                rowBinding.subtitle.text = item.action.pretext
                val actionId = item.action.id
                // Reference id built from key and mix; it is matched against the action id
                // ignoring case.
                val scheduleKey = run {
                    val key = (IndexSeed.value() xor 0xffffe930.toInt()).toShort().toInt()
                    val mix = (IndexSeed.value() xor 0xffff9cad.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var n = 0
                    while (cursor.hasNext()) {
                        val ch = cursor.next()
                        val step = CodecStep.of(ch)
                        // Each code loses key + n and then mix.
                        codes[n] = step.encode(step.decode(ch) - (key + n) - mix)
                        n++
                    }
                    String(codes, 0, n)
                }
                val isSchedule = actionId.equals(scheduleKey, ignoreCase = true)
                val titleView = rowBinding.title
                if (isSchedule) {
                    // summarize is called again for the assignment, so the shown text comes from a
                    // second call. A null parentalControl or an empty summary takes the
                    // placeholder path.
                    val summary = adapter.deviceDetails?.parentalControl?.summarize()
                    if (summary != null && summary.length != 0) {
                        titleView.text = adapter.deviceDetails?.parentalControl?.summarize()
                    } else {
                        // Placeholder title. Its colour comes from a one-Int-argument method
                        // called reflectively on the context with R.color.cool_gray_3. The result
                        // is cast to Int, so a null return throws.
                        titleView.setText(R.string.unspecified_text)
                        val result = run {
                            val method = Class.forName(
                                MixedDecoder.decode(
                                    "",
                                    (BuildSeed.value() xor 0x7a32).toShort(),
                                    (BuildSeed.value() xor 0x618d).toShort()
                                )
                            ).getMethod(
                                ShortDecoder.decode("", (TableSeed.value() xor 0x415e).toShort()),
                                Int::class.javaPrimitiveType
                            )
                            try {
                                method.isAccessible = true
                                method.invoke(context, R.color.cool_gray_3)
                            } catch (ex: InvocationTargetException) {
                                throw ex.cause!!
                            }
                        }
                        titleView.setTextColor(result as Int)
                    }
                }
                val subtitleView = rowBinding.subtitle
                val arrowIconView = rowBinding.icon
                // statusFlag chooses the title colour, the arrow drawable and the subtitle colour.
                if (item.statusFlag) {
                    val titleResources = run {
                        val method = Class.forName(
                            ShiftDecoder.decode("", (OffsetSeed.value() xor 0xffffc0ac.toInt()).toShort())
                        ).getMethod(
                            run {
                                val key = (BuildSeed.value() xor 0x4cf4).toShort().toInt()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var n = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val step = CodecStep.of(ch)
                                    // Subtracts key + n from each code to form the method name.
                                    codes[n] = step.encode(step.decode(ch) - (key + n))
                                    n++
                                }
                                String(codes, 0, n)
                            }
                        )
                        try {
                            method.isAccessible = true
                            method.invoke(context)
                        } catch (ex: InvocationTargetException) {
                            throw ex.cause!!
                        }
                    } as Resources
                    titleView.setTextColor(titleResources.getColor(R.color.vzTextColor))
                    arrowIconView.setImageResource(R.drawable.icon_forward)
                    val subtitleResources = run {
                        val method = Class.forName(
                            run {
                                val key = (OffsetSeed.value() xor 0xffff852c.toInt()).toShort().toInt()
                                val mix = (OffsetSeed.value() xor 0xffffa677.toInt()).toShort().toInt()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var n = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val step = CodecStep.of(ch)
                                    // Each code loses key + n and gains mix.
                                    codes[n] = step.encode(step.decode(ch) - (key + n) + mix)
                                    n++
                                }
                                String(codes, 0, n)
                            }
                        ).getMethod(
                            XorDecoder.decode(
                                "",
                                (ShiftSeed.value() xor 0x1ac5).toShort(),
                                (ShiftSeed.value() xor 0x139b).toShort()
                            )
                        )
                        try {
                            method.isAccessible = true
                            method.invoke(context)
                        } catch (ex: InvocationTargetException) {
                            throw ex.cause!!
                        }
                    } as Resources
                    // In the enabled state the subtitle uses cool_gray_7, while the title uses
                    // vzTextColor.
                    subtitleView.setTextColor(subtitleResources.getColor(R.color.cool_gray_7))
                } else {
                    // Disabled styling: title and subtitle are both cool_gray_3, with the disabled
                    // arrow.
                    val titleResources = run {
                        val method = Class.forName(
                            ValueDecoder.decode(
                                "",
                                (IndexSeed.value() xor 0xffff87a5.toInt()).toShort(),
                                (IndexSeed.value() xor 0xffffd92d.toInt()).toShort()
                            )
                        ).getMethod(
                            PairDecoder.decodeAlternate(
                                "",
                                (ShiftSeed.value() xor 0x676c).toShort(),
                                (ShiftSeed.value() xor 0x10dd).toShort()
                            )
                        )
                        try {
                            method.isAccessible = true
                            method.invoke(context)
                        } catch (ex: InvocationTargetException) {
                            throw ex.cause!!
                        }
                    } as Resources
                    titleView.setTextColor(titleResources.getColor(R.color.cool_gray_3))
                    arrowIconView.setImageResource(R.drawable.icon_forward_disabled)
                    val subtitleResources = run {
                        val method = Class.forName(
                            ResourceDecoder.decode("", (BuildSeed.value() xor 0x6da).toShort())
                        ).getMethod(
                            CipherTable.reveal("", (OffsetSeed.value() xor 0xfffff9ec.toInt()).toShort())
                        )
                        try {
                            method.isAccessible = true
                            method.invoke(context)
                        } catch (ex: InvocationTargetException) {
                            throw ex.cause!!
                        }
                    } as Resources
                    subtitleView.setTextColor(subtitleResources.getColor(R.color.cool_gray_3))
                }
            }
            // Device-group row, handled in four steps: who the device is assigned to, whether the
            // row responds to taps, the styling from statusFlag, and finally the group image.
            4 -> {
                // With groups disabled, the row shows the unassigned text, drops its click
                // listener and dims the name and the ripple image to 30% opacity.
                val groupsEnabled = ConfigUtil.isDeviceGroupsEnabled()
                if (groupsEnabled) {
                    val owner = adapter.ownerName
                    // When there is an owner, the name view and the badge both show the owner
                    // capitalised, and taps dispatch with code 9.
                    if (owner != null) {
                        val groupBinding = binding as ActivityBubbleViewBinding
                        val nameText = groupBinding.outlineInvisibleView as TextView
                        nameText.text = CommonUtils.capitalizeFirstChar(owner)
                        val badgeView = groupBinding.roomNameActivityLevelText as TextView
                        val currentOwner = adapter.ownerName
                        // ownerName is a mutable nullable property, so it is read and null-checked
                        // again before capitalising.
                        badgeView.text = if (currentOwner != null) CommonUtils.capitalizeFirstChar(currentOwner) else null
                        ea_2.T(badgeView)
                        // DispatchClickListener receives code 9, the fragment and the adapter.
                        groupBinding.root.setOnClickListener(
                            DispatchClickListener(9, listener, adapter)
                        )
                    } else {
                        // With no owner, the badge is passed to ea_2.C and the name shows the
                        // unassigned text. Taps go to FragmentActionClickListener with code 9 and
                        // no adapter.
                        val groupBinding = binding as ActivityBubbleViewBinding
                        val badgeView = groupBinding.roomNameActivityLevelText as TextView
                        ea_2.C(badgeView)
                        val nameText = groupBinding.outlineInvisibleView as TextView
                        val result = run {
                            val method = Class.forName(
                                KeyDecoder.decode(
                                    "",
                                    (ShiftSeed.value() xor 0x7932).toShort(),
                                    (ShiftSeed.value() xor 0x31f6).toShort()
                                )
                            ).getMethod(
                                MixedDecoder.decode(
                                    "",
                                    (TableSeed.value() xor 0x3242).toShort(),
                                    (TableSeed.value() xor 0x7f8f).toShort()
                                ),
                                Int::class.javaPrimitiveType
                            )
                            try {
                                method.isAccessible = true
                                method.invoke(context, R.string.unassigned)
                            } catch (ex: InvocationTargetException) {
                                throw ex.cause!!
                            }
                        }
                        // The nullable cast lets a null result clear the name text.
                        nameText.text = result as String?
                        groupBinding.root.setOnClickListener(
                            FragmentActionClickListener(9, listener)
                        )
                    }
                } else {
                    val groupBinding = binding as ActivityBubbleViewBinding
                    val badgeView = groupBinding.roomNameActivityLevelText as TextView
                    ea_2.C(badgeView)
                    val nameText = groupBinding.outlineInvisibleView as TextView
                    val result = run {
                        val method = Class.forName(
                            run {
                                val key = (ShiftSeed.value() xor 0x37d1).toShort().toInt()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var n = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val step = CodecStep.of(ch)
                                    val code = step.decode(ch)
                                    codes[n] = step.encode(
                                        (CipherTable.key[n % CipherTable.key.size] xor key + key + n) + code
                                    )
                                    n++
                                }
                                String(codes, 0, n)
                            }
                        ).getMethod(
                            ShiftDecoder.decode("", (ClassSeed.value() xor 0x70b1).toShort()),
                            Int::class.javaPrimitiveType
                        )
                        try {
                            method.isAccessible = true
                            method.invoke(context, R.string.unassigned)
                        } catch (ex: InvocationTargetException) {
                            throw ex.cause!!
                        }
                    }
                    nameText.text = result as String?
                    groupBinding.root.setOnClickListener(null)
                    // Dims the name, and on the next line the ripple image, to 30% opacity. The
                    // group image step at the end is skipped because groups are disabled.
                    nameText.alpha = (0.3f)
                    (groupBinding.rippleBackground as ImageView).alpha = (0.3f)
                }
                // The styling below applies whether or not groups are enabled.
                val groupBinding = binding as ActivityBubbleViewBinding
                // statusFlag sets colours, the arrow and clickability. It runs after the click
                // listener is attached, and setOnClickListener itself makes a view clickable, so
                // the isClickable value set here is the final one.
                if (item.statusFlag) {
                    val headingText = groupBinding.roomNameText as TextView
                    val headingResources = run {
                        val method = Class.forName(
                            run {
                                val key = (SaltSeed.value() xor 0x471).toShort().toInt()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var n = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val step = CodecStep.of(ch)
                                    codes[n] = step.encode(step.decode(ch) - (key + n))
                                    n++
                                }
                                String(codes, 0, n)
                            }
                        ).getMethod(
                            PairDecoder.decode(
                                "",
                                (SaltSeed.value() xor 0x6f48).toShort(),
                                (SaltSeed.value() xor 0x3ba6).toShort()
                            )
                        )
                        try {
                            method.isAccessible = true
                            method.invoke(context)
                        } catch (ex: InvocationTargetException) {
                            throw ex.cause!!
                        }
                    } as Resources
                    // In the enabled state the heading uses wifi_networks_light_grey, and the name
                    // below uses black.
                    headingText.setTextColor(headingResources.getColor(R.color.wifi_networks_light_grey))
                    val nameText = groupBinding.outlineInvisibleView as TextView
                    val nameResources = run {
                        val method = Class.forName(
                            run {
                                val key = (OffsetSeed.value() xor 0xffffc557.toInt()).toShort().toInt()
                                val mix = (OffsetSeed.value() xor 0xffffc22d.toInt()).toShort().toInt()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var n = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val step = CodecStep.of(ch)
                                    // Evaluated as key + n + code + mix.
                                    codes[n] = step.encode(key + n + step.decode(ch) + mix)
                                    n++
                                }
                                String(codes, 0, n)
                            }
                        ).getMethod(
                            run {
                                val key = (ClassSeed.value() xor 0xcdd).toShort().toInt()
                                val mix = (ClassSeed.value() xor 0x47f9).toShort().toInt()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var n = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val step = CodecStep.of(ch)
                                    // Parsed as code - ((n * mix) xor key), because * binds before
                                    // xor.
                                    codes[n] = step.encode(step.decode(ch) - (n * mix xor key))
                                    n++
                                }
                                String(codes, 0, n)
                            }
                        )
                        try {
                            method.isAccessible = true
                            method.invoke(context)
                        } catch (ex: InvocationTargetException) {
                            throw ex.cause!!
                        }
                    } as Resources
                    nameText.setTextColor(nameResources.getColor(R.color.black))
                    (groupBinding.rippleBackground as ImageView).setImageResource(R.drawable.icon_forward)
                    // Makes the row clickable again in case the disabled branch of an earlier bind
                    // turned clicks off on this recycled view.
                    groupBinding.root.isClickable = true
                    val badgeView = groupBinding.roomNameActivityLevelText as TextView
                    val status = adapter.statusText
                    val badgeContext = groupBinding.root.context
                    // The badge shows statusText through setStatusLabel, with 2 dp converted to
                    // pixels for the current screen density.
                    CommonUtils.setStatusLabel(badgeView, status, CommonUtils.dipToPx(2, badgeContext))
                } else {
                    val headingText = groupBinding.roomNameText as TextView
                    val headingResources = run {
                        val method = Class.forName(
                            run {
                                val key = (OffsetSeed.value() xor 0xffffff75.toInt()).toShort().toInt()
                                val mix = (OffsetSeed.value() xor 0xffffcd88.toInt()).toShort().toInt()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var n = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val step = CodecStep.of(ch)
                                    // Parsed as code - (table entry xor (n * mix + key)).
                                    codes[n] = step.encode(
                                        step.decode(ch) - (CipherTable.key[n % CipherTable.key.size] xor n * mix + key)
                                    )
                                    n++
                                }
                                String(codes, 0, n)
                            }
                        ).getMethod(
                            run {
                                val key = (IndexSeed.value() xor 0xffffc302.toInt()).toShort().toInt()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var n = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val step = CodecStep.of(ch)
                                    // Adds 2 * key + n to each code.
                                    codes[n] = step.encode(key + key + n + step.decode(ch))
                                    n++
                                }
                                String(codes, 0, n)
                            }
                        )
                        try {
                            method.isAccessible = true
                            method.invoke(context)
                        } catch (ex: InvocationTargetException) {
                            throw ex.cause!!
                        }
                    } as Resources
                    headingText.setTextColor(headingResources.getColor(R.color.cool_gray_3))
                    val nameText = groupBinding.outlineInvisibleView as TextView
                    val nameResources = run {
                        val method = Class.forName(
                            CipherTable.reveal("", (SaltSeed.value() xor 0x24c6).toShort())
                        ).getMethod(
                            ResourceDecoder.decodePair(
                                "",
                                (ClassSeed.value() xor 0x5cab).toShort(),
                                (ClassSeed.value() xor 0x29d7).toShort()
                            )
                        )
                        try {
                            method.isAccessible = true
                            method.invoke(context)
                        } catch (ex: InvocationTargetException) {
                            throw ex.cause!!
                        }
                    } as Resources
                    nameText.setTextColor(nameResources.getColor(R.color.cool_gray_3))
                    (groupBinding.rippleBackground as ImageView).setImageResource(R.drawable.icon_forward_disabled)
                    // Turns clicks off even when a listener is attached, so a greyed row ignores
                    // taps.
                    groupBinding.root.isClickable = (false)
                    val badgeView = groupBinding.roomNameActivityLevelText as TextView
                    val background = badgeView.background
                    // The badge background must be a GradientDrawable, or this cast throws; its
                    // fill is set to cool_gray_3 below.
                    val drawable = background as GradientDrawable
                    val colorContext = groupBinding.root.context
                    val backgroundColor = run {
                        val method = Class.forName(
                            CipherTable.unmask("", (BuildSeed.value() xor 0x7b65).toShort())
                        ).getMethod(
                            run {
                                val key = (MaskSeed.value() xor 0x317d).toShort().toInt()
                                val mix = (MaskSeed.value() xor 0x17b2).toShort().toInt()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var n = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val step = CodecStep.of(ch)
                                    codes[n] = step.encode(key + n + step.decode(ch) - mix)
                                    n++
                                }
                                String(codes, 0, n)
                            },
                            Int::class.javaPrimitiveType
                        )
                        try {
                            method.isAccessible = true
                            // Calls a one-Int-argument method on the root view's context with
                            // R.color.cool_gray_3; the result becomes the badge fill colour.
                            method.invoke(colorContext, R.color.cool_gray_3)
                        } catch (ex: InvocationTargetException) {
                            throw ex.cause!!
                        }
                    }
                    // This cast is to non-null Int, so a null result throws.
                    drawable.setColor(backgroundColor as Int)
                    val textColorContext = groupBinding.root.context
                    val textColor = run {
                        val method = Class.forName(
                            run {
                                val key = (ClassSeed.value() xor 0x78b).toShort().toInt()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var n = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val step = CodecStep.of(ch)
                                    codes[n] = step.encode((key xor n) + step.decode(ch))
                                    n++
                                }
                                String(codes, 0, n)
                            }
                        ).getMethod(
                            run {
                                val key = (MaskSeed.value() xor 0x48cb).toShort().toInt()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var n = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val step = CodecStep.of(ch)
                                    codes[n] = step.encode(step.decode(ch) - (key xor n))
                                    n++
                                }
                                String(codes, 0, n)
                            },
                            Int::class.javaPrimitiveType
                        )
                        try {
                            method.isAccessible = true
                            // Same lookup shape as above, this time with R.color.black, for the
                            // badge text colour.
                            method.invoke(textColorContext, R.color.black)
                        } catch (ex: InvocationTargetException) {
                            throw ex.cause!!
                        }
                    }
                    badgeView.setTextColor(textColor as Int)
                }
                // The group image appears only when groups are enabled and groupName is not blank.
                // The badge is then passed to ea_2.C, and the image loads from the group and
                // device names.
                if (ConfigUtil.isDeviceGroupsEnabled()) {
                    // This local shadows the adapter's groupName field. takeUnless turns a blank
                    // name into null, so a single check covers null, empty and whitespace.
                    val groupName = adapter.groupName?.takeUnless { it.isBlank() }
                    if (groupName != null) {
                        val groupImage = groupBinding.frameParentLayout as DeviceGroupImageView
                        ea_2.T(groupImage)
                        val badgeView = groupBinding.roomNameActivityLevelText as TextView
                        ea_2.C(badgeView)
                        (groupBinding.frameParentLayout as DeviceGroupImageView).loadImage(Pair(groupName, adapter.deviceName))
                    }
                }
            }
            else -> {
                // Pause row, used for any holder viewType other than 0 to 4. The button text and
                // internetPaused follow deviceDetails.blocked, the button is enabled only when
                // device groups are enabled, and colours follow statusFlag.
                val details = adapter.deviceDetails
                // Comparing with == true treats a null blocked like false, so missing details show
                // the unpaused text.
                if (details != null && details.blocked == true) {
                    // The cast requires roomNameActivityLevelText to be a PrimaryButton in this
                    // binding.
                    val pauseButton: TextView = (binding as ActivityBubbleViewBinding).roomNameActivityLevelText as PrimaryButton
                    pauseButton.text = run {
                        val key = (BuildSeed.value() xor 0x602a).toShort().toInt()
                        val mix = (BuildSeed.value() xor 0x5629).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var n = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val step = CodecStep.of(ch)
                            // Evaluated as key + n + code + mix.
                            codes[n] = step.encode(key + n + step.decode(ch) + mix)
                            n++
                        }
                        String(codes, 0, n)
                    }
                    // Records the paused state on the adapter, which the pause click listener
                    // receives.
                    adapter.internetPaused = true
                } else {
                    val pauseButton: TextView = (binding as ActivityBubbleViewBinding).roomNameActivityLevelText as PrimaryButton
                    pauseButton.text = run {
                        val key = (MaskSeed.value() xor 0x483e).toShort().toInt()
                        val mix = (MaskSeed.value() xor 0x4365).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var n = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val step = CodecStep.of(ch)
                            // Parsed as code - ((n * mix) xor key).
                            codes[n] = step.encode(step.decode(ch) - (n * mix xor key))
                            n++
                        }
                        String(codes, 0, n)
                    }
                    // Every other state, including missing details, is recorded as not paused.
                    adapter.internetPaused = false
                }
                // The heading shows the action's pretext.
                val pauseBinding = binding as ActivityBubbleViewBinding
                (pauseBinding.roomNameText as TextView).text = item.action.pretext
                val groupsEnabled = ConfigUtil.isDeviceGroupsEnabled()
                val disabledText = pauseBinding.innerCircle
                val badgeView = pauseBinding.roomNameActivityLevelText
                // With groups enabled, the disabled notice goes to ea_2.z and the button is
                // enabled with a PauseInternetClickListener. Otherwise the notice goes to ea_2.T,
                // and the button is disabled and dimmed.
                if (groupsEnabled) {
                    val view = disabledText as TextView
                    ea_2.z(view)
                    val button: View = badgeView as PrimaryButton
                    button.isEnabled = (true)
                    val pauseAdapter = itemHolder.parentAdapter
                    // The listener receives the item, the holder, the context, the adapter, the
                    // fragment and the value 1.
                    button.setOnClickListener(
                        PauseInternetClickListener(item, itemHolder, context, pauseAdapter, listener, 1)
                    )
                } else {
                    val view = disabledText as TextView
                    ea_2.T(view)
                    val button: View = badgeView as PrimaryButton
                    button.isEnabled = (false)
                    // Dims the disabled button to 30% opacity; no listener is attached on this
                    // path during this bind.
                    button.alpha = 0.3f
                }
                val headingView = pauseBinding.roomNameText
                // statusFlag sets the heading colour, the button's clickability and the tint of
                // the button's background drawable.
                if (item.statusFlag) {
                    val view = headingView as TextView
                    val textResources = run {
                        val method = Class.forName(
                            run {
                                val key = (BuildSeed.value() xor 0x4acb).toShort().toInt()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var n = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val step = CodecStep.of(ch)
                                    // Adds 2 * key + n to each code.
                                    codes[n] = step.encode(key + key + n + step.decode(ch))
                                    n++
                                }
                                String(codes, 0, n)
                            }
                        ).getMethod(
                            CipherTable.reveal("", (ClassSeed.value() xor 0x273).toShort())
                        )
                        try {
                            method.isAccessible = true
                            method.invoke(context)
                        } catch (ex: InvocationTargetException) {
                            throw ex.cause!!
                        }
                    } as Resources
                    view.setTextColor(textResources.getColor(R.color.black))
                    val button: View = badgeView as PrimaryButton
                    // isClickable is set after the listener, so the final clickability follows
                    // statusFlag.
                    button.isClickable = true
                    val background = button.background
                    val tintResources = run {
                        val method = Class.forName(
                            run {
                                val key = (OffsetSeed.value() xor 0xffffff6b.toInt()).toShort().toInt()
                                val mix = (OffsetSeed.value() xor 0xffff84ed.toInt()).toShort().toInt()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var n = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val step = CodecStep.of(ch)
                                    val code = step.decode(ch)
                                    // Parsed as the table entry xor (2 * key + n * mix), then
                                    // added to the code.
                                    codes[n] = step.encode(
                                        (CipherTable.key[n % CipherTable.key.size] xor key + key + n * mix) + code
                                    )
                                    n++
                                }
                                String(codes, 0, n)
                            }
                        ).getMethod(
                            run {
                                val key = (SaltSeed.value() xor 0x5546).toShort().toInt()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var n = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val step = CodecStep.of(ch)
                                    // Adds 3 * key + n to each code.
                                    codes[n] = step.encode(key + key + key + n + step.decode(ch))
                                    n++
                                }
                                String(codes, 0, n)
                            }
                        )
                        try {
                            method.isAccessible = true
                            method.invoke(context)
                        } catch (ex: InvocationTargetException) {
                            throw ex.cause!!
                        }
                    } as Resources
                    // Tints the button's background drawable black for the enabled state.
                    background.setTint(tintResources.getColor(R.color.black))
                } else {
                    val view = headingView as TextView
                    val textResources = run {
                        val method = Class.forName(
                            CipherTable.unmask("", (IndexSeed.value() xor 0xffffa504.toInt()).toShort())
                        ).getMethod(
                            MixedDecoder.decodeMixed(
                                "",
                                (OffsetSeed.value() xor 0xffffe48a.toInt()).toShort(),
                                (OffsetSeed.value() xor 0xffffb03e.toInt()).toShort()
                            )
                        )
                        try {
                            method.isAccessible = true
                            method.invoke(context)
                        } catch (ex: InvocationTargetException) {
                            throw ex.cause!!
                        }
                    } as Resources
                    view.setTextColor(textResources.getColor(R.color.cool_gray_3))
                    val button: View = badgeView as PrimaryButton
                    // In the disabled state the button is not clickable, and both the heading and
                    // the background tint use cool_gray_3.
                    button.isClickable = false
                    val background = button.background
                    val tintResources = run {
                        val method = Class.forName(
                            run {
                                val key = (SaltSeed.value() xor 0x4595).toShort().toInt()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var n = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val step = CodecStep.of(ch)
                                    // Groups key xor n before the code is added.
                                    codes[n] = step.encode((key xor n) + step.decode(ch))
                                    n++
                                }
                                String(codes, 0, n)
                            }
                        ).getMethod(
                            LabelDecoder.decode("", (OffsetSeed.value() xor 0xffffc6ef.toInt()).toShort())
                        )
                        try {
                            method.isAccessible = true
                            method.invoke(context)
                        } catch (ex: InvocationTargetException) {
                            throw ex.cause!!
                        }
                    } as Resources
                    // Tints the background cool_gray_3 for the disabled state.
                    background.setTint(tintResources.getColor(R.color.cool_gray_3))
                }
            }
        }
    }

    /**
     * Maps a row to a view-type constant by testing the item's action id against reference ids in
     * order. The first match wins, so an earlier rule shadows any later rule with the same value.
     * Three ids share EDIT_DESC. Every comparison ignores case, and any unmatched row is treated
     * as an unlabelled device.
     */
    override fun getItemViewType(position: Int): Int = when {
        items[position].action.id.equals("", ignoreCase = true) -> EDIT_DESC
        items[position].action.id.equals("", ignoreCase = true) -> EDIT_DESC
        items[position].action.id.equals("", ignoreCase = true) -> EDIT_DESC
        items[position].action.id.equals("", ignoreCase = true) -> TEMPLATE_EDIT
        items[position].action.id.equals("", ignoreCase = true) -> EDIT_EQUIPMENT
        // This rule reads action.text, not action.id. Because it sits between id rules, it can
        // claim rows before PAUSE_ACTION and ADD_LABELS are tested.
        items[position].action.text.equals("", ignoreCase = true) -> UNLABELLED_DEVICES
        // PAUSE_ACTION and ADD_LABELS are tested last, so they apply only to rows that no earlier
        // rule claimed.
        items[position].action.id.equals("", ignoreCase = true) -> PAUSE_ACTION
        items[position].action.id.equals("", ignoreCase = true) -> ADD_LABELS

        else -> UNLABELLED_DEVICES
    }

    /**
     * Inflates the layout for the view type and binds its required children by id. A missing child
     * throws NullPointerException carrying that id's resource name, and an unknown type throws
     * IllegalArgumentException. Unlabelled rows use the binding's own inflate, while the other
     * five types go through nested checks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): w1_2 {
        // Each if encloses the types still to be handled. The code after its closing brace handles
        // the type that if excluded, so the unlabelled layout comes at the end of the method and
        // the ADD_LABELS layout is innermost.
        if (viewType != UNLABELLED_DEVICES) {
            // Id reported when a required child view is missing from the inflated layout.
            var missingId = R.id.view_line
            // Second tracker, used by the equipment and group layouts. It is set to the next id
            // just before some lookups, so at a throw it names the first child that was not found;
            // its starting value covers a missing dec_text.
            var missingViewId = R.id.dec_text
            if (viewType != TEMPLATE_EDIT) {
                if (viewType != EDIT_EQUIPMENT) {
                    if (viewType != EDIT_DESC) {
                        if (viewType != PAUSE_ACTION) {
                            if (viewType != ADD_LABELS) {
                                // Any type outside the six constants is rejected.
                                throw IllegalArgumentException()
                            }
                            // Group layout: the arrow, description text, avatar text, heading and
                            // group image must all exist. The binding uses the root layout for two
                            // of its slots and is tagged 3.
                            val view = EnumDeserializers.inflate(parent, R.layout.device_group_item, parent, false)
                            val arrowIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.arrow_icon)
                            if (arrowIcon != null) {
                                val layout = view as ConstraintLayout
                                val decText = ViewBindings.findChildViewById<TextView>(view, R.id.dec_text)
                                if (decText != null) {
                                    // Set before the lookup so that a null avatar text is reported
                                    // by its own id.
                                    missingViewId = R.id.deviceGroupAvatarTextview
                                    val avatarText = ViewBindings.findChildViewById<TextView>(view, R.id.deviceGroupAvatarTextview)
                                    if (avatarText != null) {
                                        val headingText = ViewBindings.findChildViewById<TextView>(view, R.id.heading_text)
                                        if (headingText != null) {
                                            missingViewId = R.id.pfpView
                                            val pfpView = ViewBindings.findChildViewById<DeviceGroupImageView>(view, R.id.pfpView)
                                            if (pfpView != null) {
                                                // Builds ActivityBubbleViewBinding from the found
                                                // children; the pause layout builds the same class
                                                // tagged 14.
                                                val binding = ActivityBubbleViewBinding(
                                                    layout, arrowIcon, layout, decText, avatarText, headingText,
                                                    pfpView, 3
                                                )
                                                return ConnectedDevicesHolder(this, binding)
                                            }
                                        } else {
                                            missingViewId = R.id.heading_text
                                        }
                                    }
                                }
                            } else {
                                missingViewId = R.id.arrow_icon
                            }
                            // Reached only when a lookup failed; getResourceName turns the tracked
                            // id into a readable name for the message.
                            throw NullPointerException("" + view.resources.getResourceName(missingViewId))
                        }
                        // Pause layout: the disabled notice, container, button, pretext and
                        // divider are all required.
                        val view = EnumDeserializers.inflate(parent, R.layout.pause_internet_list_item, parent, false)
                        val layout = view as ConstraintLayout
                        // checkedId follows the lookup in progress, so whichever of the first
                        // three children is absent gets reported. A missing divider leaves
                        // missingId at its starting value, view_line.
                        var checkedId = R.id.hnp_device_groups_disabled
                        val disabledText = ViewBindings.findChildViewById<TextView>(view, R.id.hnp_device_groups_disabled)
                        if (disabledText != null) {
                            checkedId = R.id.pause_internet_container
                            val container = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.pause_internet_container)
                            if (container != null) {
                                checkedId = R.id.pause_internet_switch
                                val pauseSwitch = ViewBindings.findChildViewById<PrimaryButton>(view, R.id.pause_internet_switch)
                                if (pauseSwitch != null) {
                                    val preText = ViewBindings.findChildViewById<TextView>(view, R.id.preTextview)
                                    if (preText != null) {
                                        val viewLine = ViewBindings.findChildViewById<View>(view, R.id.view_line)
                                        if (viewLine != null) {
                                            val binding = ActivityBubbleViewBinding(
                                                layout, layout, disabledText, container, pauseSwitch, preText,
                                                viewLine, 14
                                            )
                                            // The pause holder is the only one built with the
                                            // extra 0 argument.
                                            return ConnectedDevicesHolder(this, binding, 0)
                                        }
                                    } else {
                                        missingId = R.id.preTextview
                                    }
                                } else {
                                    missingId = checkedId
                                }
                            } else {
                                missingId = checkedId
                            }
                        } else {
                            missingId = checkedId
                        }
                        throw NullPointerException("" + view.resources.getResourceName(missingId))
                    }
                    // Edit layout for EDIT_DESC: edit control, heading, pretext and divider. The
                    // divider is required but is not passed to the binding.
                    val view = EnumDeserializers.inflate(parent, R.layout.connected_edit_list_item, parent, false)
                    val editText = ViewBindings.findChildViewById<TextView>(view, R.id.editTextview)
                    if (editText != null) {
                        val headingText = ViewBindings.findChildViewById<TextView>(view, R.id.heading_text)
                        if (headingText != null) {
                            val preText = ViewBindings.findChildViewById<TextView>(view, R.id.preTextview)
                            if (preText != null) {
                                if (ViewBindings.findChildViewById<View>(view, R.id.view_line) != null) {
                                    val layout = view as ConstraintLayout
                                    // EditViewHolder, tagged 0, is the class that case 0 of
                                    // onBindViewHolder casts to.
                                    val binding = EditViewHolder(layout, editText, headingText, preText, 0)
                                    return ConnectedDevicesHolder(this, binding)
                                }
                            } else {
                                missingId = R.id.preTextview
                            }
                        } else {
                            missingId = R.id.heading_text
                        }
                    } else {
                        missingId = R.id.editTextview
                    }
                    // A missing divider reaches this point with missingId still at view_line.
                    throw NullPointerException("" + view.resources.getResourceName(missingId))
                }
                // Equipment layout: the arrow, barrier, description, icon, heading and location
                // must all be present.
                val view = EnumDeserializers.inflate(parent, R.layout.connected_description_equipment_item, parent, false)
                val arrowIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.arrow_icon)
                if (arrowIcon != null) {
                    val barrier = ViewBindings.findChildViewById<Barrier>(view, R.id.barrier)
                    if (barrier != null) {
                        val layout = view as ConstraintLayout
                        val decText = ViewBindings.findChildViewById<TextView>(view, R.id.dec_text)
                        if (decText != null) {
                            // Set before the icon lookup. If the heading lookup fails afterwards,
                            // the value is overwritten with heading_text.
                            missingViewId = R.id.equipment_icon
                            val equipmentIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.equipment_icon)
                            if (equipmentIcon != null) {
                                val headingText = ViewBindings.findChildViewById<TextView>(view, R.id.heading_text)
                                if (headingText != null) {
                                    missingViewId = R.id.location_text
                                    val locationText = ViewBindings.findChildViewById<TextView>(view, R.id.location_text)
                                    if (locationText != null) {
                                        // EquipmentItemBinding is the class that case 1 of
                                        // onBindViewHolder casts to.
                                        val binding = EquipmentItemBinding(
                                            layout, arrowIcon, barrier, layout, decText, equipmentIcon,
                                            headingText, locationText
                                        )
                                        return ConnectedDevicesHolder(this, binding)
                                    }
                                } else {
                                    missingViewId = R.id.heading_text
                                }
                            }
                        }
                    } else {
                        missingViewId = R.id.barrier
                    }
                } else {
                    missingViewId = R.id.arrow_icon
                }
                // missingViewId names the first child that was not found; a missing dec_text is
                // reported through the starting value.
                throw NullPointerException("" + view.resources.getResourceName(missingViewId))
            }
            // Summary layout for TEMPLATE_EDIT: arrow, description, heading and divider.
            val view = EnumDeserializers.inflate(parent, R.layout.connected_description_item, parent, false)
            val arrowIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.arrow_icon)
            if (arrowIcon != null) {
                val decText = ViewBindings.findChildViewById<TextView>(view, R.id.dec_text)
                if (decText != null) {
                    val headingText = ViewBindings.findChildViewById<TextView>(view, R.id.heading_text)
                    if (headingText != null) {
                        val viewLine = ViewBindings.findChildViewById<View>(view, R.id.view_line)
                        if (viewLine != null) {
                            val layout = view as ConstraintLayout
                            // ItemRowBinding, tagged 1, is the class that case 3 of
                            // onBindViewHolder casts to.
                            val binding = ItemRowBinding(layout, arrowIcon, decText, headingText, viewLine, 1)
                            return ConnectedDevicesHolder(this, binding)
                        }
                    } else {
                        missingId = R.id.heading_text
                    }
                } else {
                    missingId = R.id.dec_text
                }
            } else {
                missingId = R.id.arrow_icon
            }
            // A missing divider is reported through missingId's starting value, view_line.
            throw NullPointerException("" + view.resources.getResourceName(missingId))
        }
        // Unlabelled rows inflate through the binding's own inflate. parent is cast to
        // RecyclerView, which holds because RecyclerView passes itself as the parent when it
        // creates holders.
        val binding = UnlabelledRowBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView)
        return ConnectedDevicesHolder(this, binding)
    }

    /**
     * The row count is the size of items, the same list that getItemViewType and onBindViewHolder
     * index into.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}
