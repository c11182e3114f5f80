/*
 * Builds view holders for a device list. Each row inflates the devices-list layout, checks that
 * all seven child views exist, and wraps them in an AltaZaBinding held by a
 * ParentalGroupViewHolder. showDivider and selectable both start false, and this class holds the
 * analytics tracker and click callback but doesn't use them itself.
 */
package app.devices.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.AltaZaBinding
import app.build.BaseViewHolder
import app.constants2.AnalyticsTracker
import app.dashboard.util.CommonUtils
import app.parentalcontrols.ui.DeviceCallbackFunction
import androidx.viewbinding.ViewBindings
import com.pelvatix.homeapp.R

/**
 * Only view-holder creation is overridden here. Because the holder is built with this adapter, its
 * constructor sets viewType to 1.
 */
class DeviceListAdapter(val userActionEvent: AnalyticsTracker, val onDeviceClicked: DeviceCallbackFunction) : DeviceItemBinder() {
    var showDivider: Boolean = false
    var selectable: Boolean = false

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): ParentalGroupViewHolder {
        val view =
            CommonUtils.inflateView(parent, R.layout.adapter_pc_devices_list, parent, false)
        // Looks up each child view in turn; the first missing one is reported by its resource name
        var missingId = R.id.container
        // container is checked first, so a layout missing both container and wifiStrengthTextView
        // reports container. Each later lookup runs only once the earlier ones have succeeded.
        val container = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.container)
        if (container != null) {
            missingId = R.id.deviceNameTextview
            val deviceNameTextview = ViewBindings.findChildViewById<TextView>(view, R.id.deviceNameTextview)
            if (deviceNameTextview != null) {
                missingId = R.id.deviceTypeIconView
                val deviceTypeIconView = ViewBindings.findChildViewById<ImageView>(view, R.id.deviceTypeIconView)
                if (deviceTypeIconView != null) {
                    missingId = R.id.makeTextview
                    val makeTextview = ViewBindings.findChildViewById<TextView>(view, R.id.makeTextview)
                    if (makeTextview != null) {
                        // The root is cast, not looked up, so a root that isn't a ConstraintLayout
                        // throws ClassCastException instead of the missing-view message.
                        val rootLayout = view as ConstraintLayout
                        missingId = R.id.rightArrowImageView
                        val rightArrowImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.rightArrowImageView)
                        if (rightArrowImageView != null) {
                            missingId = R.id.view_line
                            val viewLine = ViewBindings.findChildViewById<View>(view, R.id.view_line)
                            if (viewLine != null) {
                                missingId = R.id.wifiStrengthTextView
                                val wifiStrengthTextView = ViewBindings.findChildViewById<TextView>(view, R.id.wifiStrengthTextView)
                                if (wifiStrengthTextView != null) {
                                    // The argument order must match AltaZaBinding's constructor.
                                    // rootLayout is passed twice, once as the root and again in
                                    // the sixth position.
                                    val binding = AltaZaBinding(rootLayout, container, deviceNameTextview,
                                        deviceTypeIconView, makeTextview, rootLayout, rightArrowImageView, viewLine,
                                        wifiStrengthTextView)
                                    return ParentalGroupViewHolder(this, binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and missingId then names that view.
        // For example, if only view_line is absent, container through rightArrowImageView pass and
        // the message names view_line.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
