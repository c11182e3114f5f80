package app.wifi3

import app.build.BaseViewHolder
import app.wifi2.WifiDetailsPresenter

/**
 * The presenter itself is used as the holder's item view.
 */
class ShareWifiViewHolder(
    val shareWifiView: WifiDetailsPresenter
) : BaseViewHolder(shareWifiView) {
    /** The page's on/off toggle state (see [WifiDetailsPresenter.update]). */
    val switchState: WifiDetailsPresenter
        get() = shareWifiView
}
