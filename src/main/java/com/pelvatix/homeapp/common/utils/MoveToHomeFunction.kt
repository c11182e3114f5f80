package com.pelvatix.homeapp.common.utils

/**
 * Lets handler.moveToHome be passed wherever a plain () -> Unit is expected.
 */
class MoveToHomeFunction(private val handler: DeepLinkHandler) : () -> Unit {
    override fun invoke() {
        handler.moveToHome()
    }
}
