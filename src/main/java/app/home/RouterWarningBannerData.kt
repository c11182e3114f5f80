/*
 * A light-yellow warning banner built from a title, an optional description and an optional button
 * text id. The base class receives null for underLineText and buttonAnalyticsStrName, but the
 * overriding properties return this class's own values.
 */
package app.home

import com.pelvatix.homeapp.R
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants

data class RouterWarningBannerData(
    private val titleStr: String,
    private val descriptionStr: String?,
    override val buttonTextId: Int?,
    override val underLineText: String? = null,
    override val buttonAnalyticsStrName: VZAnalyticConstants.Value? = null
) : BannerData2(
    colorRes = R.color.light_yellow,
    drawableRes = R.drawable.ic_warning,
    title = titleStr,
    description = descriptionStr,
    underLineText = null,
    buttonTextId = buttonTextId,
    buttonAnalyticsStrName = null
)
