/*
 * Feeds a RecyclerView whose rows all share one layout and one binding scheme, chosen once by the
 * viewType given at construction. onCreateViewHolder inflates that layout, looks up every required
 * child view and wraps them in the matching holder. onBindViewHolder then casts items[position] to
 * the model that mode expects and fills the holder's views. Both methods switch on the stored
 * viewType rather than on the per-row type RecyclerView passes in, so one adapter never mixes
 * layouts, and every element must be of the type its mode casts to or binding throws
 * ClassCastException.
 */
package app.onboarding

import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.CompositeItemBinding
import app.binding.DataUsageBarChartBinding as SpeedTestHistoryItemBinding
import app.binding.LabelBinding as TextItemBinding
import app.binding.TutorialPagerItemBinding
import app.binding.common.DescriptionItemBinding as SimpleItemBinding
import app.build.BaseAdapter
import app.build.BaseViewHolder
import app.devices.rooms.AccessibilityClickListener
import app.devices.rooms.BindingViewHolder
import app.devices.rooms.ImageTextViewHolder
import app.devices.rooms.SetupTipViewHolder
import app.discovery.EquipmentItemViewHolder
import app.equipment.list.GenericViewHolder
import app.home.adapter.ClickDispatcher2
import app.altaza.setup.SetupTips
import app.dashboard.util.CommonUtils as ViewInflateHelper
import k1.LoggerFactory as LayoutInflateHelper
import app.reflect.TutorialViewPagerModel
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import androidx.viewbinding.ViewBindings
import com.pelvatix.homeapp.R
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.TSSpeedTestHistoryItem
import kotlin.math.roundToInt

/**
 * All the purpose of this adapter is to display a mixed list of items;
 * [viewType] selects the item layout and how an item is bound.
 * */
class MixedListAdapter : BaseAdapter<BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime and exposed as a plain Java field. Values 0 to 4 each pick
     * a dedicated branch; every other value, including the 5 set by the ArrayList constructor,
     * falls to the setup tips branch in both create and bind.
     */
    @JvmField
    val viewType: Int

    /**
     * Holds the caller's list reference as given, so getItemCount and binding read the caller's
     * current contents. Element types are not checked until a row is bound.
     */
    @JvmField
    val items: List<Any?>

    /**
     * A viewType outside 0..4 also selects the setup tips layout, but that bind path casts items
     * to ArrayList. A list of another class passed with such a type therefore fails on the first
     * bind.
     */
    constructor(viewType: Int, items: List<Any?>) : super() {
        this.viewType = viewType
        this.items = items
    }

    /** Adapter for the setup tips checklist. */
    constructor(items: ArrayList<Any?>) : super() {
        // Passing an ArrayList here satisfies the ArrayList cast in the setup tips bind branch.
        this.viewType = 5
        this.items = items
    }

    /**
     * Counts every element, including null entries, even though mode 1 is the only mode whose cast
     * lets a null element through.
     */
    override fun getItemCount() = items.size

    /** Returns the instruction at [position] with its highlighted ranges in bold. */
    private fun getItemView(holder: AdapterItemHolder, position: Int): CharSequence {
        // Reads the list through the holder's adapter reference rather than through this. Holders
        // made by onCreateViewHolder in mode 0 carry this adapter, so both paths reach the same
        // list.
        val instruction = holder.mixedListAdapter.items[position] as SpannableInstruction
        val spannabletext = SpannableString(instruction.text)

        // The generic cast is unchecked, so an element that is not a Pair only fails when it is
        // read here. Each pair is a half-open range [first, second) that must lie within the text,
        // or setSpan throws. For example, text "Tap Next to continue" with pair (4, 8) bolds
        // "Next". A new TextAppearanceSpan is made for each range because setting one span object
        // again moves it instead of adding a second range.
        for (indexPair in instruction.spanIndices as List<Pair<Int, Int>>) {
            spannabletext.setSpan(
                TextAppearanceSpan(
                    holder.binding.root.context,
                    R.style.BodyTextBold
                ), indexPair.first, indexPair.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Ranges are applied in list order, and the result goes straight to the label as styled
        // text.
        return spannabletext
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (viewType) {
            // get started instructions
            0 -> {
                // Unlike the other modes, a holder of another type is left unbound here without an
                // error.
                if (holder is AdapterItemHolder) {
                    holder.binding.label.text = getItemView(holder, position)
                }
            }

            // attached images
            1 -> {
                (holder as EquipmentItemViewHolder).apply {
                    // The nullable cast lets null entries through and hands them to Glide as the
                    // model; every other mode's cast rejects null.
                    val remoteImage: Uri? = items[position] as Uri?

                    val drawableRequest: RequestBuilder<Drawable> =
                        Glide.with(itemView.context).`as`(Drawable::class.java).centerCrop()

                    // Both requests are scoped through the row view's context. Calling into on the
                    // same ImageView again cancels that view's earlier load, which keeps a
                    // recycled row from showing another row's image.
                    Glide.with(itemView.context).`as`(Drawable::class.java).load(remoteImage)
                        .thumbnail(drawableRequest)
                        .into(equipmentImage)

                    // The dispatcher captures position at bind time, so it reports the index the
                    // row had when last bound. After items are removed, rows must be rebound
                    // before their buttons report current indices.
                    removeButton.setOnClickListener(
                        ClickDispatcher2(
                            position,
                            4,
                            this@MixedListAdapter
                        )
                    )
                }
            }
            // compatible device names
            2 ->
                (holder as BindingViewHolder).apply {
                    (holder.binding.thumbView as TextView).text = items[position] as CharSequence
                }
            // tutorial view pager pages
            3 -> {
                (holder as ImageTextViewHolder).apply {

                    // Each of these three lines casts the same element again, so the element must
                    // be a TutorialViewPagerModel, and img must be a drawable resource id because
                    // setImageResource takes one.
                    heading.text = (items[position] as TutorialViewPagerModel).textHeading
                    subHeading.text = (items[position] as TutorialViewPagerModel).textSubHeading
                    image.setImageResource((items[position] as TutorialViewPagerModel).img)

                    // Both listeners get this adapter and the bind-time position and differ only
                    // in their last argument, 0 for the image and 1 for the heading. As in mode 1,
                    // the position goes stale if rows shift without a rebind.
                    image.setOnClickListener(AccessibilityClickListener(this@MixedListAdapter, position, 0))
                    heading.setOnClickListener(AccessibilityClickListener(this@MixedListAdapter, position, 1))

                }
            }

            // speed test history
            4 -> {
                // Both casts are hard casts, so a holder or item that does not match mode 4 throws
                // ClassCastException.
                val holderSpeedTestHistory = holder as GenericViewHolder
                val item = items[position] as TSSpeedTestHistoryItem
                (holderSpeedTestHistory.binding.viewLineBottom as TextView).text = item.testStopTime.toString()
                (holderSpeedTestHistory.binding.averageTextView as TextView).text =
                    (item.downloadResult?.roundToInt()).toString()
                (holderSpeedTestHistory.binding.dataUsagePerCategoryRecyclerView as TextView).text =
                    (item.uploadResult?.roundToInt()).toString()
                // Download, upload and latency are each rounded the same way. A null result gives
                // a null Int, and toString on that null shows the text "null". A value such as
                // 23.5 shows as "24", since roundToInt rounds ties upward. A NaN makes roundToInt
                // throw IllegalArgumentException.
                holderSpeedTestHistory.binding.titleView.text =
                    (item.latency?.roundToInt()).toString()
            }

            // setup tips
            else -> {
                // Reached by viewType 5 and by any other value outside 0..4.
                val holderSetupTip = holder as SetupTipViewHolder
                // The list itself must be an ArrayList; the single-argument constructor guarantees
                // this, but the two-argument one does not.
                val item = (items as ArrayList<*>)[position] as SetupTips
                // item.image must be a drawable resource id, because setImageResource accepts only
                // that.
                holderSetupTip.setupTipImage.setImageResource(item.image)
                holderSetupTip.setupTipText.setText(item.tip)
            }

        }

    }


    /**
     * Ignores the viewType parameter RecyclerView supplies and switches on this.viewType, so each
     * holder has the one layout that onBindViewHolder's single branch expects. Each branch finds
     * its children with ViewBindings.findChildViewById and throws a NullPointerException naming
     * the missing id, so a layout lacking a view fails at creation rather than at bind. Each
     * branch also casts the inflated root to a specific layout class, which the layout file's root
     * must match.
     */
    override fun onCreateViewHolder(
        parent: RecyclerView,
        viewType: Int
    ): BaseViewHolder = when (this.viewType) {
        0 -> {
            val view = LayoutInflateHelper.inflate(parent, "parent", R.layout.adapter_get_started_list_item, parent, false)
            val itemTextView = ViewBindings.findChildViewById(view, R.id.itemTextView) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.itemTextView))
            // Mode 0 hands this adapter to AdapterItemHolder, and getItemView later reads the
            // instruction list back through that reference.
            AdapterItemHolder(this, TextItemBinding(view as ConstraintLayout, itemTextView, 0))
        }
        1 -> {
            val view = LayoutInflateHelper.inflate(parent, "parent", R.layout.reportbug_adapter_item, parent, false)
            val imageView = ViewBindings.findChildViewById(view, R.id.imageView) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imageView))
            val remove = ViewBindings.findChildViewById(view, R.id.remove) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.remove))
            // The root must be a RelativeLayout here, unlike the ConstraintLayout roots of the
            // other branches.
            EquipmentItemViewHolder(SimpleItemBinding(view as RelativeLayout, imageView, remove, 8))
        }
        2 -> {
            val view = LayoutInflateHelper.inflate(parent, "parent", R.layout.adapter_compatible_device_expandable_child_item, parent, false)
            val layout = view as ConstraintLayout
            val deviceName = ViewBindings.findChildViewById(view, R.id.deviceName) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.deviceName))
            // Only deviceName is looked up for this layout; the root is passed to the binding in
            // two argument slots.
            BindingViewHolder(SimpleItemBinding(layout as View, layout as View, deviceName as View, 2))
        }
        3 -> {
            val view = LayoutInflateHelper.inflate(parent, "parent", R.layout.home_awareness_tutorial_view_pager_item, parent, false)
            val heading = ViewBindings.findChildViewById(view, R.id.heading) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.heading))
            val img = ViewBindings.findChildViewById(view, R.id.img) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.img))
            val subHeading = ViewBindings.findChildViewById(view, R.id.subHeading) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.subHeading))
            ImageTextViewHolder(TutorialPagerItemBinding(view as ConstraintLayout, heading, img, subHeading))
        }
        4 -> {
            // This branch is the only one that inflates through ViewInflateHelper, whose call
            // takes no name string.
            val view = ViewInflateHelper.inflate(parent, R.layout.adapter_speed_test_history_list_item, parent, false)
            // Four containers and ten text views are looked up in turn, and any single missing id
            // aborts holder creation before the binding is built.
            val downloadContainer = ViewBindings.findChildViewById(view, R.id.historyDownloadSpeedContainer) as ConstraintLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.historyDownloadSpeedContainer))
            val latencyContainer = ViewBindings.findChildViewById(view, R.id.historyLatencyContainer) as ConstraintLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.historyLatencyContainer))
            val uploadContainer = ViewBindings.findChildViewById(view, R.id.historyUploadSpeedContainer) as ConstraintLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.historyUploadSpeedContainer))
            val resultContent = ViewBindings.findChildViewById(view, R.id.resultContent) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.resultContent))
            val root = view as ConstraintLayout
            val tvHistoryDownloadSpeed = ViewBindings.findChildViewById(view, R.id.tvHistoryDownloadSpeed) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvHistoryDownloadSpeed))
            val tvHistoryDownloadSpeedLabel = ViewBindings.findChildViewById(view, R.id.tvHistoryDownloadSpeedLabel) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvHistoryDownloadSpeedLabel))
            val tvHistoryDownloadSpeedUnitLabel = ViewBindings.findChildViewById(view, R.id.tvHistoryDownloadSpeedUnitLabel) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvHistoryDownloadSpeedUnitLabel))
            val tvHistoryLatency = ViewBindings.findChildViewById(view, R.id.tvHistoryLatency) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvHistoryLatency))
            val tvHistoryLatencyLabel = ViewBindings.findChildViewById(view, R.id.tvHistoryLatencyLabel) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvHistoryLatencyLabel))
            val tvHistoryLatencyUnitLabel = ViewBindings.findChildViewById(view, R.id.tvHistoryLatencyUnitLabel) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvHistoryLatencyUnitLabel))
            val tvHistoryUploadSpeed = ViewBindings.findChildViewById(view, R.id.tvHistoryUploadSpeed) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvHistoryUploadSpeed))
            val tvHistoryUploadSpeedLabel = ViewBindings.findChildViewById(view, R.id.tvHistoryUploadSpeedLabel) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvHistoryUploadSpeedLabel))
            val tvHistoryUploadSpeedUnitLabel = ViewBindings.findChildViewById(view, R.id.tvHistoryUploadSpeedUnitLabel) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvHistoryUploadSpeedUnitLabel))
            val tvTimestamp = ViewBindings.findChildViewById(view, R.id.tvTimestamp) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvTimestamp))
            // The binding takes the found views by position, and many of them share the type
            // TextView. Swapping two of them still compiles but fills the wrong views at bind
            // time.
            GenericViewHolder(
                SpeedTestHistoryItemBinding(
                    root, downloadContainer, latencyContainer, uploadContainer, resultContent, root,
                    tvHistoryDownloadSpeed, tvHistoryDownloadSpeedLabel, tvHistoryDownloadSpeedUnitLabel,
                    tvHistoryLatency, tvHistoryLatencyLabel, tvHistoryLatencyUnitLabel,
                    tvHistoryUploadSpeed, tvHistoryUploadSpeedLabel, tvHistoryUploadSpeedUnitLabel,
                    tvTimestamp
                )
            )
        }
        else -> {
            // Used for viewType 5 and every other unmatched value. The divider is looked up
            // without a cast, so any View type under that id is accepted.
            val view = LayoutInflateHelper.inflate(parent, "parent", R.layout.fragment_setup_tips_checklist, parent, false)
            val linearLayout = ViewBindings.findChildViewById(view, R.id.linearLayout) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.linearLayout))
            val linearLayout1 = ViewBindings.findChildViewById(view, R.id.linearLayout1) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.linearLayout1))
            val setupTip = ViewBindings.findChildViewById(view, R.id.setuptip) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.setuptip))
            val setupTipsImage = ViewBindings.findChildViewById(view, R.id.setuptips_image) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.setuptips_image))
            val divider = ViewBindings.findChildViewById(view, R.id.view)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.view))
            val warningText = ViewBindings.findChildViewById(view, R.id.warningText) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.warningText))
            SetupTipViewHolder(
                CompositeItemBinding(
                    view as ConstraintLayout, linearLayout, linearLayout1, setupTip, setupTipsImage, divider, warningText, 5
                )
            )
        }
    }
}
