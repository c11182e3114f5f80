package app.rating

import com.pelvatix.vz_common_mw_lib.rating.RatingActions

/** Records the user actions that count towards asking for an app rating (RatingActionReporter.kt). */
object RatingActionReporter {
    /** The reporter's logger, created on first use. */
    @JvmStatic
    val lazyValue: Lazy<*>
        get() = logger

    @JvmStatic
    fun sendRatingAction(ratingAction: RatingActions) {
        app.rating.sendRatingAction(ratingAction)
    }

    @JvmStatic
    fun report(ratingAction: RatingActions) {
        app.rating.sendRatingAction(ratingAction)
    }

    @JvmStatic
    fun recordAction(ratingAction: RatingActions) {
        app.rating.sendRatingAction(ratingAction)
    }

    @JvmStatic
    fun envoyerActionNotationUnique(ratingAction: RatingActions) {
        app.rating.sendRatingAction(ratingAction)
    }
}
