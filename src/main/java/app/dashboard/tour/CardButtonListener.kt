package app.dashboard.tour

import android.view.View

/**
 * The back and next buttons of the tour card showing card [index]: made as (index, popup) it goes
 * back one card, made as (popup, index) it goes on to the next one (past the last card the tour
 * finishes).
 */
class CardButtonListener private constructor(
    private val popup: AppTourPopup,
    private val index: Int,
    private val step: Int,
) : View.OnClickListener {

    /** The back button. */
    constructor(index: Int, popup: AppTourPopup) : this(popup, index, -1)

    /** The next button. */
    constructor(popup: AppTourPopup, index: Int) : this(popup, index, 1)

    override fun onClick(v: View?) {
        popup.showCard(index + step, false)
    }
}
