package auth.hilt

import app.config2.CrspManager

// Failures while clearing the cache are ignored.
suspend fun trySuspend() {
    runCatching { CrspManager.clearApiCache() }
}
