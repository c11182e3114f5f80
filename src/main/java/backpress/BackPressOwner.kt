package backpress

/** Something that owns a back press dispatcher. */
typealias BackPressOwner = androidx.activity.OnBackPressedDispatcherOwner
