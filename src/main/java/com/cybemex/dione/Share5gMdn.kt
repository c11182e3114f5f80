package com.cybemex.dione

import android.app.Activity
import android.content.Intent

/**
 * Offers the 5G line's MDN to the apps that take shared text, through the system share sheet
 * started from [composeContext].
 */
fun Share5gMdn(mdn: String, composeContext: Activity?) {
    val intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, mdn)
    composeContext?.startActivity(Intent.createChooser(intent, null))
}
