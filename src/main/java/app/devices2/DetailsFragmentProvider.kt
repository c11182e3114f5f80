/*
 * Acts as a zero-argument factory for a connected-devices details fragment, where the kind fixed
 * at construction picks one action: build a logger from the fragment's log tag, install an adapter
 * into one of the fragment's recycler views, close the screen, or hand off a fixed deep link.
 * Adapter kinds return the new adapter, or null when the binding is absent; the closing and
 * deep-link kinds return Unit.
 */
package app.devices2

import android.net.Uri
import app.binding.ConnectedDevicesDetailsBinding
import app.devices.ConnectedDevicesAdapter
import app.equipment.list.TechnicalInfoAdapter
import app.logging.LoggerFactory
import androidx.core.content.ContextCompat as ResourceCompat
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.BottomDividerDecoration
import com.pelvatix.homeapp.networkmanagament.devices.fragment.ConnectedDevicesDetailsFragment

internal class DetailsFragmentProvider(private val fragment: ConnectedDevicesDetailsFragment, private val kind: Int) :
    Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val tag = fragment.logTag
                LoggerFactory.create(tag, "tag", tag)
            }
            1 -> {
                (fragment.withBinding(null) as ConnectedDevicesDetailsBinding?)?.run {
                    val adapter = ConnectedDevicesAdapter(fragment)
                    val divider = ResourceCompat.getDrawable(fragment.requireContext(), R.drawable.divider)
                    // addItemDecoration appends, so each kind 1 call on the same binding adds one
                    // more divider.
                    recyclerView.addItemDecoration(BottomDividerDecoration(divider))
                    recyclerView.adapter = adapter
                    adapter
                }
            }
            // Kinds 2 and 3 each build a fresh TechnicalInfoAdapter, one for the device info list
            // and one for the network info list.
            2 -> {
                (fragment.withBinding(null) as ConnectedDevicesDetailsBinding?)?.run { val adapter = TechnicalInfoAdapter(); deviceInfoRecyclerView.adapter = adapter; adapter }
            }
            3 -> {
                (fragment.withBinding(null) as ConnectedDevicesDetailsBinding?)?.run { val adapter = TechnicalInfoAdapter(); networkInfoRecyclerView.adapter = adapter; adapter }
            }
            4 -> {
                // Kinds 4 through 7 share these steps, always hiding progress before popping the
                // back stack.
                fragment.hideProgress()
                fragment.popBackStack()
                Unit
            }
            5 -> {
                fragment.hideProgress()
                fragment.popBackStack()
                Unit
            }
            6 -> {
                fragment.hideProgress()
                fragment.popBackStack()
                Unit
            }
            7 -> {
                fragment.hideProgress()
                fragment.popBackStack()
                Unit
            }
            else -> {
                // Any kind not matched above, negative values included, ends here and passes the
                // fragment and a fixed deep-link URI to ea_2.K.
                ea_2.K(fragment, Uri.parse("vzhome://delete-group-success?destinationFragment=2131361804"), null)
                Unit
            }
        }
}
