/*
 * Banner content for an offline router. It fixes the error colour and icon, passes the title,
 * description, optional button text and analytics value to BannerData2, and sets no underline
 * text.
 */
package app.home

import com.pelvatix.homeapp.R
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants

class RouterOffLineBannerData(
    val titleStr: String,
    val descriptionStr: String?,
    override val buttonTextId: Int?,
    override val buttonAnalyticsStrName: VZAnalyticConstants.Value?
) : BannerData2(
    colorRes = R.color.error_dialog,
    drawableRes = R.drawable.ic_error_transparent_bg,
    title = titleStr,
    description = descriptionStr,
    underLineText = null,
    buttonTextId = buttonTextId,
    buttonAnalyticsStrName = buttonAnalyticsStrName) {
    /**
     * Equality compares only the four constructor values. The colour, icon and underline passed to
     * BannerData2 are the same for every instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouterOffLineBannerData) return false
        if (titleStr != other.titleStr) return false
        if (descriptionStr != other.descriptionStr) return false
        if (buttonTextId != other.buttonTextId) return false
        return buttonAnalyticsStrName == other.buttonAnalyticsStrName
    }

    /**
     * Mixes the same four fields as equals with a factor of 31, and null fields contribute 0, so
     * equal objects get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = titleStr.hashCode()
        result = 31 * result + (descriptionStr?.hashCode() ?: 0)
        result = 31 * result + (buttonTextId?.hashCode() ?: 0)
        result = 31 * result + (buttonAnalyticsStrName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RouterOffLineBannerData(titleStr=$titleStr, descriptionStr=$descriptionStr, buttonTextId=$buttonTextId, buttonAnalyticsStrName=$buttonAnalyticsStrName)"
    }

}
