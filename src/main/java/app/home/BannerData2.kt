/*
 * Open holder for a banner's colour, icon, texts and optional button; subclasses can override the
 * last three.
 */
package app.home

import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants

open class BannerData2(
    val colorRes: Int,
    val drawableRes: Int,
    val title: String,
    val description: String? = null,
    open val underLineText: String?,
    open val buttonTextId: Int? = null,
    open val buttonAnalyticsStrName: VZAnalyticConstants.Value?,
)
