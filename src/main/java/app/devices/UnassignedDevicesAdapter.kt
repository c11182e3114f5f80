/*
 * Fills each row of a RecyclerView from a list of DeviceDetails. For each row it sets the icon,
 * the name, a model name with the search match highlighted, a status line and its colour, a click
 * listener and spoken accessibility text. The status comes from parentalControlMap when that map
 * has an entry for the device's MAC address. Otherwise setDeviceInfo derives it from the device's
 * status and blocked flags. parentalControlMap and searchQuery are read again on every bind, so
 * callers change them first and the new values apply to rows bound after that. Rows of DISCOVER
 * type also show when the device was added, and that time is spoken too.
 */
package app.devices

import android.content.Context
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdapterDeviceGroupListItemBinding
import app.binding2.DispatchClickListener
import app.build.BaseAdapter
import app.build.BaseViewHolder
import app.almetec.AccessibilityAnnouncer
import app.reflect.CharCursor
import app.reflect.CharDecoder
import app.reflect.CodecStep
import app.reflect.KeySource
import app.reflect.KeyTable
import app.reflect.MaskSource
import app.reflect.OffsetSource
import app.reflect.PairCodec
import app.reflect.SaltSource
import app.reflect.SeedSource
import app.reflect.StringCodec
import app.reflect.TextCodec
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.DateTimeUtils
import com.pelvatix.homeapp.common.utils.DeviceHolder
import com.pelvatix.homeapp.networkmanagament.devices.adapter.UnassignedDevicesAdapter.DeviceApdapterType
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListResponse
import java.util.Locale

/**
 * adapterType chooses between the DISCOVER layout (with an added-time line) and every other
 * layout. listener is kept for callers, but clicks are routed through DispatchClickListener.
 */
class UnassignedDevicesAdapter(val context: Context, var devices: List<DeviceDetails>, val adapterType:DeviceApdapterType,   val listener: DeviceDetailsCallback) : BaseAdapter<BaseViewHolder>() {

    /**
     * Convenience constructor that makes the adapter OTHER type, so no added-time line is shown or
     * spoken.
     */
    constructor(context: Context, list: List<DeviceDetails>, deviceListener: DeviceDetailsCallback) : this(
        context,
        list,
        DeviceApdapterType.OTHER,
        deviceListener
    )

    /**
     * Keyed by device MAC address. When it is null or has no entry for a device, the row falls
     * back to setDeviceInfo.
     */
    var parentalControlMap: Map<String, ParentalControlListResponse>? = null
    /**
     * Matched case-insensitively against the model name. A blank query turns highlighting off.
     */
    var searchQuery: String = ""


    override fun getItemCount(): Int = devices.size

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {
        val binding = AdapterDeviceGroupListItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return DetailViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // A holder marked not recyclable stays out of RecyclerView's shared pool, so its views are
        // not reused for another position while this flag is set.
        holder.setIsRecyclable(false)
        if (holder is DetailViewHolder) {
            val device = devices[position]
            // Inside this block, adapterType, searchQuery, parentalControlMap and getAddedDateText
            // resolve against the holder's adapter.
            with(holder.parentAdapter) {
                val binding = holder.binding
                if (adapterType == DeviceApdapterType.DISCOVER) {
                    ea_2.T(binding.addedTimeInfo)
                    // When created is null the text becomes null, so the line shows empty.
                    binding.addedTimeInfo.text = device.created?.let {
                        getAddedDateText(it.toLong(), binding.rootView.context, false)
                    }
                }
                val deviceIconRes = CommonUtils.getDeviceIcon(device.deviceClass)
                binding.deviceTypeIcon.setImageResource(deviceIconRes)
                val deviceName = CommonUtils.getDeviceName(device.name, device.productName, device.deviceClass)
                binding.deviceName.setText(deviceName)
                val modelName = CommonUtils.getDeviceModelName(device.name, device.productName, device.deviceClass)
                if (modelName.isNotBlank()) {
                    val ignoreCasePosList = modelName.indexOf(searchQuery, ignoreCase = true)
                    val modelNameView = binding.make
                    if (searchQuery.isNotBlank() && ignoreCasePosList != -1){
                        val spannableText = SpannableString(modelName)
                        spannableText.setSpan(
                            TextAppearanceSpan(
                                binding.rootView.context,
                                R.style.ListSubTextBold
                            ),
                            ignoreCasePosList,
                            ignoreCasePosList + searchQuery.length,
                            0
                        )
                        modelNameView.setText(spannableText, TextView.BufferType.SPANNABLE)
                    } else {
                        modelNameView.text = modelName
                    }
                    ea_2.T(modelNameView)
                } else {
                    // A blank model name takes this branch, so no empty text is set.
                    ea_2.z(binding.make)
                }
                var statusResponse:ParentalControlListResponse? =null
                if (parentalControlMap != null) {
                    statusResponse = parentalControlMap?.get(device.mac)
                }
                // The map has an entry for this MAC. Its internetStatus is compared with two
                // tokens built below, and the row text depends on which one matches.
                if (statusResponse != null) {
                    val statusTokenKey = (SeedSource.key() xor 0xb44).toShort()
                    val statusTokenChars = IntArray("".length)
                    val statusTokenCursor = CharCursor("")
                    var statusTokenLength = 0
                    while (statusTokenCursor.hasNext()) {
                        val c = statusTokenCursor.next()
                        val step = CodecStep.forChar(c)
                        // Each character is mapped to its CodecStep index, shifted by the key
                        // XORed with its position, and mapped back to a character.
                        statusTokenChars[statusTokenLength] = step.fromIndex((statusTokenKey.toInt() xor statusTokenLength) + step.toIndex(c))
                        statusTokenLength++
                    }
                    val statusToken = String(statusTokenChars, 0, statusTokenLength)
                    val secondTokenKey = (KeySource.key() xor 0x2737).toShort()
                    val secondTokenChars = IntArray("".length)
                    val secondTokenCursor = CharCursor("")
                    var secondTokenLength = 0
                    while (secondTokenCursor.hasNext()) {
                        val c = secondTokenCursor.next()
                        val step = CodecStep.forChar(c)
                        // Here the shift is subtracted instead. It is a KeyTable entry, cycled by
                        // position, XORed with the key plus the position.
                        secondTokenChars[secondTokenLength] = step.fromIndex(
                            step.toIndex(c) - (KeyTable.table[secondTokenLength % KeyTable.table.size] xor (secondTokenKey.toInt() + secondTokenLength))
                        )
                        secondTokenLength++
                    }
                    val secondStatusToken = String(secondTokenChars, 0, secondTokenLength)
                    // Matching ignores case. A status that matches neither token falls back to
                    // DeviceHolder.getState.
                    if (statusResponse.internetStatus.equals(statusToken,true)) {
                        (binding.wifiStrength as TextView).text =
                            StringCodec.decode("", (KeySource.key() xor 0x2adb).toShort())
                    } else if (statusResponse.internetStatus.equals(secondStatusToken,true)) {
                        (binding.wifiStrength as TextView).text =
                            PairCodec.decode("", (SaltSource.key() xor 0x740).toShort(), (SaltSource.key() xor 0x1905).toShort())
                    } else {
                        (binding.wifiStrength as TextView).text = DeviceHolder.getState(device)
                    }
                } else {
                    setDeviceInfo(device, binding.wifiStrength as TextView)
                }
                val wifiStrengthTextView = binding.wifiStrength as TextView
                val statusText = wifiStrengthTextView.text.toString()
                // The shown text is lowercased with Locale.ROOT, as are both decoded labels, so
                // matching does not depend on the device language. Any other text gets black.
                val color = when (statusText.lowercase(Locale.ROOT)) {
                    CharDecoder.decode("", (SaltSource.key() xor 0xd41).toShort()).lowercase(Locale.ROOT) -> {
                        R.color.green
                    }
                    KeyTable.decode("", (MaskSource.key() xor 0xffffc0ce.toInt()).toShort()).lowercase(Locale.ROOT) -> {
                        R.color.orange
                    }
                    else -> {
                        R.color.black
                    }
                }
                wifiStrengthTextView.setTextColor(binding.rootView.context.getColor(color))

                // The device and this adapter go to the shared click dispatcher, which handles the
                // container tap.
                val listener = DispatchClickListener(13, device, this)

                binding.container.setOnClickListener(listener)

                // Format arguments are the raw name, the product name and the signal strength, not
                // the display name worked out above.
                val accessibilityDescription = context.getString(R.string.device_details_accessibility, device.name, device.productName, device.getSignalStrength())
                binding.container.contentDescription = accessibilityDescription
                // The separator is built the same way, but each character is shifted by three
                // times the key plus its position.
                val separatorKey = (OffsetSource.key() xor 0x4453).toShort()
                val separatorChars = IntArray("".length)
                val separatorCursor = CharCursor("")
                var separatorLength = 0
                while (separatorCursor.hasNext()) {
                    val c = separatorCursor.next()
                    val step = CodecStep.forChar(c)
                    separatorChars[separatorLength] = step.fromIndex(
                        separatorKey + separatorKey + separatorKey + separatorLength + step.toIndex(c)
                    )
                    separatorLength++
                }
                val separator = String(separatorChars, 0, separatorLength)

                // The spoken text puts the visible name, model and status text together with the
                // separator, so it follows what was just bound.
                if (adapterType == DeviceApdapterType.DISCOVER) {
                    val addedAt = device.created?.let {
                        // With true, the today and yesterday times are formatted with isView24Hour
                        // enabled, unlike the visible line at 66.
                        getAddedDateText(it.toLong(), binding.rootView.context, true)
                    }
                    val suffixKey = (SeedSource.key() xor 0x2ae2).toShort()
                    val suffixChars = IntArray("".length)
                    val suffixCursor = CharCursor("")
                    var suffixLength = 0
                    while (suffixCursor.hasNext()) {
                        val c = suffixCursor.next()
                        val step = CodecStep.forChar(c)
                        suffixChars[suffixLength] = step.fromIndex(
                            step.toIndex(c) - (suffixKey + suffixKey + suffixKey + suffixLength)
                        )
                        suffixLength++
                    }
                    // The order is name, model, added time and status, followed by a decoded
                    // suffix.
                    val description = binding.deviceName.text.toString()+separator+binding.make.text.toString()+separator+addedAt+separator+wifiStrengthTextView.text+String(suffixChars, 0, suffixLength)
                    AccessibilityAnnouncer.announce(false , description , null,  binding.container)

                } else {
                    // Without an added time, only name, model and status are joined, followed by a
                    // differently decoded suffix.
                    val description = binding.deviceName.text.toString()+separator+binding.make.text.toString()+separator+wifiStrengthTextView.text+TextCodec.decode("", (OffsetSource.key() xor 0x5ee7).toShort(), (OffsetSource.key() xor 0x3ddf).toShort())
                    AccessibilityAnnouncer.announce(false , description , null,  binding.container)
                }

            }
        }
    }

    /**
     * Order matters. blocked == true is checked before status, so a blocked device never shows its
     * state, even when it is online.
     */
    private fun setDeviceInfo(device: DeviceDetails, textView: TextView) {
        // Both flags are nullable, so comparisons use == true or == false. For example, status
        // false with blocked null fails this test and the blocked test, then ends in the final
        // else.
        if (device.status == false && device.blocked == false) {
            textView.text = ""
            return
        } else if (device.blocked == true) {
            textView.text = ""
            return

        }else if (device.status == true) {
            // Only a device whose status is true and that is not blocked gets
            // DeviceHolder.getState as its text.
            textView.text = DeviceHolder.getState(device)
        } else {
            textView.text = ""
        }
    }

    companion object {

        /**
         * An extension on the adapter declared in the companion, so it can only be called with an
         * adapter receiver, which the with block supplies. isDescription only affects the today
         * and yesterday cases.
         */
        private fun UnassignedDevicesAdapter.getAddedDateText(timeStamp: Long, context: Context, isDescription:Boolean): String? {
            val addedTime = when {
                DateTimeUtils.isToday(timeStamp) -> {
                    context.getString(
                        R.string.device_added_today,
                        DateTimeUtils.formatDate(
                            timeStamp,
                            simpleDateFormat = null,
                            isView24Hour = isDescription
                        )
                    )
                }
                DateTimeUtils.isYesterday(timeStamp) -> {
                    context.getString(
                        R.string.device_added_yesterday,
                        DateTimeUtils.formatDate(
                            timeStamp,
                            simpleDateFormat = null,
                            isView24Hour = isDescription
                        )
                    )
                }
                else -> {
                    // Timestamps older than yesterday use formatInDeviceZone, which ignores
                    // isDescription.
                    context.getString(
                        R.string.device_before_yesterday,
                        DateTimeUtils.formatInDeviceZone(timeStamp)
                    )
                }
            }
            return addedTime
        }
    }
}
