/*
 * Carries one published chat status, the script call for the web view, and the raw server
 * response.
 */
package app.livechat

import com.pelvatix.vz_common_mw_lib.webviewutils.liveChatAgent.LiveChatAgentStatus

data class LiveChatState(
  val status: LiveChatAgentStatus,
  val data: String?,
  val rawData: String?
) {
  override fun toString(): String = "Status(liveChatAgentStatus=$status, data=$data, rawData=$rawData)"
}
