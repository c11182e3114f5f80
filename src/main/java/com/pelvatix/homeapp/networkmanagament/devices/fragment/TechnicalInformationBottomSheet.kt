/*
 * Shows a rounded bottom sheet of device technical information whose sections expand through click
 * handlers on their header containers. onViewCreated finds views in
 * R.layout.bottom_sheet_for_device_technical_info and stores the content ConstraintLayout. It then
 * attaches TechnicalInfoClickListener instances to the text links and binds one handler per
 * section through bindExpandToggle. getViewHeight reads the stored contentLayout, so it works only
 * after onViewCreated has assigned it. A remote config value decides whether the purchase text
 * gets a listener at all.
 */
package com.pelvatix.homeapp.networkmanagament.devices.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.dorrotro.android.client.appsdk.adaptive.signup.ClickDispatcher as d_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.view.RoundedBottomSheetDialogFragment
import app.config.ServiceProvider
import app.devices2.TechnicalInfoClickListener

class TechnicalInformationBottomSheet : RoundedBottomSheetDialogFragment() {

    companion object {
        const val defaultState = 0
    }
    /**
     * Assigned in onViewCreated; reading it earlier, for example through getViewHeight, throws
     * UninitializedPropertyAccessException because the property is lateinit.
     */
    lateinit var contentLayout: ConstraintLayout

    /**
     * Returns the content layout's current height, which stays 0 until a layout pass has measured
     * it.
     */
    override fun getViewHeight(): Int{
        return contentLayout.height
    }

    override fun getLayoutId(): Int {
        return R.layout.bottom_sheet_for_device_technical_info
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each !! throws NullPointerException if the inflated layout lacks that ID, so every ID
        // looked up in this method must exist in the layout.
        contentLayout = view.findViewById<ConstraintLayout>(R.id.contentLayout)!!

        // The three informational links pass 1 as the second argument, while the purchase link
        // below passes 0.
        view.findViewById<TextView>(R.id.tvRssiDetails)!!.setOnClickListener(
            TechnicalInfoClickListener(this, 1)
        )
        view.findViewById<TextView>(R.id.tvIfADeviceIsOffline)!!.setOnClickListener(
            TechnicalInfoClickListener(this, 1)
        )
        view.findViewById<TextView>(R.id.tvSnrDetails)!!.setOnClickListener(
            TechnicalInfoClickListener(this, 1)
        )
        (view.findViewById<View>(R.id.tvPurchaseExtender) as TextView).also {
            // The config is queried with the key path network_management then
            // purchase_extender_url. A null or empty result takes the first branch, and the text
            // gets no click listener. Any other value takes the second branch and is wired with
            // argument 0.
            val url: String? = ServiceProvider.getRemoteConfig().getValue(listOf("network_management", "purchase_extender_url"))
            if(url.isNullOrEmpty()) ea_2.z(it) else {
                ea_2.T(it)
                it.setOnClickListener(
                    TechnicalInfoClickListener(this, 0)
                )
            }
        }
        // Every section repeats one pattern: the header container is made clickable and receives
        // its details layout and expand icon. A new section needs all three IDs in the layout, or
        // bindExpandToggle throws NullPointerException.
        view.findViewById<View>(R.id.connectionTypeContainer).let { clickableView ->
            val connectionTypeDetails = view.findViewById<ConstraintLayout>(R.id.connectionTypeDetails)
            val connectionExpand = view.findViewById<ImageView>(R.id.connectionExpand)
            bindExpandToggle(clickableView,connectionTypeDetails,connectionExpand)
        }
        view.findViewById<View>(R.id.rssiContainer).let { clickableView ->
            val rssiDetails = view.findViewById<ConstraintLayout>(R.id.rssiDetails)
            val rssiExpand = view.findViewById<ImageView>(R.id.rssiExpand)
            bindExpandToggle(clickableView,rssiDetails,rssiExpand)
        }
        view.findViewById<View>(R.id.phyContainer).let { clickableView ->
            val phyDetails = view.findViewById<ConstraintLayout>(R.id.phyDetails)
            val phyExpand = view.findViewById<ImageView>(R.id.phyExpand)
            bindExpandToggle(clickableView,phyDetails,phyExpand)
        }
        view.findViewById<View>(R.id.snrContainer).let { clickableView ->
            val snrDetails = view.findViewById<ConstraintLayout>(R.id.snrDetails)
            val snrExpand = view.findViewById<ImageView>(R.id.snrExpand)
            bindExpandToggle(clickableView,snrDetails,snrExpand)
        }

        view.findViewById<View>(R.id.hostnameContainer).let { clickableView ->
            val hostnameDetails = view.findViewById<ConstraintLayout>(R.id.hostnameDetails)
            val hostnameExpand = view.findViewById<ImageView>(R.id.hostnameExpand)
            bindExpandToggle(clickableView,hostnameDetails,hostnameExpand)
        }
        view.findViewById<View>(R.id.ipContainer).let { clickableView ->
            val ipDetails = view.findViewById<ConstraintLayout>(R.id.ipDetails)
            val ipExpand = view.findViewById<ImageView>(R.id.ipExpand)
            bindExpandToggle(clickableView,ipDetails,ipExpand)
        }
        view.findViewById<View>(R.id.macContainer).let { clickableView ->
            val macDetails = view.findViewById<ConstraintLayout>(R.id.macDetails)
            val macExpand = view.findViewById<ImageView>(R.id.macExpand)
            bindExpandToggle(clickableView,macDetails,macExpand)
        }
        view.findViewById<View>(R.id.networkNameContainer).let { clickableView ->
            val networkNameDetails = view.findViewById<ConstraintLayout>(R.id.networkNameDetails)
            val networkNameExpand = view.findViewById<ImageView>(R.id.networkNameExpand)
            bindExpandToggle(clickableView,networkNameDetails,networkNameExpand)
        }
        view.findViewById<View>(R.id.networkBandContainer).let { clickableView ->
            val networkBandDetails = view.findViewById<ConstraintLayout>(R.id.networkBandDetails)
            val networkBandExpand = view.findViewById<ImageView>(R.id.networkBandExpand)
            bindExpandToggle(clickableView,networkBandDetails,networkBandExpand)
        }
        view.findViewById<View>(R.id.networkProtocolContainer).let { clickableView ->
            val networkProtocolDetails = view.findViewById<ConstraintLayout>(R.id.networkProtocolDetails)
            val networkProtocolExpand = view.findViewById<ImageView>(R.id.networkProtocolExpand)
            bindExpandToggle(clickableView,networkProtocolDetails,networkProtocolExpand)
        }
        view.findViewById<View>(R.id.encryptionContainer).let { clickableView ->
            val encryptionDetails = view.findViewById<ConstraintLayout>(R.id.encryptionDetails)
            val encryptionExpand = view.findViewById<ImageView>(R.id.encryptionExpand)
            bindExpandToggle(clickableView,encryptionDetails,encryptionExpand)
        }


        // These steps use safe calls on this.view, so a null view skips all four. Otherwise each
        // text gets ",link" appended, so "Learn more" becomes "Learn more,link", and is passed
        // along with its view.
        this.view?.findViewById<TextView>(R.id.tvPurchaseExtender)?.let {
            x0_2.x(false, it.text.toString() + ",link", null, it)
        }

        this.view?.findViewById<TextView>(R.id.tvIfADeviceIsOffline)?.let {
            x0_2.x(false, it.text.toString() + ",link", null, it)
        }
        this.view?.findViewById<TextView>(R.id.tvRssiDetails)?.let {
            x0_2.x(false, it.text.toString() + ",link", null, it)
        }
        this.view?.findViewById<TextView>(R.id.tvSnrDetails)?.let {
            x0_2.x(false, it.text.toString() + ",link", null, it)
        }
    }

    /**
     * The parameters are nullable but each is asserted non-null, so a failed lookup throws here,
     * while the view is set up, rather than on a later click. The handler receives the details
     * layout, the icon, this fragment and the number 14.
     */
    fun bindExpandToggle(clickableView: View?,layout: ConstraintLayout?,expandIcon: ImageView?) {
        clickableView!!.setOnClickListener (d_2(layout!!, expandIcon!!, this@TechnicalInformationBottomSheet, 14))
    }

}
