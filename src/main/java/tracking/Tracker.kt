package tracking

import android.content.Context

/** The app's analytics tracker, made from the application [context]. */
class Tracker(val context: Context)
