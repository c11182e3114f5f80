/*
 * Turns JSON messages posted by a web page into typed bridge requests, and turns those requests
 * into JavaScript statements that pass a JSON reply to the page's named callback function.
 * processMessage hands each raw message to WebViewCallLambda on the main thread. parseRequest
 * reads actionType and jsCallback and picks the request class and its fields. buildResponseScript
 * answers the data requests from the WebQueries store and from app and device info in
 * BootInitializer. UI requests keep the raw message text for their handler, and extraParameters is
 * shared mutable state that is read each time a chat begins.
 */
package com.pelvatix.vz_common_mw_lib.webviewutils

import app.livechat.LiveChatAgent
import com.google.android.gms.internal.mlkit_vision_barcode.fb_2
import com.pelvatix.vz_common_mw_lib.core.BootInitializer
import com.pelvatix.vz_common_mw_lib.webviewutils.Response.OneBotAvailableResponse
import java.util.TimeZone
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import storage.CacheQueries
import webview.bridge.BeginChatRequest
import webview.bridge.ChatbotKeepAliveRequest
import webview.bridge.GetChatHistoryRequest
import webview.bridge.GetChatbotObjectRequest
import webview.bridge.OneBotAvailableRequest
import webview.bridge.SaveChatRequest
import webview.bridge.SaveChatbotObjectRequest
import webview.bridge.SendMessageRequest
import webview.bridge.WebViewUIRequest
import webview.bridge.WebviewBridgeRequest
import webview.bridge.WebViewCallLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import storage.WebQueries

/**
 * Holds no per-message state; the only mutable field is extraParameters, which any caller can set
 * between messages.
 */
object BridgeMessageHandler {

    val cacheSizeLazy = lazy(LazyThreadSafetyMode.NONE) { 25 }

    // Merged over the generated request parameters when a chat begins.
    var extraParameters: JsonObject? = null

    /**
     * Throws if the text is not valid JSON, if the top level is not an object, or, through error,
     * if actionType matches none of the branches.
     */
    fun parseRequest(json:String) : fb_2 {
        val jsonObject = Json.parseToJsonElement(json).jsonObject
        val actionType = jsonObject["actionType"]?.jsonPrimitive?.content
        // A missing jsCallback becomes an empty string, so the reply script then starts with the
        // bare parenthesised argument.
        val jsCallback = jsonObject["jsCallback"]?.jsonPrimitive?.content.orEmpty()

        return when (actionType) {
            BridgeRequestType.BeginChatParams.value -> {
                BeginChatRequest(actionType, jsCallback)
            }
            BridgeRequestType.GetChatHistory.value -> {
                // longOrNull and booleanOrNull give null for a missing field or a value of the
                // wrong type, and buildResponseScript then applies its defaults.
                GetChatHistoryRequest(
                    actionType = actionType,
                    jsCallback = jsCallback,
                    limit = jsonObject["limit"]?.jsonPrimitive?.longOrNull,
                    fetchAll = jsonObject["fetchAll"]?.jsonPrimitive?.booleanOrNull
                )
            }
            BridgeRequestType.SavaChat.value -> {
                // jsonPrimitive throws for an object or array value, and a JSON null value yields
                // the text "null", not a Kotlin null.
                SaveChatRequest(
                    actionType = actionType,
                    jsCallback = jsCallback,
                    chatData = jsonObject["chatData"]?.jsonPrimitive?.content
                )
            }
            BridgeRequestType.GetChatbotObject.value -> {
                GetChatbotObjectRequest(
                    actionType = actionType,
                    jsCallback = jsCallback,
                    keyName = jsonObject["keyName"]?.jsonPrimitive?.content ?: ""
                )
            }
            BridgeRequestType.SaveChatbotObject.value -> {
                // saveObject keeps the raw element of any JSON shape, or null when the field is
                // absent.
                SaveChatbotObjectRequest(
                    actionType = actionType,
                    jsCallback = jsCallback,
                    keyName = jsonObject["keyName"]?.jsonPrimitive?.content ?: "",
                    saveObject = jsonObject["saveObject"]
                )
            }
            BridgeRequestType.ChatbotKeepAlive.value -> {
                // A missing or non-boolean keepAlive counts as false.
                ChatbotKeepAliveRequest(
                    actionType = actionType,
                    jsCallback = jsCallback,
                    keepAlive = jsonObject["keepAlive"]?.jsonPrimitive?.booleanOrNull ?: false
                )
            }
            BridgeRequestType.DeleteChatHistory.value -> {
                WebviewBridgeRequest(actionType = actionType, jsCallback = jsCallback)
            }
            BridgeRequestType.oneBotAvailable.value -> {
                OneBotAvailableRequest(actionType = actionType, jsCallback = jsCallback)
            }
            BridgeRequestType.DeleteAsyncTimeStamp.value -> {
                WebviewBridgeRequest(actionType = actionType, jsCallback = jsCallback)
            }
            BridgeRequestType.UserLoggedIn.value -> {
                WebviewBridgeRequest(actionType = actionType, jsCallback = jsCallback)
            }
            BridgeRequestType.SendMessage.value -> {
                SendMessageRequest(actionType = actionType, jsCallback = jsCallback, text = jsonObject["text"]?.jsonPrimitive?.content)
            }
            BridgeRequestType.StatusBarColorUpdate.value -> {
                WebViewUIRequest(actionType = actionType, jsCallback = jsCallback, data = json)
            }
            BridgeRequestType.updateNavigation.value -> {
                val navJsonObject = jsonObject["navigationBar"]?.jsonObject
                // Only the nested navigationBar object is kept, re-encoded as text; if it is
                // absent the nullable serializer writes "null", and a non-object value throws.
                WebViewUIRequest(actionType = actionType, jsCallback = jsCallback, data = Json.encodeToString(JsonObject.serializer().nullable, navJsonObject))
            }

            BridgeRequestType.updateTopTabs.value -> {
                val topTabObject = jsonObject["topTabs"]?.jsonObject
                WebViewUIRequest(actionType = actionType, jsCallback = jsCallback, data = Json.encodeToString(JsonObject.serializer().nullable, topTabObject))
            }
            BridgeRequestType.openPanel.value -> {
                // openPanel drops the page's callback name, so its request carries an empty
                // jsCallback.
                WebViewUIRequest(actionType = actionType, jsCallback = "", data = json)
            }
            BridgeRequestType.InitLiveChat.value -> {
                WebViewUIRequest(actionType = actionType, jsCallback = jsCallback, data = json)
            }
            BridgeRequestType.SpeechText.value -> {
                WebViewUIRequest(actionType = actionType, jsCallback = jsCallback, data = json)
            }
            BridgeRequestType.MicAudio.value -> {
                WebViewUIRequest(actionType = actionType, jsCallback = jsCallback, data = json)
            }
            BridgeRequestType.openURL.value -> {
                WebViewUIRequest(actionType = actionType, jsCallback = jsCallback, data = json)
            }
            BridgeRequestType.ChatbotHideLoader.value -> {
                WebViewUIRequest(actionType = actionType, jsCallback = jsCallback, data = json)
            }
            BridgeRequestType.EndChat.value -> {
                WebViewUIRequest(actionType = actionType, jsCallback = jsCallback, data = json)
            }
            BridgeRequestType.HideChat.value -> {
                WebViewUIRequest(actionType = actionType, jsCallback = jsCallback, data = json)
            }
            BridgeRequestType.OpenPDF.value -> {
                WebViewUIRequest(actionType = actionType, jsCallback = jsCallback, data = json)
            }
            BridgeRequestType.OpenPage.value -> {
                // The pageType "callUsLanding" is matched ignoring case and "renewTokens" is
                // matched exactly; each is given its own action type. Any other value, or a
                // missing one, keeps OpenPage.
                val pageType = jsonObject["pageType"]?.jsonPrimitive?.content

                if(pageType.equals("callUsLanding", true)) {
                    WebViewUIRequest(actionType = BridgeRequestType.OpenCallUsPage.value, jsCallback = jsCallback, data = json)
                }
                else if(pageType.equals("renewTokens")) {
                    WebViewUIRequest(actionType = BridgeRequestType.OpenRenewTokenPage.value, jsCallback = jsCallback, data = json)
                }
                else {
                    WebViewUIRequest(actionType = actionType, jsCallback = jsCallback, data = json)
                }
            }
            BridgeRequestType.AppUpdateNotification.value -> {
                WebViewUIRequest(actionType = actionType, jsCallback = jsCallback, data = json)
            }
            else -> {
                // Throws IllegalStateException for an action type that has no branch.
                error("Unknown Action Type")
            }
        }
    }

    /**
     * Each reply has the form callback('json');, where the JSON is placed inside a single-quoted
     * JS string. Reads and writes on WebQueries are wrapped in runCatching, so a store failure
     * gives an empty or default reply instead of an exception.
     */
    fun buildResponseScript(request: fb_2) : String {
        return when (request) {
            is BeginChatRequest -> {
                // Device and app fields come from BootInitializer.primaryModule. The time zone is
                // formatted from the current offset, so a zone of +5:30 gives 19800000 ms, 5 hours
                // and 330 % 60 = 30 minutes, which is "GMT+5:30". With -3:30, the hours part is -3
                // and the minutes part is abs(-30) = 30, which is "GMT-3:30".
                val chatData = BeginChatData(
                    initialParams = InitialParams(
                        appName = BootInitializer.primaryModule.appInfo.appName,
                        appVersion = BootInitializer.primaryModule.appInfo.appVer,
                        carrier = "",
                        model = BootInitializer.primaryModule.deviceInfo.model,
                        osName = BootInitializer.primaryModule.deviceInfo.deviceType,
                        osVersion = BootInitializer.primaryModule.deviceInfo.OSVer,
                        deviceName = BootInitializer.primaryModule.deviceInfo.model,
                        formFactor = "handset",
                        sourceServer = "None",
                        timeZone = TimeZone.getDefault().let { tz -> tz.getOffset(System.currentTimeMillis()) }.let { offset -> "GMT%+02d:%02d".format(offset / 3600000, Math.abs(offset / 60000 % 60)) },
                        wifi = true
                    ),
                    requestParams = JsonObject(Json.encodeToJsonElement(RequestParams.serializer(), RequestParams(
                        vzt = "",
                        deviceMDN = "",
                        supportRequestState = 101,
                        notificationStatus = true,
                        hamburgerMenuAvailable = false,
                        speechToText = false,
                        navigationTopPageType = "myFeed",
                        extraParameters = arrayListOf(),
                        communityInterstitialPageDisplayed = false,
                        deepLink = false,
                        firstTimeTnCSkipped = false,
                        userNamePwdFlow = false,
                        launchedIcon = 0,
                        launchedNotification = 0,
                        notified = false,
                        rememberMe = false,
                        setReminder = false,
                        siteCatalystFlag = false,
                        timeStamp = LiveChatAgent.log.getString("conn_time").orEmpty(),
                        state = "",
                        requestLocale = "EN",
                        pageName = null
                    )).jsonObject + (extraParameters ?: mapOf()))
                )

                val response = BeginChatResponse(
                    actionType = request.actionType,
                    data = chatData,
                    chatStatus = ""
                )

                val responseString =
                    "${request.jsCallback}('${Json.encodeToString(BeginChatResponse.serializer(), response)}');"

                responseString
            }

            is GetChatHistoryRequest -> {

                // Row count: the explicit limit if one was sent, otherwise Long.MAX_VALUE when
                // fetchAll is true, otherwise 5. A failed query gives an empty list.
                val list = WebQueries.runCatching { selectFromWeb(request.limit ?: if (request.fetchAll == true) Long.MAX_VALUE else 5L) { data ->  data }.executeAsList() }.getOrElse { emptyList() }

                val response = GetChatHistoryResponse(actionType = request.actionType, data = list)

                // The JSON is escaped so that it survives inside the single-quoted JS literal and
                // the page gets back the exact JSON text.
                val responseString = "${request.jsCallback}('${jsStringLiteral(Json.encodeToString(GetChatHistoryResponse.serializer(), response))}');"

                responseString
            }

            is SaveChatRequest -> {
                // Only a non-null chatData is stored, keyed by the current clock time. Insert
                // failures are swallowed, and the page gets an empty script either way.
                request.chatData?.let {
                    WebQueries.runCatching { insertToWeb(CacheQueries.clock.now(), it) }
                    ""
                }.orEmpty()
            }

            is GetChatbotObjectRequest -> {
                // A missing row or a failed query both become an empty string.
                val data = WebQueries.runCatching { selectFromWeb(request.keyName) { value -> value }.executeAsOneOrNull() }.getOrNull() ?: ""

                // An empty stored value is sent as JSON null. Any other value is parsed back into
                // JSON, and that parse throws if the stored text is not valid JSON.
                val dataObject = hashMapOf(request.keyName to if (data.isEmpty()) JsonNull else Json.parseToJsonElement(data))

                val response = MessageResponse(actionType = request.actionType, data = dataObject)

                val responseString = "${request.jsCallback}('${jsStringLiteral(Json.encodeToString(MessageResponse.serializer(), response))}');"

                responseString
            }

            is SaveChatbotObjectRequest -> {
                // When saveObject is null, toString stores the text "null", which a later
                // GetChatbotObject parses back to JsonNull.
                WebQueries.runCatching { insertToWeb(request.keyName, request.saveObject.toString()) }

                val response = MessageResponse(actionType = request.actionType, data = null)

                val responseString = "${request.jsCallback}('${Json.encodeToString(MessageResponse.serializer(), response)}');"

                responseString
            }

            is ChatbotKeepAliveRequest -> {
                val response = MessageResponse(actionType = request.actionType, data = null)

                val responseString = "${request.jsCallback}('${Json.encodeToString(MessageResponse.serializer(), response)}');"

                responseString
            }

            is OneBotAvailableRequest -> {
                // Needs no fields from the request apart from the callback.
                val response = OneBotAvailableResponse()

                val responseString = "${request.jsCallback}('${Json.encodeToString(OneBotAvailableResponse.serializer(), response)}');"

                responseString
            }

            is SendMessageRequest -> {
                val response = MessageResponse(actionType = request.actionType, data = null)
                val responseString = "${request.jsCallback}('${Json.encodeToString(MessageResponse.serializer(), response)}');"
                responseString
            }

            is WebviewBridgeRequest -> {

                // Only DeleteChatHistory clears the web cache, and it does so before the reply is
                // built; clearWeb is not wrapped in runCatching, so its failure propagates.
                // DeleteAsyncTimeStamp and UserLoggedIn just get the plain acknowledgement.
                return  if(request.actionType == BridgeRequestType.DeleteChatHistory.value) {
                    CacheQueries.clearWeb()

                    buildMessageResponseScript(request)
                } else {
                    buildMessageResponseScript(request)
                }
            }

            else -> error("Unknown Bridge Request")
        }

    }

    /**
     * Handles one message the page posts over the bridge, on the main thread (the callbacks touch
     * the WebView): a UI request goes to onUiRequest as it is, any other request gets its response
     * script through onResult ([WebViewCallLambda]).
     */
    fun processMessage(message: String, onResult: (String, String?) -> Unit, onUiRequest: (String, String?) -> Unit) {
        // A new scope is created for each message and not kept, so the call returns at once and
        // the launched job is tied to no lifecycle.
        CoroutineScope(Dispatchers.Main).launch { WebViewCallLambda(message, onUiRequest, onResult)() }
    }

    /**
     * Gives a plain acknowledgement: the request's actionType with null data, passed to its
     * callback.
     */
    fun buildMessageResponseScript(request: WebviewBridgeRequest) : String {
        val response = MessageResponse(actionType = request.actionType, data = null)
        return "${request.jsCallback}('${Json.encodeToString(MessageResponse.serializer(), response)}');"
    }

    /**
     * Backslashes are doubled first so the later escapes are not doubled again. For example,
     * {"a":"it's"} becomes {"a":"it\'s"}, and U+2028 and U+2029 are escaped because older
     * JavaScript engines treat them as line ends inside string literals.
     */
    private fun jsStringLiteral(s: String): String =
        s.replace("\\", "\\\\").replace("'", "\\'").replace("\u2028", "\\u2028").replace("\u2029", "\\u2029")
}
