package app.altaza.setup

import androidx.annotation.DrawableRes

/** One setup tip: its picture and its text. */
data class SetupTips(
    @DrawableRes val image: Int,
    val tip: String,
)
