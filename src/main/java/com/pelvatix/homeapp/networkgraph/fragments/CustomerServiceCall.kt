package com.pelvatix.homeapp.networkgraph.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Opens the phone's dialer for a call to customer service; the user picks or types the number.
 * Nothing happens on a device without a dialer.
 */
fun Fragment.callCustomerService() {
    try {
        startActivity(Intent(Intent.ACTION_DIAL))
    } catch (e: ActivityNotFoundException) {
    }
}
