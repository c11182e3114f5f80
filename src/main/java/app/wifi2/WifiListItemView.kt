/*
 * Shows one Wi-Fi network as a list item: it inflates and binds the layout, then keeps the
 * password field's masking, the show/hide label and their accessibility text in step.
 * updatePasswordVisibility flips the field between masked and plain, relabels and announces the
 * change, then calls updatePasswordDescriptions, which rewrites content descriptions for the state
 * just set. The strings for those descriptions come from reflective calls on the context, with
 * class and method names decoded at runtime from keys; an exception thrown inside an invoked
 * method is rethrown as its original cause. The companion's click handler ties a tap to a toggle
 * and an analytics event.
 */
package app.wifi2

import androidx.core.view.ViewCompat
import android.content.Context
import android.content.res.Resources
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.compose.ui.platform.t_2
import androidx.constraintlayout.widget.ConstraintLayout

import androidx.viewbinding.ViewBindings
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.PrimaryButton
import com.pelvatix.homeapp.common.utils.SecondaryButton
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.Value

import app.analytics.screen.ScreenTracker
import app.reflect.CharCursor
import app.reflect.CodecStep
import app.reflect.CodecUtil
import app.reflect.bootstrap.MaskKeyProvider
import app.reflect.MersenneTwister
import app.reflect.bootstrap.OffsetKeyProvider
import app.reflect.PcgRandom
import app.reflect.RandomSource
import app.reflect.ReflectBridge
import app.reflect.ReflectionHelper2
import app.reflect.ReflectionHelper3
import app.reflect.SeedGenerator
import app.reflect.bootstrap.SeedKeyProvider
import app.reflect.bootstrap.ShortKeyProvider
import app.reflect.StringCodec
import app.reflect.StringDecoder2

import databinding.AdapterNwManagementWifiListItemBinding
import app.onboarding.LazyProvider
import analytics.ScreenActionTracker as ActionTracker
import java.lang.reflect.InvocationTargetException

class WifiListItemView (context: Context) :
    FrameLayout(context, null, 0, 0) {
    var onAction: ((Any?, Any?, Any?) -> Unit)? = null
    var onItemAction: ((Any?, Any?, Any?) -> Unit)? = null

    /**
     * Assigned once in init. Init throws if any required child is missing, so a view that finishes
     * construction always holds a complete binding.
     */
    val binding: AdapterNwManagementWifiListItemBinding

    init {
        // The layout is inflated with this view as parent, which supplies its layout params, but
        // it is not attached there. addView then attaches it explicitly.
        val view = LayoutInflater.from(context).inflate(
            R.layout.adapter_nw_management_wifi_list_item, this /* root */,
            false /* attachToRoot */
        )
        addView(view)
        // Every required child is looked up in turn; the first missing one is reported by its resource name.
        var id = R.id.editWifiContainer
        // id always holds the last lookup tried, so the exception below names the child that was
        // missing. For example, if tooltip_icon is absent, id was last set to R.id.tooltip_icon
        // and that resource name becomes the message.
        binding = run {
            val editWifiContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.editWifiContainer) ?: return@run null
            id = R.id.edtWiFiKey
            val edtWiFiKey = ViewBindings.findChildViewById<TextView>(view, R.id.edtWiFiKey) ?: return@run null
            id = R.id.tooltip_icon
            val tooltipIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.tooltip_icon) ?: return@run null
            id = R.id.tvEditWifiDetailsLink
            val tvEditWifiDetailsLink = ViewBindings.findChildViewById<SecondaryButton>(view, R.id.tvEditWifiDetailsLink) ?: return@run null
            id = R.id.tvShareWiFiLink
            val tvShareWiFiLink = ViewBindings.findChildViewById<PrimaryButton>(view, R.id.tvShareWiFiLink) ?: return@run null
            id = R.id.tvShowPassword
            val tvShowPassword = ViewBindings.findChildViewById<TextView>(view, R.id.tvShowPassword) ?: return@run null
            id = R.id.tvWifiSSID
            val tvWifiSSID = ViewBindings.findChildViewById<TextView>(view, R.id.tvWifiSSID) ?: return@run null
            id = R.id.tvWifiSSIDContainer
            val tvWifiSSIDContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tvWifiSSIDContainer) ?: return@run null
            id = R.id.tvWifiType
            val tvWifiType = ViewBindings.findChildViewById<TextView>(view, R.id.tvWifiType) ?: return@run null
            id = R.id.wifiEnableSwitch
            val wifiEnableSwitch = ViewBindings.findChildViewById<Switch>(view, R.id.wifiEnableSwitch) ?: return@run null
            id = R.id.wifi_info_con
            // wifi_info_con must be present, but it is not passed to the binding constructor.
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.wifi_info_con) ?: return@run null
            id = R.id.wifiInfoContainer
            val wifiInfoContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.wifiInfoContainer) ?: return@run null
            // The cast requires the inflated root to be a ConstraintLayout, or construction fails
            // with ClassCastException.
            AdapterNwManagementWifiListItemBinding(
                view as ConstraintLayout, editWifiContainer, edtWiFiKey, tooltipIcon,
                tvEditWifiDetailsLink, tvShareWiFiLink, tvShowPassword, tvWifiSSID,
                tvWifiSSIDContainer, tvWifiType, wifiEnableSwitch, wifiInfoContainer
            )
        } ?: throw NullPointerException("" + view.resources.getResourceName(id))
    }

    /**
     * Obtained from LazyProvider and not created until metricController is first read. The getter
     * casts the value to ScreenTracker, so any other type stored there throws at that point.
     */
    private val metricControllerLazy: Lazy<*> = LazyProvider.provide<Any?>(16)

    private val metricController: ScreenTracker
        get() = metricControllerLazy.value as ScreenTracker

    var onEditClick: (Any?) -> Unit = {}
    var onPasswordToggle: (Boolean?) -> Unit = {}

    /** The network's switch: (switch, network, checked); set by the networks pager adapter. */
    var onWifiToggle: ((android.widget.CompoundButton, com.pelvatix.vz_crsp_sdk_lib.model.Wifi, Boolean) -> Unit)? = null

    /**
     * Reads the field's current masking and sets content descriptions to match; it never changes
     * the masking itself. It must therefore run after a transformation change, which is why
     * updatePasswordVisibility calls it last. Throwable is declared because the causes of
     * InvocationTargetException are rethrown unwrapped.
     */
    @Throws(Throwable::class)
    fun updatePasswordDescriptions() {
        // Compares by identity against the shared singleton. Any other transformation method, null
        // included, takes the visible branch.
        val isHidden = binding.edtWiFiKey.transformationMethod ==
            PasswordTransformationMethod.getInstance()
        val showPassword: View = binding.tvShowPassword
        val passwordField = binding.edtWiFiKey
        if (isHidden) {
            // The class and method names are decoded at runtime. The method takes a single int and
            // is invoked on the context with a string resource id.
            val hiddenClass = Class.forName(
                ReflectionHelper2.decodeText("", (ShortKeyProvider.key() xor 0x6a5d).toShort())
            )
            val hiddenMethod = hiddenClass.getMethod(
                StringDecoder2.decodeText("", (SeedKeyProvider.key() xor 0x4806).toShort()),
                Int::class.java
            )
            val hiddenText = try {
                hiddenMethod.isAccessible = true
                hiddenMethod.invoke(context, R.string.psw_hidden)
            } catch (e: InvocationTargetException) {
                // Rethrows the original exception instead of the reflective wrapper. If the cause
                // is null, the !! throws NullPointerException instead.
                throw e.cause!!
            }
            // The nullable cast lets a null result through, but a non-String result throws
            // ClassCastException.
            showPassword.contentDescription = hiddenText as String?
            val accTextClass = Class.forName(
                ReflectionHelper2.decodeWithKeys(
                    "",
                    (MaskKeyProvider.key() xor 0x139a).toShort(), (MaskKeyProvider.key() xor 0x7703).toShort()
                )
            )
            val accTextMethod = accTextClass.getMethod(
                ReflectionHelper2.decodeString("", (MersenneTwister.key() xor 0x7090).toShort()),
                Int::class.java
            )
            val accTextResult = try {
                accTextMethod.isAccessible = true
                accTextMethod.invoke(context, R.string.psw_acc_text)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            val accText = accTextResult as String?
            val length = passwordField.text.length
            // Decodes a class name one character at a time. Each code is lowered by three times
            // the key plus its own index, with CodecStep converting to and from numeric values.
            // The array is sized to the source length, so the count can never overrun it.
            val hideTextKey = (PcgRandom.key() xor 0xffb).toShort()
            val hideTextCodes = IntArray("".length)
            val hideTextCursor = CharCursor("")
            var hideTextCount = 0
            while (hideTextCursor.hasNext()) {
                val code = hideTextCursor.next()
                val step = CodecStep.of(code)
                hideTextCodes[hideTextCount] =
                    step.fromValue(step.toValue(code) - (hideTextKey + hideTextKey + hideTextKey + hideTextCount))
                hideTextCount++
            }
            val hideTextClass = Class.forName(String(hideTextCodes, 0, hideTextCount))
            val hideTextMethod = hideTextClass.getMethod(
                CodecUtil.decodeMethodName(
                    "", (RandomSource.key() xor 0x1ac1).toShort(), (RandomSource.key() xor 0x41a1).toShort()
                ),
                Int::class.java
            )
            val hideTextResult = try {
                hideTextMethod.isAccessible = true
                hideTextMethod.invoke(context, R.string.hide_text)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            val hideText = hideTextResult as String?
            val separator = StringCodec.decodeSeparator("", (RandomSource.key() xor 0x7f8b).toShort())
            // Joined as accessibility text, separator, length, separator, hide text. A null part
            // turns into the text "null" through string concatenation. For a 12-character key, the
            // middle part is "12".
            passwordField.contentDescription = accText + separator + length + separator + hideText
        } else {
            // In the visible branch, the formatted password goes in as the single vararg element.
            // The method looked up below takes an int and an Object array, so the resource is used
            // as a format string.
            val formatArgs = arrayOf<Any?>(CommonUtils.formatPassword(passwordField.text.toString()))
            val visibleClassKey = (SeedKeyProvider.key() xor 0x2bc7).toShort()
            val visibleClassCodes = IntArray("".length)
            val visibleClassCursor = CharCursor("")
            var visibleClassCount = 0
            while (visibleClassCursor.hasNext()) {
                val code = visibleClassCursor.next()
                val step = CodecStep.of(code)
                // The same per-character scheme as in the masked branch, except each code is
                // lowered by the key xor its index.
                visibleClassCodes[visibleClassCount] =
                    step.fromValue(step.toValue(code) - (visibleClassKey.toInt() xor visibleClassCount))
                visibleClassCount++
            }
            val visibleClass = Class.forName(String(visibleClassCodes, 0, visibleClassCount))
            val visibleMethodKey = (PcgRandom.key() xor 0x2b8).toShort()
            val visibleMethodCodes = IntArray("".length)
            val visibleMethodCursor = CharCursor("")
            var visibleMethodCount = 0
            while (visibleMethodCursor.hasNext()) {
                val code = visibleMethodCursor.next()
                val step = CodecStep.of(code)
                // The offset here also mixes in a key-table entry chosen by index modulo table
                // size, so the table repeats for names longer than it.
                visibleMethodCodes[visibleMethodCount] = step.fromValue(
                    step.toValue(code) - (StringDecoder2.keyTable[visibleMethodCount % StringDecoder2.keyTable.size] xor
                        (visibleMethodKey + visibleMethodCount))
                )
                visibleMethodCount++
            }
            val visibleMethod = visibleClass.getMethod(
                String(visibleMethodCodes, 0, visibleMethodCount),
                Int::class.java, Array<Any>::class.java
            )
            val visibleText = try {
                visibleMethod.isAccessible = true
                visibleMethod.invoke(context, R.string.acc_wifi_psw_textview_visible_text, formatArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The password field's description carries the formatted password, and the label below
            // gets the show text.
            passwordField.contentDescription = visibleText as String?
            val showClass = Class.forName(
                ReflectionHelper3.decode(
                    "",
                    (OffsetKeyProvider.key() xor 0xffffdf21.toInt()).toShort(),
                    (OffsetKeyProvider.key() xor 0xffffab40.toInt()).toShort()
                )
            )
            val showMethod = showClass.getMethod(
                CodecUtil.decodeIdentifier(
                    "", (PcgRandom.key() xor 0xac).toShort(),
                    (PcgRandom.key() xor 0xb0a).toShort()
                ),
                Int::class.java
            )
            val showText = try {
                showMethod.isAccessible = true
                showMethod.invoke(context, R.string.psw_show)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // Both branches set the label's description; only the resource chosen differs with the
            // state.
            showPassword.contentDescription = showText as String?
        }
    }

    /** Shows the Wi-Fi key in clear text when [visible], masks it otherwise. */
    fun togglePasswordVisibility(visible: Boolean) {
        updatePasswordVisibility(visible)
    }

    /**
     * A non-null argument first forces the masking: true masks the field, false unmasks it. The
     * code below then reads that state and inverts it. So true ends with the password shown, false
     * ends with it hidden, and null simply toggles the current state. togglePasswordVisibility
     * depends on this inversion.
     */
    fun updatePasswordVisibility(isChecked: Boolean?) {
        isChecked?.let {
            binding.edtWiFiKey.transformationMethod =
                if (isChecked) {
                    PasswordTransformationMethod.getInstance()
                } else {
                    HideReturnsTransformationMethod.getInstance()
                }
        }

        val transformationMethod = binding.edtWiFiKey.transformationMethod
        val isHidden = transformationMethod == PasswordTransformationMethod.getInstance()
        val tv = binding.edtWiFiKey
        val iv = binding.tvShowPassword
        // Masked case: unmask the field, relabel it as hide, announce the change, then set the
        // label's accessibility text.
        if (isHidden) {
            tv.transformationMethod = HideReturnsTransformationMethod.getInstance()
            iv.setText(R.string.hide_password)
            val announceFirstKey = (SeedKeyProvider.key() xor 0x5fca).toShort()
            val announceSecondKey = (SeedKeyProvider.key() xor 0xa2).toShort()
            val announceClassCodes = IntArray("".length)
            val announceClassCursor = CharCursor("")
            var announceClassCount = 0
            while (announceClassCursor.hasNext()) {
                val code = announceClassCursor.next()
                val step = CodecStep.of(code)
                // This decode adds both keys and the index to each code instead of subtracting.
                announceClassCodes[announceClassCount] =
                    step.fromValue(announceFirstKey + announceClassCount + step.toValue(code) + announceSecondKey)
                announceClassCount++
            }
            val announceClass = Class.forName(String(announceClassCodes, 0, announceClassCount))
            // The method found here takes no arguments and is invoked on the context. Its result
            // must be a Resources, or the cast below throws.
            val announceMethod = announceClass.getMethod(
                ReflectBridge.decode(
                    "", (PcgRandom.key() xor 0x6a4c).toShort(),
                    (PcgRandom.key() xor 0x7aac).toShort()
                )
            )
            val resources = try {
                announceMethod.isAccessible = true
                announceMethod.invoke(context)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The announcement uses the same hide_password string that was just set as the label
            // text.
            iv.announceForAccessibility((resources as Resources).getString(R.string.hide_password))
            val showFirstKey = (MersenneTwister.key() xor 0x7b29).toShort()
            val showSecondKey = (MersenneTwister.key() xor 0x6cb2).toShort()
            val showClassCodes = IntArray("".length)
            val showClassCursor = CharCursor("")
            var showClassCount = 0
            while (showClassCursor.hasNext()) {
                val code = showClassCursor.next()
                val step = CodecStep.of(code)
                showClassCodes[showClassCount] = step.fromValue(
                    step.toValue(code) - (StringDecoder2.keyTable[showClassCount % StringDecoder2.keyTable.size] xor
                        (showClassCount * showSecondKey + showFirstKey))
                )
                showClassCount++
            }
            val showClass = Class.forName(String(showClassCodes, 0, showClassCount))
            val showMethod = showClass.getMethod(
                ReflectionHelper2.decodeText(
                    "",
                    (SeedGenerator.key() xor 0xffff859f.toInt()).toShort()
                ),
                Int::class.java
            )
            val showResult = try {
                showMethod.isAccessible = true
                showMethod.invoke(context, R.string.psw_show)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // Unlike the nullable casts in updatePasswordDescriptions, this cast also fails on a
            // null result.
            val showPassword = showResult as String
            x0_2.x(false, showPassword, null, iv)
        } else if (tv.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
            tv.transformationMethod = PasswordTransformationMethod.getInstance()
            iv.setText(R.string.show_password)
            val hiddenClass = Class.forName(
                StringDecoder2.decodeText(
                    "",
                    (MersenneTwister.key() xor 0x4bc).toShort()
                )
            )
            val hiddenFirstKey = (MersenneTwister.key() xor 0x6fe6).toShort()
            val hiddenSecondKey = (MersenneTwister.key() xor 0xca7).toShort()
            val hiddenMethodCodes = IntArray("".length)
            val hiddenMethodCursor = CharCursor("")
            var hiddenMethodCount = 0
            while (hiddenMethodCursor.hasNext()) {
                val code = hiddenMethodCursor.next()
                val step = CodecStep.of(code)
                val value = step.toValue(code)
                // This decode adds the keyed offset to each code instead of subtracting it, and
                // the table again wraps by index.
                hiddenMethodCodes[hiddenMethodCount] = step.fromValue(
                    (StringDecoder2.keyTable[hiddenMethodCount % StringDecoder2.keyTable.size] xor
                        (hiddenFirstKey + hiddenFirstKey + hiddenMethodCount * hiddenSecondKey)) + value
                )
                hiddenMethodCount++
            }
            val hiddenMethod = hiddenClass.getMethod(String(hiddenMethodCodes, 0, hiddenMethodCount), Int::class.java)
            val hiddenResult = try {
                hiddenMethod.isAccessible = true
                hiddenMethod.invoke(context, R.string.psw_hidden)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            val hiddenPassword = hiddenResult as String
            // Sets the label's accessibility delegate to a t_2 built from the decoded
            // hidden-password text.
            ViewCompat.setAccessibilityDelegate(iv, t_2(false, hiddenPassword, null))
            val announceClass = Class.forName(
                ReflectionHelper2.decodeString(
                    "",
                    (SeedKeyProvider.key() xor 0x2fea).toShort()
                )
            )
            val announceKey = (SeedKeyProvider.key() xor 0x520e).toShort()
            val announceMethodCodes = IntArray("".length)
            val announceMethodCursor = CharCursor("")
            var announceMethodCount = 0
            while (announceMethodCursor.hasNext()) {
                val code = announceMethodCursor.next()
                val step = CodecStep.of(code)
                announceMethodCodes[announceMethodCount] =
                    step.fromValue(step.toValue(code) - (announceKey + announceKey + announceKey + announceMethodCount))
                announceMethodCount++
            }
            val announceMethod = announceClass.getMethod(String(announceMethodCodes, 0, announceMethodCount))
            val resources = try {
                announceMethod.isAccessible = true
                announceMethod.invoke(context)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // Announces show_password, which matches the label text set at the start of this
            // branch.
            iv.announceForAccessibility((resources as Resources).getString(R.string.show_password))
        }
        // Runs after each toggle so the descriptions match the new masking. Calling it before the
        // change would describe the old state.
        updatePasswordDescriptions()
    }

    companion object {
        const val DEFAULT_FLAG = 0

        // Toggles the password visibility and reports which state the show/hide label was in.
        @JvmStatic
        fun handleShowPasswordClick(view: WifiListItemView, binding: AdapterNwManagementWifiListItemBinding) {
            // Passing null toggles from whatever state the field is in. The event below is then
            // chosen from the label text as that toggle left it.
            view.updatePasswordVisibility(null)
            if (binding.tvShowPassword.text.toString() == "") {
                // Reading metricController here may create it. The config() result must be an
                // ActionTracker, or the cast throws ClassCastException.
                val tracker = view.metricController.config()
                (tracker as ActionTracker).trackEvent(Value.HideWifiPasswordTextField)
            } else {
                // Same tracker path as the other branch; only the event value differs.
                val tracker = view.metricController.config()
                (tracker as ActionTracker).trackEvent(Value.ShowWifiPasswordTextField)
            }
        }
    }
}
