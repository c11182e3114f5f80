package com.pelvatix.homeapp.app.appstart.error

import android.net.Uri
import com.pelvatix.homeapp.common.view.Error

object ErrorUriBuilder {
    private const val codeKey = "code"
    private const val buttonTxt = "buttonTxt"
    private const val refreshLastScreen = "refreshLastScreen"
    private const val errorResult = "errorResult"
    private const val showOrHideBottomBar = "showOrHideBottomBar"
    private const val errorExitApp = "errorExitApp"
    private const val host = "error-controller-fragment"
    private const val scheme = "vzhome"

    @JvmStatic
    fun buildErrorUri(
        code: String,
        buttonText: ErrorControllerFragment.ErrorScreenType = ErrorControllerFragment.ErrorScreenType.Okay,
        isErrorExitApp: Boolean = false,
        isRefreshLastScreen: Boolean = false,
        isShowOrHideBottomBar: Boolean = false,
        result: Error.ErrorResult = Error.ErrorResult.Other
    ): Uri {
        // Every parameter is always written, even at its default, and booleans become "true" or
        // "false"; buildErrorUri("E1") yields code=E1 with errorExitApp, refreshLastScreen and
        // showOrHideBottomBar all false.
        return Uri.Builder().apply {
            scheme(scheme)
            authority(host)
            appendQueryParameter(buttonTxt, buttonText.buttonText())
            appendQueryParameter(codeKey, code)
            appendQueryParameter(errorExitApp, isErrorExitApp.toString())
            appendQueryParameter(refreshLastScreen, isRefreshLastScreen.toString())
            appendQueryParameter(errorResult, result.label().toString())
            appendQueryParameter(showOrHideBottomBar, isShowOrHideBottomBar.toString())
        }.build()
    }
}
