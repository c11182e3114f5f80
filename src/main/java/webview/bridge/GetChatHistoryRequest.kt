/*
 * Request carrying a limit and fetchAll flag, both nullable, beside action type and callback; a()
 * returns actionType.
 */
package webview.bridge

import com.google.android.gms.internal.mlkit_vision_barcode.fb_2

data class GetChatHistoryRequest(
    val actionType: String,
    val jsCallback: String,
    val limit: Long?,
    val fetchAll: Boolean?
) : fb_2() {
    override fun a(): String = actionType
}
