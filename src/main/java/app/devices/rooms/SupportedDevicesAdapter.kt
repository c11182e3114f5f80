/*
 * Binds a list of UserCompatibleDevice rows for a RecyclerView, each with brand and model text, a
 * checkbox and a spoken description. getItemViewType picks layout 0 or 1 from the
 * CompatibleDeviceFilter's selection and list state. onCreateViewHolder inflates and checks the
 * matching layout, and onBindViewHolder works out the same type again and casts the holder to
 * match. Text comes from a Resources object that is obtained by reflectively calling a method on
 * context, with class and method names built at run time. The chosen string, with a one-based
 * position and often the row count, becomes the row's accessibility delegate.
 */
package app.devices.rooms

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.compose.ui.platform.t_2
import androidx.recyclerview.widget.RecyclerView

import accessibility.ComposeExtensions
import app.binding.SupportedDeviceBinding
import app.build.BaseAdapter
import app.build.BaseViewHolder
import app.altaza.setup.CompatibleDeviceFilter
import app.reflect.CharCursor
import app.reflect.CodecStep
import app.reflect.KeyTable
import app.reflect.MaskSource
import app.reflect.NameDecoder
import app.reflect.NonceSource
import app.reflect.OffsetSource
import app.reflect.PadSource
import app.reflect.SaltSource
import app.reflect.SeedSource
import app.reflect.StringCodec
import app.reflect.StringDecoder
import app.reflect.TextCipher
import app.dashboard.util.CommonUtils as ViewInflater

import androidx.viewbinding.ViewBindings
import com.dorrotro.android.client.appsdk.adaptive.signup.ClickDispatcher as d_2
import com.pelvatix.homeapp.R
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.UserCompatibleDevice

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Rows come in two view types: 0 for an ordinary device row and 1 for a row that is selected or
 * excluded by the active filter. Both types fill the same SupportedDeviceBinding fields but use
 * different layouts and holder classes.
 */
class SupportedDevicesAdapter (val context: Context, val listener: CompatibleDeviceFilter) :
    BaseAdapter<BaseViewHolder>() {
    /**
     * Row data indexed directly by adapter position. getItemCount reports its size, and the
     * descriptions report position+1 and devices.size.
     */
    var devices: List<UserCompatibleDevice> = emptyList()
    /**
     * When true, a device that the listener does not have in its list gets the type 1 layout even
     * if it is not selected.
     */
    var filterEnabled: Boolean = false

    /**
     * Worked cases: a selected device gives 1 whatever the filter says. With filterEnabled true,
     * an unselected device missing from the list gives 1. With filterEnabled false, an unselected
     * device gives 0 even if it is not in the list.
     */
    override fun getItemViewType(position: Int): Int {
        val device = devices[position]
        var result = 0
        if (listener.isSelected(device) || (filterEnabled && !listener.isInList(device))) {
            result = 1
        }
        return result
    }

    override fun getItemCount(): Int {
        return devices.size
    }

    /**
     * Works out the view type again from the current listener state and casts the holder to the
     * class that onCreateViewHolder makes for that type. The cast throws ClassCastException if the
     * state now gives a different type than the holder was created for.
     */
    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 ->{
                val holder = viewHolder as StaticItemViewHolder
                // run makes the holder's adapter the receiver, so devices, listener and context
                // below resolve against that adapter.
                holder.adapter.run {
                    val device = devices[position]
                    var brand = device.manufacturer
                    val binding = holder.binding

                    with(binding) {
                        // An empty manufacturer falls back to the R.string.unknown text; otherwise
                        // the manufacturer is shown as it is.
                        brandTextview.text = if (brand.isEmpty()) {
                            // The Resources for this string comes from invoking a method on
                            // context, where the class name comes from StringCodec.decode and the
                            // method name from the loop below.
                            val className = StringCodec.decode("", (MaskSource.value() xor 0x6abc).toShort())
                            val mask = (MaskSource.value() xor 0xaad).toShort()
                            val codes = IntArray("".length)
                            val cursor = CharCursor("")
                            var index = 0
                            // Each code is decoded by its CodecStep, offset by the mask XORed with
                            // its index, and re-encoded. String(codes, 0, index) keeps only the
                            // slots that were filled.
                            while (cursor.hasNext()) {
                                val code = cursor.next()
                                val step = CodecStep.of(code)
                                codes[index] = step.encode(step.decode(code) - (mask.toInt() xor index))
                                index++
                            }
                            val resources = invokeByName(context, className, String(codes, 0, index)) as Resources
                            resources.getString(R.string.unknown)
                        } else brand
                        brandDesc.text = device.friendlyName
                        // In type 0 rows the checkbox mirrors list membership, not selection.
                        brandCheckbox.isChecked = listener.isInList(device)
                        // The click handler is a ClickDispatcher built from the holder, its
                        // adapter, the device and the code 11.
                        brandCheckbox.setOnClickListener(d_2(holder, holder.adapter, device, 11))
                        val isCheckBox = listener.isInList(device)
                        var brandDescr = device.manufacturer
                        // The description depends on list membership. The checked form gets brand,
                        // name and a one-based position; the unchecked form also gets the row
                        // count. For position 2 in a list of 7, the strings receive "3" and, when
                        // unchecked, "7".
                        val description = if (isCheckBox) {
                            val className = StringDecoder.decode("", (PadSource.value() xor 0x27cf).toShort(), (PadSource.value() xor 0x3e0).toShort())
                            val first = (OffsetSource.value() xor 0xffffbee4.toInt()).toShort()
                            val second = (OffsetSource.value() xor 0xffffe2f4.toInt()).toShort()
                            val codes = IntArray("".length)
                            val cursor = CharCursor("")
                            var index = 0
                            while (cursor.hasNext()) {
                                val code = cursor.next()
                                val step = CodecStep.of(code)
                                // Here each decoded code is offset by index times the second
                                // value, XORed with the first value.
                                codes[index] = step.encode((index * second.toInt() xor first.toInt()) + step.decode(code))
                                index++
                            }
                            val resources = invokeByName(context, className, String(codes, 0, index)) as Resources
                            resources.getString(R.string.supported_devices_accessibility_enabled_checked, brandDescr, device.friendlyName,"${position+1}")
                        } else {
                            val seed = (SeedSource.value() xor 0x420d).toShort()
                            val codes = IntArray("".length)
                            val cursor = CharCursor("")
                            var index = 0
                            while (cursor.hasNext()) {
                                val code = cursor.next()
                                val step = CodecStep.of(code)
                                val decoded = step.decode(code)
                                // The offset for each code mixes the KeyTable.keys entry at index
                                // modulo the table size with twice the seed plus the index.
                                codes[index] = step.encode((KeyTable.keys[index % KeyTable.keys.size].toInt() xor (seed + seed + index)) + decoded)
                                index++
                            }
                            val className = String(codes, 0, index)
                            // In this branch the loop builds the class name, and
                            // StringCodec.unmask supplies the method name.
                            val methodName = StringCodec.unmask("", (SaltSource.value() xor 0xfffff05d.toInt()).toShort())
                            val resources = invokeByName(context, className, methodName) as Resources
                            resources.getString(R.string.supported_devices_accessibility_enabled_unchecked, brandDescr, device.friendlyName,"${position+1}","${devices.size}")
                        }
                        // The description is attached to linearLayout, not to the checkbox or the
                        // text views.
                        ComposeExtensions.setAccessibilityDelegate(linearLayout, t_2(false, description, null))
                    }
                }
            }
            else -> {
                // Type 1 rows show the manufacturer even when it is empty, and they tie the
                // checkbox to selection rather than to list membership.
                val holder = viewHolder as SimpleItemViewHolder
                holder.adapter.run {
                    val device = devices[position]
                     var brand = device.manufacturer
                     var model = device.friendlyName
                    val binding = holder.binding
                    with(binding) {
                        brandTextview.text = (brand)
                        brandDesc.text = (model)
                        brandCheckbox.isChecked = (listener.isSelected(device))
                        val isSelected = listener.isSelected(device)
                        var brandContentDesc = device.manufacturer
                        val description = if (isSelected) {
                            // This branch is the only place where the helper text is made visible.
                            helperTextview?.visibility = View.VISIBLE
                            // Same reflective Resources lookup as above. The class name comes from
                            // TextCipher.decode, and the loop adds both PadSource-derived values
                            // and the index to each decoded code.
                            val className = TextCipher.decode("", (SaltSource.value() xor 0xffff8648.toInt()).toShort(), (SaltSource.value() xor 0xffffa49d.toInt()).toShort())
                            val first = (PadSource.value() xor 0x2448).toShort()
                            val second = (PadSource.value() xor 0x36bd).toShort()
                            val codes = IntArray("".length)
                            val cursor = CharCursor("")
                            var index = 0
                            while (cursor.hasNext()) {
                                val code = cursor.next()
                                val step = CodecStep.of(code)
                                codes[index] = step.encode(first + index + step.decode(code) + second)
                                index++
                            }
                            val resources = invokeByName(context, className, String(codes, 0, index)) as Resources
                            resources.getString(R.string.supported_devices_accessibility_disabled_checked, brandContentDesc, device.friendlyName,"${position+1}","${devices.size}")
                        } else{
                            // For unselected type 1 rows, both names come straight from decoder
                            // calls, with no per-character loop.
                            val className = NameDecoder.decode("", (NonceSource.value() xor 0x605f).toShort(), (NonceSource.value() xor 0x42fa).toShort())
                            val methodName = TextCipher.unmask("", (MaskSource.value() xor 0x7fb3).toShort(), (MaskSource.value() xor 0x6c0d).toShort())
                            val resources = invokeByName(context, className, methodName) as Resources
                            resources.getString(R.string.supported_devices_accessibility_disabled, brandContentDesc, device.friendlyName,"${position+1}","${devices.size}")
                        }
                        ComposeExtensions.setAccessibilityDelegate(linearLayout, t_2(false, description, null))
                    }
                }
            }
        }
    }

    // Looks up a public no-argument method by class and method name and invokes it on the receiver
    private fun invokeByName(receiver: Any, className: String, methodName: String): Any? {
        // Class.forName and getMethod run outside the try, so ClassNotFoundException or
        // NoSuchMethodException reach the caller unwrapped. getMethod also finds inherited public
        // methods.
        val method: Method = Class.forName(className).getMethod(methodName)
        try {
            // Setting isAccessible lets invoke skip the language access check.
            method.isAccessible = true
            return method.invoke(receiver)
        } catch (e: InvocationTargetException) {
            // Unwraps the reflective wrapper so that the called method's own exception is
            // rethrown. The cause is asserted non-null with !!.
            throw e.cause!!
        }
    }

    /**
     * Inflates the layout for the view type and checks its children in order: checkbox, brandDesc,
     * brandTextview, helperTextview, then linearLayout. The first one missing sets missingId. A
     * missing linearLayout leaves missingId at its initial value.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {
        // Id reported when a required child view is missing
        var missingId = R.id.linearLayout
        val view: View
        when (viewType) {
            0 -> {
                view = ViewInflater.inflate(parent, R.layout.adapter_supported_device, parent, false)
                val brandCheckbox = ViewBindings.findChildViewById<CheckBox>(view, R.id.brandCheckbox)
                if (brandCheckbox != null) {
                    val brandDesc = ViewBindings.findChildViewById<TextView>(view, R.id.brandDesc)
                    if (brandDesc != null) {
                        val brandTextview = ViewBindings.findChildViewById<TextView>(view, R.id.brandTextview)
                        if (brandTextview != null) {
                            // The type 0 root must be a RelativeLayout. This cast runs before
                            // helperTextview and linearLayout are checked, so a wrong root throws
                            // ClassCastException even if a later child is also missing.
                            val layout = view as RelativeLayout
                            val helperTextview = ViewBindings.findChildViewById<TextView>(view, R.id.helperTextview)
                            if (helperTextview != null) {
                                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayout)
                                if (linearLayout != null) {
                                    val binding = SupportedDeviceBinding(layout, brandCheckbox, brandDesc, brandTextview, helperTextview, linearLayout)
                                    return StaticItemViewHolder(this, binding)
                                }
                            } else {
                                missingId = R.id.helperTextview
                            }
                        } else {
                            missingId = R.id.brandTextview
                        }
                    } else {
                        missingId = R.id.brandDesc
                    }
                } else {
                    missingId = R.id.brandCheckbox
                }
            }
            // Type 1 uses the disabled-item layout and the same child checks, but it casts the
            // root only after all five children are found.
            1 -> {
                view = ViewInflater.inflate(parent, R.layout.adapter_supported_device_disabled_item, parent, false)
                val brandCheckbox = ViewBindings.findChildViewById<CheckBox>(view, R.id.brandCheckbox)
                if (brandCheckbox != null) {
                    val brandDesc = ViewBindings.findChildViewById<TextView>(view, R.id.brandDesc)
                    if (brandDesc != null) {
                        val brandTextview = ViewBindings.findChildViewById<TextView>(view, R.id.brandTextview)
                        if (brandTextview != null) {
                            val helperTextview = ViewBindings.findChildViewById<TextView>(view, R.id.helperTextview)
                            if (helperTextview != null) {
                                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayout)
                                if (linearLayout != null) {
                                    val layout = view as RelativeLayout
                                    val binding = SupportedDeviceBinding(layout, brandCheckbox, brandDesc, brandTextview, helperTextview, linearLayout)
                                    return SimpleItemViewHolder(this, binding)
                                }
                            } else {
                                missingId = R.id.helperTextview
                            }
                        } else {
                            missingId = R.id.brandTextview
                        }
                    } else {
                        missingId = R.id.brandDesc
                    }
                } else {
                    missingId = R.id.brandCheckbox
                }
            }
            else -> {
                // Only types 0 and 1 are handled, matching the values getItemViewType returns.
                throw IllegalStateException()
            }
        }
        // Reached only when a child lookup failed. The exception message carries the full resource
        // name of the missing id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("" + resourceName)
    }
}
