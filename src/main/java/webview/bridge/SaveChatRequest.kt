/*
 * Request carrying nullable chatData text with action type and callback; a() returns actionType.
 */
package webview.bridge

import com.google.android.gms.internal.mlkit_vision_barcode.fb_2

data class SaveChatRequest(
    val actionType: String,
    val jsCallback: String,
    val chatData: String?
) : fb_2() {
    override fun a(): String = actionType
}
