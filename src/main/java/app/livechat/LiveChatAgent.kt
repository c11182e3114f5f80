/*
 * Holds the process-wide live chat state (session, scope, poll job, listeners, last status) shared
 * by the chat job functions. buildStatus turns a server response into a LiveChatState whose data
 * is a getNativeInfo call string, and updateStatus stores it and relays it to every registered
 * fragment on the main thread. stopChat cancels polling and can relaunch agentMessagePollJob in
 * the stored scope.
 */
package app.livechat

import app.chatapi.NetworkInfoModel
import app.logging.Logger2
import app.logging.LoggerFactory
import app.storage.SecureStorage
import app.storage.SharedInstanceHolder
import com.pelvatix.homeapp.common.view.web.chatbot.ChatBotWebViewFragment
import com.pelvatix.vz_common_mw_lib.webviewutils.liveChatAgent.LiveChatAgentStatus
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.livechat.agentMessagePollJob

object LiveChatAgent {

  var session: NetworkInfoModel? = null
  var scope: CoroutineScope? = null
  var pollJob: Job? = null
  /**
   * Key-value store; endChatJob blanks its "conn_time" entry.
   */
  val log: SecureStorage = SharedInstanceHolder.getInstance()
  val logger: Logger2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    Logger2("LiveChatAgent")
  }
  val listeners = mutableListOf<ChatBotWebViewFragment>()
  /**
   * Last state given to updateStatus; stopChat reads it to decide whether a restart is allowed.
   */
  var status = LiveChatState(LiveChatAgentStatus.NotStarted, null, null)

  // Wraps the response into a getNativeInfo(...) call carrying the callType and the Base64-encoded raw response.
  @OptIn(ExperimentalEncodingApi::class)
  fun buildStatus(status: LiveChatAgentStatus, s: String): LiveChatState {
    // Throws on text that is not a JSON object, which callers must catch.
    val obj = Json.parseToJsonElement(s).jsonObject
    val params: JsonObject = buildJsonObject {
      // A missing Page or callType yields an empty actionType, e.g. {"Page":{"callType":"chat"}}
      // gives "chat" but {} gives "".
      put("actionType", obj["Page"]
        ?.jsonObject
        ?.get("callType")
        ?.jsonPrimitive ?: JsonPrimitive("")
      )
      // The whole raw response is Base64-encoded, so its quotes and backslashes never reach the
      // script string.
      put("data", JsonPrimitive(Base64.encode(s.toByteArray(Charsets.UTF_8))))
    }
    logger.info("LiveChatAgent:: raw response is $s and final payload is ${Json.encodeToString(JsonObject.serializer(), params)} for the status -> ${status.statusName}")
    // Backslashes are doubled before quotes are escaped, so the backslash added before ' is not
    // doubled; a callType of it's becomes it\'s inside the single-quoted argument.
    val literal = Json.encodeToString(JsonObject.serializer(), params)
      .replace("\\", "\\\\")
      .replace("'", "\\'")
    return LiveChatState(status, "getNativeInfo('$literal')", s)
  }

  fun updateStatus(state: LiveChatState) {
    status = state
    listeners.forEach {
      // Each fragment's own lifecycleScope runs the callback.
      it.lifecycleScope.launch(Dispatchers.Main) {
        it.onLiveChatStatusChanged(state)
      }
    }
  }

  fun stopChat(restart: Boolean) {
    logger.info("LiveChatAgent:: Live Agent chat going to be stopped")
    pollJob?.cancel()
    pollJob = null
    logger.info("LiveChatAgent:: Live Agent chat has been stopped")
    // Before any chat has started, a restart request is ignored after the old job is cancelled.
    if (status.status == LiveChatAgentStatus.NotStarted) return
    if (restart) {
      logger.info("LiveChatAgent:: Live Agent chat going to be started")
      // With no scope set, pollJob stays null.
      pollJob = scope?.launch { agentMessagePollJob(this) }
    }
  }
}
