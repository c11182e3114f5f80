/*
 * Calls loggedInChat on the current session and only logs the outcome; it publishes no status and
 * does nothing without a session.
 */
package app.livechat

suspend fun loggedInChatJob() {
  LiveChatAgent.session?.let { session ->
    session.loggedInChat()
      .onSuccess {
        LiveChatAgent.logger.info("LiveChatAgent:: LoggedInChat call is success")
      }
      .onFailure {
        LiveChatAgent.logger.info("LiveChatAgent:: LoggedInChat call is failed, ${it.message}")
      }
  }
}
