package app.wifi2

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.wifi.ShareWifiTab
import com.pelvatix.vz_crsp_sdk_lib.model.Wifi

/**
 * The page of one network on the share Wi-Fi screen: name, key, QR code and the "network off"
 * section. WifiDetailsAdapter fills the views; the clicks go to the callbacks the adapter sets.
 */
class WifiDetailsPresenter(context: Context) : FrameLayout(context) {

    val binding: ShareWifiDetailsBinding = ShareWifiDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    /** True while a turn-on request of this page is running; further turn-on clicks are ignored. */
    var loading = false

    var onTurnOnWifiClicked: (ShareWifiTab) -> Unit = {}

    var onEditWifiClicked: (ShareWifiTab, String) -> Unit = { _, _ -> }

    var onShareWifiClicked: (ShareWifiTab) -> Unit = {}

    /** Called with the network a tab of this page selects. */
    var onItemSelected: (Wifi) -> Unit = {}

    /** Marks a turn-on request of this page as running or as over. */
    fun update(loading: Boolean) {
        this.loading = loading
    }

    /** Puts the QR code view back in its first state: code hidden, key masked, no request running. */
    fun refresh() {
        loading = false
        binding.ivQrCode.isVisible = false
        binding.tvQrCodeLabel.isVisible = false
        binding.tvKey.transformationMethod = PasswordTransformationMethod.getInstance()
    }

    /** The share toggle: shows the QR code and its label, or hides them again. */
    fun checkAndSetWifiOn() {
        val show = !binding.ivQrCode.isVisible
        binding.ivQrCode.isVisible = show
        binding.tvQrCodeLabel.isVisible = show
    }

    fun handleClick(view: View?) {
        checkAndSetWifiOn()
    }

    fun onWifiEditClicked(item: ShareWifiTab, ssid: String) {
        onEditWifiClicked(item, ssid)
    }

    fun onTurnOnWifiClick(item: ShareWifiTab) {
        if (loading) return
        loading = true
        onTurnOnWifiClicked(item)
    }
}
