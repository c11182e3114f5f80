package app.wifi3

import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.analytics.CheckedChangeHandler
import app.binding.BannerBinding
import app.binding.common.DescriptionItemBinding
import app.build.BaseViewHolder
import app.discovery.ItemDiffCallback
import app.home.adapter.BaseCardAdapter
import app.wifi.NetworkTab
import app.wifi2.WifiListItemView
import com.pelvatix.homeapp.R
import com.pelvatix.vz_crsp_sdk_lib.model.Wifi

/**
 * The pager adapter of the Wi-Fi networks screen: one page per [NetworkTab] (primary, guest, IoT),
 * each a scrolling page with a banner slot above the list of its networks ([WifiListItemView] rows).
 * The screen sets the callbacks; several of them are known to its callers under two names.
 */
class WifiNetworkView : BaseCardAdapter<Any, BaseViewHolder>(ItemDiffCallback(2) as DiffUtil.ItemCallback<Any>) {

    /** The bound pages by position. */
    val holders = HashMap<Int, ScrollViewHolder>()

    /** The banner shown on a page, by position. */
    val bannerBindings = HashMap<Int, BannerBinding>()
    val banners: HashMap<Int, BannerBinding> get() = bannerBindings

    /** The page whose banner slot the next inflated banner goes to. */
    var bannerKey: Int = 0

    /** The page the pager shows. */
    var position: Int = 0

    /** The page to redraw after a toggle was not confirmed. */
    var selectedItem: Int = 0

    /** A network's switch: (switch or null, network, checked). */
    var switchChangeListener: ((CompoundButton?, Wifi, Boolean) -> Unit)? = null
    var onEditClick: ((CompoundButton?, Wifi, Boolean) -> Unit)?
        get() = switchChangeListener
        set(value) { switchChangeListener = value }
    var onWifiToggled: ((CompoundButton?, Wifi, Boolean) -> Unit)?
        get() = switchChangeListener
        set(value) { switchChangeListener = value }

    /** A tooltip icon: (anchor, title, header text). */
    var headerClickListener: ((View, String?, String) -> Unit)? = null
    var onAction: ((View, String?, String) -> Unit)?
        get() = headerClickListener
        set(value) { headerClickListener = value }
    var onInfoClicked: ((View, String?, String) -> Unit)?
        get() = headerClickListener
        set(value) { headerClickListener = value }

    /** A network's edit link. */
    var onItemAction: ((Wifi) -> Unit)? = null

    /** A network's share link. */
    var onDeleteClick: ((Wifi) -> Unit)? = null

    /** The screen's own action (the mesh screen). */
    var clickAction: (() -> Any?)? = null
    var onRetry: (() -> Any?)?
        get() = clickAction
        set(value) { clickAction = value }

    /** A network turned on or off from the page. */
    var onNetworkToggle: ((Wifi, Boolean) -> Unit)? = null

    /** Told when a network's key is shown or hidden (the new state: true = masked). */
    var onPasswordToggle: Function<*>? = null

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            this@WifiNetworkView.position = position
        }
    }

    @Suppress("UNCHECKED_CAST")
    val items: List<NetworkTab>
        get() = currentList as List<NetworkTab>

    fun currentTabs(): List<NetworkTab> = items

    fun submitTabs(tabs: List<NetworkTab>) = submitList(tabs)

    public override fun getItem(position: Int): Any = super.getItem(position)

    /** Redraws one page (its switches go back to the networks' states). */
    fun refreshItem(position: Int) {
        if (position in 0 until itemCount) notifyItemChanged(position)
    }

    fun refresh(selectedItem: Int) = refreshItem(selectedItem)

    fun onWifiClick(wifi: Wifi) {
        onDeleteClick?.invoke(wifi)
    }

    fun onWifiDetails(wifi: Wifi) {
        onItemAction?.invoke(wifi)
    }

    /**
     * Inflates a banner into the banner slot of the page shown (replacing the one there) and gives
     * its root, or null when that page is not bound.
     */
    fun inflateBanner(inflater: LayoutInflater): View? {
        bannerKey = position
        val slot = holders[bannerKey]?.binding?.bannerContainer ?: return null
        val binding = BannerBinding.bind(inflater.inflate(R.layout.banner, slot, false))
        bannerBindings[bannerKey] = binding
        slot.removeAllViews()
        slot.addView(binding.rootLayout)
        slot.visibility = View.VISIBLE
        return binding.rootLayout
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.parent as? ViewPager2)?.registerOnPageChangeCallback(pageCallback)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        (recyclerView.parent as? ViewPager2)?.unregisterOnPageChangeCallback(pageCallback)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {
        val context = parent.context
        val page = NestedScrollView(context)
        page.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        val bannerContainer = LinearLayout(context)
        bannerContainer.orientation = LinearLayout.VERTICAL
        bannerContainer.visibility = View.GONE
        val container = LinearLayout(context)
        container.id = R.id.container
        container.orientation = LinearLayout.VERTICAL
        column.addView(bannerContainer, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        column.addView(container, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        page.addView(column, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return ScrollViewHolder(this, DescriptionItemBinding(page, container, bannerContainer, 3))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val pageHolder = holder as ScrollViewHolder
        val tab = getItem(position) as NetworkTab
        val binding = pageHolder.binding
        val container = binding.container
        container.removeAllViews()
        for (wifi in tab.networks) {
            val row = WifiListItemView(container.context)
            bindRow(row, wifi)
            container.addView(row)
        }
        // A banner inflated for this page stays with it when the page is bound again.
        val bannerContainer = binding.bannerContainer
        val banner = bannerBindings[position]
        bannerContainer.removeAllViews()
        if (banner != null) {
            (banner.rootLayout.parent as? ViewGroup)?.removeView(banner.rootLayout)
            bannerContainer.addView(banner.rootLayout)
            bannerContainer.visibility = View.VISIBLE
        } else {
            bannerContainer.visibility = View.GONE
        }
        // A recycled page may come back for another position: it is kept under its new one only.
        holders.entries.removeAll { it.value === pageHolder }
        holders[position] = pageHolder
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        holders.entries.removeAll { it.value === holder }
        super.onViewRecycled(holder)
    }

    private fun bindRow(row: WifiListItemView, wifi: Wifi) {
        val binding = row.binding
        binding.tvWifiSSID.text = wifi.ssid
        binding.tvWifiType.text = wifi.getFrequencyType().displayName()
        binding.edtWiFiKey.text = wifi.getKey()
        binding.edtWiFiKey.transformationMethod = PasswordTransformationMethod.getInstance()
        // The listener is set after the state, so binding does not report a toggle.
        binding.wifiEnableSwitch.setOnCheckedChangeListener(null)
        binding.wifiEnableSwitch.isChecked = wifi.enabled == true
        row.onWifiToggle = { button, network, checked ->
            onNetworkToggle?.invoke(network, checked)
            switchChangeListener?.invoke(button, network, checked)
        }
        binding.wifiEnableSwitch.setOnCheckedChangeListener(CheckedChangeHandler(4, row, wifi))
        binding.tvEditWifiDetailsLink.setOnClickListener { onWifiDetails(wifi) }
        binding.tvShareWiFiLink.setOnClickListener { onWifiClick(wifi) }
        binding.tvShowPassword.setOnClickListener {
            WifiListItemView.handleShowPasswordClick(row, binding)
            @Suppress("UNCHECKED_CAST")
            (onPasswordToggle as? (Any?) -> Any?)?.invoke(
                binding.edtWiFiKey.transformationMethod == PasswordTransformationMethod.getInstance()
            )
        }
        binding.tooltipIcon.setOnClickListener { anchor ->
            val context = anchor.context
            headerClickListener?.invoke(
                anchor,
                context.getString(R.string.about_6ghz_band_text),
                context.getString(R.string.wifi_network_tooltip)
            )
        }
    }
}
