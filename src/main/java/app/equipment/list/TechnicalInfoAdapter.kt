/*
 * Lists a device's technical info fields as rows of key and value. updateData copies the given
 * fields, stores the device details and redraws all rows. onBindViewHolder shows each field's name
 * and value, except that the "Connection type" row derives its value from the device's status and
 * connection type. onCreateViewHolder inflates one layout and throws at once if any of its three
 * child views is missing.
 */
package app.equipment.list

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.networkmanagament.utils.DeviceSignalStrength
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.CONNECTIONTYPE
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.TechnicalInfoField
import app.binding.IconTextBinding
import app.dashboard.util.CommonUtils
import java.util.AbstractList
import androidx.recyclerview.widget.RecyclerView.ViewHolder as w1_2
import androidx.recyclerview.widget.RecyclerView.Adapter as y0_2
import android.view.ViewGroup

class TechnicalInfoAdapter : y0_2<w1_2>() {

    private var technicalInfoList: List<TechnicalInfoField> = emptyList()
    private var deviceDetails: DeviceDetails? = null

    fun updateData(
        deviceDetails: DeviceDetails?,
        technicalInfoList: AbstractList<TechnicalInfoField>
    ) {
        // The fields are copied into a new list, so later changes to the caller's list are not
        // shown until updateData is called again.
        this.technicalInfoList = arrayListOf<TechnicalInfoField>().apply { addAll(technicalInfoList) }
        this@TechnicalInfoAdapter.deviceDetails = deviceDetails
        this@TechnicalInfoAdapter.notifyDataSetChanged()
    }

    /**
     * Rows come only from the last updateData call; before any call the list is empty.
     */
    override fun getItemCount(): Int {
        return technicalInfoList.size
    }

    override fun onBindViewHolder(holder: w1_2, position: Int) {
        // Holders are always TechnicalInfoViewHolder, the only type onCreateViewHolder makes.
        holder as TechnicalInfoViewHolder
        val list = technicalInfoList
        val detail = deviceDetails
        // The field name picks how the value is shown; the key label below is set from the same
        // name in both cases.
        val type = list[position].fieldName

        val bind = holder.binding
        // The name match is exact and case-sensitive; any other spelling takes the plain field
        // value path below.
        val isSame = type == "Connection type"
            if(isSame){
                val isOnline = detail?.status
                // A null status counts as offline, so a row bound before device details arrive
                // reads "Offline".
                if(isOnline==null || isOnline==false){
                    bind.titleView.text= "Offline"
                    ea_2.z(bind.iconView)
                    ea_2.T(bind.titleView)
                }else{
                    // The LAN_ETHERNET_ROUTER, LAN_MOCA_ROUTER and LAN_ETHERNET_EXTENDER codes
                    // count as wired; any other connection type is treated as wireless.
                    val conType = CONNECTIONTYPE.LAN_ETHERNET_ROUTER.getCode()
                    val conType1 = CONNECTIONTYPE.LAN_MOCA_ROUTER.getCode()
                    val conType2 = CONNECTIONTYPE.LAN_ETHERNET_EXTENDER.getCode()

                    when(detail?.connectionType){
                        conType-> "Wired"
                        conType1-> "Wired"
                        conType2-> "Wired"
                        else-> "Wireless"
                    }.also {
                        if(it=="Wireless"){
                            ea_2.z(bind.titleView)
                            // detail is non-null here because its status was true. The icon is the
                            // iconRes that DeviceSignalStrength.fromSignal gives for the device's
                            // signal strength.
                            DeviceSignalStrength.fromSignal(detail!!.getSignalStrength()).iconRes.let {
                                bind.iconView.setImageResource(it)
                            }
                            ea_2.T(bind.iconView)
                        }else{
                            ea_2.z(bind.iconView)
                            bind.titleView.apply {
                                // Wired rows name the medium: LAN_ETHERNET_ROUTER and
                                // LAN_ETHERNET_EXTENDER show "Ethernet", LAN_MOCA_ROUTER shows
                                // "Coax cable", and any other value shows "Unknown".
                                detail?.connectionType?.let {type->
                                    when(CONNECTIONTYPE.fromValue(type)){
                                        CONNECTIONTYPE.LAN_ETHERNET_ROUTER->{
                                            text = "Ethernet"
                                        }
                                        CONNECTIONTYPE.LAN_ETHERNET_EXTENDER->{
                                            text = "Ethernet"
                                        }
                                        CONNECTIONTYPE.LAN_MOCA_ROUTER->{
                                            text = "Coax cable"
                                        }
                                        else->{
                                            text = "Unknown"
                                        }
                                    }
                                }
                                ea_2.T(this)
                            }
                        }
                    }
                }
            }else{
                val stt = list[position].fieldValue
                ea_2.z(bind.iconView)
                ea_2.T(bind.titleView)
                // Empty values and the literal string "null" are shown as empty text.
                if(!stt.isNullOrEmpty() && stt.isNotEmpty() && list[position].fieldValue!="null") {
                    bind.titleView.text = list[position].fieldValue
                } else {
                    bind.titleView.text = ""
                }
            }
        val iss = list[position].fieldName
        // The key label follows the same rule: empty or "null" names clear the text.
        if(!iss.isNullOrEmpty() && iss.isNotEmpty() && list[position].fieldName!="null") {
            bind.descriptionView.text = list[position].fieldName
        } else {
            bind.descriptionView.text = ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): w1_2 {
        // viewType is not used, since every row has the same layout.
        val view = CommonUtils.inflateView(
            parent,
            R.layout.adapter_technical_info,
            parent,
            false
        )
        // id reported when a required child view is missing
        var missingId = R.id.connection_type_icon
        // Unlike in EquipmentAdapter, missingId is set to each id just before its lookup, so the
        // throw names the first child not found. For example, with the icon and value present but
        // no key text, it names technical_info_key_text.
        val connectionTypeIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.connection_type_icon)
        if (connectionTypeIcon != null) {
            missingId = R.id.techincal_info_value_text
            val valueText = ViewBindings.findChildViewById<TextView>(view, R.id.techincal_info_value_text)
            if (valueText != null) {
                missingId = R.id.technical_info_key_text
                val keyText = ViewBindings.findChildViewById<TextView>(view, R.id.technical_info_key_text)
                if (keyText != null) {
                    return TechnicalInfoViewHolder(
                        IconTextBinding(view as ConstraintLayout, connectionTypeIcon, valueText, keyText)
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
