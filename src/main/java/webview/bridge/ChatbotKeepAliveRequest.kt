/*
 * Request with action type, callback name and a keep-alive flag; a() returns the action type.
 */
package webview.bridge

import com.google.android.gms.internal.mlkit_vision_barcode.fb_2

data class ChatbotKeepAliveRequest(
    val actionType: String,
    val jsCallback: String,
    val keepAlive: Boolean
) : fb_2() {
    override fun a(): String = actionType
}
