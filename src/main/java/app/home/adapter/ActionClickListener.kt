/*
 * Routes one click to one of six behaviours chosen by kind, and casts the four untyped captures to
 * whatever that behaviour needs. Kinds 0 and 4 apply a media3 track-selection override and close a
 * settings popup. Kind 1 queues a method-change task, kind 2 runs a registration rename and kind 3
 * reports a rating with feedback. Every other kind toggles an FAQ answer open or closed. The
 * captures must match the kind exactly, because each cast throws ClassCastException otherwise.
 */
package app.home.adapter

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player as AltaZaApi
import app.analytics.ConfigConstants
import app.analytics.FidoManager
import app.awareness.FragmentActionClickListener
import app.awareness.SummaryViewHolder
import app.binding.AltaZaBinding
import app.altaza.callbacks.ActivityFaq
import app.media.MethodChangeTask
import app.registration.RegistrationViewModel
import app.registration.RenameRegistrationTask
import app.media.MethodItem
import app.media.AdaptiveRegisterFragment
import app.tasks.AppDialog
import app.playerview.SettingsFragment2
import app.playerview.SettingsItem
import app.support.adapter.SupportListAdapter
import app.ui.binding.RenameRegDialogBinding
import com.google.common.collect.m0_2
import com.dorrotro.android.client.appsdk_plus.RegData
import com.dorrotro.android.client.utils.ActivityProxy
import com.pelvatix.homeapp.R
import org.json.JSONObject
import androidx.media3.common.Player as FeatureFlags
import androidx.media3.common.TrackGroup as FeatureInfo
import androidx.media3.common.TrackSelectionOverride as FeatureOverride
import androidx.media3.common.Player as HomeAwarenessCallbacks
import app.playerview.SettingsItem as SetupStateContinuation

/**
 * One instance is built per click target with the captures its kind needs; the class holds only
 * these vals, so any state that changes lives in the captured objects.
 */
class ActionClickListener(
    val kind: Int,   // selector: what to do -> which captures to assemble
    val first: Any,  // capture: host / value holder
    val second: Any,  // capture: host / value holder
    val third: Any,  // capture: host / value holder
    val fourth: Any,  // capture: host / value holder
) : View.OnClickListener {
    /**
     * Branches only on kind, so the clicked view parameter is never used; kind 1 disables the view
     * captured as second instead.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> run {
                val presenter = (first as SettingsPresenter)
                val flags = (second as FeatureFlags)
                val state = (third as FeatureInfo)
                val item2 = (fourth as SetupStateContinuation)
                // FeatureFlags, HomeAwarenessCallbacks and AltaZaApi are all import aliases of the
                // media3 Player, and FeatureInfo is its TrackGroup, so these casts re-view the
                // same player object.
                val callbacks = flags as HomeAwarenessCallbacks
                // The override is applied only when the player reports command 29 as available;
                // otherwise the click does nothing and the popup stays open.
                if (callbacks.isCommandAvailable(29)) {
                    val api = callbacks as AltaZaApi
                    val builder = api.trackSelectionParameters.buildUpon()
                    // addOverride replaces any existing override for the same track group, with
                    // track indices taken from m0_2.C applied to item2.index.
                    builder.addOverride(FeatureOverride(state, m0_2.C(item2.index)))
                    // Re-enables the override's track type, since tracks of a disabled type are
                    // not selected even when overridden.
                    builder.setTrackTypeDisabled(item2.group.mediaTrackGroup.type, false)
                    // The edited parameters take effect only once built and set back on the
                    // player; the builder alone changes nothing.
                    api.setTrackSelectionParameters(builder.build())
                    // The chosen label is handed to the presenter before the popup closes.
                    presenter.deviceListAdded(item2.label)
                    (presenter.host as SettingsHost).popupWindow.dismiss()
                }
            }
            1 -> run {
                val controller = (first as AdaptiveRegisterFragment)
                val clickedView = (second as View)
                val method = (third as MethodItem)
                val listener = (fourth as AppDialog)
                // Clickability is turned off first so a second tap cannot queue a second task
                // before the dialog goes away; nothing here turns it back on.
                clickedView.isClickable = false
                val manager = controller.controller
                val activity = controller.requireActivity()
                val viewModel = controller.viewModel
                val proxy = ActivityProxy.createFromActivity(activity)
                // The task gets the fragment's controller, an activity proxy, the view model, the
                // chosen method and the constant 1, and runs through the controller's event queue
                // rather than directly.
                val task = MethodChangeTask(manager, proxy, viewModel, method, 1)
                manager.eventQueue.triggerEvent(proxy, task)
                // The dialog closes right after queuing, without waiting for the task's result.
                listener.dismiss()
            }
            2 -> run {
                val fragment = (first as ConfigConstants)
                val registration = (second as String)
                val binding = (third as RenameRegDialogBinding)
                val dialog = (fourth as AppDialog)
                val manager = fragment.fidoManager as FidoManager
                val activity = fragment.requireActivity()
                // Surrounding whitespace is trimmed; an empty name is still passed to
                // RenameRegistrationTask, which renames the registration whose handle is given.
                val newName = binding.etRenameReg.text.toString().trim()
                val proxy = ActivityProxy.createFromActivity(activity)
                val regData = RegData().apply { authenticatorName = newName }
                // ViewModelProvider returns the fragment-scoped RegistrationViewModel, creating it
                // on first use, so repeated renames from this fragment share one instance.
                val results = ViewModelProvider(fragment)[RegistrationViewModel::class.java]
                // The registration is named by a JSON object with the single key handle, while the
                // new name travels in RegData.authenticatorName.
                RenameRegistrationTask(manager.sdk, manager.session, JSONObject().put("handle", registration), regData, results).execute(proxy)
                dialog.dismiss()
            }
            3 -> run {
                // The rating and the feedback are read from the dialog's own views.
                val dialog = (fourth as AlertDialog)
                (first as Function1<Boolean, Unit>).invoke(true)
                // Example: a rating of 3.5 with feedback "ok" shows "Rating: 3.5, feedback: ok"
                // for the long duration.
                Toast.makeText(
                    (second as Activity),
                    "Rating: " + dialog.requireViewById<RatingBar>(R.id.rating_bar).rating + ", feedback: " + dialog.requireViewById<EditText>(R.id.feedback_input).text,
                    Toast.LENGTH_LONG,
                ).show()
                dialog.dismiss()
            }
            // Same steps as kind 0, except the popup belongs to a SettingsFragment2 host and the
            // item is cast straight to SettingsItem, of which SetupStateContinuation is an alias.
            4 -> run {
                val presenter = (first as SettingsPresenter)
                val flags = (second as FeatureFlags)
                val state = (third as FeatureInfo)
                val item2 = (fourth as SettingsItem)
                val callbacks = flags as HomeAwarenessCallbacks
                if (callbacks.isCommandAvailable(29)) {
                    val api = callbacks as AltaZaApi
                    val builder = api.trackSelectionParameters.buildUpon()
                    builder.addOverride(FeatureOverride(state, m0_2.C(item2.index)))
                    builder.setTrackTypeDisabled(item2.group.mediaTrackGroup.type, false)
                    api.setTrackSelectionParameters(builder.build())
                    presenter.deviceListAdded(item2.label)
                    (presenter.host as SettingsFragment2).popupWindow.dismiss()
                }
            }
            else -> run {
                val binding = (third as AltaZaBinding)
                // The view holder's selected flag records whether the answer is open, and each
                // click flips it. Questions are matched by exact text, and any other question only
                // opens the answer with no extra content.
                if (!(first as SummaryViewHolder).selected) {
                    // expand the answer; some questions also show a link
                    when ((second as ActivityFaq).question) {
                        "What do the activity circles mean?" -> run { (binding.circlesInfo as ConstraintLayout).visibility = View.VISIBLE }
                        "How do I help make sure activity gets detected?", "How can I monitor more of my home?" -> run {
                            (binding.supportLink as TextView).visibility = View.VISIBLE
                            (binding.supportLink as TextView).setOnClickListener(FragmentActionClickListener(0, fourth as SupportListAdapter))
                        }
                    }
                    (binding.answerLayout as LinearLayout).visibility = View.VISIBLE
                    (binding.arrowIcon as ImageView).setImageResource(R.drawable.icon_up_arrow)
                    (first as SummaryViewHolder).selected = true
                }
                else {
                    (binding.answerLayout as LinearLayout).visibility = View.GONE
                    (binding.arrowIcon as ImageView).setImageResource(R.drawable.icon_down_arrow)
                    (first as SummaryViewHolder).selected = false
                }
            }
        }
    }
}
