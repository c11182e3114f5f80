/*
 * Shows each parental-control group as a card. The card has a capitalized name, a status icon, a
 * device-count subtitle, an optional avatar image and a nested list of the group's devices.
 * onCreateViewHolder checks every child view of the header layout and wraps them in a
 * DeviceGroupItemBinding. onBindViewHolder fills that binding from a
 * ParentalControlListWithDeviceDetails item and looks up some resource text by reflection. It also
 * builds a fresh OtherDeviceGroupAdapter on each bind, passing it wideLayout, extenderList and
 * stbList.
 */
package app.devices.binding

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import codec.CharCodec
import app.reflect.CharCursor
import codec.CipherMask
import codec.CipherOffset
import codec.CipherSalt
import codec.CipherSeed
import codec.CipherShift
import codec.KeyTable
import codec.StringCipher
import app.reflect.StringCodec
import codec.StringScrambler
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.material.imageview.ShapeableImageView
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.BottomDividerDecoration
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.Constants
import com.pelvatix.homeapp.parentalcontrols.DeviceGroupImageView
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListWithDeviceDetails
import compat.ResourceCompat
import app.discovery.ItemDiffCallback
import app.binding.common.DeviceGroupItemBinding
import app.dashboard.util.CommonUtils as LayoutInflation
import app.home.adapter.BaseCardAdapter
import app.build.BaseViewHolder
import java.lang.reflect.InvocationTargetException

/**
 * Items are typed Any, but onBindViewHolder casts every item to
 * ParentalControlListWithDeviceDetails, so submitting any other type throws ClassCastException at
 * bind time. Change detection is delegated to ItemDiffCallback(4).
 */
class AssignedDeviceListAdapter(val context: Context, groupName: String, var screenSizeDp: Int, extenderList: ArrayList<String>,
    stbList: ArrayList<String>, val onSwitchClick: (Any?, Any?) -> Unit, val onShowDialog:
    (Any?, Any?, Any?) -> Unit) :
    BaseCardAdapter<Any, BaseViewHolder>(ItemDiffCallback(4)) {

    /**
     * onBindViewHolder sets this again on every bind from screenSizeDp, so it holds the result of
     * the latest bind. Change screenSizeDp before rows are rebound, not after.
     */
    var wideLayout = false
    val extenderList: MutableList<String>
    val stbList: MutableList<String>

    init {

        // The constructor's ArrayList objects are stored as they are, not copied. Later changes
        // the caller makes to them show up in any nested adapter created after the change.
        this.extenderList = extenderList
        this.stbList = stbList
    }

    /**
     * viewType is ignored, so every row uses the same header layout and RemoteDeviceViewHolder.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {

        val view = LayoutInflation.inflate(parent, R.layout.assigned_parental_device_list_header, parent, false)
        val rootLayout = view as ConstraintLayout
        // missingId is advanced just before each lookup. When a lookup returns null, it still
        // names the view that was not found, and the exception below reports that view.
        var missingId = R.id.assigned_avatar_image_textview
        val avatarText = ViewBindings.findChildViewById<TextView>(view, R.id.assigned_avatar_image_textview)
        if (avatarText != null) {
            missingId = R.id.assigned_group_name_count
            val groupCount = ViewBindings.findChildViewById<TextView>(view, R.id.assigned_group_name_count)
            if (groupCount != null) {
                missingId = R.id.group_name_label
                val groupLabel = ViewBindings.findChildViewById<TextView>(view, R.id.group_name_label)
                if (groupLabel != null) {
                    missingId = R.id.info_constrain
                    val infoLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.info_constrain)
                    if (infoLayout != null) {
                        missingId = R.id.manage_text
                        val manageText = ViewBindings.findChildViewById<TextView>(view, R.id.manage_text)
                        if (manageText != null) {
                            missingId = R.id.other_devcie_recycler_view
                            val deviceRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.other_devcie_recycler_view)
                            if (deviceRecycler != null) {
                                missingId = R.id.pause_barrier
                                val pauseBarrier = ViewBindings.findChildViewById<Barrier>(view, R.id.pause_barrier)
                                if (pauseBarrier != null) {
                                    missingId = R.id.pfpView
                                    val pfpView = ViewBindings.findChildViewById<DeviceGroupImageView>(view, R.id.pfpView)
                                    if (pfpView != null) {
                                        missingId = R.id.secondaryAvatarImage
                                        val secondaryAvatar = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.secondaryAvatarImage)
                                        if (secondaryAvatar != null) {
                                            // The root layout fills both of the first two
                                            // constructor slots. The children follow in lookup
                                            // order, so this argument order must match
                                            // DeviceGroupItemBinding's constructor.
                                            val binding = DeviceGroupItemBinding(
                                                rootLayout, rootLayout, avatarText, groupCount, groupLabel, infoLayout,
                                                manageText, deviceRecycler, pauseBarrier, pfpView, secondaryAvatar
                                            )
                                            return RemoteDeviceViewHolder(this, binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some child lookup failed. For example, if pfpView is absent from the
        // layout, missingId is R.id.pfpView and the exception message carries that id's resource
        // name.
        throw NullPointerException("".plus(view.resources.getResourceName(missingId)))
    }

    
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The parameter is shadowed with a cast. This is valid only because onCreateViewHolder
        // always returns a RemoteDeviceViewHolder.
        val holder = holder as RemoteDeviceViewHolder
        val group = getItem(position) as ParentalControlListWithDeviceDetails
        with(holder.binding) {
            val devices = group.devices
            // The header is hidden only when the device list exists and is empty. A null list
            // keeps it visible: null gives VISIBLE, an empty list gives GONE, and two devices give
            // VISIBLE.
            groupHeader.visibility = if (devices != null && devices.size == 0) View.GONE else View.VISIBLE
            (footerView as TextView).text = group.name?.let { CommonUtils.capitalizeFirstChar(it) }
            titleText.text = group.name?.let { CommonUtils.capitalizeFirstChar(it) }

            val accessItems = group.accessItems
            // hasInternetRestrictions is true only for a non-null, non-empty accessItems list. It
            // matters only in combination with the block-all access type below.
            val hasInternetRestrictions = accessItems != null && accessItems.size > 0
            val accessType = group.accessType
            // The branches are checked in order and the first match wins. An allow-all group, or a
            // block-all group with restrictions, gets the conflict icon whatever its
            // internetStatus is. Status strings are compared with ignoreCase set to true.
            if (accessType == Constants.AccessType.PC_ACCESS_TYPE_ALLOW_ALL.value ||
                (accessType == Constants.AccessType.PC_ACCESS_TYPE_BLOCK_ALL.value && hasInternetRestrictions) ||
                group.internetStatus.equals(
                    StringCodec.decode("", (CipherSeed.get() xor 0xffffc8cd.toInt()).toShort()), true
                )
            ) {
                iconView.setImageResource(R.drawable.ic_parental_conflict)
                ea_2.T(iconView)
            } else if (group.internetStatus.equals(
                    KeyTable.decode("", (CipherSalt.get() xor 0xffffc2a4.toInt()).toShort()), true
                )
            ) {
                iconView.setImageResource(R.drawable.ic_pause_white_bg)
                ea_2.T(iconView)
            } else if (group.internetStatus.equals(
                    StringCipher.decode(
                        "",
                        (CipherSalt.get() xor 0xffff9785.toInt()).toShort(),
                        (CipherSalt.get() xor 0xffffdb38.toInt()).toShort()
                    ), true
                )
            ) {
                iconView.setImageResource(R.drawable.ic_downtime_white_bg)
                ea_2.T(iconView)
            } else {
                // Only this fallback calls ea_2.z; every icon branch above calls ea_2.T on the
                // same view after setting its drawable.
                ea_2.z(iconView)
            }


            val avatarStroke = CommonUtils.dpToPx(2, root.context)

            // The stroke width passed here is CommonUtils.dpToPx applied to 2, along with the
            // group's colorCode.
            CommonUtils.applyGroupAvatarStyle(titleText, group.colorCode, avatarStroke)

            // holder.adapter is the outer adapter passed in onCreateViewHolder. Its context,
            // screenSizeDp, wideLayout and device lists drive the rest of this bind.
            val adapter = holder.adapter

            // The resources accessor is resolved reflectively from encoded class and method names.
            val classKeyBase = (CipherShift.get() xor 0x1088).toShort().toInt()
            val classKeyStep = (CipherShift.get() xor 0x6a5c).toShort().toInt()
            val classCodes = IntArray("".length)
            val classCursor = CharCursor("")
            var classLength = 0
            // Each character's code is shifted by a key taken from KeyTable.keys, indexed modulo
            // its size and mixed with a per-index term. classLength counts the characters produced
            // and bounds the String built next.
            while (classCursor.hasNext()) {
                val code = classCursor.next()
                val codec = CharCodec.of(code)
                classCodes[classLength] = codec.fromCode(
                    codec.toCode(code) - (KeyTable.keys[classLength % KeyTable.keys.size] xor (classLength * classKeyStep + classKeyBase))
                )
                classLength++
            }
            // Class.forName throws ClassNotFoundException if the rebuilt name does not resolve. No
            // fallback exists, so the bind fails.
            val resourcesOwner = Class.forName(java.lang.String(classCodes, 0, classLength).toString())
            val methodKey = (CipherSeed.get() xor 0xffff8c50.toInt()).toShort().toInt()
            val methodCodes = IntArray("".length)
            val methodCursor = CharCursor("")
            var methodLength = 0
            while (methodCursor.hasNext()) {
                val code = methodCursor.next()
                val codec = CharCodec.of(code)
                // Each character code here is offset by twice methodKey plus its own index.
                methodCodes[methodLength] = codec.fromCode(methodKey + methodKey + methodLength + codec.toCode(code))
                methodLength++
            }
            // With no parameter types given, getMethod resolves only a public method that takes no
            // arguments.
            val resourcesGetter = resourcesOwner.getMethod(java.lang.String(methodCodes, 0, methodLength).toString())
            val resourcesResult = try {
                resourcesGetter.isAccessible = true
                resourcesGetter.invoke(adapter.context)
            } catch (e: InvocationTargetException) {
                // Unwrapping the InvocationTargetException lets the invoked method's own exception
                // propagate. Other reflection exceptions pass through unchanged.
                throw e.cause!!
            }
            val resources = resourcesResult as Resources
            // A null device list counts as 0. getQuantityString uses the count both to choose the
            // plural form and as the format argument, so 3 devices selects the matching plural
            // entry with 3 inserted.
            val deviceCount = devices?.size ?: 0
            val subTitle = resources.getQuantityString(R.plurals.devices_count_label, deviceCount, deviceCount)
            subtitleText.text = subTitle

            // Only a non-null, non-blank imageUrl leads to an image load. The load receives the
            // URL paired with group.imageAddedAt.
            group.imageUrl?.takeIf { it.isNotBlank() }?.let { url ->
                ea_2.C(titleText)
                ea_2.T(badgeView)
                (badgeView as DeviceGroupImageView).loadImage(Pair(url, group.imageAddedAt))
            }
            // The threshold is inclusive: screenSizeDp 15 gives false and 16 gives true.
            adapter.wideLayout = adapter.screenSizeDp >= 16

            // A new nested adapter is built on every bind, and null devices become an empty list.
            // GroupDeviceCallback receives both this adapter and the current group.
            val deviceAdapter = OtherDeviceGroupAdapter(
                devices ?: emptyList(),
                group,
                adapter.wideLayout,
                GroupDeviceCallback(adapter, group),
                adapter.extenderList,
                adapter.stbList
            )

            // Holders are recycled, so without this count check each rebind would add another
            // divider decoration to the same nested RecyclerView. The second argument is
            // CommonUtils.dpToPx applied to 16.
            if ((switchView as RecyclerView).itemDecorationCount == 0) (switchView as RecyclerView).addItemDecoration(
                BottomDividerDecoration(
                    ResourceCompat.getDrawable(
                        root.context,
                        R.drawable.divider
                    ),
                    CommonUtils.dpToPx(16, root.context)
                )
            )
            (switchView as RecyclerView).adapter = deviceAdapter

            // In the wide layout, the quantity-string subtitle set above is overwritten. The
            // replacement text comes from maximum_number_device_count_dec_text, fetched by
            // reflection.
            if (adapter.wideLayout) {
                // The string lookups are resolved reflectively from encoded class and method names.
                val textKeyBase = (CipherOffset.get() xor 0x682).toShort().toInt()
                val textKeyStep = (CipherOffset.get() xor 0x1065).toShort().toInt()
                val textClassCodes = IntArray("".length)
                val textClassCursor = CharCursor("")
                var textClassLength = 0
                while (textClassCursor.hasNext()) {
                    val code = textClassCursor.next()
                    val codec = CharCodec.of(code)
                    textClassCodes[textClassLength] = codec.fromCode(
                        (KeyTable.keys[textClassLength % KeyTable.keys.size] xor (textKeyBase + textKeyBase + textClassLength * textKeyStep)) + codec.toCode(code)
                    )
                    textClassLength++
                }
                val textOwner = Class.forName(java.lang.String(textClassCodes, 0, textClassLength).toString())
                // This lookup asks for a method with a single primitive int parameter, which
                // receives the string resource id when invoked.
                val textGetter = textOwner.getMethod(
                    StringScrambler.decode("", (CipherMask.get() xor 0x10c0).toShort()),
                    Int::class.javaPrimitiveType
                )
                val textResult = try {
                    textGetter.isAccessible = true
                    textGetter.invoke(adapter.context, R.string.maximum_number_device_count_dec_text)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // The cast throws ClassCastException if the reflective call returns anything other
                // than a String.
                subtitleText.text = textResult as String

                val formatKeyBase = (CipherShift.get() xor 0x4981).toShort().toInt()
                val formatKeyOffset = (CipherShift.get() xor 0x2369).toShort().toInt()
                val formatClassCodes = IntArray("".length)
                val formatClassCursor = CharCursor("")
                var formatClassLength = 0
                while (formatClassCursor.hasNext()) {
                    val code = formatClassCursor.next()
                    val codec = CharCodec.of(code)
                    // Each code is shifted by formatKeyBase plus its index, minus formatKeyOffset.
                    formatClassCodes[formatClassLength] = codec.fromCode(formatKeyBase + formatClassLength + codec.toCode(code) - formatKeyOffset)
                    formatClassLength++
                }
                val formatOwner = Class.forName(java.lang.String(formatClassCodes, 0, formatClassLength).toString())
                val formatMethodKey = (CipherSalt.get() xor 0xffffae31.toInt()).toShort().toInt()
                val formatMethodCodes = IntArray("".length)
                val formatMethodCursor = CharCursor("")
                var formatMethodLength = 0
                while (formatMethodCursor.hasNext()) {
                    val code = formatMethodCursor.next()
                    val codec = CharCodec.of(code)
                    // The per-character key here is formatMethodKey xor the index, added to the
                    // code.
                    formatMethodCodes[formatMethodLength] = codec.fromCode((formatMethodKey xor formatMethodLength) + codec.toCode(code))
                    formatMethodLength++
                }
                val formatGetter = formatOwner.getMethod(
                    java.lang.String(formatMethodCodes, 0, formatMethodLength).toString(),
                    Int::class.javaPrimitiveType
                )
                val formatResult = try {
                    formatGetter.isAccessible = true
                    // The same resource id is fetched a second time through this separate lookup.
                    // The result is then handed to x0_2.x together with subtitleText.
                    formatGetter.invoke(adapter.context, R.string.maximum_number_device_count_dec_text)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val maxCountText = formatResult as String
                x0_2.x(false, maxCountText, null, subtitleText)
            }

        }
    }
}
