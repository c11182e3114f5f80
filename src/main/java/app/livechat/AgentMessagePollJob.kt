/*
 * Fetches agent messages through the shared LiveChatAgent session and publishes each successful
 * reply to listeners as an AgentMessageAvailable state built by buildStatus. The loop exits on any
 * exception reaching the outer catch, including the cancellation thrown by delay when the job is
 * cancelled.
 */
package app.livechat

import com.pelvatix.vz_common_mw_lib.webviewutils.liveChatAgent.LiveChatAgentStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Polls the agent for new messages every five seconds while the scope is active.
suspend fun agentMessagePollJob(scope: CoroutineScope) {
  try {
    while (scope.isActive) {
      // With no session, the pass skips the call but still waits, so polling picks up once a
      // session is set.
      LiveChatAgent.session?.let { session ->
        session.getAgentMessage()
          .onSuccess {
            // Keeps a body that buildStatus cannot parse from ending the polling loop.
            try {
              LiveChatAgent.updateStatus(LiveChatAgent.buildStatus(LiveChatAgentStatus.AgentMessageAvailable, it))
              LiveChatAgent.logger.info("LiveChatAgent:: Agent Get Message call is success")
            } catch (e: Exception) {
              LiveChatAgent.logger.error("LiveChatAgent:: Agent message sync error, ${e.message}")
            }
          }
          .onFailure {
            LiveChatAgent.logger.info("LiveChatAgent:: Agent Get Message call is failed, ${it.message}")
          }
      }
      LiveChatAgent.logger.info("LiveChatAgent:: Live Agent chat has been started")
      delay(5000)
    }
  } catch (e: Exception) {
    LiveChatAgent.logger.error("LiveChatAgent:: Agent message sync error, ${e.message}")
  }
}
