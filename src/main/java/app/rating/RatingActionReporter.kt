package app.rating

import app.dashboard.util.CommonUtils
import app.session2.SessionManager
import com.pelvatix.vz_common_mw_lib.rating.RatingActions
import k1.LoggerFactory
import storage.CacheQueries

@JvmField
val logger: Lazy<*> = LoggerFactory.logger<Any?>(13)

// Persists the rating action under a key built from the boot-up uid.
fun sendRatingAction(ratingAction: RatingActions) {
    // Nothing is stored when the boot-up or its uid is null.
    CommonUtils.getBootUp(SessionManager.instance)?.uid?.let {
        CacheQueries.putPersistent(it + "ratingAction", ratingAction.name
        )}
}
