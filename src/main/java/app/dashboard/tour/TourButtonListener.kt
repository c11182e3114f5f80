/*
 * Handles the back and forward buttons of the app tour popup by showing a neighbouring card,
 * reporting the click to analytics, or dismissing the popup after the last card.
 */
package app.dashboard.tour

import analytics.ScreenActionTracker
import android.view.View
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.Value

class TourButtonListener : View.OnClickListener {

    val direction: Int
    val controller: AppTourPopup
    val page: Int

    /**
     * Passing the page before the controller makes this a backward listener (direction 0).
     */
    constructor(page: Int, controller: AppTourPopup) {
        this.direction = 0
        this.page = page
        this.controller = controller
    }

    /**
     * Passing the controller first makes this a forward listener (direction 1).
     */
    constructor(controller: AppTourPopup, page: Int) {
        this.direction = 1
        this.controller = controller
        this.page = page

    }

    // Direction 0 steps back a card; any other direction steps forward or closes on the last card.
    override fun onClick(view: View?) {
        when (direction) {
            0 -> {
                // Page 0 has no earlier card, so a back click there does nothing and reports no
                // analytics event.
                if (this.page != 0) {
                    controller.showCard(this.page - 1, true)
                    (controller.analytics as ScreenActionTracker).reportClick(Value.AppTourNavigationBackwardButton)
                }
            }
            else -> {
                (controller.analytics as ScreenActionTracker).reportClick(Value.AppTourNavigationForwardButton)
                // With 4 cards the last index is 3, so a forward click on page 3 dismisses the
                // popup instead of showing a card.
                if (this.page == controller.template.cards.size - 1) {
                    controller.popup.dismiss()
                } else {
                    controller.showCard(this.page + 1, false)
                }
            }
        }
    }

}
