/*
 * Logs a received live chat state, then passes its status name and data to the fragment.
 */
package app.chatbot

import app.livechat.LiveChatState
import com.pelvatix.homeapp.common.view.web.chatbot.ChatBotWebViewFragment

class ChatBotEventHandler(private val fragment: ChatBotWebViewFragment,private val event: LiveChatState) {

    fun handle(){
        // The raw data goes only to the log.
        fragment.logger.error("ChatBotWebViewFragment:: ${event.status.name} event received and data is ${event.rawData}")
        fragment.onChatBotEvent(event.status.name,event.data)
    }
}
