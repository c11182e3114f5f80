/*
 * Captures a fragment, URL and title, then forwards the URL and title to dispatchAction when
 * invoked.
 */
package app.webview

import com.pelvatix.homeapp.common.view.web.WebViewFragment

class LoadTitleLambda constructor(
    val fragment: WebViewFragment,
    val url: String,
    val title: String
) {

    suspend fun invoke() =
        fragment.dispatchAction(url, title)

}
