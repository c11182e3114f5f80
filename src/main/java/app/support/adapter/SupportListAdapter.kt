/*
 * One RecyclerView adapter drives six different lists, and the constructor used fixes which one:
 * it sets type, the untyped items list and a listener object. onCreateViewHolder ignores viewType
 * and picks a layout from type. For most types it finds each required child view by id, builds the
 * matching binding and holder, and throws a NullPointerException naming the first id it could not
 * find. onBindViewHolder uses the same type switch: it casts the holder and the item at the
 * position to the classes that type expects, then fills in text, click listeners and accessibility
 * labels. For type 5, listener holds a UsageMode rather than a handler, and the usage rows read it
 * back through their holder's owner.
 */
package app.support.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.awareness.SummaryViewHolder
import app.binding.ActivityBubbleViewBinding
import app.binding.AltaZaBinding
import app.binding.ImageLabelBinding
import app.binding.ItemRowBinding
import app.binding.common.EquipmentItemBinding
import app.binding2.DispatchClickListener
import app.build.BaseAdapter
import app.build.BaseViewHolder
import app.home.adapter.ActionClickListener as MultiArgClickListener
import app.home.adapter.ClickDispatcher2
import app.contactus.ItemSelectedHandler
import app.dashboard.callbacks.TroubleshootFiosFwaFragmentHolder
import app.devices.rooms.SectionViewHolder
import app.discovery.ContactUsViewHolder
import app.discovery.SimpleViewHolder
import app.home3.LayoutViewBinding
import app.altaza.callbacks.ActivityFaq
import app.altaza.callbacks.LearnMoreFragmentHolder
import app.almetec.AccessibilityAnnouncer
import util.CommonUtils as InflationUtils
import app.onboarding.MixedListAdapter
import app.usage.ui.ServiceUsageViewHolder
import app.usage.util.ServiceIdUtils
import app.dashboard.util.CommonUtils as ViewInflater
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.dorrotro.android.client.appsdk.adaptive.signup.e_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.about.model.About
import com.pelvatix.homeapp.app.about.view.fragment.AboutFragment
import com.pelvatix.vz_common_mw_lib.home.constants.TLMActionType
import com.pelvatix.vz_common_mw_lib.home.models.MenuItemModel
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.CompatibleDevice
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.ServiceNode
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.UsageMode

class SupportListAdapter : BaseAdapter<BaseViewHolder> {
    // Selects which list, listener and row layout this adapter serves; fixed by the constructor used
    val type: Int
    /**
     * Untyped, so each bind branch casts the element at the position to its own model class; a
     * list holding other classes fails with ClassCastException at bind time, not at construction.
     */
    var items: List<*>
    /**
     * Holds the handler given to the constructor, an empty ArrayList for the no-argument
     * constructor, or the UsageMode for type 5, which the usage branch of onBindViewHolder casts
     * back.
     */
    val listener: Any

    /**
     * Type 1 rows are bound as MenuItemModel into ContactUsViewHolder.
     */
    constructor(items: List<*>, onItemSelected: ItemSelectedHandler) : super() {
        this.type = 1
        this.items = items
        this.listener = onItemSelected
    }

    /**
     * Type 2 rows are also MenuItemModel, but use SimpleViewHolder and a different layout and
     * click wiring.
     */
    constructor(menuItems: List<*>, menuItemClickListener: TroubleshootFiosFwaFragmentHolder) : super() {
        this.type = 2
        items = menuItems
        this.listener = menuItemClickListener
    }

    /**
     * Type 3 holds ActivityFaq entries. Overloads with the same list parameter are told apart by
     * the listener's declared class.
     */
    constructor(faqQuestionList: ArrayList<*>, itemClickListener: LearnMoreFragmentHolder) : super() {
        this.type = 3
        items = faqQuestionList
        this.listener = itemClickListener
    }

    /**
     * Type 0 rows are About models bound into AboutViewHolder.
     */
    constructor(aboutList: List<*>, aboutClickListener: AboutFragment) : super() {
        this.type = 0
        items = aboutList
        this.listener = aboutClickListener
    }

    /**
     * Type 4 starts with an empty list, so getItemCount returns 0 until items is reassigned with
     * CompatibleDevice entries.
     */
    constructor() : super() {
        this.type = 4
        items = emptyList<Any?>()
        this.listener = ArrayList<Any?>()
    }

    /**
     * Type 5 has no case of its own in either switch and is handled by the else branches.
     */
    constructor(categoryDataList: List<*>, usageMode: UsageMode) : super() {
        this.type = 5
        items = categoryDataList
        this.listener = usageMode
    }

    /**
     * Every branch returns items.size, so type never changes the count; an empty list gives zero
     * rows.
     */
    override fun getItemCount(): Int {
        return when (this.type) {
            0, 3 -> items.size
            1, 2, 5 -> items.size
            4 -> items.size
            else -> items.size
        }
    }

    // Each row's views are looked up by id; the first one missing is reported by name
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {
        // Because the layout depends only on type, every row of one adapter gets the same holder
        // class, whatever viewType is.
        when (type) {
            0 -> {
                val view = InflationUtils.inflate(parent, "parent", R.layout.adapter_about, parent, false)
                // missingId is moved forward just before each lookup, so when the chain stops it
                // names the view that was absent; if headerText is missing, the throw reports
                // R.id.headerText.
                var missingId = R.id.descriptionText
                val descriptionText = ViewBindings.findChildViewById(view, R.id.descriptionText) as TextView?
                if (descriptionText != null) {
                    missingId = R.id.headerText
                    val headerText = ViewBindings.findChildViewById(view, R.id.headerText) as TextView?
                    if (headerText != null) {
                        missingId = R.id.itemSelectLayout
                        val itemSelectLayout: View? = ViewBindings.findChildViewById(view, R.id.itemSelectLayout)
                        if (itemSelectLayout != null) {
                            missingId = R.id.moreInfoImageview
                            val moreInfoImageview = ViewBindings.findChildViewById(view, R.id.moreInfoImageview) as ImageView?
                            if (moreInfoImageview != null) {
                                // The root is cast to ConstraintLayout only after all four
                                // children are found; a root of another class gives
                                // ClassCastException instead of the missing-view message.
                                val binding = ItemRowBinding(
                                    view as ConstraintLayout,
                                    descriptionText,
                                    headerText,
                                    itemSelectLayout,
                                    moreInfoImageview
                                )
                                return AboutViewHolder(this, binding)
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the numeric id
                // into its resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            1 -> {
                // Unlike the other branches, this one inflates through ViewInflater, which takes
                // no name argument.
                val view = ViewInflater.inflate(parent, R.layout.adapter_contact_us_item, parent, false)
                var missingId = R.id.arrow
                val arrow = ViewBindings.findChildViewById(view, R.id.arrow) as ImageView?
                if (arrow != null) {
                    missingId = R.id.description
                    val description = ViewBindings.findChildViewById(view, R.id.description) as AppCompatTextView?
                    if (description != null) {
                        missingId = R.id.icon
                        val icon = ViewBindings.findChildViewById(view, R.id.icon) as AppCompatImageView?
                        if (icon != null) {
                            missingId = R.id.title
                            val title = ViewBindings.findChildViewById(view, R.id.title) as AppCompatTextView?
                            if (title != null) {
                                val binding = EquipmentItemBinding(
                                    view as ConstraintLayout,
                                    arrow,
                                    description,
                                    icon,
                                    title,
                                    1
                                )
                                // Only the adapter's own bind code uses this, so the holder gets
                                // no adapter reference.
                                return ContactUsViewHolder(binding)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            2 -> {
                val view = InflationUtils.inflate(
                    parent,
                    "parent",
                    R.layout.adapter_troubleshooting_fios_fwa_item,
                    parent,
                    false
                )
                var missingId = R.id.moreInfoImageview
                val moreInfoImageview = ViewBindings.findChildViewById(view, R.id.moreInfoImageview) as ImageView?
                if (moreInfoImageview != null) {
                    missingId = R.id.name
                    val name = ViewBindings.findChildViewById(view, R.id.name) as TextView?
                    if (name != null) {
                        val binding = ImageLabelBinding(view as ConstraintLayout, moreInfoImageview, name, 0)
                        // The adapter goes into the holder because bind hands simpleHolder.owner
                        // to the row's click handler.
                        return SimpleViewHolder(this, binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            3 -> {
                val view = InflationUtils.inflate(parent, "parent", R.layout.learn_more_expandable_item, parent, false)
                var missingId = R.id.activityBubbleDesc
                val activityBubbleDesc = ViewBindings.findChildViewById(view, R.id.activityBubbleDesc) as ConstraintLayout?
                if (activityBubbleDesc != null) {
                    missingId = R.id.answer
                    val answer = ViewBindings.findChildViewById(view, R.id.answer) as TextView?
                    if (answer != null) {
                        missingId = R.id.answerLayout
                        val answerLayout = ViewBindings.findChildViewById(view, R.id.answerLayout) as LinearLayout?
                        if (answerLayout != null) {
                            missingId = R.id.arrow_icon
                            val arrowIcon = ViewBindings.findChildViewById(view, R.id.arrow_icon) as ImageView?
                            if (arrowIcon != null) {
                                missingId = R.id.compatibleDeviceLink
                                val compatibleDeviceLink = ViewBindings.findChildViewById(view, R.id.compatibleDeviceLink) as TextView?
                                if (compatibleDeviceLink != null) {
                                    // The root cast happens only after the first five lookups
                                    // succeed. The root is passed twice to AltaZaBinding.
                                    val root = view as ConstraintLayout
                                    missingId = R.id.question
                                    val question = ViewBindings.findChildViewById(view, R.id.question) as TextView?
                                    if (question != null) {
                                        missingId = R.id.questionLayout
                                        val questionLayout = ViewBindings.findChildViewById(view, R.id.questionLayout) as LinearLayout?
                                        if (questionLayout != null) {
                                            // Bind reaches these views through AltaZaBinding's
                                            // field names (extraItem, titleText, lastItem,
                                            // firstItem) and casts them to fixed classes, so
                                            // reordering the arguments changes which view gets
                                            // each value or breaks the cast.
                                            val binding = AltaZaBinding(
                                                root,
                                                activityBubbleDesc,
                                                answer,
                                                answerLayout,
                                                arrowIcon,
                                                compatibleDeviceLink,
                                                root,
                                                question,
                                                questionLayout
                                            )
                                            return SummaryViewHolder(this, binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            4 -> {
                val view = InflationUtils.inflate(
                    parent,
                    "parent",
                    R.layout.adapter_compatible_device_expandable_parent_item,
                    parent,
                    false
                )
                var missingId = R.id.brandName
                val brandName = ViewBindings.findChildViewById(view, R.id.brandName) as TextView?
                if (brandName != null) {
                    missingId = R.id.closeArrow
                    val closeArrow = ViewBindings.findChildViewById(view, R.id.closeArrow) as ImageView?
                    if (closeArrow != null) {
                        missingId = R.id.compatibleDevicesRecyclerview
                        val compatibleDevicesRecyclerview =
                            ViewBindings.findChildViewById(view, R.id.compatibleDevicesRecyclerview) as RecyclerView?
                        if (compatibleDevicesRecyclerview != null) {
                            // As in type 3, the root is cast only after three lookups succeed and
                            // is passed twice to the binding.
                            val root = view as ConstraintLayout
                            missingId = R.id.expandableLayout
                            val expandableLayout = ViewBindings.findChildViewById(view, R.id.expandableLayout) as RelativeLayout?
                            if (expandableLayout != null) {
                                missingId = R.id.upArrow
                                val upArrow = ViewBindings.findChildViewById(view, R.id.upArrow) as ImageView?
                                if (upArrow != null) {
                                    // Bind casts these binding fields to TextView, RelativeLayout,
                                    // RecyclerView and ConstraintLayout, so the argument positions
                                    // must keep views of those classes.
                                    val binding = ActivityBubbleViewBinding(
                                        root,
                                        brandName,
                                        closeArrow,
                                        compatibleDevicesRecyclerview,
                                        root,
                                        expandableLayout,
                                        upArrow
                                    )
                                    return SectionViewHolder(this, binding)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> {
                // Type 5, and any type without its own case, inflates through
                // LayoutViewBinding.inflate instead of a manual lookup chain.
                val binding = LayoutViewBinding.inflate(
                    LayoutInflater.from(
                        parent.getContext()
                    ), parent
                )
                return ServiceUsageViewHolder(this, binding)
            }
        }
    }

    /**
     * Each branch expects the holder that onCreateViewHolder built for the same type. Types 0, 2
     * and 3 skip a mismatched holder silently, while 1, 4 and the else branch cast it and throw
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (type) {
            0 -> {
                if (holder is AboutViewHolder) {
                    val infoHolder: AboutViewHolder = holder
                    // Items are read through the holder's adapter, which is this adapter because
                    // onCreateViewHolder passed this.
                    val adapter = infoHolder.adapter
                    val itemModel =
                        adapter.items.get(position) as About
                    infoHolder.binding.subtitle.setText(itemModel.value)
                    val tvDescription = infoHolder.binding.title
                    tvDescription.setText(itemModel.title)
                    // A scrolling movement method lets a long title scroll inside its view instead
                    // of being cut off.
                    tvDescription.setMovementMethod(ScrollingMovementMethod())
                    val imageView = infoHolder.binding.icon
                    val link = itemModel.deepLinkUrl
                    // With a non-blank deep link the icon always shows. Without one it shows only
                    // for the upload_logs title: a row titled otherwise with link "" gets GONE.
                    if (link == null || link.isBlank()) {
                        val uploadLogs = infoHolder.binding.rootView.resources.getString(R.string.upload_logs)
                        if (itemModel.title != uploadLogs) {
                            imageView.visibility = View.GONE
                        } else {
                            imageView.visibility = View.VISIBLE
                        }
                    } else {
                        imageView.visibility = View.VISIBLE
                    }
                    // The click goes on binding.divider and carries the row position and the
                    // adapter, so the handler can look the row up again.
                    infoHolder.binding.divider.setOnClickListener(ClickDispatcher2(position, 2, adapter))
                }
            }

            1 -> {
                val menuHolder =
                    holder as ContactUsViewHolder
                val menuItem =
                    items.get(position) as MenuItemModel
                val contactUsViewHolder = menuHolder.binding
                // The whole row root takes the click, built from this adapter and the row's
                // MenuItemModel.
                contactUsViewHolder.constraintRoot.setOnClickListener(
                    e_2(
                        9,
                        this,
                        menuItem
                    )
                )
                (contactUsViewHolder.lineView as AppCompatTextView).setText(menuItem.title)
                val description = menuItem.description
                // The description view is filled only when the description has non-whitespace
                // text.
                if (description != null && !description.isBlank()) {
                    val descriptionView: TextView = contactUsViewHolder.dividerView as AppCompatTextView
                    descriptionView.setText(description)
                    ea_2.T(descriptionView)
                }
                val headingView = contactUsViewHolder.headingView as AppCompatImageView
                val id = menuItem.id
                // The icon is chosen by the item's id string; any id not listed, including an
                // empty one, falls back to downtime_day_selection_filled.
                val icon = when (id) {
                    "shop_with_us" -> R.drawable.shop_with_us
                    "shopping_or_moving" -> R.drawable.call_us_shopping
                    "account_or_billing" -> R.drawable.call_us_account
                    "support_requests" -> R.drawable.support_requests
                    "schedule_callback" -> R.drawable.ic_schedule_callback
                    "chat_with_us" -> R.drawable.ic_chat_with_us
                    "call_us" -> R.drawable.ic_call_us
                    else -> R.drawable.downtime_day_selection_filled
                }
                headingView.setImageResource(icon)
                val constraintLayout = contactUsViewHolder.constraintRoot
                // The spoken position is 1-based, so position 0 is read as item 1.
                val index = position + 1
                val title = menuItem.title
                val customLabel: String
                if (description != null && !description.isBlank()) {
                    // For title "Call us", description "Talk to us", position 0 and 3 items, the
                    // label is "Call us, Talk to us 1 of 3 items in list,link".
                    customLabel = "$title, $description $index of ${getItemCount()} items in list,link"
                } else {
                    // With no description, the label comes from x0_2.e given the title and
                    // ",button", with no position or count.
                    customLabel = x0_2.e(title, ",button")
                }
                AccessibilityAnnouncer.setAccessibilityTags(
                    false,
                    customLabel,
                    null,
                    constraintLayout
                )
            }

            2 -> {
                if (holder is SimpleViewHolder) {
                    val simpleHolder: SimpleViewHolder = holder
                    // Items are cast to MenuItemModel as in type 1, but this branch skips holders
                    // that are not SimpleViewHolder.
                    val menuItem = items[position] as MenuItemModel
                    val nodeBinding = simpleHolder.binding
                    nodeBinding.labelView.setText(menuItem.title)
                    val root = nodeBinding.rootLayout
                    root.setOnClickListener(e_2(12, simpleHolder.owner, menuItem))
                    // Only items whose action type is ExpandableMenu are announced as a button;
                    // every other action type is announced as a link.
                    val suffix = if (menuItem.toActionType() != TLMActionType.ExpandableMenu) ",link" else ",button"
                    AccessibilityAnnouncer.setAccessibilityTags(
                        false,
                        x0_2.i(StringBuilder(), menuItem.title, suffix),
                        null,
                        root
                    )
                }
            }

            3 -> {
                if (holder is SummaryViewHolder) {
                    val summaryHolder: SummaryViewHolder = holder
                    val user =
                        items.get(position) as ActivityFaq
                    // The holder carries the host that receives FAQ clicks, handed to the click
                    // listener together with the holder, item and binding.
                    val faq = summaryHolder.host
                    val binding = summaryHolder.binding
                    (binding.extraItem as TextView).setText(user.question)
                    binding.titleText.setText(user.answer)
                    (binding.lastItem as LinearLayout).setOnClickListener(
                        MultiArgClickListener(
                            5,
                            summaryHolder,
                            user,
                            binding,
                            faq
                        )
                    )
                    val question = user.question
                    val primaryLayout = binding.firstItem as ConstraintLayout
                    // The holder's selected flag picks the spoken state: question "Why?" gives
                    // "Why?. Expanded" when selected and "Why?. Collapsed" otherwise.
                    if (summaryHolder.selected) {
                        AccessibilityAnnouncer.setAccessibilityTags(
                            false,
                            "${question}. Expanded",
                            null,
                            primaryLayout
                        )
                    } else {
                        AccessibilityAnnouncer.setAccessibilityTags(
                            false,
                            "${question}. Collapsed",
                            null,
                            primaryLayout
                        )
                    }
                }
            }

            4 -> {
                val sectionHolder =
                    holder as SectionViewHolder
                // devices aliases items, so the manufacturer and the friendly names below both
                // come from the same element at this position.
                val devices = items
                val viewBinding = sectionHolder.binding
                (viewBinding.innerCircle as TextView).setText(
                    (devices.get(position) as CompatibleDevice).manufacturer
                )
                (viewBinding.rootView as RelativeLayout).setVisibility(View.GONE)
                val devicesList = viewBinding.roomNameActivityLevelText as RecyclerView
                // The inner list's size is declared fixed so content changes do not trigger a
                // layout pass on the inner RecyclerView.
                devicesList.setHasFixedSize(true)
                val adapter = sectionHolder.adapter
                // A new inner adapter and layout manager are created on every bind, built from
                // this device's friendlyNames; earlier ones on a recycled row are replaced.
                val simpleAdapter1 = MixedListAdapter(
                    2,
                    (adapter.items[position] as CompatibleDevice).friendlyNames
                )
                devicesList.setLayoutManager(LinearLayoutManager(viewBinding.root.getContext()))
                devicesList.setAdapter(simpleAdapter1)
                (viewBinding.roomNameText as ConstraintLayout).setOnClickListener(
                    DispatchClickListener(
                        3,
                        adapter,
                        sectionHolder
                    )
                )
            }

            else -> {
                val usageHolder =
                    holder as ServiceUsageViewHolder
                val node =
                    items.get(position) as ServiceNode
                val binding = usageHolder.binding
                (binding.secondView as TextView).setText(node.display_name)
                val sliderView = binding.thirdView as ProgressBar
                val owner = usageHolder.owner
                var progress = 0
                // Only the type 5 constructor stores a UsageMode in listener, and type 5 is the
                // only constructor-set value that reaches this branch.
                if ((owner.listener as UsageMode) == UsageMode.DEFAULT) {
                    val overallPercentage = node.overall_percentage
                    // A null percentage leaves progress at 0, so the bar shows empty rather than
                    // failing.
                    if (overallPercentage != null) {
                        progress = overallPercentage.toInt()
                    }
                } else {
                    val overallTimePercentage = node.overall_time_percentage
                    if (overallTimePercentage != null) {
                        progress = overallTimePercentage.toInt()
                    }
                }
                sliderView.setProgress(progress)
                // A null color falls back to the fixed grey; a non-null string that
                // Color.parseColor cannot read throws IllegalArgumentException.
                val color = node.color
                sliderView.setProgressTintList(
                    ColorStateList.valueOf(
                        Color.parseColor(
                            if (color == null) "#6F7171" else color
                        )
                    )
                )
                val lastView = binding.lastView as TextView
                val totalBandwidth: String
                // The same mode check as above picks the text: DEFAULT shows formatted data
                // volume, and a null byte count is formatted as 0.0.
                if ((owner.listener as UsageMode) == UsageMode.DEFAULT) {
                    val bytes = node.tx_rx_mbytes
                    totalBandwidth = ServiceIdUtils.formatBytes(if (bytes != null) bytes.toDouble() else 0.0)
                } else {
                    // Usage minutes shown as "<h> hr <m> min", each part left out when zero
                    val usageMinutes = node.usage_minutes
                    val minutes = if (usageMinutes != null) usageMinutes.toLong() else 0L
                    // For 125 minutes, min is 5 and hour is 2, so x0_2.e gets "2 hr " and "5 min".
                    // For 60 minutes it gets "1 hr " and "". For 0 or null minutes both parts are
                    // empty.
                    val min = minutes % 60L
                    val hour = minutes / 60L
                    val minText = if (min <= 0L) "" else "$min min"
                    totalBandwidth = x0_2.e(if (hour > 0L) "$hour hr " else "", minText)
                }
                lastView.setText(totalBandwidth)
            }
        }
    }
}
