package com.cybemex.dione.integration

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.cybemex.dione.DioneFragment
import com.cybemex.dione.common.MVASessionReceiver
import com.cybemex.dione.fwa.R

/**
 * Hosts the setup flow for the host app. The launching intent carries the session cookies
 * ("token", "sessionId", "channelId") and the flow's "extraParameters"; the session is set from
 * them and the intent's extras become the DioneFragment's arguments.
 */
class FWAActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fwaactivity)

        val token = intent.getStringExtra("token")
        val sessionId = intent.getStringExtra("sessionId")
        val channelId = intent.getStringExtra("channelId")
        // Without both cookies the flow keeps whatever session it already has.
        if (!token.isNullOrEmpty() && !sessionId.isNullOrEmpty()) {
            MVASessionReceiver.setSessionInfo(
                token,
                sessionId,
                channelId?.let { mapOf("channelId" to it) }
            )
        }

        // On a re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            val fragment = DioneFragment()
            fragment.arguments = intent.extras?.let { Bundle(it) } ?: Bundle()
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit()
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
                // The flow gets the first say; when it does not consume the press, the activity closes.
                if ((fragment as? DioneFragment)?.onBackPressed() != true) {
                    finish()
                }
            }
        })
    }
}
