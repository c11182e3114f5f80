package com.pelvatix.homeapp.app.appstart.login

/** Which screen the sign-in web page shows, as its script reports it to the app. */
enum class WebViewScreenType {
    TwoFAScreen,
    TwoFATryAgainScreen,
    AccountLockedScreen,
    WireLineAccountLockedScreen,
    ErrorScreen,
    ChallengeScreen,
    SignInScreen,
    ScreenTypeUnknown,
}
