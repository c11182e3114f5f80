/*
 * Supplies BannerData2 with fixed light_yellow and ic_warning resources, caller text, and null
 * final two arguments.
 */
package app.home

import com.pelvatix.homeapp.R

data class OffLineBannerData(
    val titleStr: String,
    val descriptionStr: String?,
    override val underLineText: String?,
) : BannerData2(
    R.color.light_yellow,
    R.drawable.ic_warning, titleStr, descriptionStr, underLineText, null, null
)
