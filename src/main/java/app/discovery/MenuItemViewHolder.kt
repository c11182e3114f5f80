/*
 * Binds one menu row from a MenuItemModel: it logs the item's title and id, shows the title and an
 * optional description, then picks the row's trailing control from the item's children and action
 * type. Toggle rows show a Switch seeded from a Boolean saved in AppPreferences under the item id
 * and report changes to UsageAdapter.onItemToggled. All other rows forward a tap on the root to
 * UsageAdapter.onItemClicked. Accessibility text is set last, once the switch state and the
 * possibly replaced subheading are known, and the root click listener is set or cleared in both
 * branches.
 */
package app.discovery

import androidx.core.view.ViewCompat
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.compose.ui.platform.t_2
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.common.EquipmentItemBinding
import app.build.BaseViewHolder
import app.dashboard.callbacks.TlmOptionsFragmentHolder
import app.almetec.AccessibilityAnnouncer
import app.reflect.CharCursor
import app.reflect.CodecStep
import app.reflect.CodecUtil
import bootstrap.KeySource
import bootstrap.NonceSource
import app.reflect.RandomSource
import bootstrap.SaltSource
import app.reflect.SeedGenerator
import bootstrap.ShiftSource
import app.reflect.StringCodec
import bootstrap.StringDecoder
import bootstrap.StringRestorer
import bootstrap.StringUnpacker
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.TlmOptionsFragment
import com.pelvatix.homeapp.common.utils.AppPreferences
import com.pelvatix.vz_common_mw_lib.home.constants.TLMActionType
import com.pelvatix.vz_common_mw_lib.home.models.MenuItemModel
import java.lang.reflect.InvocationTargetException

/**
 * Holds the adapter that receives click and toggle events and, through its callback, leads to the
 * TlmOptionsFragment used for toggle accessibility text.
 */
class MenuItemViewHolder(
    val adapter: UsageAdapter,
    val binding: EquipmentItemBinding
) : BaseViewHolder(binding.root) {

    fun bindItem(item: MenuItemModel) {
        // Texts below are decoded at runtime
        val itemTitle = item.title
        // Each prefix character is shifted by the KEYS entry at its index, cycling through the
        // table, xor'd with twice this key plus the index; with four KEYS entries, index 5 uses
        // entry 1.
        val prefixKey = (SeedGenerator.value() xor 0x7144).toShort()
        // Sized to the source text so each code the cursor reads gets one slot; prefixLength
        // counts the filled slots and bounds the String built below.
        val prefixCodes = IntArray("".length)
        val prefixCursor = CharCursor("")
        var prefixLength = 0
        while (prefixCursor.hasNext()) {
            val code = prefixCursor.next()
            val step = CodecStep.forCode(code)
            val offset = step.decode(code)
            prefixCodes[prefixLength] = step.encode(
                (StringCodec.KEYS[prefixLength % StringCodec.KEYS.size] xor (prefixKey + prefixKey + prefixLength)) + offset
            )
            prefixLength++
        }
        // The log line is the prefix, the title, a CodecUtil tail, then the id and the suffix
        // built next, written to standard output with println.
        val logStart = String(prefixCodes, 0, prefixLength) + itemTitle +
                CodecUtil.decode("", (RandomSource.value() xor 0x38a5).toShort())
        val id = item.id
        val suffixKey = (NonceSource.value() xor 0x3109).toShort()
        val suffixCodes = IntArray("".length)
        val suffixCursor = CharCursor("")
        var suffixLength = 0
        while (suffixCursor.hasNext()) {
            val code = suffixCursor.next()
            val step = CodecStep.forCode(code)
            // Unlike the prefix, the suffix subtracts key plus index from each decoded code, so
            // the code at index 3 drops by the key plus 3.
            suffixCodes[suffixLength] = step.encode(step.decode(code) - (suffixKey + suffixLength))
            suffixLength++
        }
        println(logStart + id + String(suffixCodes, 0, suffixLength))

        // The title is shown here, and subHead keeps it so that Device rows and the matched-id row
        // can replace it later for the accessibility text only; the visible text is not changed
        // again.
        val lineView = binding.lineView as TextView
        var subHead = item.title
        lineView.text = subHead
        val description = item.description
        val headingView = binding.headingView as TextView
        // Null and empty descriptions both hide headingView with GONE so it takes no space;
        // VISIBLE is restored because a recycled row may have hidden it.
        if (description != null && description.isNotEmpty()) {
            headingView.visibility = View.VISIBLE
            headingView.text = description
        } else {
            headingView.visibility = View.GONE
        }

        val toggle = binding.dividerView as Switch
        ea_2.z(toggle)
        val children = item.children
        // Order matters: an item with children always gets the arrow, so even a ToggleButton with
        // children skips the saved-state setup, though the accessibility block below still treats
        // it as a toggle.
        when {
            children != null -> {
                (binding.iconView as ImageView).setImageResource(R.drawable.ic_right_directional_arrow)
            }

            item.toActionType() == TLMActionType.WebViewExternal
                    || item.toActionType() == TLMActionType.DeepLinkExternal
                    || item.toActionType() == TLMActionType.Browser -> {
                (binding.iconView as ImageView).setImageResource(R.drawable.ic_web_link)
            }

            item.toActionType() == TLMActionType.ToggleButton -> {
                ea_2.z(binding.iconView as ImageView)
                ea_2.T(toggle)
                val preferenceKey = id.toString()
                // A null result means no state was saved under this id's string form.
                val savedState: Boolean? = AppPreferences.preferenceStore().getBoolean(preferenceKey)
                // Switch is on unless a state was saved
                toggle.setOnCheckedChangeListener(null)
                toggle.isChecked = savedState ?: true
                toggle.setOnCheckedChangeListener { _, isChecked ->
                    adapter.onItemToggled(item, isChecked)
                }
            }

            else -> {
                (binding.iconView as ImageView).setImageResource(R.drawable.ic_right_directional_arrow)
            }
        }
        val itemType: TLMActionType = item.toActionType()
        if (itemType == TLMActionType.ToggleButton) {
            // Unchecked cast: the adapter's callback has to be a TlmOptionsFragmentHolder whenever
            // a toggle row is bound, or this throws ClassCastException.
            val holder = adapter.callback as TlmOptionsFragmentHolder
            val isSwitchOn = toggle.isChecked
            val fragment: TlmOptionsFragment = holder.fragment
            // Only the item whose id equals the fragment's biometricsKey gets a spoken on or off
            // text, picked once from the switch state at bind time; every other toggle gets an
            // empty string.
            val announceText = if (id == fragment.biometricsKey) {
                fragment.getString(
                    if (isSwitchOn) {
                        R.string.acc_biometric_more_menu_switch_on
                    } else {
                        R.string.acc_biometric_more_menu_switch_off
                    }
                )
            } else {
                ""
            }
            ViewCompat.setAccessibilityDelegate(toggle, t_2(false, announceText, null))
            // A row recycled from a link keeps no click of the item it showed before
            binding.root.setOnClickListener(null)
        } else {
            binding.root.setOnClickListener { adapter.onItemClicked(item) }
            val layout: ConstraintLayout = binding.constraintRoot
            // Device rows replace subHead with network_device_text formatted with the title, by
            // calling a format-taking method through reflection with the resource id and an Object
            // array.
            if (item.toActionType() == TLMActionType.Device) {
                val context = binding.root.context
                val formatArgs = arrayOf<Any?>(subHead)
                val classKey = (SaltSource.value() xor 0x2f6d).toShort()
                val classCodes = IntArray("".length)
                val classCursor = CharCursor("")
                var classLength = 0
                while (classCursor.hasNext()) {
                    val code = classCursor.next()
                    val step = CodecStep.forCode(code)
                    // Each class-name code gets three times the key plus its index added.
                    classCodes[classLength] = step.encode(classKey + classKey + classKey + classLength + step.decode(code))
                    classLength++
                }
                val contextClass = Class.forName(String(classCodes, 0, classLength))
                val method = contextClass.getMethod(
                    StringCodec.restore("", (KeySource.value() xor 0xf49).toShort()),
                    Int::class.javaPrimitiveType,
                    Array<Any>::class.java
                )
                // Reflection wraps exceptions thrown by the target in InvocationTargetException;
                // rethrowing the cause surfaces the original, and the !! throws
                // NullPointerException if there is none.
                val result = try {
                    method.isAccessible = true
                    method.invoke(context, R.string.network_device_text, formatArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // The reflected result has to be a String, else ClassCastException.
                subHead = result as String
            } else if (id == StringDecoder.decode(
                    "",
                    (RandomSource.value() xor 0x7a80).toShort(),
                    (RandomSource.value() xor 0x463f).toShort()
                )
            ) {
                // The row whose id matches this decoded text gets network_devices_text without
                // format arguments, through the same reflective path but a method taking only an
                // int.
                val context = binding.root.context
                val classKey = (RandomSource.value() xor 0x7ca9).toShort()
                val classCodes = IntArray("".length)
                val classCursor = CharCursor("")
                var classLength = 0
                while (classCursor.hasNext()) {
                    val code = classCursor.next()
                    val step = CodecStep.forCode(code)
                    // Here each code gets the key xor its index added, so index 0 adds the key
                    // itself.
                    classCodes[classLength] = step.encode((classKey.toInt() xor classLength) + step.decode(code))
                    classLength++
                }
                val contextClass = Class.forName(String(classCodes, 0, classLength))
                val methodKey = (ShiftSource.value() xor 0x454a).toShort()
                val methodCodes = IntArray("".length)
                val methodCursor = CharCursor("")
                var methodLength = 0
                while (methodCursor.hasNext()) {
                    val code = methodCursor.next()
                    val step = CodecStep.forCode(code)
                    // The method name subtracts the key xor the index from each code.
                    methodCodes[methodLength] = step.encode(step.decode(code) - (methodKey.toInt() xor methodLength))
                    methodLength++
                }
                val method = contextClass.getMethod(
                    String(methodCodes, 0, methodLength),
                    Int::class.javaPrimitiveType
                )
                val result = try {
                    method.isAccessible = true
                    method.invoke(context, R.string.network_devices_text)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                subHead = result as String
            }
            // Accessibility text is subHead plus one of two suffixes, chosen by whether the row is
            // an ExpandableMenu; it is applied to the constraint layout, not to the root.
            val announceText = subHead + if (item.toActionType() == TLMActionType.ExpandableMenu) {
                StringUnpacker.decode("", (ShiftSource.value() xor 0x18e7).toShort())
            } else {
                StringRestorer.decode(
                    "",
                    (ShiftSource.value() xor 0x4aa3).toShort(),
                    (ShiftSource.value() xor 0x357e).toShort()
                )
            }
            AccessibilityAnnouncer.applyDescription(false, announceText, null, layout)
        }
    }
}
