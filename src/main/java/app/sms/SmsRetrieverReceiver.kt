/*
 * Reacts to the SMS Retriever broadcast. On success it launches the consent intent from the host
 * fragment with request code 111; on timeout it shows a generic error toast. Both branches need
 * host to be set, so it must be assigned before a broadcast arrives.
 */
package app.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.binding2.FragmentHost
import app.reflect.TaskRegistry
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.pelvatix.homeapp.R

/*
 * SmsRetriever Receiver
 */
class SmsRetrieverReceiver : BroadcastReceiver() {

    /**
     * While this is null, every broadcast is received but ignored.
     */
    var host: FragmentHost? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any other action skips all handling.
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras = intent?.extras
            // A missing extra, or one that isn't a Status, gives a null code, which matches
            // neither branch.
            val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status

            // Status codes other than SUCCESS and TIMEOUT fall through and do nothing.
            when (smsRetrieverStatus?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get consent intent
                    val consentIntent = extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    // Start activity to show consent dialog to user
                    val currentHost = host
                    // Both the host and the consent intent must be present. If either is missing,
                    // the success case does nothing.
                    if (currentHost != null && consentIntent != null) {
                        val fragment = currentHost.fragment
                        TaskRegistry.beforeActivityStart()
                        // The result goes back to this fragment with request code 111.
                        fragment.startActivityForResult(consentIntent, 111)
                    }
                }
                CommonStatusCodes.TIMEOUT -> {
                    // Time out occurred, handle the error.
                    host?.let { currentHost ->
                        val fragment = currentHost.fragment
                        // requireActivity throws IllegalStateException if the fragment is no
                        // longer attached when the timeout arrives.
                        Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.error_header_generic), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
