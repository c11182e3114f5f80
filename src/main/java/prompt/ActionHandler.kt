package prompt

import androidx.fragment.app.FragmentActivity

/** Carries out a prompt's request; result is what the prompt hands on with it, or null. */
interface ActionHandler {
    fun handle(activity: FragmentActivity, request: ActionRequest, result: Any?)
}
