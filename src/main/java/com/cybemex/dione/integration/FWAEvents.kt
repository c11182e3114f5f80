/*
 * Forwards page changes, taps and support requests to the listener held in
 * FWAConfig._eventListener. Each call does nothing when no listener is set, and any Exception the
 * listener throws is logged instead of reaching the caller.
 */
package com.cybemex.dione.integration

import android.app.Activity
import com.cybemex.dione.common.Helper
import java.util.HashMap

object FWAEvents {
    fun sendOnPageChange(newPageId: String, data: HashMap<String, String>? = null) {
        try {
            FWAConfig._eventListener?.onPageChange(newPageId, data)
        } catch (e: Exception) {
            Helper.L.e("sendOnPageChange error", throwable = e)
        }
    }

    fun sendOnUserTapAction(pageId: String, label: String, data: HashMap<String, String>? = null) {
        try {
            FWAConfig._eventListener?.onUserTapAction(pageId, label, data)
        } catch (e: Exception) {
            Helper.L.e("sendOnUserTapAction error", throwable = e)
        }
    }

    fun sendStartSupportEvent(activity: Activity, supportPayload: HashMap<String,Any?>? = null) {
        try {
            FWAConfig._eventListener?.onStartSupport(activity, supportPayload)
        } catch (e: Exception) {
            Helper.L.e("sendStartSupportEvent error", throwable = e)
        }
    }
}
