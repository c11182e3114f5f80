package async

/** The scope a launched job runs in. */
typealias LaunchScope = kotlinx.coroutines.CoroutineScope
