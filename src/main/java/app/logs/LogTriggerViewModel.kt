package app.logs

import androidx.lifecycle.ViewModel
import defaults.FallbackPlugin

/** Sends the app's logs when the user asks for it, through the given repository. */
class LogTriggerViewModel(val repository: FallbackPlugin) : ViewModel()
