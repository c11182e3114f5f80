/*
 * Holds one banner's content and look as an immutable value. Every field has a default except the
 * title. Callers read the body text through desc or description, and can carry extra values in the
 * optional Bundle.
 */
package app.home

import android.os.Bundle
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.view.Banner.AlertType
import com.pelvatix.homeapp.common.view.Banner.BannerCategory

data class BannerData(
    val title: String,
    val desc: String? = null,
    val data: Bundle? = null,
    val icon: Int = R.drawable.notification_warning_icon,
    val bgColor: Int = R.color.color_25,
    val clickTxt: String? = null,
    val time: Long = System.currentTimeMillis(),
    val isError: Boolean = false,
    val alertType: AlertType = AlertType.IMPORTANT,
    val bannerCategory: BannerCategory = BannerCategory.GENERAL
) {
    /** The banner's text under its title, as [desc]. */
    val description: String? get() = desc

    /**
     * Labels the output Banner instead of the class name and lists every constructor field in
     * declaration order.
     */
    override fun toString(): String =
        "Banner(title=$title, desc=$desc, data=$data, icon=$icon, bgColor=$bgColor, clickTxt=$clickTxt, " +
            "time=$time, isError=$isError, alertType=$alertType, bannerCategory=$bannerCategory)"
}
