package com.cybemex.dione

import androidx.compose.runtime.Composable

// flags are the change flags of the restarted call; Compose applies them itself.
fun RetryContent(
    flags: Int
): @Composable () -> Unit = {
    VideoScreen.tryAgain()
}
