/*
 * Reads a base64 PDF string and a file name from JSON arguments, gets a file from them and hands
 * it to BillFileLoader on the main thread; any exception is logged rather than thrown.
 */
package app.webview

import com.google.android.gms.internal.mlkit_vision_barcode.c2_2
import com.pelvatix.homeapp.common.view.web.WebViewFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

class BillDocumentOpener(
    private val fragment: WebViewFragment,
    private val arguments: JsonObject
) {
    suspend fun open() {
        try {
            val activity = fragment.requireActivity()
            // A missing key makes !! throw, which the catch below turns into a log line.
            val base64Pdf = arguments["pdfString"]?.jsonPrimitive?.content!!
            val billName = arguments["fileName"]?.jsonPrimitive?.content!!
            val file = c2_2.a(activity, base64Pdf, billName)
            withContext(Dispatchers.Main) {
                BillFileLoader(fragment, file).load()
            }
        } catch (e: Exception) {
            fragment.webViewLogger.e("Unable to open bill document: ${e.message}")
        }
    }
}
