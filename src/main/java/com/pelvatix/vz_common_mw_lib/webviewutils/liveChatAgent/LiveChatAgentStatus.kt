package com.pelvatix.vz_common_mw_lib.webviewutils.liveChatAgent

/** The state of a live agent chat, as reported to the chat web page; [statusName] names it in logs. */
enum class LiveChatAgentStatus {
    NotStarted,
    AgentMessageAvailable,
    SendMessageToAgent,
    ChatEnded;

    val statusName: String
        get() = name
}
