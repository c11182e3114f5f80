package com.cybemex.dione.integration

import android.app.Activity
import java.util.HashMap

/** What the host app hears from the setup flow: page changes, taps and requests for support. */
interface FWAEventListener {
    fun onPageChange(newPageId: String, userEntities: HashMap<*, *>?)

    fun onUserTapAction(pageId: String, label: String, data: HashMap<*, *>?)

    fun onStartSupport(activity: Activity, supportPayload: HashMap<*, *>?)
}
