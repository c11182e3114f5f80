package app.fragment

/** The dispatcher of back presses of an activity. */
typealias OnBackPressedDispatcher = androidx.activity.OnBackPressedDispatcher
