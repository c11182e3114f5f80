/*
 * Shows a list of devices with their rooms in a RecyclerView and lets one row at a time open into
 * an editor. The isDevice flag picks between two layout families: a settings list (activity bubble
 * and room label, or a rename and room form) and a room-selection list (checkbox and room name, or
 * a name field with a room spinner). getItemViewType marks only the row at pendingIndex as
 * expanded, and onCreateViewHolder inflates and looks up the views for that type. onBindViewHolder
 * fills them from items and attaches listeners built from each holder's state. Callers swap data
 * with setRooms, drop rows with removeRoom and move the expanded row with updatePendingIndex or
 * initialIndex, which change no views until a notify call follows.
 */
package app.devices.rooms

import logging.TaggedLogger
import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.util.inflateView
import com.airbnb.lottie.LottieAnimationView
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.dorrotro.android.client.appsdk.adaptive.signup.ClickDispatcher as d_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.PrimaryButton
import com.pelvatix.homeapp.common.utils.SecondaryButton
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import app.devices2.SpinnerSelectionListener
import app.devices3.RoomDialogActions
import app.binding.ActivityBubbleViewBinding
import app.binding.CustomRoomBinding
import app.binding.DeviceSpeedTestBinding
import app.binding.DeviceViewHolderBinding
import k1.LoggerFactory
import kotlin.jvm.internal.Ref
import app.almetec.AccessibilityAnnouncer
import app.devicedetails.NotificationClickListener
import analytics.ScreenActionTracker
import androidx.recyclerview.widget.RecyclerView.ViewHolder as w1_2
import androidx.recyclerview.widget.RecyclerView.Adapter as y0_2
import android.view.ViewGroup
import app.accessibility.showMessage
import app.altaza.setup.DeviceDataModel
import roomselection.RoomSelectionCallback

/**
 * Each holder created in onCreateViewHolder gets this adapter. Row content comes from items, and
 * the layout chosen for a row depends on isDevice and on whether its position equals pendingIndex.
 */
class RoomSelectionAdapter(
    val context: Context, presenter: RoomDialogActions, val isDevice: Boolean,
) : y0_2<w1_2>() {
    /**
     * The constructor's RoomDialogActions is stored under the RoomSelectionCallback type, so only
     * that type's members can be reached through this field.
     */
    val presenter: RoomSelectionCallback = presenter

    /**
     * Used to create the logger and as the prefix of the log line in setRooms; because it is
     * empty, that line carries only the selected index.
     */
    val tag: String = ""

    val logger: TaggedLogger = LoggerFactory.getLogger(tag, "", tag)

    /**
     * Holders read rows from this list by adapter position and cast each one to
     * DeviceDetailsWithActivityLevel. setRooms stores the caller's list here by reference, so
     * later changes the caller makes to that list show up here without any notify call.
     */
    var items: MutableList<DeviceDetailsWithActivityLevel> = ArrayList()
    /**
     * -1 means no selected row, and setRooms then refreshes the whole list. Any other value inside
     * the list makes setRooms refresh every row except this one.
     */
    var selectedIndex: Int = -1
    val screenTracker = ScreenActionTracker(VZAnalyticConstants.ScreenName.AltaZaEditDevice.value, "")
    /**
     * Used as the fallback spinner position when a device's room name is neither empty nor in the
     * spinner's list. For example, with six entries in predefined_room_list, an unmatched custom
     * name selects position 6, the entry just past the predefined ones.
     */
    val predefinedRoomCount: Int = context.resources.getStringArray(R.array.predefined_room_list).size
    /**
     * Position of the single expanded row; -1 leaves every row collapsed. Changing it alters
     * getItemViewType at once, but rows already on screen keep their layout until they are
     * notified.
     */
    var pendingIndex = -1

    /** The row shown expanded, as [pendingIndex]; a click on a row moves it there. */
    var initialIndex: Int
        get() = pendingIndex
        set(value) {
            // Only stores the value and notifies nothing, so the caller must refresh the old and
            // new rows for the layouts to change.
            pendingIndex = value
        }

    /**
     * The property initializers above run first, so items is still the empty list here. Both
     * searches in updatePendingIndex return -1, and pendingIndex stays -1 until it is moved after
     * items is filled.
     */
    init{
        if(!isDevice){
            updatePendingIndex()
        }
    }

    /**
     * Counts every entry of items, including the expanded one.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * At most one position can match, so at most one row uses the expanded layout.
     * onCreateViewHolder switches on the literal values 1 and 2, which must stay equal to these
     * constants.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == pendingIndex) {
            VIEW_TYPE_EXPANDED
        } else {
            VIEW_TYPE_COLLAPSED
        }
    }

    override fun onBindViewHolder(
        holder: w1_2,
        position: Int
    ) {
        // This is computed again from the current pendingIndex instead of being read from the
        // holder. The holder casts below therefore assume pendingIndex has not changed since
        // RecyclerView chose this holder's type.
        val viewType = getItemViewType(position)

        val emptyString = ""
        // A haLocation detection equal to this value shows the offline drawable even when the
        // device reports itself online, because that check runs before the isOnline check.
        val noActivityStatus = -1

        // Statistics of at least 30 show the animated bubble; anything lower shows the no-activity
        // drawable.
        val minStatus = 30

        // These bounds decide whether the bubble animation is paused or played. For example, 45
        // pauses it with repeat count 0, while 70 or 85 plays it with repeat count 3.
        val ACTIVITY_THRESHOLD_MIN = 30
        val ACTIVITY_THRESHOLD_MAX = 70

        // isDevice selects the settings layouts; otherwise the room-selection layouts are used.
        // Each mode has its own collapsed and expanded holder class.
        if (isDevice) {
            when (viewType) {
                VIEW_TYPE_COLLAPSED -> {
                    // Collapsed settings row: it shows the room label, the custom name and one of
                    // two bubble views, and it attaches no listeners.
                    val deviceViewholderHolder = holder as RoomItemViewHolder
                    val state = deviceViewholderHolder.state
                    val item = (state.items[position] as DeviceDetailsWithActivityLevel).deviceRoom
                    val roomDetail = (state.items[position] as DeviceDetailsWithActivityLevel).haLocation
                    val logger = state.logger
                    // The values are joined with empty separators, so in the log they run together
                    // without gaps.
                    logger.error("" + roomDetail?.location + "" + item.roomName + "" + item.customName + "" +
                            item.isOnline + "" + roomDetail?.statistics + "")
                    // Unless the room name is the select placeholder, the label prefers
                    // haLocation.location, then the room name, and otherwise stays empty. For
                    // example, room "Kitchen" with location "Den" shows "Den", and with a null
                    // location it shows "Kitchen". A null room name does not equal the
                    // placeholder, so it falls through to the empty label.
                    with(deviceViewholderHolder.binding) {
                        // The room label stays empty while the device still shows the "select" placeholder
                        (frameParentLayout as TextView).text = if (!item.roomName.equals(state.context.getString(R.string.select), ignoreCase = true)) if (roomDetail?.location.isNullOrEmpty()
                                .not()
                        ) roomDetail?.location else if (item.roomName.isNullOrEmpty()
                                .not() && !item.roomName.equals(emptyString, ignoreCase = true)
                        ) item.roomName else emptyString else ""
                        (roomNameText as TextView).text = item.customName ?: ""

                        // The animated bubble and the still image are handled as a pair in every
                        // branch below: ea_2.T is called on one of them and ea_2.z on the other.
                        val bubbleAnimation = innerCircle as LottieAnimationView
                        val bubbleImage = outlineInvisibleView as ImageView
                        // The detection check runs first, so a detection value of -1 wins over
                        // isOnline.
                        if (roomDetail?.detection == noActivityStatus) {
                            bubbleImage.context.let { context ->
                                bubbleImage.setImageDrawable(
                                    context.resources.getDrawable(
                                        R.drawable.ic_bubbles_device_offline))
                            }
                            ea_2.T(bubbleImage)
                            ea_2.z(bubbleAnimation)
                        }
                        else if (item.isOnline) {
                            // With no haLocation for an online device, neither bubble view is
                            // changed here. The views keep whatever state this recycled holder was
                            // last bound with.
                            if (roomDetail != null) {
                                if (roomDetail.statistics >= minStatus) {
                                    ea_2.T(bubbleAnimation)
                                    // until excludes 70, so 30 through 69 pause the animation and
                                    // 70 and above play it. Values below 30 never reach this check
                                    // because they take the no-activity branch.
                                    if (roomDetail.statistics in ACTIVITY_THRESHOLD_MIN until ACTIVITY_THRESHOLD_MAX) {
                                        bubbleAnimation.setRepeatCount(0)
                                        bubbleAnimation.pauseAnimation()
                                    } else {
                                        bubbleAnimation.setRepeatCount(3)
                                        bubbleAnimation.playAnimation()
                                    }
                                    ea_2.z(bubbleImage)
                                } else {
                                    ea_2.z(bubbleAnimation)
                                    bubbleImage.context.let { context ->
                                        bubbleImage.setImageDrawable(
                                            context.resources.getDrawable(
                                                R.drawable.ic_bubbles_no_activity))
                                    }
                                    ea_2.T(bubbleImage)
                                }
                            }
                        } else {
                            // An offline device gets the same offline drawable as the detection -1
                            // case.
                            bubbleImage.context.let { context ->
                                bubbleImage.setImageDrawable(
                                    context.resources.getDrawable(
                                        R.drawable.ic_bubbles_device_offline))
                            }
                            ea_2.T(bubbleImage)
                            ea_2.z(bubbleAnimation)
                        }
                    }
                }
                else -> {
                    // Expanded settings row: it shows the room label, the name fields, the bubble
                    // and the offline card. It also wires save, cancel and remove clicks and a
                    // room spinner for this position.
                    val deviceViewholderHolder = holder as RoomSelectionViewHolder
                    val viewModel = deviceViewholderHolder.state
                    val device = (viewModel.items[position] as DeviceDetailsWithActivityLevel).deviceRoom
                    val roomDetail = (viewModel.items[position] as DeviceDetailsWithActivityLevel).haLocation
                    val logger = viewModel.logger
                    // Only logs when haLocation exists, since both logged values come from it.
                    if (roomDetail != null) {
                        logger.error("" + device.isOnline + "" + roomDetail.statistics + "" + roomDetail.detection + "")
                    }

                    with(deviceViewholderHolder.binding) {
                        // Same label rule as the collapsed settings row: the location first, then
                        // a non-placeholder room name, then empty.
                        tvSettingsRoomName.text = if (!device.roomName.equals(viewModel.context.getString(R.string.select), ignoreCase = true)) if (roomDetail?.location.isNullOrEmpty()
                                .not()
                        ) roomDetail?.location else if (device.roomName.isNullOrEmpty()
                                .not() && !device.roomName.equals(emptyString, ignoreCase = true)
                        ) device.roomName else emptyString else ""

                        tvSettingsDeviceName.text = device.customName ?: emptyString
                        // The done action is set on every bind, before the text is filled in.
                        edtCustomName.imeOptions = EditorInfo.IME_ACTION_DONE
                        edtCustomName.setText(device.customName)
                        // The text is set before the watcher created in this bind is attached.
                        edtCustomName.addTextChangedListener(NameTextWatcher(viewModel, deviceViewholderHolder, device))

                        // Built with a different argument order from the watcher on edtCustomName;
                        // the same class serves both fields.
                        edtDeviceName.addTextChangedListener(
                            NameTextWatcher(deviceViewholderHolder, device, viewModel)
                        )

                        // Unlike the collapsed row, this layout also shows offlineCard for
                        // detection -1 and for offline devices, and hides it only for online ones.
                        if (roomDetail?.detection == noActivityStatus) {
                            ea_2.T(offlineCard)
                            imgDeviceNameError.context.let { context ->
                                imgDeviceNameError.setImageDrawable(
                                    context.resources.getDrawable(
                                        R.drawable.ic_bubbles_device_offline))
                            }
                            ea_2.T(imgDeviceNameError)
                            ea_2.z(imgActivityBubble)
                        }
                        else if (device.isOnline) {
                            ea_2.z(offlineCard)
                            if (roomDetail != null) {
                                logger.error("" + roomDetail.location + "" + roomDetail.statistics + "")

                                // The same 30 cutoff as the collapsed row decides which bubble
                                // view is used.
                                if (roomDetail.statistics >= minStatus) {
                                    ea_2.T(imgActivityBubble)
                                    ea_2.z(imgDeviceNameError)
                                } else {
                                    ea_2.z(imgActivityBubble)
                                    imgDeviceNameError.context.let { context ->
                                        imgDeviceNameError.setImageDrawable(
                                            context.resources.getDrawable(
                                                R.drawable.ic_bubbles_no_activity))
                                    }
                                    ea_2.T(imgDeviceNameError)
                                }

                                // This is the same 30 to 69 range as the collapsed row, written as
                                // an inclusive range. It runs even below 30, so a statistic of 10
                                // shows the no-activity image but still plays the animation with
                                // repeat count 3.
                                if (roomDetail.statistics in 30..69) {
                                    imgActivityBubble.setRepeatCount(0)
                                    imgActivityBubble.pauseAnimation()
                                } else {
                                    imgActivityBubble.setRepeatCount(3)
                                    imgActivityBubble.playAnimation()
                                }
                            }
                        } else {
                            ea_2.T(offlineCard)
                            imgDeviceNameError.context.let { context ->
                                imgDeviceNameError.setImageDrawable(
                                    context.resources.getDrawable(
                                        R.drawable.ic_bubbles_device_offline))
                            }
                            ea_2.T(imgDeviceNameError)
                            ea_2.z(imgActivityBubble)
                        }

                        // The trailing 1 passed to each listener in this branch is 0 where the
                        // room-selection branch uses the same classes. The save listener also gets
                        // this binding and the row position.
                        saveButton.setOnClickListener(
                            NotificationClickListener(viewModel, this, device, position, 1)
                        )
                        cancelButton.setOnClickListener(
                            SkipDeviceClickListener(viewModel, position, 1)
                        )
                        tvRemoveDevice.setOnClickListener(
                            DeviceActionClickListener(viewModel, device, 1)
                        )
                        // The spinner's entries come from the holder's roomNames, not from a
                        // resource array read here.
                        val roomNames = deviceViewholderHolder.roomNames
                        val adapter = ArrayAdapter(
                            viewModel.context, R.layout.spinner_item_layout, roomNames
                        )

                        // Trace: an empty room name selects 0, and a name found in roomNames
                        // selects its first index. Any other name, including null (which fails the
                        // empty check), selects predefinedRoomCount, which must be a valid
                        // position in roomNames.
                        val initialState = when {
                            device.roomName?.isEmpty() == true -> 0
                            roomNames.contains(device.roomName) -> roomNames.indexOf(device.roomName)
                            else -> viewModel.predefinedRoomCount
                        }
                        // The adapter is attached before setSelection so that the index points at
                        // loaded entries. The selection listener is attached only after the
                        // initial selection is made.
                        spinner.adapter = adapter
                        spinner.setSelection(initialState)
                        spinner.setOnTouchListener(ViewTouchListener(viewModel, 1))
                        spinner.onItemSelectedListener = SpinnerSelectionListener(
                            deviceViewholderHolder, viewModel, device, 2
                        )
                        // Called last, after the fields and spinner hold this row's values.
                        deviceViewholderHolder.updateCustomFieldVisibility()
                    }
                }
            }
        } else {
            when (viewType) {
                VIEW_TYPE_COLLAPSED -> {
                    // Collapsed room-selection row: it shows the names, whether a room is
                    // assigned, the room name and one bubble view, and it sets up an accessibility
                    // announcement.
                    val state = (holder as DeviceViewHolder).state
                    val state1 = (state.items[position] as DeviceDetailsWithActivityLevel).deviceRoom

                    with(holder.binding) {
                        tvDeviceName.text = state1.friendlyName
                        tvBrandName.text = state1.customName
                        (chkRoomAssigned as CheckBox).isChecked = (state1.roomName?.isNotEmpty() == true)
                        // The room name view is hidden rather than left blank when there is no
                        // room, and shown with the name otherwise.
                        if (state1.roomName.isNullOrEmpty()) {
                            tvRoomName.visibility = View.GONE
                        } else {
                            tvRoomName.visibility = View.VISIBLE
                            tvRoomName.text = state1.roomName
                        }
                        // Here only isOnline chooses between the animated and the offline bubble;
                        // statistics and detection are not read in this mode.
                        if (!state1.isOnline) {
                            ea_2.z(imgActivityBubble as LottieAnimationView)
                            ea_2.T(imgActivityBubbleOffline)
                        } else {
                            ea_2.T(imgActivityBubble as LottieAnimationView)
                            ea_2.z(imgActivityBubbleOffline)
                        }

                        // Built from the text just set on the two name views, so it describes the
                        // row as it is displayed.
                        val str = state.context.resources.getString(
                            R.string.accessibility_room_selection_collapsed,
                            tvDeviceName.text,
                            tvBrandName.text)
                        AccessibilityAnnouncer.announce(false, str, null, rootLayout)
                    }
                }
                else -> {
                    // Expanded room-selection row: it has an editable name, an assigned checkbox,
                    // a room spinner, and save, skip and remove actions, plus accessibility
                    // descriptions for the editable parts.
                    val state1 = (holder as PredefinedRoomViewHolder).state
                    val device = (state1.items[position] as DeviceDetailsWithActivityLevel).deviceRoom
                    // The bind-time position is boxed in a Kotlin Ref.IntRef, a mutable int
                    // holder, and given to the spinner listener below.
                    val deviceIndex =  Ref.IntRef().apply {
                        element = position
                    }

                    with(holder.binding) {
                        // friendlyName goes into downloadSpeed, and customName into dividerSpeed,
                        // which is cast to EditText for editing.
                        downloadSpeed.text = device.friendlyName
                        (dividerSpeed as EditText).also {
                            it.setText(device.customName)
                            (speedTestButton as CheckBox).isChecked = (device.roomName?.isNotEmpty() == true)
                            it.addTextChangedListener(
                                RoomNameTextWatcher(state1, holder, device)
                            )
                        }

                        // As in the collapsed row, only isOnline picks which bubble view is
                        // handled with ea_2.T.
                        if (!device.isOnline) {
                            ea_2.z(downloadContainer as LottieAnimationView)
                            ea_2.T(downloadIcon)
                        } else {
                            ea_2.T(downloadContainer as LottieAnimationView)
                            ea_2.z(downloadIcon)
                        }

                        (speedResultContainer as AppCompatButton).apply {
                            setOnClickListener(
                                d_2(
                                    state1,
                                    holder,
                                    device,
                                    10
                                )
                            )
                        }
                        (uploadContainer as AppCompatButton).setOnClickListener(
                            SkipDeviceClickListener(state1, position, 0)
                        )
                        // The spinner lists predefined_devices_room_list. The fallback index
                        // below, however, is the size of predefined_room_list, so that position
                        // exists here only while this array has more entries than that one.
                        val predefinedRoom =
                            state1.context.resources.getStringArray(R.array.predefined_devices_room_list)

                        val adapter = ArrayAdapter(
                            state1.context,
                            R.layout.spinner_item_layout,
                            predefinedRoom)
                        val roomSpinner = uploadIcon as Spinner
                        roomSpinner.adapter = adapter

                        // Trace: an empty room name selects 0, a name found in predefinedRoom
                        // selects its index, and any other name, including null, selects
                        // predefinedRoomCount.
                        roomSpinner.setSelection(
                            if (device.roomName?.isEmpty() == true)
                                0
                            else if (predefinedRoom.contains(device.roomName))
                                predefinedRoom.indexOf(device.roomName)
                            else
                                state1.predefinedRoomCount
                        )

                        // The touch listener gets 0 where the settings spinner's listener gets 1.
                        roomSpinner.setOnTouchListener(ViewTouchListener(state1, 0))
                        roomSpinner.onItemSelectedListener =
                            RoomSpinnerListener(holder, state1, deviceIndex, device)
                        // Runs after the spinner's adapter, selection and listener are in place.
                        holder.updateCustomFieldVisibility()
                        (divider as EditText).addTextChangedListener(
                            RoomNameTextWatcher(holder, device, state1)
                        )
                        // The remove action uses DeviceActionClickListener with 0, where the
                        // settings branch passes 1.
                        uploadSpeed.setOnClickListener(DeviceActionClickListener(state1, device, 0))
                        // The accessibility texts are built from values already bound above: the
                        // device name, the editable name and the spinner's selected item. They
                        // must therefore follow the text and selection setup.
                        activeDevices.showMessage(
                            state1.context.resources.getString(
                                R.string.accessibility_room_selection_expanded,
                                downloadSpeed.text, (dividerSpeed as EditText).text),
                            )
                        (dividerSpeed as EditText).showMessage(
                            state1.context.resources.getString(
                                R.string.accessibility_room_selection_edit_device_name,
                                (dividerSpeed as EditText).text),
                            )
                        roomSpinner.showMessage(
                            state1.context.resources.getString(
                                R.string.accessibility_room_selection_edit_room_name,
                                roomSpinner.selectedItem.toString()),
                            )
                    }
                }
            }
        }
    }

    /**
     * These values are the only view types getItemViewType returns. onCreateViewHolder matches
     * them as the literals 1 and 2.
     */
    companion object {
        private const val VIEW_TYPE_COLLAPSED = 1
        private const val VIEW_TYPE_EXPANDED = 2
    }

    /**
     * Every branch inflates a layout into the parent cast to RecyclerView and looks up each
     * required child by id. A missing child throws NullPointerException carrying the id's resource
     * name, and any other view type throws IllegalStateException.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): w1_2 {
        return if (isDevice) {
            when (viewType) {
                1 -> {
                    // Collapsed settings layout: its root is cast to LinearLayout and then passed
                    // to the binding twice.
                    val layout = (parent as RecyclerView).inflateView(
                        R.layout.adapter_settings_devices_list_item, parent, false)
                    val root = layout as LinearLayout
                    val view1 = ViewBindings.findChildViewById<LottieAnimationView>(
                        layout, R.id.imgActivityBubble
                    ) ?: throw NullPointerException(
                    ("" + root.getResources().getResourceName(
                    R.id.imgActivityBubble))
                    )
                    val view2 = ViewBindings.findChildViewById<ImageView>(
                        layout, R.id.imgActivityBubbleOffline
                    ) ?: throw NullPointerException(
                    ("" + root.getResources().getResourceName(
                    R.id.imgActivityBubbleOffline))
                    )
                    val view3 = ViewBindings.findChildViewById<TextView>(
                        layout, R.id.tvOffline
                    ) ?: throw NullPointerException(
                    ("" + root.getResources().getResourceName(
                    R.id.tvOffline))
                    )
                    val view4 = ViewBindings.findChildViewById<TextView>(
                        layout, R.id.tvSettingsDeviceName
                    ) ?: throw NullPointerException(
                    ("" + root.getResources().getResourceName(
                    R.id.tvSettingsDeviceName))
                    )
                    val textView1 = ViewBindings.findChildViewById<TextView>(
                        layout, R.id.tvSettingsRoomName
                    ) ?: throw NullPointerException(
                    ("" + root.getResources().getResourceName(
                    R.id.tvSettingsRoomName))
                    )
                    val binding = ActivityBubbleViewBinding(
                    root, root, view1, view2, view3, view4, textView1, 2
                )
                    // The holder receives this adapter together with the binding.
                    RoomItemViewHolder(this, binding)
                }

                2 -> {
                    // Expanded settings layout: its root must be a ConstraintLayout.
                    val layout = (parent as RecyclerView).inflateView(
                        R.layout.adapter_settings_devices_list_expanded, parent, false
                    )
                    val cancelButton = ViewBindings.findChildViewById<SecondaryButton>(
                        layout, R.id.cancelButton
                    ) ?: throw NullPointerException(
                    ("" + layout.getResources().getResourceName(
                    R.id.cancelButton))
                    )
                    // The result is discarded: the lookup only makes sure the view exists, so a
                    // layout without it still fails here.
                    ViewBindings.findChildViewById<LinearLayout>(
                        layout, R.id.devices_info_layout
                    ) ?: throw NullPointerException(
                    ("" + layout.getResources().getResourceName(
                    R.id.devices_info_layout))
                    )
                    val edtCustomName = ViewBindings.findChildViewById<EditText>(
                        layout, R.id.edtCustomName
                    ) ?: throw NullPointerException(
                    ("" + layout.getResources().getResourceName(R.id.edtCustomName))
                    )
                    val edtDeviceName = ViewBindings.findChildViewById<EditText>(
                        layout, R.id.edtDeviceName) ?: throw NullPointerException(("" + layout.getResources().getResourceName(
                    R.id.edtDeviceName))
                    )
                    val imgActivityBubble = ViewBindings.findChildViewById<LottieAnimationView>(
                        layout, R.id.imgActivityBubble
                    ) ?: throw NullPointerException(
                    ("" + layout.getResources().getResourceName(
                    R.id.imgActivityBubble))
                    )
                    val imgActivityBubbleOffline = ViewBindings.findChildViewById<ImageView>(
                        layout, R.id.imgActivityBubbleOffline
                    ) ?: throw NullPointerException(
                    ("" + layout.getResources().getResourceName(
                    R.id.imgActivityBubbleOffline))
                    )
                    val imgCustomRoomNameError = ViewBindings.findChildViewById<AppCompatImageView>(
                        layout, R.id.imgCustomRoomNameError
                    ) ?: throw NullPointerException(
                    ("" + layout.getResources().getResourceName(
                    R.id.imgCustomRoomNameError))
                    )
                    val imgDeviceNameError = ViewBindings.findChildViewById<AppCompatImageView>(
                        layout, R.id.imgDeviceNameError
                    ) ?: throw NullPointerException(
                    ("" + layout.getResources().getResourceName(
                    R.id.imgDeviceNameError))
                    )
                    val offlineCard = ViewBindings.findChildViewById<ConstraintLayout>(
                        layout, R.id.offlineCard
                    ) ?: throw NullPointerException(
                    ("" + layout.getResources().getResourceName(
                    R.id.offlineCard))
                    )
                    // Only checks that the spinner container exists; the view is not kept.
                    ViewBindings.findChildViewById<RelativeLayout>(
                        layout, R.id.rlSpinnerContainer
                    ) ?: throw NullPointerException(
                    ("" + layout.getResources().getResourceName(
                    R.id.rlSpinnerContainer))
                    )
                    val root = layout as ConstraintLayout

                    val saveButton = ViewBindings.findChildViewById<PrimaryButton>(
                        layout, R.id.saveButton
                    ) ?: throw NullPointerException(
                    ("" + layout.getResources().getResourceName(
                    R.id.saveButton))
                    )
                    val spinner = ViewBindings.findChildViewById<Spinner>(
                        layout, R.id.spinner) ?: throw NullPointerException(("" + layout.getResources().getResourceName(
                    R.id.spinner))
                    )
                    val tvCustomNameLabel = ViewBindings.findChildViewById<TextView>(
                        layout, R.id.tvCustomNameLabel
                    ) ?: throw NullPointerException(("" + layout.getResources().getResourceName(
                    R.id.tvCustomNameLabel))
                    )
                    // tvDeviceLabel, tvDeviceOffline, tvOffline, tvRoomLabel and
                    // tvSubDeviceOffline are checked in the same way but never passed to the
                    // binding.
                    ViewBindings.findChildViewById<TextView>(
                        layout, R.id.tvDeviceLabel
                    ) ?: throw NullPointerException(("" + layout.getResources().getResourceName(
                    R.id.tvDeviceLabel))
                    )
                    ViewBindings.findChildViewById<TextView>(
                        layout, R.id.tvDeviceOffline
                    ) ?: throw NullPointerException(
                    ("" + layout.getResources().getResourceName(
                    R.id.tvDeviceOffline))
                    )
                    val tvErrorCustomRoomName = ViewBindings.findChildViewById<TextView>(
                        layout, R.id.tvErrorCustomRoomName
                    ) ?: throw NullPointerException(
                    ("" + layout.getResources().getResourceName(
                    R.id.tvErrorCustomRoomName))
                    )
                    val tvErrorDeviceNameCharLimit = ViewBindings.findChildViewById<TextView>(
                        layout, R.id.tvErrorDeviceNameCharLimit
                    ) ?: throw NullPointerException(
                    ("" + layout.getResources().getResourceName(
                    R.id.tvErrorDeviceNameCharLimit))
                    )
                    val tvErrorDuplicateRoomName = ViewBindings.findChildViewById<TextView>(
                        layout, R.id.tvErrorDuplicateRoomName
                    ) ?: throw NullPointerException(
                    ("" + layout.getResources().getResourceName(
                    R.id.tvErrorDuplicateRoomName))
                    )
                    ViewBindings.findChildViewById<TextView>(
                        layout, R.id.tvOffline
                    ) ?: throw NullPointerException(
                    ("" + layout.getResources().getResourceName(
                    R.id.tvOffline))
                    )
                    val tvRemoveDevice = ViewBindings.findChildViewById<TextView>(
                        layout, R.id.tvRemoveDevice
                    ) ?: throw NullPointerException(
                    ("" + layout.getResources().getResourceName(
                    R.id.tvRemoveDevice))
                    )
                    ViewBindings.findChildViewById<TextView>(
                        layout, R.id.tvRoomLabel
                    ) ?: throw NullPointerException(
                    ("" + layout.getResources().getResourceName(
                    R.id.tvRoomLabel))
                    )
                    val tvSettingsDeviceName = ViewBindings.findChildViewById<TextView>(
                        layout, R.id.tvSettingsDeviceName) ?: throw NullPointerException(
                        "" + layout.getResources().getResourceName(R.id.tvSettingsDeviceName))
                    val tvSettingsRoomName = ViewBindings.findChildViewById<TextView>(
                        layout, R.id.tvSettingsRoomName
                    ) ?: throw NullPointerException(
                    "" + layout.getResources().getResourceName(R.id.tvSettingsRoomName))
                    ViewBindings.findChildViewById<TextView>(
                        layout, R.id.tvSubDeviceOffline
                    ) ?: throw NullPointerException(
                    "" + layout.getResources().getResourceName(R.id.tvSubDeviceOffline))
                    // Arguments are positional, so their order must match CustomRoomBinding's
                    // constructor.
                    val binding = CustomRoomBinding(root,
                        cancelButton, edtCustomName, edtDeviceName, imgActivityBubble,
                        imgActivityBubbleOffline, imgCustomRoomNameError, imgDeviceNameError,
                        offlineCard, saveButton, spinner, tvCustomNameLabel,
                        tvErrorCustomRoomName, tvErrorDeviceNameCharLimit, tvErrorDuplicateRoomName,
                        tvRemoveDevice, tvSettingsDeviceName, tvSettingsRoomName)

                    RoomSelectionViewHolder(this, binding)
                }
                else -> throw IllegalStateException()
            }
        } else {
            when (viewType) {
                1 -> {
                    // Collapsed room-selection layout: its root is cast to ConstraintLayout and
                    // passed as two of the binding's arguments.
                    val inflateView = (parent as RecyclerView).inflateView(
                        R.layout.adapter_room_selection_list_item_collapsed, parent, false)
                    val view1 = ViewBindings.findChildViewById<CheckBox>(inflateView, R.id.chkRoomAssigned)
                        ?: throw NullPointerException("" + inflateView.getResources()
                            .getResourceName((R.id.chkRoomAssigned)))
                    val view2 = ViewBindings.findChildViewById<LottieAnimationView>(inflateView, R.id.imgActivityBubble)
                        ?: throw  NullPointerException("" + inflateView.getResources()
                            .getResourceName((R.id.imgActivityBubble)))
                    val view3 = ViewBindings.findChildViewById<ImageView>(inflateView, R.id.imgActivityBubbleOffline)
                        ?: throw  NullPointerException("" + inflateView.getResources()
                            .getResourceName((R.id.imgActivityBubbleOffline)))
                    val cl = inflateView as ConstraintLayout
                    val view4 = ViewBindings.findChildViewById<TextView>(inflateView, R.id.tvBrandName)
                        ?: throw  NullPointerException("" + inflateView.getResources()
                            .getResourceName((R.id.tvBrandName)))
                    val view5 = ViewBindings.findChildViewById<TextView>(inflateView, R.id.tvDeviceName)
                        ?: throw  NullPointerException("" + inflateView.getResources().getResourceName((R.id.tvDeviceName)))
                    val view6 = ViewBindings.findChildViewById<TextView>(inflateView, R.id.tvRoomName)
                        ?: throw  NullPointerException("" + inflateView.getResources().getResourceName((R.id.tvRoomName)))
                    val binding = DeviceViewHolderBinding(cl, view1, view2, view3, cl, view4, view5, view6)
                    DeviceViewHolder(this, binding)
                }
                2 -> {
                    // Expanded room-selection layout: only rlSpinnerContainer is checked without
                    // being kept, and every other view found is passed to the binding.
                    val inflate = (parent as RecyclerView).inflateView(R.layout.adapter_room_selection_list_item_expanded, parent, false)
                    val view = ViewBindings.findChildViewById<CheckBox>(inflate, R.id.chkRoomAssigned)
                        ?: throw  NullPointerException("" + inflate.getResources().getResourceName((R.id.chkRoomAssigned)))
                    val view1 = ViewBindings.findChildViewById<EditText>(inflate, R.id.edtCustomName)
                        ?: throw  NullPointerException("" + inflate.getResources().getResourceName((R.id.edtCustomName)))
                    val edtDeviceName = ViewBindings.findChildViewById<EditText>(inflate, R.id.edtDeviceName)
                        ?: throw  NullPointerException("" + inflate.getResources().getResourceName((R.id.edtDeviceName)))
                    val view2 = ViewBindings.findChildViewById<LottieAnimationView>(inflate, R.id.imgActivityBubble)
                        ?: throw  NullPointerException("" + inflate.getResources().getResourceName((R.id.imgActivityBubble)))
                    val view3 = ViewBindings.findChildViewById<ImageView>(inflate, R.id.imgActivityBubbleOffline)
                        ?: throw  NullPointerException("" + inflate.getResources().getResourceName((R.id.imgActivityBubbleOffline)))
                    val view4 = ViewBindings.findChildViewById<AppCompatImageView>(inflate, R.id.imgCustomRoomNameError)
                        ?: throw  NullPointerException("" + inflate.getResources().getResourceName((R.id.imgCustomRoomNameError)))
                    val view5 = ViewBindings.findChildViewById<AppCompatImageView>(inflate, R.id.imgDeviceNameError)
                        ?: throw  NullPointerException("" + inflate.getResources().getResourceName((R.id.imgDeviceNameError)))
                    ViewBindings.findChildViewById<RelativeLayout>(inflate, R.id.rlSpinnerContainer)
                        ?: throw  NullPointerException("" + inflate.getResources().getResourceName((R.id.rlSpinnerContainer)))
                    val cl = inflate as ConstraintLayout
                    val view6 = ViewBindings.findChildViewById<AppCompatButton>(inflate, R.id.saveButton)
                        ?: throw  NullPointerException("" + inflate.getResources().getResourceName((R.id.saveButton)))
                    val view7 = ViewBindings.findChildViewById<AppCompatButton>(inflate, R.id.skipForNow)
                        ?: throw  NullPointerException("" + inflate.getResources().getResourceName((R.id.skipForNow)))
                    val view8 = ViewBindings.findChildViewById<Spinner>(inflate, R.id.spinner)
                        ?: throw  NullPointerException("" + inflate.getResources().getResourceName((R.id.spinner)))
                    val view9 = ViewBindings.findChildViewById<TextView>(inflate, R.id.tvBrandName)
                        ?: throw  NullPointerException("" + inflate.getResources().getResourceName((R.id.tvBrandName)))
                    val view10 = ViewBindings.findChildViewById<TextView>(inflate, R.id.tvCustomNameLabel)
                        ?: throw  NullPointerException("" + inflate.getResources().getResourceName((R.id.tvCustomNameLabel)))
                    val view11 = ViewBindings.findChildViewById<TextView>(inflate, R.id.tvDeviceLabel)
                        ?: throw  NullPointerException("" + inflate.getResources().getResourceName((R.id.tvDeviceLabel)))
                    val view12 = ViewBindings.findChildViewById<TextView>(inflate, R.id.tvErrorCustomRoomName)
                        ?: throw  NullPointerException("" + inflate.getResources().getResourceName((R.id.tvErrorCustomRoomName)))
                    val view13 = ViewBindings.findChildViewById<TextView>(inflate, R.id.tvErrorDeviceNameCharLimit)
                        ?: throw  NullPointerException("" + inflate.getResources().getResourceName((R.id.tvErrorDeviceNameCharLimit)))
                    val view14 = ViewBindings.findChildViewById<TextView>(inflate, R.id.tvErrorDuplicateRoomName)
                        ?: throw  NullPointerException("" + inflate.getResources().getResourceName((R.id.tvErrorDuplicateRoomName)))
                    val view17 = ViewBindings.findChildViewById<TextView>(inflate, R.id.tvRemoveDevice)
                        ?: throw  NullPointerException("" + inflate.getResources().getResourceName((R.id.tvRemoveDevice)))
                    val view18 = ViewBindings.findChildViewById<TextView>(inflate, R.id.tvRoomLabel)
                        ?: throw  NullPointerException("" + inflate.getResources().getResourceName((R.id.tvRoomLabel)))
                    // The ConstraintLayout root fills two argument slots, and the order must match
                    // DeviceSpeedTestBinding's constructor.
                    val binding = DeviceSpeedTestBinding(
                        cl, view, view1, edtDeviceName, view2, view3, view4, view5,
                        cl, view6, view7, view8, view9, view10,
                        view11, view12, view13, view14, view17, view18)
                    PredefinedRoomViewHolder(this, binding)
                }
                else -> throw IllegalStateException()
            }
        }
    }

    /**
     * Finds the first row whose deviceRoom equals item and removes only that row. A null item does
     * nothing, and an item that is not in the list leads to a full refresh instead.
     */
    fun removeRoom(item: DeviceDataModel?, isUpdateData: Boolean) {
        if(item != null) {
            var index =  items.indexOfFirst { it.deviceRoom == item }
            if (index != -1) {
                items.removeAt(index)
                // When isUpdateData is false, pendingIndex keeps its number while later rows move
                // up. For example, with pendingIndex 3, removing row 1 puts the old row 4 at
                // position 3, and it is expanded once it rebinds.
                if (isUpdateData)
                    pendingIndex = -1
                // Only the removed position is announced, so RecyclerView animates the removal and
                // shifts the rows after it.
                notifyItemRangeRemoved(index, 1)
            } else {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Rebinds one row, which also asks getItemViewType again for that row; this is the way to
     * apply a changed pendingIndex to it.
     */
    fun refreshItem(position: Int) {
        notifyItemChanged(position)
    }

    // Moves the expanded row to the next item without a room, wrapping to the first one; returns the previous index
    fun updatePendingIndex(): Int {
        val previousValue = pendingIndex
        // Trace with room names [A, null, B, "", C] and pendingIndex 1: the first empty room after
        // 1 is at 3, so pendingIndex becomes 3 and 1 is returned. items.indexOf gives the first
        // equal entry, so a row equal to an earlier one is judged by that earlier position.
        pendingIndex = items.indexOfFirst { item -> item.deviceRoom.roomName.isNullOrEmpty() && items.indexOf(item) > pendingIndex }

        // If nothing empty follows the current row, the search starts again from the top; when
        // every row has a room, pendingIndex ends at -1.
        if(pendingIndex == -1){
            pendingIndex = items.indexOfFirst { item -> item.deviceRoom.roomName.isNullOrEmpty() }
            return previousValue
        }

        return previousValue
    }

    /**
     * Replaces the whole list. The refresh depends on selectedIndex: -1 redraws everything, while
     * other values redraw every row except the selected one, which keeps its current views.
     */
    fun setRooms(roomsWithActivityLevelList: MutableList<DeviceDetailsWithActivityLevel>) {
        logger.error("$tag${selectedIndex}")

        items = roomsWithActivityLevelList

        when (selectedIndex) {
            -1 -> notifyDataSetChanged()
            else -> {
                // Refresh every row except the selected one
                val rangesToNotify = mutableListOf<Pair<Int, Int>>()
                val listSize = roomsWithActivityLevelList.size
                val selectedPos = selectedIndex

                // Trace: with 5 rows and selectedIndex 2, the ranges are (0, 2) and (3, 2). With
                // selectedIndex 0, only (1, 4) is added. With one row and selectedIndex 0, or with
                // selectedIndex 7, no range is added and nothing is notified.
                if (listSize != 0 && selectedPos in 0..<listSize) {
                    if (selectedPos > 0) {
                        rangesToNotify.add(Pair(0, selectedPos))
                    }
                    if (selectedPos < listSize - 1) {
                        rangesToNotify.add(Pair(selectedPos + 1, listSize - selectedPos - 1))
                    }
                }

                // Each pair is a start position and a count. The null payload makes RecyclerView
                // do a full rebind of those rows.
                rangesToNotify.forEach { (startPosition, count) ->
                    notifyItemRangeChanged(startPosition, count, null)
                }
            }
        }
    }
}
