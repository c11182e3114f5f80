/*
 * Tears down a live chat: optionally ends it on the server and publishes ChatEnded, then resets
 * the shared LiveChatAgent state and publishes NotStarted.
 */
package app.livechat

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.pelvatix.vz_common_mw_lib.webviewutils.liveChatAgent.LiveChatAgentStatus
import kotlinx.coroutines.cancel

suspend fun endChatJob(shouldEnd: Boolean) {
  // When false, no server call is made and only the local cleanup runs.
  if (shouldEnd) {
    LiveChatAgent.session?.let { session ->
      session.endChat()
        .onSuccess {
          LiveChatAgent.updateStatus(LiveChatAgent.buildStatus(LiveChatAgentStatus.ChatEnded, it))
          LiveChatAgent.logger.info("LiveChatAgent:: End liva chat call is success")
        }
        .onFailure {
          LiveChatAgent.logger.info("LiveChatAgent:: End liva chat call is failed, ${it.message}")
        }
    }
  }
  LiveChatAgent.logger.info("LiveChatAgent:: Live agent chat going to be clean")
  // Passing false cancels the poll job without relaunching it, whatever the current status.
  LiveChatAgent.stopChat(false)
  LiveChatAgent.log.putString("conn_time", "")
  // Listeners are cleared before the final updateStatus, so NotStarted is stored in status but
  // reaches no fragment.
  LiveChatAgent.listeners.clear()
  LiveChatAgent.session = null
  // Cancels the scope that stopChat and the send retry launch into; a new one must be assigned
  // before either can launch again.
  LiveChatAgent.scope?.cancel()
  LiveChatAgent.scope = null
  LiveChatAgent.logger.info("LiveChatAgent:: Live agent chat has been cleaned")
  LiveChatAgent.updateStatus(LiveChatState(LiveChatAgentStatus.NotStarted, null, null))
}

/** Ending the live chat as a coroutine block: [endChatJob]. */
class EndChatJob(private val shouldEnd: Boolean, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The given scope is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = endChatJob(shouldEnd)
}
