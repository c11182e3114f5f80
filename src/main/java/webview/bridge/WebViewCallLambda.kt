package webview.bridge

import com.pelvatix.vz_common_mw_lib.webviewutils.BridgeMessageHandler

class WebViewCallLambda (
    private val key:String,
    private val onUiRequest:(String,String?)->Unit,
    private val onResult:(String,String?)->Unit){
    
    /**
     * Any exception, including one thrown by a callback, is reported through onResult with a null
     * script instead of propagating.
     */
    suspend operator fun invoke() {
        try {
            val request = BridgeMessageHandler.parseRequest(key)
            
            if (request is WebViewUIRequest) {
                // UI requests are handed to the caller as they are
                onUiRequest(request.actionType, request.jsonString)
            } else {
                // Other requests get a response script built for them.
                val script = BridgeMessageHandler.buildResponseScript(request)
                // Every request class shown returns actionType from a().
                onResult( "${request.a()} Success", script)
            }
        } catch (e: Exception) {
            onResult( "Error:- ${e.message}", null)
        }
    }
}
