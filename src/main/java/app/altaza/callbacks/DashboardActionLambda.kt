/*
 * Runs one of several dashboard actions, chosen by the index passed in with the fragment. Index 0
 * creates an ActivityDashboardAdapter from the fragment's context and returns it. Index 1 passes
 * the learn-more destination id to ea_2.L. Every other index builds a URI with a fixed scheme and
 * authority and hands it, with the fragment's activity, to ea_2.R. Those URIs differ only in
 * timeFrame: Month for 2, Week for 3, Day for 4 and Hour otherwise. The fragment must be attached
 * when invoke runs, because requireContext and requireActivity throw IllegalStateException when it
 * is not.
 */
package app.altaza.callbacks

import app.awareness.ActivityDashboardAdapter
import android.net.Uri
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.AltaZaDashboardFragment

/**
 * The index is fixed for the life of the instance, so the same object always runs the same branch.
 * invoke returns Any?, and only branch 0 gives back something other than Unit, so a caller that
 * needs the adapter has to cast the result.
 */
class DashboardActionLambda(val fragment: AltaZaDashboardFragment, val index: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        return when(index) {
            0 -> {
                // A new adapter is built on every call, and nothing here caches it, so two invokes
                // yield two distinct adapters.
                ActivityDashboardAdapter(fragment.requireContext())
            }
            1 -> {
                ea_2.L(fragment, R.id.learnMoreFragment, null, null, 6)
                Unit
            }
            2 -> {
                ea_2.R(
                    fragment.requireActivity(),
                    Uri.Builder().apply {
                        scheme("vzhome")
                        authority("viewhanotifications")
                        appendQueryParameter(
                            "timeFrame",
                            "Month",
                        )
                        // roomName and timeInMillis are appended with empty values, so the keys
                        // still appear in the query as roomName= and timeInMillis= rather than
                        // being omitted.
                        appendQueryParameter(
                            "roomName",
                            ""
                        )
                        appendQueryParameter(
                            "isFromNotifications",
                            "false",
                        )
                        appendQueryParameter(
                            "timeInMillis",
                            ""
                        )
                    }.build(),
                    null,
                )
                Unit
            }

            3 -> {
                ea_2.R(
                    fragment.requireActivity(),
                    Uri.Builder().apply {
                        scheme("vzhome")
                        authority("viewhanotifications")
                        appendQueryParameter(
                            "timeFrame",
                            "Week",
                        )
                        appendQueryParameter(
                            "roomName",
                            ""
                        )
                        appendQueryParameter(
                            "isFromNotifications",
                            "false",
                        )
                        appendQueryParameter(
                            "timeInMillis",
                            ""
                        )
                    }.build(),
                    null,
                )
                Unit
            }

            4 -> {
                ea_2.R(
                    fragment.requireActivity(),
                    Uri.Builder().apply {
                        scheme("vzhome")
                        authority("viewhanotifications")
                        appendQueryParameter(
                            "timeFrame",
                            "Day",
                        )
                        appendQueryParameter(
                            "roomName",
                            ""
                        )
                        appendQueryParameter(
                            "isFromNotifications",
                            "false",
                        )
                        appendQueryParameter(
                            "timeInMillis",
                            ""
                        )
                    }.build(),
                    null,
                )
                Unit
            }
            else -> {
                // This branch is reached for 5 and above and for negatives, so index 7 and index
                // -1 both request the Hour time frame.
                ea_2.R(
                    fragment.requireActivity(),
                    Uri.Builder().apply {
                        scheme("vzhome")
                        authority("viewhanotifications")
                        appendQueryParameter(
                            "timeFrame",
                            "Hour",
                        )
                        appendQueryParameter(
                            "roomName",
                            ""
                        )
                        appendQueryParameter(
                            "isFromNotifications",
                            "false",
                        )
                        appendQueryParameter(
                            "timeInMillis",
                            ""
                        )
                    }.build(),
                    null,
                )
                Unit
            }
        }
    }
}
