package deeplink

/** The app a link opens: its package id, its base web address, and an address to fall back to (null for none). */
data class DeepLinkTarget(
    val packageId: String,
    val baseUrl: String,
    val fallbackUrl: String?,
)
