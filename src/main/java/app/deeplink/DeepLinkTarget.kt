package app.deeplink

/** The app a link opens: the same type as [deeplink.DeepLinkTarget]. */
typealias DeepLinkTarget = deeplink.DeepLinkTarget
