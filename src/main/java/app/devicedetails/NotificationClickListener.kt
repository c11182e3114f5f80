/*
 * Handles clicks for two kinds of rows, chosen by viewType. For phone number rows it logs the new
 * checkbox state. It then either records the change in the adapter's selectedNumbers map and tells
 * the adapter's handler, or shows a dialog that refuses the change when it would leave no number
 * selected while push is off. For room rows it reads the chosen room from the spinner or the typed
 * name, saves it through the adapter's presenter, and then clears the adapter's index markers. All
 * state lives in the adapter passed as holder; the listener keeps only the row index.
 */
package app.devicedetails

import android.view.View
import android.widget.CheckBox
import com.pelvatix.homeapp.R
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.MobileNumber
import app.tasks.AlertDialogBuilder
import analytics.ScreenActionTracker
import app.binding.CustomRoomBinding
import bootstrap.CharCodec
import app.reflect.CharCursor
import bootstrap.KeyTable
import bootstrap.LabelDecoder
import bootstrap.MaskSource
import bootstrap.NonceSource
import bootstrap.PadSource
import bootstrap.SaltSource
import bootstrap.ShiftSource
import bootstrap.StringDecoder
import bootstrap.TextDecoder
import app.altaza.setup.DeviceDataModel
import app.dialogs.DialogClickListener
import roomassignment.RoomAssignmentCallback as DeviceEditPresenter
import app.build.BaseAdapter
import app.devices.rooms.RoomSelectionAdapter
import app.devices.rooms.RoomSelectionViewHolder
import java.lang.reflect.InvocationTargetException

/**
 * Click listener shared by the phone number rows and the room selection rows.
 * @property holder Adapter that owns the clicked row.
 * @property type Row view holder (phone numbers) or room binding (rooms).
 * @property pushNotificationStatus List of phone numbers or the edited device model.
 * @property index Position of the clicked row.
 * @property viewType 0 for phone numbers, anything else for room selection.
 */
class NotificationClickListener(
    val holder: androidx.recyclerview.widget.RecyclerView.Adapter<*>,
    val type: Any,
    val pushNotificationStatus: Any,
    val index: Int,
    val viewType: Int,
) : View.OnClickListener {
    /**
     * The casts below assume the constructor arguments match viewType, so a mismatched pairing
     * fails with ClassCastException at click time rather than at construction.
     */
    override fun onClick(v: View?) {
        when (viewType) {
            0 -> {
                val adapter = holder as PhoneNumberAdapter
                val viewHolder = type as PhoneNumberViewHolder
                val notifTypeList = pushNotificationStatus as List<MobileNumber>
                val logger = adapter.logger
                // CompoundButton toggles its own checked state before the click listener runs, so
                // isChecked is the state after this click.
                val isChecked = (viewHolder.binding.firstView as CheckBox).isChecked
                // Read at click time, so a later setAppNotificationStatus call affects clicks
                // without rebinding the row.
                val isAppNotificationEnabled = adapter.pushNotificationEnabled

                // decode the pieces of the log message
                val messageBuilder = StringBuilder(
                    LabelDecoder.decode("", (ShiftSource.value() xor 0xffffc77e.toInt()).toShort())
                ).append(adapter.tag)
                // This piece subtracts twice the key plus the position; with key 3, position 0
                // shifts by 6 and position 1 by 7.
                val checkedKey = (SaltSource.value() xor 0x2859).toShort()
                val checkedCodes = IntArray("".length)
                val checkedCursor = CharCursor("")
                var checkedLength = 0
                while (checkedCursor.hasNext()) {
                    val code = checkedCursor.next()
                    val codec = CharCodec.forCode(code)
                    checkedCodes[checkedLength] =
                        codec.encode(codec.decode(code) - (checkedKey + checkedKey + checkedLength))
                    checkedLength++
                }
                messageBuilder.append(String(checkedCodes, 0, checkedLength)).append(isChecked)
                // This piece adds a KeyTable entry picked by position modulo table size, XORed
                // with twice the key plus position times step, so the shift varies per character
                // even with a fixed key.
                val pushKey = (MaskSource.value() xor 0xffffd85e.toInt()).toShort()
                val pushStep = (MaskSource.value() xor 0xffffb2be.toInt()).toShort()
                val pushCodes = IntArray("".length)
                val pushCursor = CharCursor("")
                var pushLength = 0
                while (pushCursor.hasNext()) {
                    val code = pushCursor.next()
                    val codec = CharCodec.forCode(code)
                    val value = codec.decode(code)
                    pushCodes[pushLength] = codec.encode(
                        (KeyTable.KEYS[pushLength % KeyTable.KEYS.size] xor (pushKey + pushKey + pushLength * pushStep)) + value
                    )
                    pushLength++
                }
                messageBuilder.append(String(pushCodes, 0, pushLength)).append(isAppNotificationEnabled)
                // This piece adds three times the key plus the position to each value.
                val endKey = (NonceSource.value() xor 0x7cb1).toShort()
                val endCodes = IntArray("".length)
                val endCursor = CharCursor("")
                var endLength = 0
                while (endCursor.hasNext()) {
                    val code = endCursor.next()
                    val codec = CharCodec.forCode(code)
                    endCodes[endLength] = codec.encode(endKey + endKey + endKey + endLength + codec.decode(code))
                    endLength++
                }
                // The message is logged at error level whatever the outcome below.
                logger.error(messageBuilder.append(String(endCodes, 0, endLength)).toString())

                val selectedNumbers = adapter.selectedNumbers
                val removeListener = adapter.removeListener
                val userActionEvent = adapter.userActionEvent

                // With push enabled any check or uncheck is accepted; without it, at least one
                // number must stay selected.
                if (isAppNotificationEnabled) {

                    if ((viewHolder.binding.firstView as CheckBox).isChecked) {
                        (userActionEvent as ScreenActionTracker).reportToggle(VZAnalyticConstants.Value.SmsNotificationOn)
                    } else {
                        (userActionEvent as ScreenActionTracker).reportToggle(VZAnalyticConstants.Value.SmsNotificationOff)
                    }

                    // HashMap.replace writes only an existing key, and the adapter seeded its keys
                    // from this same list, so this row's entry takes the new checkbox state.
                    selectedNumbers.replace(
                        notifTypeList[index].mobileNumber,
                        (viewHolder.binding.firstView as CheckBox).isChecked
                    )
                    // The handler is called after the map is updated, so it sees the new
                    // selection.
                    removeListener.onPhoneNumberCheckBoxClicked(
                        viewHolder.binding.firstView as CheckBox,
                        notifTypeList[index].mobileNumber
                    )
                } else {
                    // The count comes from the map before this click is written. Example: two
                    // numbers true, uncheck one, the count is 2 and the change is accepted,
                    // leaving one true; uncheck the last one, the count is 1 and the dialog branch
                    // runs.
                    if (adapter.hasMultiplePhoneNumbersSelected()) {

                        if ((viewHolder.binding.firstView as CheckBox).isChecked) {
                            (userActionEvent as ScreenActionTracker).reportToggle(VZAnalyticConstants.Value.SmsNotificationOn)
                        } else {
                            (userActionEvent as ScreenActionTracker).reportToggle(VZAnalyticConstants.Value.SmsNotificationOff)
                        }
                        //allow unchecking if multiple numbers selected
                        selectedNumbers.replace(
                            notifTypeList[index].mobileNumber,
                            (viewHolder.binding.firstView as CheckBox).isChecked
                        )
                        removeListener.onPhoneNumberCheckBoxClicked(
                            viewHolder.binding.firstView as CheckBox,
                            notifTypeList[index].mobileNumber
                        )


                    } else {
                        // In this branch neither the map nor the handler is touched; only a dialog
                        // is shown.
                        val context = adapter.context
                        val mBuilder = AlertDialogBuilder(context, R.style.alertDialogStyle)
                        mBuilder.setTitle("")
                        // resolve the string resource through reflection
                        val classKey = (PadSource.value() xor 0x4b22).toShort()
                        val classOffset = (PadSource.value() xor 0xdea).toShort()
                        val classCodes = IntArray("".length)
                        val classCursor = CharCursor("")
                        var classLength = 0
                        while (classCursor.hasNext()) {
                            val code = classCursor.next()
                            val codec = CharCodec.forCode(code)
                            classCodes[classLength] = codec.encode(classKey + classLength + codec.decode(code) - classOffset)
                            classLength++
                        }
                        val contextClass = Class.forName(String(classCodes, 0, classLength))
                        val paramTypes = arrayOf<Class<*>>(Int::class.java)
                        val args = arrayOf<Any>(R.string.atleast_a_notification_type)
                        val method = contextClass.getMethod(
                            TextDecoder.decode("", (NonceSource.value() xor 0xcd0).toShort()),
                            *paramTypes
                        )
                        // The method is invoked on the adapter's context with the string resource
                        // id. InvocationTargetException is unwrapped so the caller gets the
                        // target's own exception, and the result must be a String for the cast
                        // below.
                        val message: Any? = try {
                            method.isAccessible = true
                            method.invoke(context, *args)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        mBuilder.setMessage(message as String)
                        // The positive button's listener receives the view holder and the code 6.
                        val dismissListener = DialogClickListener(6, viewHolder)
                        mBuilder.setPositiveButton(
                            StringDecoder.decode("", (NonceSource.value() xor 0x77db).toShort()),
                            dismissListener
                        )
                        mBuilder.show()


                    }
                }

            }

            else -> {
                // Room branch: the same three constructor arguments carry the room adapter, the
                // row binding and the edited device model.
                val adapter = holder as RoomSelectionAdapter
                val binding = type as CustomRoomBinding
                val deviceDataModel = pushNotificationStatus as DeviceDataModel
                val position = RoomSelectionViewHolder.initialIndex
                adapter.screenTracker.reportClick(VZAnalyticConstants.Value.SaveDeviceChangeButton)
                val room: String

                // The custom-name test runs first. Example: with predefinedRoomCount 4, position 4
                // uses the typed name, positions 1 to 3 use the spinner item text, and 0 gives an
                // empty room. If predefinedRoomCount were 0, position 0 would take the typed name.
                if (binding.spinner.selectedItemPosition == adapter.predefinedRoomCount) {
                    room = binding.edtCustomName.text.toString()
                } else if (binding.spinner.selectedItemPosition != 0) {

                    // The cast needs the spinner adapter's items to be Strings.
                    val selectedItem =
                        binding.spinner.getAdapter().getItem(binding.spinner.selectedItemPosition) as String
                    room = selectedItem
                } else {
                    room = ""
                }

                (adapter.presenter as DeviceEditPresenter).saveDeviceEdit(
                    deviceDataModel,
                    binding.edtDeviceName.text.toString(),
                    room
                )

                // After the presenter save, both index markers go back to -1 around refreshItem
                // for the clicked row.
                adapter.pendingIndex = -1
                adapter.refreshItem(index)
                adapter.selectedIndex = -1
            }
        }
    }
}
