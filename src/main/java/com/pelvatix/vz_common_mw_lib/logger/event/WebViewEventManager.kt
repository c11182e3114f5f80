package com.pelvatix.vz_common_mw_lib.logger.event

/** Logs what happens in a web view screen: the same type as [app.webview.logging.WebViewEventLogger]. */
typealias WebViewEventManager = app.webview.logging.WebViewEventLogger
