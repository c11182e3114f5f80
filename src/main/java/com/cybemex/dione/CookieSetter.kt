/*
 * Stores a cookie with the given name and value in the interceptor's cookie store, keyed to the
 * configured API base URL.
 */
package com.cybemex.dione

import com.cybemex.dione.common.Config
import java.net.HttpCookie
import java.net.URI

class CookieSetter(private val interceptor: AuthHeaderInterceptor) : Function2<String, String, Unit> {
  override  fun invoke(key: String, value: String) {
    interceptor.cookieManager.cookieStore.add(URI.create(Config.APIBaseUrl), HttpCookie(key, value))
  }
}
