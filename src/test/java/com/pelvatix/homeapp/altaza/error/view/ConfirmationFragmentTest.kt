/*
 * Shows a ConfirmationFragment in a Robolectric activity with texts passed as arguments and checks
 * that the header and description appear. It then taps the negative button and expects the action
 * negative to arrive as a fragment result under the key confirmation, with the dialog removed. The
 * show helper sets the arguments and attaches a navigation controller once the view exists. It
 * then shows the dialog and runs pending transactions, so the view is ready when the helper
 * returns.
 */
package com.pelvatix.homeapp.altaza.error.view

import android.app.Application
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.pelvatix.homeapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The confirmation dialog shows its texts from the arguments and answers with the tapped button's
 * action under the "confirmation" result key.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfirmationFragmentTest {

    /**
     * Returns both the activity and the fragment, because the result listener and the removal
     * check both go through the activity's fragment manager.
     */
    private fun show(args: Bundle): Pair<FragmentActivity, ConfirmationFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ConfirmationFragment()
        // Set before show so the arguments are in place when the dialog builds its view.
        fragment.arguments = args
        // The dialog looks up a navigation controller on its view; an empty one stands in for the host.
        fragment.viewLifecycleOwnerLiveData.observeForever { owner ->
            if (owner != null) Navigation.setViewNavController(fragment.requireView(), NavController(activity))
        }
        // The tag confirmation is what findFragmentByTag looks for at the end to confirm the
        // dialog is gone.
        fragment.show(activity.supportFragmentManager, "confirmation")
        // show only commits a transaction, and running it now creates the view so that requireView
        // works right after.
        activity.supportFragmentManager.executePendingTransactions()
        return activity to fragment
    }

    @Test
    fun tappedButtonIsSentAsTheResultAndClosesTheDialog() {
        val (activity, fragment) = show(
            Bundle().apply {
                putString("headerText", "Remove device?")
                putString("descriptionText", "It leaves the group.")
                putString("positiveButtonText", "Remove")
                putString("negativeButtonText", "Keep")
            },
        )
        val root = fragment.requireView()
        assertEquals("Remove device?", root.findViewById<TextView>(R.id.tvHeadertext)!!.text.toString())
        assertEquals("It leaves the group.", root.findViewById<TextView>(R.id.tvDescriptiontext)!!.text.toString())

        var action: String? = null
        // Registered with the set-up activity as lifecycle owner, so the result is delivered as
        // soon as it is set.
        activity.supportFragmentManager.setFragmentResultListener("confirmation", activity) { _, result ->
            action = result.getString("action")
        }
        root.findViewById<TextView>(R.id.btnNegativeButton)!!.performClick()
        // Runs the dismissal so the fragment has left the manager before the tag lookup.
        activity.supportFragmentManager.executePendingTransactions()

        // Tapping the negative button is expected to send the action negative.
        assertEquals("negative", action)
        assertNull(activity.supportFragmentManager.findFragmentByTag("confirmation"))
    }
}
