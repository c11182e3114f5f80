/*
 * Request holding an action type and callback name; a() returns the action type.
 */
package webview.bridge

import com.google.android.gms.internal.mlkit_vision_barcode.fb_2

data class BeginChatRequest(
    val actionType: String,
    val jsCallback: String
) : fb_2() {
    override fun a(): String = actionType
}
