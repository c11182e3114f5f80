/*
 * Triggers a back press only on true; false or a null dispatcher does nothing.
 */
package com.cybemex.dione

import androidx.activity.OnBackPressedDispatcher

public class DismissOnTrueAction(private val dismissHandler: OnBackPressedDispatcher?) : Function1<Boolean, Unit> {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            dismissHandler?.onBackPressed()
        }
    }
}
