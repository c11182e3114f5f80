package app.equipment.router

/**
 * The WPS on/off change in flight (WpsSetEnabledLambda): posted to the WPS screen and the session
 * WpsViewModel.startSession waits on. [expireAt] is when it was sent, null once it failed.
 */
class TalreNixBinding : WpsRouter("TalreNixBinding") {
    var expireAt: Long? = null
}
