/*
 * Feeds a RecyclerView in one of two modes fixed at construction: a notification settings menu or
 * a list of selectable day labels. adapterType is set by whichever constructor runs, and it
 * decides the item count, which layout onCreateViewHolder inflates and how onBindViewHolder fills
 * each row. Each mode only reads the lateinit fields its own constructor sets, so reading a field
 * of the other mode would throw. Menu rows show a name, a fixed help text picked by displayId and
 * a current value taken from days, daySelected or alertDy. Day rows are styled as selected or
 * unselected from selectedLabels and report taps through ItemClickListener.
 */
package notifications.settings

import android.content.Context
import android.support.v4.media.session.a_2
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.build.BaseAdapter
import app.build.BaseViewHolder
import app.devicedetails.ItemClickListener
import app.devicedetails.SingleTextViewHolder
import app.devices3.RoomDialogActions
import app.binding.ActivityBubbleViewBinding
import app.binding.LabelBinding
import app.almetec.AccessibilityAnnouncer
import k1.LoggerFactory as ViewInflater
import app.notification.NotificationLandingFragmentHolder
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.KeyProviderEB
import bootstrap.KeyProviderJi
import app.reflect.KeyProviderUd
import bootstrap.KeyProviderXn
import app.reflect.KeyProviderXn2
import app.reflect.KeyProviderZd
import bootstrap.KeyTable
import app.reflect.StringCodec
import bootstrap.StringDecoder
import bootstrap.TextDecoder
import androidx.viewbinding.ViewBindings
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.dorrotro.android.client.appsdk.adaptive.signup.e_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.AltaZaNotificationsUtils.NotificationType
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.MenuItem
import java.lang.reflect.InvocationTargetException

class SettingsAdapter : BaseAdapter<BaseViewHolder> {
    // 0: notification menu list, 1: day selector list
    val adapterType: Int

    /**
     * Menu mode only: its size is the item count, and each entry supplies a row's name, displayId
     * and notificationType.
     */
    lateinit var menuList: ArrayList<MenuItem>
    lateinit var itemClickListener: NotificationLandingFragmentHolder

    /**
     * Day mode only; the callback the day click handling works with.
     */
    lateinit var dayClickListener: RoomDialogActions
    lateinit var selectedLabels: List<Int>
    /**
     * A separate mutable copy of the constructor's day selection; row styling reads
     * selectedLabels, not this list.
     */
    lateinit var selectedDays: MutableList<Int>

    /**
     * Despite its name, this is the value text shown on the Sensitivity row.
     */
    lateinit var days: String
    /**
     * Value text shown on the Schedule row.
     */
    lateinit var daySelected: String

    lateinit var dayList: List<String>
    lateinit var context : Context

    /**
     * Value text shown on the Type row; the menu constructor starts it as "App".
     */
    lateinit var alertDy: String

    /**
     * Menu mode. All three value texts are set here because onBindViewHolder reads them for
     * matching rows, and an unset lateinit would throw there.
     */
    constructor(
        menuList: ArrayList<MenuItem>,
        itemClickListener: NotificationLandingFragmentHolder
    ) : super() {
        this.adapterType = 0
        this.menuList = menuList
        this.itemClickListener = itemClickListener
        this.days = ""
        this.daySelected = ""
        this.alertDy = "App"
    }

    /**
     * Day mode. selectedLabels keeps the caller's list, while selectedDays gets its own copy, so
     * editing selectedDays alone does not change how rows are styled.
     */
    constructor(
        dayClickListener: RoomDialogActions,
        context: Context,
        days: List<String>,
        daySelected: List<Int>
    ) : super() {
                this.adapterType = 1
                this.dayClickListener = dayClickListener
                this.context = context
                this.dayList = days
                this.selectedLabels = daySelected
                this.selectedDays = daySelected.toMutableList()
            }
    /**
     * Maps a menu item's displayId to fixed help text, so displayId 3 gives the alert-type
     * sentence; null or any other id gives empty text.
     */
    fun getAlertDescription(position: Int?): String {
        return when (position) {
            1 -> "Choose specific times to receive notifications, like while you\u2019re at work."
            2 -> "Control how many notifications you'll receive. "
            3 -> "Choose app alerts and/or text messages."
            else -> ""
        }
    }

    /**
     * Counts whichever list belongs to the active mode.
     */
    override fun getItemCount(): Int {
        if (adapterType == 0) {
            return menuList.size
        } else {
            return dayList.size
        }
    }

    /**
     * Binds child views by hand. missingId is updated before each lookup, so when a lookup returns
     * null the exception names exactly that view; if menuDesc is absent, for example, missingId
     * still holds R.id.menuDesc when control falls through to the throw.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {
        if (adapterType == 0) {
            val view = ViewInflater.inflate(parent, "parent", R.layout.notification_menu_list_item, parent, false)
            var missingId = R.id.imageView
            val imageView = ViewBindings.findChildViewById(view, R.id.imageView) as ImageView?
            if (imageView != null) {
                missingId = R.id.linearLayout5
                val linearLayout5 = ViewBindings.findChildViewById(view, R.id.linearLayout5) as LinearLayout?
                if (linearLayout5 != null) {
                    missingId = R.id.menuDesc
                    val menuDesc = ViewBindings.findChildViewById(view, R.id.menuDesc) as TextView?
                    if (menuDesc != null) {
                        val rootLayout = view as ConstraintLayout
                        missingId = R.id.menuName
                        val menuName = ViewBindings.findChildViewById(view, R.id.menuName) as TextView?
                        if (menuName != null) {
                            missingId = R.id.menuType
                            val menuType = ViewBindings.findChildViewById(view, R.id.menuType) as TextView?
                            if (menuType != null) {
                                val binding = ActivityBubbleViewBinding(
                                    rootLayout,
                                    imageView,
                                    linearLayout5,
                                    menuDesc,
                                    rootLayout,
                                    menuName,
                                    menuType,
                                    13
                                )
                                return MenuViewHolder(this, binding)
                            }
                        }
                    }
                }
            }
            // Reached only when one of the nested lookups above returned null.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        } else {

            // Day mode needs just the week_text label, and it must be present.
            val view = ViewInflater.inflate(parent, "parent", R.layout.day_selecter_list_item, parent, false)
            val weekText = ViewBindings.findChildViewById(view, R.id.week_text) as TextView?
            if (weekText == null) {
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.week_text)
                )
            }
            val rootLayout = view as ConstraintLayout
            val binding = LabelBinding(rootLayout, weekText, 1)
            val singleTextViewHolder = SingleTextViewHolder(rootLayout)
            // The label is stored on the holder so onBindViewHolder can set its text and colors
            // without looking views up again.
            singleTextViewHolder.title = weekText
            return singleTextViewHolder
        }
    }

    /**
     * Fills a row for the active mode; the day branch casts the holder directly, so it relies on
     * onCreateViewHolder having made a SingleTextViewHolder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (adapterType == 0) {
            // In menu mode, a holder of any other type is left unbound.
            if (holder is MenuViewHolder) {
                val model = menuList[position]
                (holder.binding.roomNameText as TextView).setText(model.menuName)
                (holder.binding.outlineInvisibleView as TextView).setText(getAlertDescription(model.displayId))

                // The value text is chosen by comparing menuName with the three type names. A row
                // matching none of them leaves the value view as it was.
                if (model.menuName == NotificationType.Schedule.getTypeName()) {
                    (holder.binding.frameParentLayout as TextView).setText(holder.adapter.daySelected)
                } else if (model.menuName == NotificationType.Sensitivity.getTypeName()) {
                    (holder.binding.frameParentLayout as TextView).setText(holder.adapter.days)
                } else if (model.menuName == NotificationType.Type.getTypeName()) {
                    (holder.binding.frameParentLayout as TextView).setText(holder.adapter.alertDy)
                }
                // The whole row layout is the click target, and its handler receives the adapter
                // and this row's model.
                val menuLayout = holder.binding.roomNameActivityLevelText as ConstraintLayout
                menuLayout.setOnClickListener(
                    e_2(
                        28,
                        holder.adapter,
                        model
                    )
                )
                val description = getAlertDescription(model.displayId)
                // The spoken description is assembled from the menu name, a decoded text, the
                // item's notificationType, the separator built below and the help text.
                val builder = x0_2.m(
                    model.menuName,
                    StringCodec.decode(
                        "\"[",
                        (KeyProviderEB.key() xor 0x1762).toShort(),
                        (KeyProviderEB.key() xor 0x5111).toShort()
                    )
                )
                // Each source character is decoded, offset by twice the key plus its index, and
                // re-encoded. With key k, the value v at index 2 becomes v + 2k + 2. The array has
                // one slot per source character.
                val separatorKey = (KeyProviderZd.key() xor 0x5d17).toShort()
                val separatorCodes = IntArray("".length)
                val separatorCursor = CharCursor("")
                var separatorLength = 0
                while (separatorCursor.hasNext()) {
                    val code = separatorCursor.next()
                    val step = CodecStep.of(code)
                    separatorCodes[separatorLength] =
                        step.encodeChar(separatorKey + separatorKey + separatorLength + step.decodeChar(code))
                    separatorLength++
                }
                val contentDescription = a_2.q(
                    builder,
                    model.notificationType,
                    String(separatorCodes, 0, separatorLength),
                    description
                )
                // Attaches the assembled description to the row layout so accessibility services
                // read it for the whole row.
                AccessibilityAnnouncer.announce(
                    false,
                    contentDescription,
                    null,
                    menuLayout
                )
            }
        } else {
            val singleTextViewHolder = holder as SingleTextViewHolder
            singleTextViewHolder.title.setText(dayList[position])
            // Selected positions get white text on a filled rounded background; the others get
            // black text on an outlined one.
            if (selectedLabels.contains(position)) {
                // The class that resolves colors is loaded by a name produced from key values. Its
                // method, found below by a decoded name taking one Int, is invoked on context with
                // a color resource id, and the result becomes the text color.
                val colorOwner = Class.forName(
                    StringDecoder.decode(
                        "",
                        (KeyProviderXn.key() xor 0xffffba44.toInt()).toShort(),
                        (KeyProviderXn.key() xor 0xffff8a89.toInt()).toShort()
                    )
                )
                val methodKey = (KeyProviderXn2.key() xor 0x472d).toShort()
                val methodCodes = IntArray("".length)
                val methodCursor = CharCursor("")
                var methodLength = 0
                while (methodCursor.hasNext()) {
                    val code = methodCursor.next()
                    val step = CodecStep.of(code)
                    val value = step.decodeChar(code)
                    methodCodes[methodLength] = step.encodeChar(
                        (KeyTable.keys[methodLength % KeyTable.keys.size] xor (methodKey + methodKey + methodLength)) + value
                    )
                    methodLength++
                }
                val colorMethod = colorOwner.getMethod(String(methodCodes, 0, methodLength), Int::class.java)
                singleTextViewHolder.title.setTextColor(
                    try {
                        colorMethod.apply { isAccessible = true }
                            .invoke(context, R.color.white)
                    } catch (e: InvocationTargetException) {
                        // Unwraps the reflective wrapper so callers see the invoked method's own
                        // exception; if there is no cause, the !! throws a NullPointerException
                        // instead.
                        throw e.cause!!
                    } as Int
                )
                singleTextViewHolder.title.setBackgroundResource(R.drawable.rectangle_black_rounded_corner_radius_4dp)
            } else {
                val colorOwner = Class.forName(
                    TextDecoder.decode(
                        "",
                        (KeyProviderJi.key() xor 0x1141).toShort()
                    )
                )
                // For unselected rows, each method-name character is decoded and reduced by key +
                // index before re-encoding, so index 3 loses key + 3.
                val methodKey = (KeyProviderUd.key() xor 0xffffd74f.toInt()).toShort()
                val methodCodes = IntArray("".length)
                val methodCursor = CharCursor("")
                var methodLength = 0
                while (methodCursor.hasNext()) {
                    val code = methodCursor.next()
                    val step = CodecStep.of(code)
                    methodCodes[methodLength] = step.encodeChar(step.decodeChar(code) - (methodKey + methodLength))
                    methodLength++
                }
                val colorMethod = colorOwner.getMethod(String(methodCodes, 0, methodLength), Int::class.java)
                singleTextViewHolder.title.setTextColor(
                    try {
                        colorMethod.apply { isAccessible = true }
                            .invoke(context, R.color.black)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    } as Int
                )
                singleTextViewHolder.title.setBackgroundResource(R.drawable.rectangle_black_outline_rounded_corner_radius_4dp)
            }
            // The listener is set again on every bind, so a recycled view always reports its
            // current position along with this adapter and holder.
            singleTextViewHolder.title.setOnClickListener(
                ItemClickListener(
                    this,
                    position,
                    singleTextViewHolder
                )
            )
        }
    }

}
