package com.pelvatix.homeapp.common.view.web.chatbot

import android.os.Bundle
import android.view.View
import app.livechat.LiveChatAgent
import app.livechat.LiveChatState
import app.webview.HiltWebViewFragment

/**
 * The web page of the support chat bot. While its view exists it is registered with
 * [LiveChatAgent], and each live agent chat state, or chat bot event, is handed to the page as
 * the script it carries.
 */
class ChatBotWebViewFragment : HiltWebViewFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!LiveChatAgent.listeners.contains(this)) {
            LiveChatAgent.listeners.add(this)
        }
    }

    override fun onDestroyView() {
        LiveChatAgent.listeners.remove(this)
        super.onDestroyView()
    }

    /** Runs the script of [state] (a getNativeInfo call) in the page. */
    fun onLiveChatStatusChanged(state: LiveChatState) {
        logger.info("ChatBotWebViewFragment:: live chat status ${state.status.statusName}")
        state.data?.let { evaluate(it) }
    }

    /** Hands a chat bot event named [name] to the page; [data] is the script that carries it. */
    fun onChatBotEvent(name: String, data: String?) {
        if (data.isNullOrEmpty()) {
            logger.info("ChatBotWebViewFragment:: $name event has no data")
            return
        }
        evaluate(data)
    }

    private fun evaluate(script: String) {
        getWebView()?.evaluateJavascript(script, null)
    }
}
