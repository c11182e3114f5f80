/*
 * Holds the activity and keyboard-visibility listener only through weak references, so keeping
 * this holder does not keep either alive.
 */
package com.pelvatix.homeapp.common.utils

import android.app.Activity
import java.lang.ref.WeakReference

class WeakActivityListenerHolder(
    activity: Activity,
    globalLayoutListener: KeyboardVisibilityListener
) {
    val activityRef: WeakReference<Activity> = WeakReference(activity)
    val listenerRef: WeakReference<KeyboardVisibilityListener> =
        WeakReference(globalLayoutListener)

}
