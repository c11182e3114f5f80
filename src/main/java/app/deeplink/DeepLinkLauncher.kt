package app.deeplink

/** Opens links in the configured app: the same type as [app.links.BaseLinkOpener]. */
typealias DeepLinkLauncher = app.links.BaseLinkOpener
