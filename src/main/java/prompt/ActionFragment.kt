package prompt

import androidx.fragment.app.Fragment

/** A prompt screen: its confirm button hands request to handler. */
open class ActionFragment : Fragment() {
    var handler: ActionHandler? = null

    var request: ActionRequest? = null
}
