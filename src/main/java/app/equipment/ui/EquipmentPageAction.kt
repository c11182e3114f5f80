/*
 * Implements the router equipment page's callbacks as one function object whose branch is fixed by
 * pathKey when it is created. EquipmentPageObserver creates it with keys 1 and 2 to handle event
 * payloads. Each branch casts p1 to its own expected type. Case 0 returns the finished binding,
 * and every other branch returns Unit.
 */
package app.equipment.ui

import com.pelvatix.homeapp.networkmanagament.equipment.fragment.resetWpsState
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListSectionBinding
import app.dialog.DialogClickListener as DialogDismissListener
import app.dialogs.DialogClickListener
import app.home3.LayoutViewBinding
import app.tasks.AlertDialogBuilder
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.view.FragmentNavigation
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.RouterEquipmentPageFragment
import logging.TaggedLogger

/**
 * Actions of the router equipment page:
 * - 0: inflates the page binding, failing when a required view is missing.
 * - 1: opens WPS setup when WPS is enabled, otherwise the conflict screen.
 * - 2: updates the equipment adapter with a new value.
 * - other: builds the "remove equipment" dialog.
 */
class EquipmentPageAction(
    private val fragment: RouterEquipmentPageFragment,
    private val pathKey: Int
) : (Any?) -> Any? {

    /**
     * A caller must pass the p1 type that matches pathKey, because a mismatch fails with
     * ClassCastException at that branch's cast.
     */
    override fun invoke(p1: Any?): Any? {
        when (pathKey) {
            0 -> {
                // Passing a null parent with attachToRoot false returns the inflated root without
                // attaching it to any container.
                val view = fragment.layoutInflater.inflate(R.layout.fragment_router_equipment_page, null, false)
                // missingId is set before each lookup so that it names the view that was not
                // found. For example, if glEnd exists but glStart does not, it still holds glStart
                // when the error is built.
                var missingId = R.id.glEnd
                if (ViewBindings.findChildViewById<Guideline>(view, R.id.glEnd) != null) {
                    missingId = R.id.glStart
                    if (ViewBindings.findChildViewById<Guideline>(view, R.id.glStart) != null) {
                        missingId = R.id.heroAreaLayout
                        val heroArea = ViewBindings.findChildViewById<View>(view, R.id.heroAreaLayout)
                        if (heroArea != null) {
                            val heroBinding = LayoutViewBinding.bind(heroArea)
                            missingId = R.id.recyclerViewEquipmentDetails
                            val detailsList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerViewEquipmentDetails)
                            if (detailsList != null) {
                                missingId = R.id.technical_constrain
                                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.technical_constrain) != null) {
                                    missingId = R.id.technicalInfoRecyclerview
                                    val technicalList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.technicalInfoRecyclerview)
                                    if (technicalList != null) {
                                        missingId = R.id.technical_text
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.technical_text) != null) {
                                            // The guidelines, the technical ConstraintLayout and
                                            // the TextView are only checked for presence. The
                                            // binding keeps the root, the hero binding and the two
                                            // lists, and the cast assumes the layout's root is a
                                            // ConstraintLayout.
                                            return ListSectionBinding(
                                                view as ConstraintLayout,
                                                heroBinding,
                                                detailsList,
                                                technicalList
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This code runs only after some lookup returned null. getResourceName gives the
                // id in package:type/name form for the message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            1 -> {
                // Both parts of the pair may be null. A null wpsEnabled takes the conflict branch,
                // because only true leads to setup.
                val (wpsEnabled, conflictType) = p1 as Pair<Boolean?, String?>
                (fragment.logger as TaggedLogger).log("wpsEnabledObserver $wpsEnabled and $conflictType")
                if (wpsEnabled == true) {
                    // Calling toString on a null result yields the text "null", so a missing model
                    // argument still navigates, passing that text as the model number.
                    val modelNo = fragment.arguments?.getString("model").toString()
                    ea_2.M(fragment, RouterPageToWifiProtectedSetupAction(modelNo))
                } else {
                    // A null conflictType is passed on in the same way as the text "null". The WPS
                    // state is reset only after the conflict navigation is requested.
                    FragmentNavigation.navigateSafely(fragment, RouterEquipmentToWpsConflictAction(conflictType.toString()))
                    fragment.resetWpsState()
                }
            }
            2 -> {
                // The value may be null and is handed to getLedStatusLabel as is. When there is no
                // adapter, both safe calls are skipped and the update is dropped.
                val value = p1 as String?
                fragment.adapter?.displayValue = RouterEquipmentPageFragment.getLedStatusLabel(value)
                fragment.adapter?.refresh()
            }
            else -> {
                // The builder is changed in place and not returned. Because setCancelable is
                // false, the two buttons are the only way to close the dialog.
                val builder = p1 as AlertDialogBuilder
                builder.setTitle(R.string.remove_equipment_dialog_header)
                    .setMessage(R.string.remove_equipment_dialog_body)
                    .setCancelable(false)
                    .setPositiveButton(R.string.remove, DialogClickListener(8, fragment))
                    .setNegativeButton(R.string.cancel, DialogDismissListener(14))
            }
        }
        return Unit
    }
}
