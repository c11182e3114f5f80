package com.pelvatix.vz_common_mw_lib.webviewutils

/**
 * The action types a web page sends over the bridge (the request's "actionType"), which
 * BridgeMessageHandler.parseRequest tells apart. [value] is the action type as the page sends
 * it: the constant's name.
 */
enum class BridgeRequestType {
    BeginChatParams,
    GetChatHistory,
    SavaChat,
    GetChatbotObject,
    SaveChatbotObject,
    ChatbotKeepAlive,
    DeleteChatHistory,
    oneBotAvailable,
    DeleteAsyncTimeStamp,
    UserLoggedIn,
    SendMessage,
    StatusBarColorUpdate,
    updateNavigation,
    updateTopTabs,
    openPanel,
    InitLiveChat,
    SpeechText,
    MicAudio,
    openURL,
    ChatbotHideLoader,
    EndChat,
    HideChat,
    OpenPDF,
    OpenPage,
    OpenCallUsPage,
    OpenRenewTokenPage,
    AppUpdateNotification;

    val value: String
        get() = name
}
