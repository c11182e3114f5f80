/*
 * Request carrying a key name with its action type and callback; a() returns actionType.
 */
package webview.bridge

import com.google.android.gms.internal.mlkit_vision_barcode.fb_2

data class GetChatbotObjectRequest(
    val actionType: String,
    val jsCallback: String,
    val keyName: String
) : fb_2() {
    override fun a(): String = actionType
}
