package app.lifecycle

import android.webkit.WebSettings
import app.binding.WebContainerBinding
import com.pelvatix.homeapp.networkmanagament.equipment.steerroam.SteerRoamFragment

/**
 * Actions run for [SteerRoamFragment], chosen by lambdaType: 0 sets up the WebView of a binding,
 * 1 stores a new status and then loads the page, any other value loads the page URL into the
 * binding's WebView.
 */
class SteerRoamAction(
    val captureTarget: SteerRoamFragment,
    val lambdaType: Int
) : Any(), Function1<Any?, Any?> {
    /**
     * The cast in the type-1 branch turns this Function1 into a binding receiver lambda, which can
     * only be checked unsafely.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(captureInput: Any?): Any? = when (lambdaType) {
        0 -> {
            val binding = captureInput as WebContainerBinding
            binding.webView.apply {
                settings.apply {
                    javaScriptEnabled = true
                    // Pages loaded from file URLs get no access to other files or origins.
                    allowFileAccessFromFileURLs = false
                    allowUniversalAccessFromFileURLs = false
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    domStorageEnabled = true
                    cacheMode = WebSettings.LOAD_NO_CACHE
                }
                webViewClient = captureTarget.webViewClient
            }
            Unit
        }

        1 -> {
            val newStatus = captureInput as String
            captureTarget.receivedSSID = newStatus

            // The status is stored first, so the page load run by the type-2 action's else branch
            // sees the update.
            captureTarget.withBinding(SteerRoamAction(captureTarget, 2) as WebContainerBinding.() -> Unit)
            Unit
        }

        else -> {
            (captureInput as WebContainerBinding).webView.loadUrl(captureTarget.lazyDependency.value)
            Unit
        }
    }
}
