/*
 * Inflates the banner layout, binds it, stores the binding in the view model under its current
 * bannerKey and returns the root layout.
 */
package app.wifi3

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelvatix.homeapp.R
import coroutines.CoroutineScope
import app.binding.BannerBinding

class BannerInflateCoroutine(
    private val inflater: LayoutInflater,
    private val viewModel: WifiNetworkView
) : suspend (CoroutineScope) -> Any {

    override suspend fun invoke(scope: CoroutineScope): Any {
        val rootView = inflater.inflate(R.layout.banner, null as ViewGroup?, false)
        val binding = BannerBinding.bind(rootView)
        // Replaces any binding already stored under the same key.
        viewModel.bannerBindings[viewModel.bannerKey] = binding
        return binding.rootLayout
    }
}
