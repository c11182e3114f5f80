/*
 * Returns the access token from WifiSessionHelper.getAccessToken as a suspend call.
 */
package cache

import app.network.WifiSessionHelper

suspend fun awaitLambda() = WifiSessionHelper.getAccessToken()
