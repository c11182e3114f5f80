/*
 * A RecyclerView adapter lists mobile numbers, each row with a checkbox and a remove text. Init
 * seeds selectedNumbers from each number's isEnable flag. NotificationClickListener later writes
 * clicks into that map and calls hasMultiplePhoneNumbersSelected to decide whether an uncheck is
 * allowed. The pushNotificationEnabled flag, set through setAppNotificationStatus, switches that
 * check off. Binding builds each row's label, checked state and click listeners. It also builds
 * texts for the checkbox and remove view from string resources fetched by reflective calls on the
 * context, then passes them to showMessage.
 */
package app.devicedetails

import android.view.View
import android.content.Context
import android.text.SpannableString
import android.text.style.StyleSpan
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.R
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.MobileNumber
import java.lang.reflect.InvocationTargetException
import accessibility.showMessage
import bootstrap.CharCodec
import app.reflect.CharCursor
import bootstrap.KeyTable
import bootstrap.MessageDecoder
import bootstrap.NameDecoder
import bootstrap.OffsetSource
import bootstrap.PadSource
import bootstrap.PhraseDecoder
import bootstrap.SaltSource
import bootstrap.ShiftSource
import bootstrap.StringDecoder
import bootstrap.TextDecoder
import k1.LoggerFactory
import app.binding2.PhoneNumberCheckBoxHandler
import logging.TaggedLogger
import app.build.BaseAdapter
import app.build.BaseViewHolder
import app.constants2.AnalyticsTracker
import app.dashboard.util.CommonUtils
import app.binding.common.FeatureCardBinding

/**
 * The constructor arguments are exposed as public fields because NotificationClickListener reads
 * them from outside.
 */
class PhoneNumberAdapter(
    ctx: Context,
    phoneNumberList: List<MobileNumber>,
    removeClickListener: PhoneNumberCheckBoxHandler,
    userActionEvent: AnalyticsTracker,
) : BaseAdapter<BaseViewHolder>() {
    var pushNotificationEnabled = false
    val context: Context = ctx
    val phoneNumbers: List<MobileNumber> = phoneNumberList
    val removeListener: PhoneNumberCheckBoxHandler = removeClickListener
    val userActionEvent: AnalyticsTracker = userActionEvent
    /**
     * The tag prefixes every log line this adapter and its click listener write.
     */
    val tag = "PhoneNumberAdpater"

    val logger: TaggedLogger =
        LoggerFactory.getLogger("NotificationPhoneNumberAdapter", "tag", "NotificationPhoneNumberAdapter")

    /**
     * Keyed by mobile number; the value is whether that number is currently selected.
     */
    val selectedNumbers: HashMap<String, Boolean>

    override fun getItemCount() = phoneNumbers.size

    /**
     * Duplicate numbers collapse into one key and the last entry's isEnable wins, so the map can
     * hold fewer entries than getItemCount.
     */
    init {
        selectedNumbers = HashMap<String, Boolean>()
        for (phoneNumber in phoneNumbers) {
            selectedNumbers[phoneNumber.mobileNumber] = phoneNumber.isEnable
        }
    }

    /**
     * missingId always holds the id being looked up, so the exception names the first view not
     * found. Example: the checkbox is found but pushNotificationView is null, so the message names
     * pushNotificationView.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {
        val view = CommonUtils.inflate(parent, R.layout.adapter_notification, parent, false)
        // remember which view is looked up so a missing one can be reported
        var missingId = R.id.notificationCheckbox
        val checkBox = ViewBindings.findChildViewById<CheckBox>(view, R.id.notificationCheckbox)
        if (checkBox != null) {
            missingId = R.id.pushNotificationView
            val pushNotificationView = ViewBindings.findChildViewById<View>(view, R.id.pushNotificationView)
            if (pushNotificationView != null) {
                missingId = R.id.removeTextview
                val removeTextView = ViewBindings.findChildViewById<TextView>(view, R.id.removeTextview)
                if (removeTextView != null) {
                    val root = view as ConstraintLayout
                    val binding = FeatureCardBinding(root, checkBox, pushNotificationView, removeTextView, 2)
                    return PhoneNumberViewHolder(this, binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, index: Int) {
        val viewHolder = holder as PhoneNumberViewHolder
        val phoneNumbers = phoneNumbers
        val binding = viewHolder.binding
        // The label text goes on the checkbox itself, which is used here as a TextView.
        val numberView: TextView = binding.firstView as CheckBox
        val mobileNumber = phoneNumbers[index].mobileNumber
        val label = x0_2.B(
            MessageDecoder.decode("", (PadSource.value() xor 0x6813).toShort(), (PadSource.value() xor 0x4f11).toShort()),
            mobileNumber
        )
        val adapter = viewHolder.adapter
        // setSpan needs a label of at least 12 characters or it throws IndexOutOfBoundsException.
        // Style 1 is Typeface.BOLD and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        val spannable = SpannableString(label)
        // bold the first 12 characters of the label
        spannable.setSpan(StyleSpan(1), 0, 12, 33)
        numberView.text = spannable
        val checkBox = binding.firstView as CheckBox
        // The checked state comes from the list item's isEnable, while clicks are recorded only in
        // selectedNumbers.
        checkBox.isChecked = phoneNumbers[index].isEnable
        // A new listener is made on each bind, carrying the bound index; the final 0 selects the
        // phone-number branch of NotificationClickListener.
        checkBox.setOnClickListener(
            NotificationClickListener(viewHolder.adapter, viewHolder, phoneNumbers, index, 0)
        )
        val removeView = binding.textView
        // The remove listener gets the adapter, the list and the same bound index.
        removeView.setOnClickListener(AntennaListener(adapter, phoneNumbers, index))
        val number = phoneNumbers[index].mobileNumber
        val isChecked = checkBox.isChecked
        val context = adapter.context

        // string resources are resolved through reflection
        val checkedState: String
        // The text source is chosen by the checkbox state just set: the checked resource or the
        // unchecked one.
        if (isChecked) {
            val contextClass = Class.forName(TextDecoder.decode("", (PadSource.value() xor 0x6c0).toShort()))
            val paramTypes = arrayOf<Class<*>>(Int::class.java)
            val args = arrayOf<Any>(R.string.checked)
            val method = contextClass.getMethod(
                StringDecoder.decode("", (OffsetSource.value() xor 0x64db).toShort()),
                *paramTypes
            )
            // As in the click listener, InvocationTargetException is unwrapped to its cause, and
            // the result is cast to String.
            val result: Any? = try {
                method.isAccessible = true
                method.invoke(context, *args)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            checkedState = result as String
        } else {
            val contextClass = Class.forName(StringDecoder.reveal("", (OffsetSource.value() xor 0x368c).toShort()))
            val paramTypes = arrayOf<Class<*>>(Int::class.java)
            val args = arrayOf<Any>(R.string.unchecked)
            val method = contextClass.getMethod(
                NameDecoder.decode("", (SaltSource.value() xor 0x1b43).toShort(), (SaltSource.value() xor 0x5d15).toShort()),
                *paramTypes
            )
            val result: Any? = try {
                method.isAccessible = true
                method.invoke(context, *args)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            checkedState = result as String
        }

        // The checkbox text is the state word, then a decoded separator, then the number, passed
        // to showMessage with null and 6.
        val checkedDescription = StringBuilder().append(checkedState)
        val separatorKey = (SaltSource.value() xor 0x4b0c).toShort()
        val separatorCodes = IntArray("".length)
        val separatorCursor = CharCursor("")
        var separatorLength = 0
        while (separatorCursor.hasNext()) {
            val code = separatorCursor.next()
            val codec = CharCodec.forCode(code)
            val value = codec.decode(code)
            separatorCodes[separatorLength] = codec.encode(
                (KeyTable.KEYS[separatorLength % KeyTable.KEYS.size] xor (separatorKey + separatorKey + separatorLength)) + value
            )
            separatorLength++
        }
        showMessage(
            checkBox,
            checkedDescription.append(String(separatorCodes, 0, separatorLength)).append(number).toString(),
            null,
            6
        )

        // The class name is decoded by subtracting key plus position from each value.
        val classKey = (ShiftSource.value() xor 0xffff8791.toInt()).toShort()
        val classCodes = IntArray("".length)
        val classCursor = CharCursor("")
        var classLength = 0
        while (classCursor.hasNext()) {
            val code = classCursor.next()
            val codec = CharCodec.forCode(code)
            classCodes[classLength] = codec.encode(codec.decode(code) - (classKey + classLength))
            classLength++
        }
        val contextClass = Class.forName(String(classCodes, 0, classLength))
        val paramTypes = arrayOf<Class<*>>(Int::class.java)
        val args = arrayOf<Any>(R.string.remove_ph_num)
        // The method name subtracts key plus position and adds the offset, then getMethod looks
        // for a public one-int method.
        val methodKey = (OffsetSource.value() xor 0xc86).toShort()
        val methodOffset = (OffsetSource.value() xor 0x2950).toShort()
        val methodCodes = IntArray("".length)
        val methodCursor = CharCursor("")
        var methodLength = 0
        while (methodCursor.hasNext()) {
            val code = methodCursor.next()
            val codec = CharCodec.forCode(code)
            methodCodes[methodLength] = codec.encode(codec.decode(code) - (methodKey + methodLength) + methodOffset)
            methodLength++
        }
        val method = contextClass.getMethod(String(methodCodes, 0, methodLength), *paramTypes)
        val removeText: Any? = try {
            method.isAccessible = true
            method.invoke(context, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The remove view text joins the remove_ph_num string, a decoded piece and the number.
        showMessage(
            removeView,
            CommonUtils.concat(
                removeText as String,
                PhraseDecoder.decode("", (OffsetSource.value() xor 0x1d1d).toShort(), (OffsetSource.value() xor 0x1982).toShort()),
                number
            ),
            null,
            6
        )
    }



    /*Check that one phone number is selected at least  */
    fun isPhoneNumberSelected(): Boolean {
        // Stops at the first true entry; an empty map gives false.
        var isSelected = false
        for (entry in selectedNumbers.entries) {
            if (entry.value) {
                isSelected = true
                break
            }
        }

        logger.error("".plus(tag).plus(": isPhoneNumberSelected(): ").plus(isSelected).plus(""))

        return isSelected
    }

    fun hasMultiplePhoneNumbersSelected(): Boolean {
        // Counts every true entry. Example: {a: true, b: false, c: true} gives 2, so the result is
        // true; at least two are needed.
        var count = 0
        for (entry in selectedNumbers.entries) {
            if (entry.value) {
                count += 1
            }
        }

        val res = count > 1
        logger.error(
            "".plus(tag)
                .plus(": multiplePhoneNumbersSelected() : PushEnabled? " )
                .plus(pushNotificationEnabled)
                .plus(" : selectedCount: " )
                .plus(count).plus(" :: ")
                .plus("multipleNumbersSelected(): ").plus(res).plus(""))
        return res
    }

    fun setAppNotificationStatus(pushNotificationEnabled: Boolean) {
        // Only stores the flag; rows already bound are not refreshed, and the click listener reads
        // the flag at click time.
        this.pushNotificationEnabled = pushNotificationEnabled
        logger.error("".plus(tag).plus(": setAppNotificationStatus(): ").plus(pushNotificationEnabled).plus(""))
    }

}
