package com.google.android.gms.internal.mlkit_vision_barcode

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner

/**
 * Back presses.
 */
object e2_2 {
    /**
     * Lets [onBackPressed] handle the activity's back presses while [owner] is at least started.
     */
    @JvmStatic
    fun a(activity: ComponentActivity, owner: LifecycleOwner, onBackPressed: (OnBackPressedCallback) -> Any?): OnBackPressedCallback =
        activity.onBackPressedDispatcher.addCallback(owner) { onBackPressed(this) }
}
