package webview.bridge

import com.google.android.gms.internal.mlkit_vision_barcode.fb_2

/**
 * WebViewCallLambda hands actionType and jsonString to onUiRequest without building a script.
 */
data class WebViewUIRequest(
    val actionType: String,
    val jsCallback: String,
    val data: String?
) : fb_2() {
    /** The request's JSON text, as the bridge handler passed it in [data]. */
    val jsonString: String?
        get() = data

    override fun a(): String = actionType
}
