/*
 * Applies a UiActionFunction built from the file and fragment to the fragment's binding and
 * returns what withBinding returns.
 */
package app.webview

import app.actions.UiActionFunction
import app.binding.WebViewBinding
import com.pelvatix.homeapp.common.view.web.WebViewFragment
import java.io.File

class BillFileLoader(
    private val fragment: WebViewFragment,
    private val file: File
) {
    fun load(): WebViewBinding? {
        return fragment.withBinding(UiActionFunction(15, file, fragment))
    }
}
