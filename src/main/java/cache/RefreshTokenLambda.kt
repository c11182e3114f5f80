/*
 * Logs the call, then returns CrspManager.fetchLogResult's result as an untyped value.
 */
package cache

import app.config2.CrspManager

suspend fun refreshTokenLambda() : Any? {
    CacheSupport.logger.info("refresh token called")
    return CrspManager.fetchLogResult()
}
