package app.webview

/**
 * How a web page is set up: whether a fresh session is fetched before it loads, whether the page
 * takes back presses itself, whether the shared state is reset when it closes, and whether it
 * talks to the app over the bridge.
 */
data class WebViewConfig(
    val shouldSetupSession: Boolean,
    val overrideBackPress: Boolean,
    val clearOnDestroy: Boolean,
    val bridgeEnabled: Boolean,
)
