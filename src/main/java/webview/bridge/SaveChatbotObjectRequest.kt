/*
 * Request pairing a key name with a nullable kotlinx JSON element, plus action type and callback;
 * a() returns actionType.
 */
package webview.bridge

import com.google.android.gms.internal.mlkit_vision_barcode.fb_2
import kotlinx.serialization.json.JsonElement as JsonElement2

data class SaveChatbotObjectRequest(
    val actionType: String,
    val jsCallback: String,
    val keyName: String,
    val saveObject: JsonElement2?
) : fb_2() {
    override fun a(): String = actionType
}
