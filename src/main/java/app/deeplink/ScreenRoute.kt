package app.deeplink

/** A screen of the app a link opens: its name (the last path segment) and the query parameters it is given. */
class ScreenRoute(val screenName: String, val queryParams: Map<String, String?>)
