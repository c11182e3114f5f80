package app.contract

/** Reports what the user did on a screen. */
interface SupportContract {
    fun reportUserAction(action: String, pageId: String, value: String?)
}
