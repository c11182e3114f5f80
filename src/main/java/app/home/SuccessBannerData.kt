/*
 * Banner content for a success message, with a light green colour, a round tick icon and three
 * null fields.
 */
package app.home

import com.pelvatix.homeapp.R

data class SuccessBannerData(
    private val titleStr: String,
    private val descriptionStr: String? = null,
    override val underLineText : String? = null
) : BannerData2(R.color.light_green, R.drawable.ic_round_tick_black, titleStr, descriptionStr, null, null, null)
