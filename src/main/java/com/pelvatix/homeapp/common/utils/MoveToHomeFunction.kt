package com.pelvatix.homeapp.common.utils

/**
 * Lets handler.navigateToHome be passed wherever a plain () -> Unit is expected.
 */
class MoveToHomeFunction(private val handler: DeepLinkHandler) : () -> Unit {
    override fun invoke() {
        handler.navigateToHome()
    }
}
