/*
 * Handles clicks on the no-device-found screen, choosing the behaviour from the action code fixed
 * at construction. Codes 0 to 2 hand the fragment and a destination to ea_2, code 3 opens a
 * configured shop URL outside the app, and codes 4 and 5 call navigateAfterSetup. Any other code
 * counts a retry and pops back to the supported devices screen.
 */
package app.altaza.setup

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.navigation.findNavController
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.ConfigUtil
import com.pelvatix.homeapp.altaza.setup.view.fragment.NoDeviceFound
import androidx.core.os.bundleOf

class NoDeviceFoundClickListener(val fragment: NoDeviceFound, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // The NoDeviceFoundNavAction carries this screen's name as its fragmentName argument.
            0 -> {
                ea_2.M(
                    fragment,
                    NoDeviceFoundNavAction(fragment.getString(R.string.no_device_found_fragment_name))
                )
            }

            // The web view destination gets the FAQ URL and title under the keys "url" and
            // "title". Code 2 below sends the same arguments.
            1 -> {
                ea_2.L(
                    fragment,
                    R.id.haWebViewFragment,
                    bundleOf(
                        "url" to ConfigUtil.getFaqUrl(),
                        "title" to fragment.getString(R.string.frequently_asked_questions)
                    ),
                    null
                )
            }

            2 -> {
                ea_2.L(
                    fragment,
                    R.id.haWebViewFragment,
                    bundleOf(
                        "url" to ConfigUtil.getFaqUrl(),
                        "title" to fragment.getString(R.string.frequently_asked_questions)
                    ),
                    null
                )
            }

            3 -> {
                val url = fragment.viewModel.configManager.getString(
                    listOf(
                        "webview_url",
                        "home_awareness_shop_compatible_devices"
                    )
                )
                // If the URL is null, or startActivity throws (for example when no activity can
                // view it), opened stays false and the error toast is shown instead.
                val opened = url != null && runCatching {
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }.isSuccess
                if (!opened) {
                    Toast.makeText(
                        fragment.requireContext(),
                        com.pelvatix.homeapp.R.string.error_failed_to_open_url,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            4 -> {
                fragment.navigateAfterSetup()
            }

            5 -> {
                fragment.navigateAfterSetup()
            }

            else -> {
                // The router view model's retry counter is raised before popping. With inclusive
                // false, supportedDevicesFragment itself stays on the back stack.
                fragment.routerViewModel.setupRetryClickCounter++
                v!!.findNavController().popBackStack(R.id.supportedDevicesFragment, false)
            }

        }

    }
}
