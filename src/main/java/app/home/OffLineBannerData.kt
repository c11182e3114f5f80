package app.home

import com.pelvatix.homeapp.R

/**
 * Background colour and icon are fixed, so only the three texts vary.
 */
data class OffLineBannerData(
    val titleStr: String,
    val descriptionStr: String?,
    val underLineText: String?,
) : BannerData(
    R.color.light_yellow,
    R.drawable.ic_warning, titleStr, descriptionStr, underLineText
)
