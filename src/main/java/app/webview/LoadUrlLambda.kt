/*
 * Captures a fragment, URL and title, then hands both strings to sendMessageToWebView when
 * invoked.
 */
package app.webview

import com.pelvatix.homeapp.common.view.web.WebViewFragment

class LoadUrlLambda constructor(
    val fragment: WebViewFragment,
    val url: String,
    val title: String
) {

    suspend fun invoke() =
        fragment.sendMessageToWebView(url, title)

}
