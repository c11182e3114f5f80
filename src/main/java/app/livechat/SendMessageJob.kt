/*
 * Sends a message through the current session and, on success, publishes a SendMessageToAgent
 * state built from the response.
 */
package app.livechat

import com.pelvatix.vz_common_mw_lib.webviewutils.liveChatAgent.LiveChatAgentStatus
import kotlinx.coroutines.launch

suspend fun sendMessageJob(retries: Int) {
  LiveChatAgent.session?.let { session ->
    session.sendMessage()
      .onSuccess {
        LiveChatAgent.updateStatus(LiveChatAgent.buildStatus(LiveChatAgentStatus.SendMessageToAgent, it))
        LiveChatAgent.logger.info("LiveChatAgent:: Send Message call is success")
      }
      .onFailure {
        LiveChatAgent.logger.info("LiveChatAgent:: Send Message call is failed, ${it.message}")
        if (retries > 0) {
          // The retry runs asynchronously in the shared scope with 0, so one failure gives at most
          // one extra attempt; without a scope nothing is retried.
          LiveChatAgent.scope?.launch { sendMessageJob(0) }
        }
      }
  }
}
