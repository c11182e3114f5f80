package com.google.android.gms.internal.mlkit_vision_barcode

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Fragment results.
 */
object h1_2 {
    /**
     * Hands the results that other fragments set under [requestKey] to [listener] while the
     * fragment is started.
     */
    @JvmStatic
    fun a(fragment: Fragment, requestKey: String, listener: (String, Bundle) -> Any?) {
        fragment.parentFragmentManager.setFragmentResultListener(requestKey, fragment) { key, bundle ->
            listener(key, bundle)
        }
    }
}
